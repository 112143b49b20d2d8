/*
 * Pairs a CourseResult with its lessons label and its start and end time strings. All fields are
 * set only in the constructor and are exposed through getters; no null checks are made, so any
 * argument may be null.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class DayCourseInfo implements Serializable {

    private CourseResult Course;
    private String Lessons;
    private String StartTime;
    private String EndTime;

    public DayCourseInfo(CourseResult course, String lessons, String startTime, String endTime) {
        Course = course;
        Lessons = lessons;
        StartTime = startTime;
        EndTime = endTime;
    }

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
