/*
 * Selectable class entry: ZuheID and ClassName are read-only, while isSelect has a setter and
 * starts false.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassListBean implements Serializable {

    private boolean isSelect;
    private String ZuheID;
    private String ClassName;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getZuheID() {
        return ZuheID;
    }

    public String getClassName() {
        return ClassName;
    }
}
