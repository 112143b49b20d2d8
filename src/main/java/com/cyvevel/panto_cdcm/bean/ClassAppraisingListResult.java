/*
 * Read-only appraisal list row: student name, title, date, class name and sign id as strings, with
 * IsCancel and IsExpire as int flags that stay 0 if never filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassAppraisingListResult implements Serializable {

    private String StudentName;
    private String Title;
    private String Date;
    private String ClassName;
    private int IsCancel;
    private int IsExpire;
    private String SignID;

    public String getStudentName() {
        return StudentName;
    }

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getIsCancel() {
        return IsCancel;
    }

    public int getIsExpire() {
        return IsExpire;
    }

    public String getSignID() {
        return SignID;
    }
}
