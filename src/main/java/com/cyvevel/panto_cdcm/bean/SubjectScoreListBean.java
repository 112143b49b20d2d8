/*
 * Holds one chart point with a String Xaxis and a float Yaxis, plus a CourseID.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SubjectScoreListBean implements Serializable{

    private String CourseID;
    private String Xaxis;
    private float Yaxis;

    /**
     * CourseID has a getter but no setter here, so a fresh instance returns null for it.
     */
    public String getCourseID() {
        return CourseID;
    }

    public String getXaxis() {
        return Xaxis;
    }

    public void setXaxis(String Xaxis) {
        this.Xaxis = Xaxis;
    }

    public float getYaxis() {
        return Yaxis;
    }

    public void setYaxis(float Yaxis) {
        this.Yaxis = Yaxis;
    }
}
