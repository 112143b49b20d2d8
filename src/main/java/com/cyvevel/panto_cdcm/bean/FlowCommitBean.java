/*
 * Carries four strings (user ID, student ID, flow ID and action) behind getters and setters that
 * store each value unchanged. The Action string is not checked against any set of allowed values
 * here.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class FlowCommitBean implements Serializable{

    private String UserID;
    private String StudentID;
    private String FlowID;
    private String Action;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getFlowID() {
        return FlowID;
    }

    public void setFlowID(String flowID) {
        FlowID = flowID;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }
}
