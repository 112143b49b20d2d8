/*
 * Mutable holder for a score, three counts and three typed lists, read and written only through
 * plain getters and setters. Nothing here computes anything: the counts are stored values, not
 * derived from the list sizes, so a count and its list can disagree.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

public class MyMoralEducation {
    //Score : int", //实时得分",
    private int Score;
    //CheckItemCount : Int", //检测项总数",
    private int CheckItemCount;
    //AppraisingCount : Int", //表扬成就",
    private int AppraisingCount;
    //PunishCount : Int" ////批评惩戒",

    private int PunishCount;
    //CheckItems : [MoralEducationCheck]",
    private List<MoralEducationCheck> CheckItems;

    /**
     * Appraisal entries; like the other lists it starts null and stays null until setAppraisings
     * assigns it.
     */
    private List<AppraisingsSituation> Appraisings;

    /**
     * Punishment entries, kept apart from PunishCount, which does not change when this list
     * changes.
     */
    private List<PunishsSituation> Punishs;


    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getCheckItemCount() {
        return CheckItemCount;
    }

    public void setCheckItemCount(int CheckItemCount) {
        this.CheckItemCount = CheckItemCount;
    }

    public int getAppraisingCount() {
        return AppraisingCount;
    }

    public void setAppraisingCount(int AppraisingCount) {
        this.AppraisingCount = AppraisingCount;
    }

    public int getPunishCount() {
        return PunishCount;
    }

    public void setPunishCount(int PunishCount) {
        this.PunishCount = PunishCount;
    }

    public List<MoralEducationCheck> getCheckItems() {
        return CheckItems;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getCheckItems.
     */
    public void setCheckItems(List<MoralEducationCheck> CheckItems) {
        this.CheckItems = CheckItems;
    }

    public List<AppraisingsSituation> getAppraisings() {
        return Appraisings;
    }

    public void setAppraisings(List<AppraisingsSituation> Appraisings) {
        this.Appraisings = Appraisings;
    }

    public List<PunishsSituation> getPunishs() {
        return Punishs;
    }

    public void setPunishs(List<PunishsSituation> Punishs) {
        this.Punishs = Punishs;
    }
}
