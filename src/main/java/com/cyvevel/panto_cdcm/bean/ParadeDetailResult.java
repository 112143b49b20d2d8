/*
 * Serializable detail record with teacher, class, room, date and remark strings, an int Status, a
 * list of CoursesIndexResult check items and a list of image strings. Accessors only get and set,
 * doing no parsing or checks.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeDetailResult implements Serializable {

    private String Teacher;
    private String ClassName;
    private String ClassRoom;
    private String ClassTeacher;
    /**
     * Kept as a String, so no date format is checked or parsed here and any text the filler
     * supplies is stored unchanged.
     */
    private String Date;
    private String RegisterTeacher;
    private String Remark;
    /**
     * Primitive int, so an absent status reads as 0 and looks the same as an explicit 0.
     */
    private int Status;
    private List<CoursesIndexResult> CheckItems;
    /**
     * Image strings; the field stays null until setImgs runs, so callers iterating it must check
     * for null first.
     */
    private List<String> Imgs;

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassRoom() {
        return ClassRoom;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setClassRoom(String classRoom) {
        ClassRoom = classRoom;
    }

    public String getClassTeacher() {
        return ClassTeacher;
    }

    public void setClassTeacher(String classTeacher) {
        ClassTeacher = classTeacher;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRegisterTeacher() {
        return RegisterTeacher;
    }

    public void setRegisterTeacher(String registerTeacher) {
        RegisterTeacher = registerTeacher;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<CoursesIndexResult> getCheckItems() {
        return CheckItems;
    }

    public void setCheckItems(List<CoursesIndexResult> checkItems) {
        CheckItems = checkItems;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }
}
