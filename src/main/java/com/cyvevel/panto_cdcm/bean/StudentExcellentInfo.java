/*
 * Serializable read-only row for one student: name, student number, and score, punishment and
 * appraisal, all kept as strings. It has only getters, so its fields are filled through
 * reflection, such as Gson deserialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentExcellentInfo implements Serializable {

    private String StudentName;
    private String StudentNo;
    private String Score;
    private String Punish;
    private String Appraising;

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getScore() {
        return Score;
    }

    public String getPunish() {
        return Punish;
    }

    public String getAppraising() {
        return Appraising;
    }
}
