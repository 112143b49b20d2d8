/*
 * Read-only student record with a name, a student number and two lists, one of CourseScoreBean and
 * one of MakeUpResult entries; unlike most beans here, it does not implement Serializable.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

/**
 * 班主任成绩查询结果：一名学生及其各科成绩（CourseScore）或补考成绩（MakeUp）
 */
public class ClassStudentScoreBean {

    private String Name;
    private String StudentNo;
    private List<CourseScoreBean> CourseScore;
    private List<MakeUpResult> MakeUp;

    public String getName() {
        return Name;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public List<CourseScoreBean> getCourseScore() {
        return CourseScore;
    }

    public List<MakeUpResult> getMakeUp() {
        return MakeUp;
    }
}
