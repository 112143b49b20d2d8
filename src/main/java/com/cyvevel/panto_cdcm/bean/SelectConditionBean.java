/*
 * Serializable selection data: a chosen SemesterID and ZuheID plus lists of SemesterListBean and
 * ClassListBean, with plain accessors.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class SelectConditionBean implements Serializable{

    /**
     * Stored independently of semesterList; nothing checks that this ID appears in that list.
     */
    private String SemesterID;
    private String ZuheID;
    /**
     * The only field that starts with a lowercase letter; its accessors are still getSemesterList
     * and setSemesterList, the same pattern as ClassList.
     */
    private List<SemesterListBean> semesterList;
    private List<ClassListBean> ClassList;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getZuheID() {
        return ZuheID;
    }

    public void setZuheID(String zuheID) {
        ZuheID = zuheID;
    }

    public List<SemesterListBean> getSemesterList() {
        return semesterList;
    }

    public void setSemesterList(List<SemesterListBean> semesterList) {
        this.semesterList = semesterList;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }
}
