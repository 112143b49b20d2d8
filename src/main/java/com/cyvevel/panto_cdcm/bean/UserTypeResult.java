/*
 * Wraps a single UserType string, which is null until set.
 */
package com.cyvevel.panto_cdcm.bean;

public class UserTypeResult {

    private String UserType;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
}
