/*
 * Pairs a semester ID and name with a selection flag that starts false.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SemesterListBean implements Serializable{

    private boolean isSelect;
    private String SemesterID;
    private String XqName;

    /**
     * The isSelect/setSelect pair exposes the field isSelect as the JavaBeans property select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String XqName) {
        this.XqName = XqName;
    }
}
