/*
 * Holds one class's score summary: max, min and average scores as strings, semester and
 * teaching-class IDs, a class name, an int TotalCount and a list of ClassScorePropListBean.
 * Accessors only get and set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

public class ResultInquiryContentBean {

    /**
     * Scores are Strings, so any numeric comparison or arithmetic needs parsing first, and nothing
     * here checks that MinScore is at most AvgScore and AvgScore at most MaxScore.
     */
    private String MaxScore;
    private String SemesterID;
    private String TeachingClassID;
    private String MinScore;
    private String AvgScore;
    private String ClassName;
    /**
     * Primitive int that reads 0 when unset; it is not derived from the size of
     * ClassScorePropList.
     */
    private int TotalCount;
    private List<ClassScorePropListBean> ClassScorePropList;

    public String getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(String MaxScore) {
        this.MaxScore = MaxScore;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getTeachingClassID() {
        return TeachingClassID;
    }

    public void setTeachingClassID(String TeachingClassID) {
        this.TeachingClassID = TeachingClassID;
    }

    public String getMinScore() {
        return MinScore;
    }

    public void setMinScore(String MinScore) {
        this.MinScore = MinScore;
    }

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String AvgScore) {
        this.AvgScore = AvgScore;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ClassScorePropListBean> getClassScorePropList() {
        return ClassScorePropList;
    }

    public void setClassScorePropList(List<ClassScorePropListBean> ClassScorePropList) {
        this.ClassScorePropList = ClassScorePropList;
    }
}
