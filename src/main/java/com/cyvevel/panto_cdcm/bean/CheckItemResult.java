/*
 * Read-only record of a check item: the class name, the student names in a single string, the
 * parent and own check-item names, the sign date and the sign id, all strings without setters.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class CheckItemResult implements Serializable {

    private String ClassName;
    private String StudentNames;
    private String ParentCheckItemsName;
    private String SignDate;
    private String CheckItemsName;
    private String SignID;

    public String getClassName() {
        return ClassName;
    }

    public String getStudentNames() {
        return StudentNames;
    }

    public String getParentCheckItemsName() {
        return ParentCheckItemsName;
    }

    public String getSignDate() {
        return SignDate;
    }

    public String getCheckItemsName() {
        return CheckItemsName;
    }

    public String getSignID() {
        return SignID;
    }
}
