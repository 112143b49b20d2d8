/*
 * Read-only course entry: the course and teacher ids, lessons, and the teacher and course names as
 * strings, plus an int IsLessons flag that is 0 unless filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class CoursesResult implements Serializable {

    private String CourseID;
    private String TeacherID;
    private String Lessons;
    private String Teacher;
    private String CourseName;
    private int IsLessons;

    public String getCourseID() {
        return CourseID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getLessons() {
        return Lessons;
    }

    public String getTeacher() {
        return Teacher;
    }

    public String getCourseName() {
        return CourseName;
    }

    public int getIsLessons() {
        return IsLessons;
    }
}
