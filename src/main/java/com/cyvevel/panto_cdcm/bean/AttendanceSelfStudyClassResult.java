/*
 * Read-only row for a class: ids, name and class name as strings, plus ShouldCount and ActualCount
 * as ints, which default to 0 when they are not filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class AttendanceSelfStudyClassResult implements Serializable {

    private String ID;
    private String ClassID;
    private String Name;
    private String ClassName;
    private int ShouldCount;
    private int ActualCount;

    public String getID() {
        return ID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getShouldCount() {
        return ShouldCount;
    }

    public int getActualCount() {
        return ActualCount;
    }
}
