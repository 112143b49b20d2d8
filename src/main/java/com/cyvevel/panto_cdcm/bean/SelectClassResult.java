/*
 * Top of a three-level selectable tree: a named node whose Children are GradeResult entries, each
 * of which holds ClassResult children, with an isSelect flag at every level.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class SelectClassResult implements Serializable {

    private boolean isSelect;
    private String Name;
    private List<GradeResult> Children;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<GradeResult> getChildren() {
        return Children;
    }

    public String getName() {
        return Name;
    }
}
