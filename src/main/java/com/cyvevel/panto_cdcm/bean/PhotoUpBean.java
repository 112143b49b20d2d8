/*
 * Serializable carrier of only SchoolID and UserID strings with plain accessors; both stay null
 * until set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class PhotoUpBean implements Serializable {

    private String SchoolID;
    private String UserID;

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
