/*
 * Read-only semester entry with an id, a name and an int IsCurrent flag; nothing in the class
 * assigns the fields.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ApplicationSemester implements Serializable {

    private String ID;
    private String Name;
    private int IsCurrent;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }
}
