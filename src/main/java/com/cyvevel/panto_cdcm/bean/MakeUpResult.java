/*
 * Holds one course's make-up exam outcome: the course name, a list of integer scores and a result
 * string. The fields are public as well as exposed through accessors, and the class is not
 * Serializable.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

public class MakeUpResult {
    // 课程名称
    public String Course;
    // 分数
    public List<Integer> Scores;
    //补考成绩结果
    public String Result;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setScores(List<Integer> scores) {
        Scores = scores;
    }

    public List<Integer> getScores() {
        return Scores;
    }
}
