/*
 * Holds a score name and its stage score, both as strings, and, unlike most beans here, is not
 * Serializable.
 */
package com.cyvevel.panto_cdcm.bean;

public class StageListBean {
    private String ScoreName;
    private String stageScore;

    public String getScoreName() {
        return ScoreName;
    }

    public void setScoreName(String scoreName) {
        ScoreName = scoreName;
    }

    public String getStageScore() {
        return stageScore;
    }

    public void setStageScore(String stageScore) {
        this.stageScore = stageScore;
    }
}
