/*
 * Generic holder whose Flows and Students lists share the element type T, alongside three int
 * counters that start at 0.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if both lists and their T elements are
 * serializable, since the type parameter is erased at runtime.
 */
public class TeacherFlowLookBean<T> implements Serializable{
    private List<T> Flows;
    private int Total;
    private int Today0;
    private int Today1;
    private List<T> Students;

    public List<T> getFlows() {
        return Flows;
    }

    public void setFlows(List<T> flows) {
        Flows = flows;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getToday0() {
        return Today0;
    }

    public void setToday0(int today0) {
        Today0 = today0;
    }

    public int getToday1() {
        return Today1;
    }

    public void setToday1(int today1) {
        Today1 = today1;
    }

    public List<T> getStudents() {
        return Students;
    }

    public void setStudents(List<T> students) {
        Students = students;
    }
}
