/*
 * Describes one student's score row within a semester, teaching class and course, plus a type
 * string. Every value, scores included, is a String with no parsing or checks, and a fresh
 * instance returns null from every getter.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentScoreListBean implements Serializable{

    /**
     * type is the only lowercase field, and getType/setType pass it through the same way as the
     * others.
     */
    private String type;
    private String SemesterID;
    private String TeachingClassID;
    private String CourseID;
    private String StudentID;
    private String StudentNo;
    private String AvatarUrl;
    private String Name;
    /**
     * Scores are strings, so String.compareTo compares them character by character: "100" sorts
     * before "90.5" because '1' < '9'. Parse them to numbers before ranking or averaging.
     */
    private String TotalScore;
    private String HighestScore;
    private String MinimumScore;
    private String AvgScore;

    /**
     * Some setters take lowerCamel parameters and assign the capitalised field without this.; this
     * works because Java names are case-sensitive, so the parameter does not shadow the field.
     */
    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String avgScore) {
        AvgScore = avgScore;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getTeachingClassID() {
        return TeachingClassID;
    }

    public void setTeachingClassID(String teachingClassID) {
        TeachingClassID = teachingClassID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String StudentNo) {
        this.StudentNo = StudentNo;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.TotalScore = TotalScore;
    }

    public String getHighestScore() {
        return HighestScore;
    }

    public void setHighestScore(String HighestScore) {
        this.HighestScore = HighestScore;
    }

    public String getMinimumScore() {
        return MinimumScore;
    }

    public void setMinimumScore(String MinimumScore) {
        this.MinimumScore = MinimumScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
