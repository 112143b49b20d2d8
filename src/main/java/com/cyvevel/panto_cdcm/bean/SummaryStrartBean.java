/*
 * Serializable mutable holder for a class ID, class name and current month, each a string with a
 * getter and a setter. The month is plain text, so any format rules belong to whatever code sets
 * it.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SummaryStrartBean implements Serializable {

    private String ClassId;
    private String ClassName;
    private String CurrentMonth;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCurrentMonth() {
        return CurrentMonth;
    }

    public void setCurrentMonth(String CurrentMonth) {
        this.CurrentMonth = CurrentMonth;
    }
}
