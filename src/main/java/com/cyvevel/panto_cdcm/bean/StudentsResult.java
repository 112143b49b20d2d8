/*
 * Holds one student's row: an image string, a status ID and name, a commit marker, the student ID
 * and name, and a selection flag. Values pass through unchanged.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentsResult implements Serializable{

    private String Img;
    /**
     * StatusID and StatusName are set separately, and nothing keeps them consistent with each
     * other.
     */
    private String StatusID;
    /**
     * isSelect is exposed as the JavaBeans property select through isSelect/setSelect and starts
     * false.
     */
    private boolean isSelect;
    /**
     * IsCommit is an int, not a boolean, so it starts at 0 and can hold any integer.
     */
    private int IsCommit;
    private String StatusName;
    private String StudentID;
    private String StudentName;

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        StatusID = statusID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsCommit() {
        return IsCommit;
    }

    public void setIsCommit(int IsCommit) {
        this.IsCommit = IsCommit;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }
}
