/*
 * Gathers the fields for one submission: subject-teacher values (class, course, teacher, user and
 * student IDs), head-teacher values (lessons, remark and type) and a status code. Each accessor
 * stores or returns its value unchanged, and no field is required by this class.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/** 查看成绩-提交数据实体类	*/

public class IndexUpBean implements Serializable {
    /**
     * An unchecked int like Type; it reads 0 when unset.
     */
    private int  Status;
    // 班级ID(科任)
    private String  ClassID;
    // 课程ID(科任)
    private String  CourseID;
    // 老师ID(科任)
    private String  TeacherID;
    // 用户ID(科任)
    private String  UserID;

    // 学生ID(科任)
    private List<String>  Items;
    // 科目ID（班主任）
    private String Lessons;

    // 理由(班主任)
    private String Remark;
    // 类型(班主任请假-0,班主任销假-1)
    private int Type;


    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public String getLessons() {
        return Lessons;
    }

    /**
     * Lessons is a String here, while CourseResult keeps its lesson count as an int.
     */
    public void setLessons(String Lessons) {
        this.Lessons = Lessons;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public int getType() {
        return Type;
    }

    /**
     * If Type is never set it reads 0, the same value the field comment gives for a leave request,
     * so an unset type cannot be told apart from a leave.
     */
    public void setType(int Type) {
        this.Type = Type;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }


    public List<String> getItems() {
        return Items;
    }

    /**
     * Stores the caller's list reference; both an empty list and null are accepted.
     */
    public void setItems(List<String> Items) {
        this.Items = Items;
    }
}
