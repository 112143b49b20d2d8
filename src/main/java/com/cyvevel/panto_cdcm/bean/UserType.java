/*
 * Serializable holder of four strings that only the constructor sets, exposed through getters and
 * never changed afterwards. The field UserType shares the class name, which Java allows because
 * fields and types are looked up separately.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class UserType implements Serializable {

    private String UserInfo;
    private String Introduction;
    private String Avatar;
    private String UserType;

    public UserType(String userInfo, String introduction, String avatar, String userType) {
        this.UserInfo = userInfo;
        this.Introduction = introduction;
        this.Avatar = avatar;
        this.UserType = userType;
    }

    public String getUserInfo() {
        return UserInfo;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getUserType() {
        return UserType;
    }
}
