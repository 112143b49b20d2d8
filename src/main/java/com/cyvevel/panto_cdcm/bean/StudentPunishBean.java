/*
 * Serializable write-only record linking a user and a student to a title ID, with a check date and
 * a remark kept as plain strings. It has only setters, so values are read back only through
 * serialization or reflection.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentPunishBean implements Serializable {

    private String UserID;
    private String StudentID;
    private String TitleID;
    private String CheckDate;
    private String Remark;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setTitleID(String TitleID) {
        this.TitleID = TitleID;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
