/*
 * Describes one punishment record: sign ID, student name, punishment name, start and end dates,
 * cancel and expiry flags and a state label, all behind plain accessors that store values as
 * given.
 */
package com.cyvevel.panto_cdcm.bean;

public class MyMoralEduPunish {

    private String SignID;

    private String StudentName;

    private String PunishName;

    private String SignDate;

    /**
     * Both dates are strings; nothing here compares SignEndDate with SignDate or derives IsExpire
     * from them.
     */
    private String SignEndDate;

    /**
     * IsCancel and IsExpire are independent ints that read 0 when unset.
     */
    private int IsCancel;

    private int IsExpire;

    /**
     * Free text that is not kept in step with the two flags above.
     */
    private String PunishState;

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String signID) {
        SignID = signID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getPunishName() {
        return PunishName;
    }

    public void setPunishName(String punishName) {
        PunishName = punishName;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getSignEndDate() {
        return SignEndDate;
    }

    public void setSignEndDate(String signEndDate) {
        SignEndDate = signEndDate;
    }

    public int getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(int isCancel) {
        IsCancel = isCancel;
    }

    public int getIsExpire() {
        return IsExpire;
    }

    public void setIsExpire(int isExpire) {
        IsExpire = isExpire;
    }

    public String getPunishState() {
        return PunishState;
    }

    public void setPunishState(String punishState) {
        PunishState = punishState;
    }
}
