/*
 * One course's score record: course and semester ids, the course name, and the usual, midterm,
 * final, practice and composite scores kept as strings, plus two int flags for the midterm and the
 * final. No field is assigned in this class, so values stay null or 0 unless they are set from
 * outside by reflection.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ApplicationCourseScore implements Serializable {

    private String CourseID;
    private String SemesterID;
    private String Course;
    private String UsualScore;
    private String MidtermScore;
    private String FinalScore;
    private String PracticeScore;
    private String CompositeScore;
    private int MidtermScoreIsMakeUp;
    private int FinalScoreIsMakeUp;

    public String getCourseID() {
        return CourseID;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public String getCourse() {
        return Course;
    }

    public String getUsualScore() {
        return UsualScore;
    }

    public String getMidtermScore() {
        return MidtermScore;
    }

    public String getFinalScore() {
        return FinalScore;
    }

    public String getPracticeScore() {
        return PracticeScore;
    }

    public String getCompositeScore() {
        return CompositeScore;
    }

    public int getMidtermScoreIsMakeUp() {
        return MidtermScoreIsMakeUp;
    }

    public int getFinalScoreIsMakeUp() {
        return FinalScoreIsMakeUp;
    }
}
