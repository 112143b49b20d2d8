/*
 * Serializable score analysis for one class and semester, holding IDs, a class name and two lists
 * of subject and stage score beans.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreAnalysisResult implements Serializable{

    /**
     * ClassID, ClassName and SemesterID have getters but no setters, and nothing in this class
     * assigns them, so they stay null unless the field is written directly.
     */
    private String ClassID;
    private String ClassName;
    private String SemesterID;
    private List<SubjectScoreListBean> SubjectScoreList;
    private List<StageScoreListBean> StageScoreList;

    public String getClassID() {
        return ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public List<StageScoreListBean> getStageScoreList() {
        return StageScoreList;
    }

    public void setStageScoreList(List<StageScoreListBean> StageScoreList) {
        this.StageScoreList = StageScoreList;
    }

    public List<SubjectScoreListBean> getSubjectScoreList() {
        return SubjectScoreList;
    }

    public void setSubjectScoreList(List<SubjectScoreListBean> SubjectScoreList) {
        this.SubjectScoreList = SubjectScoreList;
    }

}
