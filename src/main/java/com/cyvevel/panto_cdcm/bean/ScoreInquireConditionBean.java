/*
 * Mutable set of query strings: a type, a semester id, a class id and a course id, each with a
 * getter and a setter. Every field starts null and stays null until its setter runs.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ScoreInquireConditionBean implements Serializable {

    private String Type;
    private String SemesterID;
    private String ClassID;
    private String CourseID;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }
}
