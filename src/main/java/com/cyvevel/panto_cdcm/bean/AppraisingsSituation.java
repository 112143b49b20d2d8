/*
 * Read-only record of one appraisal: sign id, student name, title name and appraising date, all
 * strings with getters only, so nothing in the class sets them.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class AppraisingsSituation implements Serializable {

    private String SignID;
    private String StudentName;
    private String ExcellentStuTitleName;
    private String AppraisingDate;

    public String getSignID() {
        return SignID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getExcellentStuTitleName() {
        return ExcellentStuTitleName;
    }

    public String getAppraisingDate() {
        return AppraisingDate;
    }
}
