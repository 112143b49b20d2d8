/*
 * Keeps a chosen SemesterID and ZuheID together with a list of TeacherSemesterBean options;
 * nothing checks that the chosen ID appears in the list.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

/**
 * Unlike the TeacherSemesterBean entries it carries, this class is not Serializable.
 */
public class TeacherSelectConditionBean{
    private String SemesterID;
    private String ZuheID;
    private List<TeacherSemesterBean> semesterList;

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

    public List<TeacherSemesterBean> getSemesterList() {
        return semesterList;
    }

    public void setSemesterList(List<TeacherSemesterBean> semesterList) {
        this.semesterList = semesterList;
    }
}
