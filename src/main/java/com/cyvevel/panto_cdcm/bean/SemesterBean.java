/*
 * Read-only semester with a name, an int IsCurrent flag, a default month string and the list of
 * month strings.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class SemesterBean implements Serializable {

    private String Name;
    private int IsCurrent;
    private String DefaultMonth;
    private List<String> Months;

    public String getName() {
        return Name;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }

    public String getDefaultMonth() {
        return DefaultMonth;
    }

    public List<String> getMonths() {
        return Months;
    }
}
