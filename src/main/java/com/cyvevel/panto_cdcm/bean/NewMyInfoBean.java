/*
 * Serializable record of one student's profile as read back: image strings, identity and class,
 * contact and address details, two fixed family-member slots and exam data. It only carries data:
 * each getter and setter reads or writes its own field with no validation or conversion, so every
 * value arrives exactly as the filler supplied it.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure, and adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize with an
 * InvalidClassException.
 */
public class NewMyInfoBean implements Serializable {


    private String Img;
    private String QRCodeImg;
    private String Name;
    private String StudentNo;

    /**
     * Named Class with a capital C, which is legal because only lowercase class is reserved; its
     * accessors are getClasses and setClass, so code that matches get and set methods by name will
     * not pair them as one property.
     */
    private String Class;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0;
     * RecruitStudentType and RegisterStatus behave the same way.
     */
    private int StudyType;
    private String CardNo;
    private String Nation;
    /**
     * Stored separately from PoliticalStationName, and setting one never updates the other;
     * HealthStatus and HealthStatusName, and each Relation and RelationName pair, are split the
     * same way.
     */
    private String PoliticalStation;
    private String PoliticalStationName;
    private String HealthStatus;
    private String HealthStatusName;
    private String Phone;
    private String SchoolTag;
    private String Nowaddress;
    private String HomePhone;
    private String StationHouse;
    private String CensusAddress;

    /**
     * Family data sits in two fixed numbered slots rather than a list, so exactly two members fit;
     * slot 2 mirrors slot 1 field for field.
     */
    private String FamilyID1;
    private String FamilyName1;
    private String Relation1;
    private String RelationName1;
    /**
     * Boxed Integer, unlike the int fields, so null can mean no value was given; unboxing it into
     * an int, such as NewMyInfoUpBean's IsGuardian1, throws NullPointerException when it is null.
     */
    private Integer IsGuardian1;
    /**
     * Phone for slot one, independent of the student's own Phone and HomePhone fields.
     */
    private String FamilyPhone1;

    private String FamilyID2;
    private String FamilyName2;
    private String Relation2;
    private String RelationName2;
    private Integer IsGuardian2;
    private String FamilyPhone2;

    private String ExamCardNo;
    private String ExamineeNo;
    /**
     * A float keeps about seven significant decimal digits, so 612.5 is held exactly while 612.3
     * is only approximated; unset, it reads as 0.0.
     */
    private float ExamTotalScore;
    private int RecruitStudentType;
    private int RegisterStatus;
    private String StudentID;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getQRCodeImg() {
        return QRCodeImg;
    }

    public void setQRCodeImg(String QRCodeImg) {
        this.QRCodeImg = QRCodeImg;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    /**
     * Despite the plural name it returns the single Class string.
     */
    public String getClasses() {
        return Class;
    }

    /**
     * The parameter is called aClass because class itself cannot be used as a name; the call
     * overwrites the stored Class value.
     */
    public void setClass(String aClass) {
        Class = aClass;
    }

    public int getStudyType() {
        return StudyType;
    }

    public void setStudyType(int studyType) {
        StudyType = studyType;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getPoliticalStation() {
        return PoliticalStation;
    }

    public void setPoliticalStation(String politicalStation) {
        PoliticalStation = politicalStation;
    }

    public String getPoliticalStationName() {
        return PoliticalStationName;
    }

    public void setPoliticalStationName(String politicalStationName) {
        PoliticalStationName = politicalStationName;
    }

    public String getHealthStatus() {
        return HealthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        HealthStatus = healthStatus;
    }

    public String getHealthStatusName() {
        return HealthStatusName;
    }

    public void setHealthStatusName(String healthStatusName) {
        HealthStatusName = healthStatusName;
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

    public void setExamTotalScore(float examTotalScore) {
        ExamTotalScore = examTotalScore;
    }

    public int getRecruitStudentType() {
        return RecruitStudentType;
    }

    public void setRecruitStudentType(int recruitStudentType) {
        RecruitStudentType = recruitStudentType;
    }

    public int getRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        RegisterStatus = registerStatus;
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

    public String getRelationName1() {
        return RelationName1;
    }

    public void setRelationName1(String relationName1) {
        RelationName1 = relationName1;
    }

    public Integer getIsGuardian1() {
        return IsGuardian1;
    }

    /**
     * Accepts null, which leaves the slot-one guardian flag without a value.
     */
    public void setIsGuardian1(Integer isGuardian1) {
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

    public String getRelationName2() {
        return RelationName2;
    }

    public void setRelationName2(String relationName2) {
        RelationName2 = relationName2;
    }

    public Integer getIsGuardian2() {
        return IsGuardian2;
    }

    public void setIsGuardian2(Integer isGuardian2) {
        IsGuardian2 = isGuardian2;
    }

    public String getFamilyPhone2() {
        return FamilyPhone2;
    }

    public void setFamilyPhone2(String familyPhone2) {
        FamilyPhone2 = familyPhone2;
    }
}
