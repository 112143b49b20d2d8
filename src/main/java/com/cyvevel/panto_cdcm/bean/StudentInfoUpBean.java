/*
 * Serializable, write-only bundle of a student's personal and family details, along with the
 * school, user, class and specialty IDs they belong to. Every field has a setter and none has a
 * getter, so values leave the object only through serialization or reflection.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentInfoUpBean implements Serializable {

    private String SchoolID;
    private String UserID;
    private String StudentID;
    private String Name;
    private String Sex;
    private String CardNo;
    private String Phone;
    private String Address;
    private String FamilyName;
    private String FamilyPhone;
    private String FamilyID;
    private String ClassID;
    private String SpecialtyID;
    /**
     * StudyType is a primitive int, so it reads 0 when its setter is never called, while each
     * string field stays null in that case.
     */
    private int StudyType;

    /**
     * The parameter has the same name as the capitalized field, hence the this. qualifier; without
     * it the line would assign the parameter to itself and leave the field null.
     */
    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setFamilyName(String FamilyName) {
        this.FamilyName = FamilyName;
    }

    public void setFamilyPhone(String FamilyPhone) {
        this.FamilyPhone = FamilyPhone;
    }

    public void setFamilyID(String FamilyID) {
        this.FamilyID = FamilyID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public void setSpecialtyID(String SpecialtyID) {
        this.SpecialtyID = SpecialtyID;
    }

    public void setStudyType(int StudyType) {
        this.StudyType = StudyType;
    }
}
