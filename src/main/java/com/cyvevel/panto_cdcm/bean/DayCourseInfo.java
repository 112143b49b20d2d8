package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class DayCourseInfo implements Serializable {

    private CourseResult Course;
    private String Lessons;
    private String StartTime;
    private String EndTime;

    public CourseResult getCourse() {
        return Course;
    }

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
