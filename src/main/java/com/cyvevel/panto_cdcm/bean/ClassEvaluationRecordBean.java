/*
 * Read-only record with an id, class name, course name, teacher, date and registering teacher, all
 * kept as strings; the class has no setters or constructor arguments, so the values arrive from
 * outside it.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassEvaluationRecordBean implements Serializable {

    private String ID;
    private String ClassName;
    private String CourseName;
    private String Teacher;
    private String Date;
    private String RegisterTeacher;

    public String getID() {
        return ID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getTeacher() {
        return Teacher;
    }

    public String getDate() {
        return Date;
    }

    public String getRegisterTeacher() {
        return RegisterTeacher;
    }
}
