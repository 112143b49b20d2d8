/*
 * Selectable id and name entry; GradeResult holds a list of these as its Children, and isSelect
 * starts false until it is set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassResult implements Serializable {

    private boolean isSelect;
    private String Id;
    private String Name;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
