/*
 * Read-only pair of strings, a student value and a class name.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassListResult implements Serializable {

    private String Student;
    private String ClassName;

    public String getStudent() {
        return Student;
    }

    public String getClassName() {
        return ClassName;
    }
}
