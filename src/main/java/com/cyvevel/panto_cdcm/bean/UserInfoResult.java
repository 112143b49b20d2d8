/*
 * Serializable read-only profile: name, phone, image, identity, department, class name, position
 * and number, all strings. It has only getters, so values come in through reflection, such as Gson
 * deserialization, and stay null when absent.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class UserInfoResult implements Serializable {

    private String Name;
    private String Phone;
    private String Img;
    private String Identity;
    private String Department;
    private String ClassName;
    private String Position;
    private String Number;

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getImg() {
        return Img;
    }

    public String getIdentity() {
        return Identity;
    }

    public String getDepartment() {
        return Department;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPosition() {
        return Position;
    }

    public String getNumber() {
        return Number;
    }
}
