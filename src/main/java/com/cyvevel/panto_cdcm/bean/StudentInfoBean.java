/*
 * Serializable read-only student summary: ID, name, class name, specialty name and an image
 * string. It has only getters, so its fields stay null unless reflection, such as deserialization,
 * sets them.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentInfoBean implements Serializable {

    private String ID;
    private String Name;
    private String ClassName;
    private String SpecialtyName;
    private String Img;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getSpecialtyName() {
        return SpecialtyName;
    }

    public String getImg() {
        return Img;
    }
}
