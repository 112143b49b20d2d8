/*
 * Describes one commendation record: registration ID, student name, title name and award date, all
 * strings behind plain accessors.
 */
package com.cyvevel.panto_cdcm.bean;

/**
 * 德育--德育表彰Bean类
 */

public class MoralEduApprais {

    // 表彰登记ID(查看)
    private String SignID;
    // 姓名
    private String StudentName;
    // 优秀称号
    private String ExcellentStuTitleName;
    // 获得称号日期(00-00-00)
    private String AppraisingDate;

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String signID) {
        SignID = signID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getExcellentStuTitleName() {
        return ExcellentStuTitleName;
    }

    public void setExcellentStuTitleName(String excellentStuTitleName) {
        ExcellentStuTitleName = excellentStuTitleName;
    }

    public String getAppraisingDate() {
        return AppraisingDate;
    }

    /**
     * The date is stored as given; nothing here parses it or checks it against the format in the
     * field comment.
     */
    public void setAppraisingDate(String appraisingDate) {
        AppraisingDate = appraisingDate;
    }
}
