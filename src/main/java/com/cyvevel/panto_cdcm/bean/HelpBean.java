/*
 * Supplies help-panel content as three separate lists of InfoBean, one each for teachers, students
 * and principals. Each getter returns the stored list reference, which is null until its setter is
 * called.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/**帮助面板数据源*/
public class HelpBean implements Serializable{
    private List<InfoBean> Teacher;

    public List<InfoBean> getTeacher() {
        return Teacher;
    }

    public void setTeacher(List<InfoBean> teacher) {
        Teacher = teacher;
    }

    private List<InfoBean> Student;

    public List<InfoBean> getStudent() {
        return Student;
    }

    public void setStudent(List<InfoBean> student) {
        Student = student;
    }

    private List<InfoBean> Principal;

    public List<InfoBean> getPrincipal() {
        return Principal;
    }

    public void setPrincipal(List<InfoBean> principal) {
        Principal = principal;
    }
}
