/*
 * Read-only lesson label with start and end times, all kept as strings with no parsing.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class LessonTimeResult implements Serializable {

    private String Lessons;
    private String StartTime;
    private String EndTime;

    public String getLessons() {
        return Lessons;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
