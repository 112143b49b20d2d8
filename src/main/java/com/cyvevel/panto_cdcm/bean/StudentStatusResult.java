/*
 * Serializable read-only status row with the same string fields as StudentExcellentInfo, except
 * that the student's name field is Name. It has only getters, so values arrive through reflection,
 * such as deserialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentStatusResult implements Serializable {

    private String Name;
    private String StudentNo;
    private String Score;
    private String Punish;
    private String Appraising;

    public String getName() {
        return Name;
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
