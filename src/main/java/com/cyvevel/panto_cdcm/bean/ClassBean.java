/*
 * Mutable pair of class id and class name, each with a getter and a setter;
 * ApplicationClassScoreQuery holds a list of these.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {

    private String ClassID;
    private String ClassName;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }
}
