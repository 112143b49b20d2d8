/*
 * Write-only holder of user, student, flow and bed ids: it has setters but no getters, so the
 * values can be read out only through reflection, such as serialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class BedUpBean implements Serializable {

    private String UserID;
    private String StudentID;
    private String FlowID;
    private String BedID;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setFlowID(String FlowID) {
        this.FlowID = FlowID;
    }

    public void setBedID(String BedID) {
        this.BedID = BedID;
    }
}
