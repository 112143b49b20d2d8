/*
 * Holds one course score record. Its fields are public and also have getters and setters, so
 * callers can bypass the accessors. Unlike most beans here, it does not implement Serializable.
 */
package com.cyvevel.panto_cdcm.bean;

public class CourseScoreBean {
    // 课程名称
    public String Course;
    // 分数
    public int Score;
    // 是否补考
    public int IsMakeUp;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getIsMakeUp() {
        return IsMakeUp;
    }

    public void setIsMakeUp(int isMakeUp) {
        IsMakeUp = isMakeUp;
    }
}
