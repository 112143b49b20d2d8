/*
 * Write-only bundle of a user id, a course id, a list of StatusUp entries, an int type and a date
 * string; with setters only, it can be read back only through reflection or serialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class CurriculumUpStatusBean implements Serializable {

    private String UserID;
    private String CourseID;
    private List<StatusUp> Status;
    private int Type;
    private String Date;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setStatus(List<StatusUp> Status) {
        this.Status = Status;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}
