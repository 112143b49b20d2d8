/*
 * Pairs a StatusID with a StudentID as two plain strings; both start null, and nothing links or
 * checks them.
 */
package com.cyvevel.panto_cdcm.bean;

public class StatusUp {

    private String StatusID;
    private String StudentID;

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String StatusID) {
        this.StatusID = StatusID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }
}
