/*
 * Serializable result holding a Coverage string, three int counts and two SpecialBean lists,
 * Classs and Specialtys. Accessors only read and write fields, and Coverage is stored text, not
 * computed from Achieve and Total.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeAndEvaluationResult implements Serializable {
    /**
     * Public, unlike the other fields, so callers can read or replace the list directly without
     * going through getClasss.
     */
    public List<SpecialBean> Classs;
    private String Coverage;
    private int ClassNumber;
    private int Achieve;
    private int Total;
    private List<SpecialBean> Specialtys;

    public List<SpecialBean> getClasss() {
        return Classs;
    }

    public void setClasss(List<SpecialBean> classs) {
        Classs = classs;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getAchieve() {
        return Achieve;
    }

    public void setAchieve(int achieve) {
        Achieve = achieve;
    }

    public int getClassNumber() {
        return ClassNumber;
    }

    public void setClassNumber(int ClassNumber) {
        this.ClassNumber = ClassNumber;
    }

    public String getCoverage() {
        return Coverage;
    }

    public void setCoverage(String Coverage) {
        this.Coverage = Coverage;
    }

    public List<SpecialBean> getSpecialtys() {
        return Specialtys;
    }

    public void setSpecialtys(List<SpecialBean> Specialtys) {
        this.Specialtys = Specialtys;
    }
}
