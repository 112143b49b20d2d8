/*
 * Holds the details of one head-teacher registration: class name, check item and parent item
 * names, sign date and signer, remark, the students involved and image strings. Each field sits
 * next to its accessors, and each setter stores the value or list reference as given.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班主任登记详情实体类
 */

public class HeadTeacherRegisterDetailsBean implements Serializable{
    private String ClassName;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    private String CheckItemsName;

    public String getCheckItemsName() {
        return CheckItemsName;
    }

    public void setCheckItemsName(String checkItemsName) {
        CheckItemsName = checkItemsName;
    }

    /**
     * A separate name string; nothing here ties it to CheckItemsName.
     */
    private String ParentCheckItemsName;

    public String getParentCheckItemsName() {
        return ParentCheckItemsName;
    }

    public void setParentCheckItemsName(String parentCheckItemsName) {
        ParentCheckItemsName = parentCheckItemsName;
    }

    /**
     * A plain string; no date parsing or format check happens here.
     */
    private String SignDate;

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    private String SignName;

    public String getSignName() {
        return SignName;
    }

    public void setSignName(String signName) {
        SignName = signName;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<ClassListResult> Students;

    public List<ClassListResult> getStudents() {
        return Students;
    }

    public void setStudents(List<ClassListResult> students) {
        Students = students;
    }

    /**
     * Also stored by reference; a null or empty list is accepted as is.
     */
    private List<String> Imgs;

    public List<String> getImgs() {
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }
}
