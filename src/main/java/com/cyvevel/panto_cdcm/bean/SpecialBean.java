/*
 * Serializable read-only record of an ID, name, teacher and two int counts, Achieve and Total. It
 * has only getters, so its fields can be set only through reflection, such as Gson
 * deserialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SpecialBean implements Serializable {

    private String ID;
    private String Name;
    private String Teacher;
    private int Achieve;
    private int Total;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getTeacher() {
        return Teacher;
    }

    public int getAchieve() {
        return Achieve;
    }

    public int getTotal() {
        return Total;
    }
}
