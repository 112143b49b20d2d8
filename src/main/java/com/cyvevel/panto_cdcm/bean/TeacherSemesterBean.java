/*
 * Holds one semester's ID and name with its ClassListBean list. The list is kept by reference, so
 * edits made through getClassList() change this bean's contents, and it stays null until
 * setClassList runs.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherSemesterBean implements Serializable{
    private String SemesterID;
    private String XqName;
    private List<ClassListBean> ClassList;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String xqName) {
        XqName = xqName;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }
}
