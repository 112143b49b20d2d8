/*
 * Serializable tree node holding an Id, a Name and a list of children of the same type, plus a
 * mutable selection flag, which is the only field with a setter. Children stays null unless it is
 * filled by reflection.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialityBean implements Serializable {

    private boolean isSelect;
    private String Id;
    private String Name;
    private List<SpecialityBean> Children;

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

    public List<SpecialityBean> getChildren() {
        return Children;
    }
}
