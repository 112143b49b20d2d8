/*
 * Holds one chart point with a float Xaxis and a String Yaxis, the reverse of the types in
 * SubjectScoreListBean.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StageScoreListBean implements Serializable{

    private float Xaxis;
    private String Yaxis;

    public float getXaxis() {
        return Xaxis;
    }

    public void setXaxis(float Xaxis) {
        this.Xaxis = Xaxis;
    }

    public String getYaxis() {
        return Yaxis;
    }

    public void setYaxis(String Yaxis) {
        this.Yaxis = Yaxis;
    }
}
