/*
 * Holds one person's profile record: IDs, names, contact details, class, dorm, specialty, study
 * type, state, family contact, payment status and total, and a flow-finish flag. Each value sits
 * in a private field with a getter and setter that store it as given. Integer fields read as 0
 * until set, and no setter checks format or range.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/*入住信息实体类*/

public class InfoBean implements Serializable {

    /**
     * ID is separate from StudentID and FamilyID; no accessor derives one from another.
     */
    private String ID;

    private String cdCardName;
    /**
     * 班主任
     */

    private String Teacher;


    /**
     * 电话
     */
    private String Phone;


    /**
     * 班级
     */

    private String Class;


    /**
     * 头像链接
     */

    private String Img;


    /**
     * 家庭住址
     */

    private String Address;


    /**
     * 宿舍
     */

    private String Dorm;


    /**
     * 学生ID
     */

    private String StudentID;


    /**
     * 学生名字
     */

    private String Name;

    /**
     * 性别
     */

    private String Sex;


    /**
     * 二维码链接
     */

    private String QRCodeImg;

    /**
     * 专业Id
     */

    private String SpecialtyID;

    /**
     * 身份证号
     */

    private String IDCardNumber;

    /**
     * 学习类型
     */

    private int StudyType;

    /**
     * 状态Id
     */
    private int State;

    /**
     *  专业名字
     */
    private String SpecialtyName;

    /**
     * 学号
     */
    private String CardNo;

    /**
     * 家长名字
     */

    private String FamilyName;

    /**
     * Stored as plain text; no phone number format is checked.
     */
    private String FamilyPhone;

    /**
     * 判断是否缴费
     */
    private int PayStatus;

    /**
     * 家长Id
     */
    private String FamilyID;

    /**
     * 缴费总额
     */

    private int PayMoney;

    /**
     * PayStatus and PayMoney are independent ints, so a status can be set without any total.
     * Because PayMoney is an int, it holds whole units only and cannot store a fractional amount.
     */
    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(int payMoney) {
        PayMoney = payMoney;
    }

    public String getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(String familyID) {
        FamilyID = familyID;
    }

    public String getSpecialtyName() {
        return SpecialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        SpecialtyName = specialtyName;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public void setFamilyName(String familyName) {
        FamilyName = familyName;
    }

    public String getFamilyPhone() {
        return FamilyPhone;
    }

    public void setFamilyPhone(String familyPhone) {
        FamilyPhone = familyPhone;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCdCardName() {
        return cdCardName;
    }

    public void setCdCardName(String cdCardName) {
        this.cdCardName = cdCardName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * Declared among the accessors rather than with the other fields; like the other ints, it
     * reads 0 until setFlowIsFinish is called.
     */
    private int FlowIsFinish;

    public int getFlowIsFinish() { return FlowIsFinish; }

    public void setFlowIsFinish(int flowIsFinish) { FlowIsFinish = flowIsFinish; }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Kept as a String, so leading zeros and non-digit characters survive as given.
     */
    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    /**
     * A bare int code; nothing here ties it to the FlowsBean state values.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getSpecialtyID() {
        return SpecialtyID;
    }

    public void setSpecialtyID(String specialtyID) {
        SpecialtyID = specialtyID;
    }




    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }


    /**
     * Accepts any int; no allowed set is defined here.
     */
    public int getStudyType() {
        return StudyType;
    }

    public void setStudyType(int studyType) {
        StudyType = studyType;
    }

    /**
     * The Class field is exposed as getClasses/setClasses because Object.getClass() is final and
     * cannot be redeclared with a String return. Bean introspection therefore reports this pair as
     * a property named classes.
     */
    public String getClasses() {
        return Class;
    }

    public void setClasses(String classs) {
        this.Class = classs;
    }

    public String getDorm() {
        return Dorm;
    }

    public void setDorm(String dorm) {
        Dorm = dorm;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getQRCodeImg() {
        return QRCodeImg;
    }

    public void setQRCodeImg(String QRCodeImg) {
        this.QRCodeImg = QRCodeImg;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

}
