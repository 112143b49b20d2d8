/*
 * Holds one inspection registration as four strings (sign ID, name, check item name and sign date)
 * with plain accessors. Its fields match MoralEducationCheck exactly, yet the two types are
 * unrelated, so one cannot be passed where the other is expected.
 */
package com.cyvevel.panto_cdcm.bean;

public class MoralEducationInspectRegister {

    private String SignID;

    private String Name;

    private String CheckItemsName;

    private String SignDate;

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String signID) {
        SignID = signID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCheckItemsName() {
        return CheckItemsName;
    }

    public void setCheckItemsName(String checkItemsName) {
        CheckItemsName = checkItemsName;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }
}
