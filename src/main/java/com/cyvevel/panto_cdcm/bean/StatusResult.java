/*
 * Holds an ID, a name and an IsDefault marker for a status option.
 */
package com.cyvevel.panto_cdcm.bean;

public class StatusResult {

    private String ID;
    /**
     * IsDefault is an int rather than a boolean, so it starts at 0 and can hold any integer.
     */
    private int IsDefault;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
