/*
 * One level of a score breakdown: the level name, an int count, a double proportion and the
 * StudentScoreListBean list for that level, all read-only.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ClassScorePropListBean implements Serializable {

    private String LevelName;
    private int Count;
    private double Proportionality;
    private List<StudentScoreListBean> StudentScoreList;

    public String getLevelName() {
        return LevelName;
    }

    public int getCount() {
        return Count;
    }

    public double getProportionality() {
        return Proportionality;
    }

    public List<StudentScoreListBean> getStudentScoreList() {
        return StudentScoreList;
    }
}
