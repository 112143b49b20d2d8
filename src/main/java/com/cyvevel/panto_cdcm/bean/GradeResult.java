/*
 * Selectable grade node: a read-only name and a Children list of ClassResult, plus an isSelect
 * flag; SelectClassResult nests these under itself.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class GradeResult implements Serializable {

    private boolean isSelect;
    private String Name;
    private List<ClassResult> Children;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return Name;
    }

    public List<ClassResult> getChildren() {
        return Children;
    }
}
