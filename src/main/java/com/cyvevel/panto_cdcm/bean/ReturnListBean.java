/*
 * Read-only entry with a name, score and proportion held as strings, plus a list of StageListBean
 * entries below it; SignleScoreDetailBean holds a list of these.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ReturnListBean implements Serializable {

    private String Name;
    private String Score;
    private String Proportion;
    private List<StageListBean> StageList;

    public String getName() {
        return Name;
    }

    public String getScore() {
        return Score;
    }

    public String getProportion() {
        return Proportion;
    }

    public List<StageListBean> getStageList() {
        return StageList;
    }
}
