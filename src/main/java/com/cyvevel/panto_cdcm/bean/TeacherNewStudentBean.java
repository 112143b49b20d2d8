/*
 * Holds a list of StudentInfoBean entries and a list of ClassBean entries.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherNewStudentBean implements Serializable{

    private List<StudentInfoBean> Student;
    private List<ClassBean> Class;

    public List<StudentInfoBean> getStudent() {
        return Student;
    }

    public void setStudent(List<StudentInfoBean> student) {
        Student = student;
    }

    /**
     * The accessors are spelled getClasss/setClasss because a getClass() here would collide with
     * the final Object.getClass() and would not compile.
     */
    public List<ClassBean> getClasss() {
        return Class;
    }

    public void setClasss(List<ClassBean> aClass) {
        Class = aClass;
    }

}
