/*
 * Holds one semester record as plain state: date fields kept as strings, several boolean flags,
 * two week counts and several identifiers, each reached through a getter/setter pair. No method
 * validates or derives anything, so every value reads back exactly as last set. A fresh instance
 * returns null for strings, false for flags and 0 for ints. Because the class is Serializable, all
 * its fields travel together when an instance goes through Java serialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SelectSemesterBean implements Serializable{

    /**
     * Dates are strings, not date types, so their format is whatever the setter was given, and
     * nothing checks that BeginDate comes before EndDate.
     */
    private String BeginDate;
    private String CreateDate;
    private String CreateUser;
    private String EndDate;
    /**
     * The flags default to false and are independent of each other, so any number of them,
     * including none, may be true at once.
     */
    private boolean IsCurAssess;
    private boolean IsCurCourseSelection;
    private boolean IsCurSchedule;
    private boolean IsCurScore;
    private boolean IsCurrent;
    private boolean IsCurrnetInternship;
    private String MondayDate;
    /**
     * ScheduleWeekCnt and XqWeekCnt are separate ints with no link enforced between them, and
     * either may hold 0 or a negative value if set so.
     */
    private int ScheduleWeekCnt;
    private String SchoolID;
    private String SemesterID;
    private boolean Status;
    private String Xnd;
    private String XqName;
    /**
     * XqNo is an int while XqNumber is a String, and each is stored and set on its own.
     */
    private int XqNo;
    private String XqNumber;
    private int XqWeekCnt;

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    /**
     * The boolean getters are named isIs...; under the JavaBeans naming rule the property read by
     * isIsCurAssess is isCurAssess, not the field name IsCurAssess.
     */
    public boolean isIsCurAssess() {
        return IsCurAssess;
    }

    public void setIsCurAssess(boolean IsCurAssess) {
        this.IsCurAssess = IsCurAssess;
    }

    public boolean isIsCurCourseSelection() {
        return IsCurCourseSelection;
    }

    public void setIsCurCourseSelection(boolean IsCurCourseSelection) {
        this.IsCurCourseSelection = IsCurCourseSelection;
    }

    public boolean isIsCurSchedule() {
        return IsCurSchedule;
    }

    public void setIsCurSchedule(boolean IsCurSchedule) {
        this.IsCurSchedule = IsCurSchedule;
    }

    public boolean isIsCurScore() {
        return IsCurScore;
    }

    public void setIsCurScore(boolean IsCurScore) {
        this.IsCurScore = IsCurScore;
    }

    public boolean isIsCurrent() {
        return IsCurrent;
    }

    public void setIsCurrent(boolean IsCurrent) {
        this.IsCurrent = IsCurrent;
    }

    public boolean isIsCurrnetInternship() {
        return IsCurrnetInternship;
    }

    public void setIsCurrnetInternship(boolean IsCurrnetInternship) {
        this.IsCurrnetInternship = IsCurrnetInternship;
    }

    public String getMondayDate() {
        return MondayDate;
    }

    public void setMondayDate(String MondayDate) {
        this.MondayDate = MondayDate;
    }

    public int getScheduleWeekCnt() {
        return ScheduleWeekCnt;
    }

    public void setScheduleWeekCnt(int ScheduleWeekCnt) {
        this.ScheduleWeekCnt = ScheduleWeekCnt;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getXnd() {
        return Xnd;
    }

    public void setXnd(String Xnd) {
        this.Xnd = Xnd;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String XqName) {
        this.XqName = XqName;
    }

    public int getXqNo() {
        return XqNo;
    }

    public void setXqNo(int XqNo) {
        this.XqNo = XqNo;
    }

    public String getXqNumber() {
        return XqNumber;
    }

    public void setXqNumber(String XqNumber) {
        this.XqNumber = XqNumber;
    }

    public int getXqWeekCnt() {
        return XqWeekCnt;
    }

    public void setXqWeekCnt(int XqWeekCnt) {
        this.XqWeekCnt = XqWeekCnt;
    }
}
