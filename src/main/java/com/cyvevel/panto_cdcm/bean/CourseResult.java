/*
 * Carries one scheduled lesson: its date, class, building, room, course name and ID, two lesson
 * counts, teacher and week number, each in a private field behind a plain getter and setter with
 * no checks. Values are stored exactly as given, so the Date string is never parsed here, and the
 * three int fields read as 0 until they are set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/** 日程安排 课程安排 */

public class CourseResult implements Serializable {
    // 授课日期
    private String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    // 班级名称
    private String ClassName;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }

    // 楼层
    private String Building;

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String Building) {
        this.Building = Building;
    }

    // 教室
    private String ClassRoom;

    public String getClassRoom() {
        return ClassRoom;
    }

    public void setClassRoom(String ClassRoom) {
        this.ClassRoom = ClassRoom;
    }

    // 课程名称
    private String Course;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String Course) {
        this.Course = Course;
    }

    // 课程ID
    private String CourseID;

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    // 课时
    private int Lessons;

    public int getLessons() {
        return Lessons;
    }

    public void setLessons(int Lessons) {
        this.Lessons = Lessons;
    }

    /**
     * Kept apart from Lessons; the two counts are set independently and nothing here keeps them in
     * step.
     */
    private int LessonsCnt;

    public int getLessonsCnt() {
        return LessonsCnt;
    }

    public void setLessonsCnt(int LessonsCnt) {
        this.LessonsCnt = LessonsCnt;
    }

    // 老师名称
    private String Teacher;

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String Teacher) {
        this.Teacher = Teacher;
    }

    /**
     * A bare int with no range enforced; it reads 0 if never set.
     */
    private int WeekNum;

    public int getWeekNum() {
        return WeekNum;
    }

    public void setWeekNum(int WeekNum) {
        this.WeekNum = WeekNum;
    }
}
