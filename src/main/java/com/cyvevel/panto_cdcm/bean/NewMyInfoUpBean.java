/*
 * Serializable upload payload that pairs SchoolID, UserID and StudentID with the editable subset
 * of NewMyInfoBean's profile fields: contact and address details, two family slots and exam data.
 * Fields the read bean has but this one lacks, such as Name, the image strings and the
 * display-name strings, cannot be sent through it. Each accessor only reads or writes its field.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM-computed one changes whenever the fields change, and
 * earlier serialized copies then fail to deserialize.
 */
public class NewMyInfoUpBean implements Serializable {

    /**
     * SchoolID and UserID also appear on their own in PhotoUpBean; here they travel together with
     * StudentID.
     */
    private String SchoolID;
    private String UserID;
    private String StudentID;

    /**
     * This class has no PoliticalStationName or HealthStatusName counterparts; only these raw
     * values are carried.
     */
    private String PoliticalStation;
    private String HealthStatus;
    private String Phone;
    private String SchoolTag;
    private String Nowaddress;
    private String HomePhone;
    private String StationHouse;
    private String CensusAddress;

    /**
     * Same two-slot layout as NewMyInfoBean but without the RelationName fields, so only the
     * relation values themselves are carried.
     */
    private String FamilyID1;
    private String FamilyName1;
    private String Relation1;
    /**
     * Primitive int where NewMyInfoBean uses Integer: a missing value becomes 0 rather than null,
     * and copying a null Integer in through auto-unboxing throws NullPointerException.
     */
    private int IsGuardian1;
    private String FamilyPhone1;
    private String FamilyID2;
    private String FamilyName2;
    private String Relation2;
    /**
     * Like IsGuardian1, it defaults to 0 when slot two is left empty.
     */
    private int IsGuardian2;
    private String FamilyPhone2;

    private String ExamCardNo;
    private String ExamineeNo;
    /**
     * Float that reads as 0.0 when never set, so an unset score looks like a score of zero rather
     * than an absent one.
     */
    private float ExamTotalScore;

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getPoliticalStation() {
        return PoliticalStation;
    }

    public void setPoliticalStation(String politicalStation) {
        PoliticalStation = politicalStation;
    }

    public String getHealthStatus() {
        return HealthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        HealthStatus = healthStatus;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getSchoolTag() {
        return SchoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        SchoolTag = schoolTag;
    }

    public String getNowaddress() {
        return Nowaddress;
    }

    public void setNowaddress(String nowaddress) {
        Nowaddress = nowaddress;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String homePhone) {
        HomePhone = homePhone;
    }

    public String getStationHouse() {
        return StationHouse;
    }

    public void setStationHouse(String stationHouse) {
        StationHouse = stationHouse;
    }

    public String getCensusAddress() {
        return CensusAddress;
    }

    public void setCensusAddress(String censusAddress) {
        CensusAddress = censusAddress;
    }

    public String getFamilyID1() {
        return FamilyID1;
    }

    public void setFamilyID1(String familyID1) {
        FamilyID1 = familyID1;
    }

    public String getFamilyName1() {
        return FamilyName1;
    }

    public void setFamilyName1(String familyName1) {
        FamilyName1 = familyName1;
    }

    public String getRelation1() {
        return Relation1;
    }

    public void setRelation1(String relation1) {
        Relation1 = relation1;
    }

    public int getIsGuardian1() {
        return IsGuardian1;
    }

    /**
     * Takes a primitive int, so a caller passing NewMyInfoBean's Integer value unboxes it and must
     * handle null first.
     */
    public void setIsGuardian1(int isGuardian1) {
        IsGuardian1 = isGuardian1;
    }

    public String getFamilyPhone1() {
        return FamilyPhone1;
    }

    public void setFamilyPhone1(String familyPhone1) {
        FamilyPhone1 = familyPhone1;
    }

    public String getFamilyID2() {
        return FamilyID2;
    }

    public void setFamilyID2(String familyID2) {
        FamilyID2 = familyID2;
    }

    public String getFamilyName2() {
        return FamilyName2;
    }

    public void setFamilyName2(String familyName2) {
        FamilyName2 = familyName2;
    }

    public String getRelation2() {
        return Relation2;
    }

    public void setRelation2(String relation2) {
        Relation2 = relation2;
    }

    public int getIsGuardian2() {
        return IsGuardian2;
    }

    public void setIsGuardian2(int isGuardian2) {
        IsGuardian2 = isGuardian2;
    }

    public String getFamilyPhone2() {
        return FamilyPhone2;
    }

    public void setFamilyPhone2(String familyPhone2) {
        FamilyPhone2 = familyPhone2;
    }

    public String getExamCardNo() {
        return ExamCardNo;
    }

    public void setExamCardNo(String examCardNo) {
        ExamCardNo = examCardNo;
    }

    public String getExamineeNo() {
        return ExamineeNo;
    }

    public void setExamineeNo(String examineeNo) {
        ExamineeNo = examineeNo;
    }

    public float getExamTotalScore() {
        return ExamTotalScore;
    }

    /**
     * Stores the float as given, with no range check or rounding.
     */
    public void setExamTotalScore(float examTotalScore) {
        ExamTotalScore = examTotalScore;
    }
}
