/*
 * Holds one punishment entry of the kind listed in MyMoralEducation's Punishs: an ID, names, two
 * date strings, two int flags and a state string. Accessors only read and write fields; the dates
 * are not parsed, and IsExpire is stored rather than computed from SignEndDate.
 */
package com.cyvevel.panto_cdcm.bean;

public class PunishsSituation {
    //SignID : string", //签到ID",
    private String SignID;
    //StudentName : string", //学生姓名",
    private String StudentName;
    //PunishName : string", //惩戒名称",
    private String PunishName;
    //SignDate : datetime", //惩戒日期",
    private String SignDate;
    //SignEndDate : datetime", //到期日期",
    private String SignEndDate;
    //IsCancel : int", //是否注销： 1：是、0：否",
    private int IsCancel;
    //IsExpire : int", //是否过期： 1：是、0：否",
    private int IsExpire;
    //PunishState ： string" //惩戒状态： 0-申请、1-审核通过、2-审核未通过"

    private String PunishState;

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String SignID) {
        this.SignID = SignID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getPunishName() {
        return PunishName;
    }

    public void setPunishName(String PunishName) {
        this.PunishName = PunishName;
    }

    public String getSignDate() {
        return SignDate;
    }

    /**
     * Keeps the string as given; no datetime format is enforced and nothing compares it against
     * SignEndDate.
     */
    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }

    public String getSignEndDate() {
        return SignEndDate;
    }

    public void setSignEndDate(String SignEndDate) {
        this.SignEndDate = SignEndDate;
    }

    /**
     * Returns the stored int unchanged; values other than 1 and 0 are not rejected anywhere in
     * this class.
     */
    public int getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(int IsCancel) {
        this.IsCancel = IsCancel;
    }

    public int getIsExpire() {
        return IsExpire;
    }

    public void setIsExpire(int IsExpire) {
        this.IsExpire = IsExpire;
    }

    public String getPunishState() {
        return PunishState;
    }

    /**
     * The state is a String, not an int, so comparisons need string equality, such as
     * "1".equals(state).
     */
    public void setPunishState(String PunishState) {
        this.PunishState = PunishState;
    }
}
