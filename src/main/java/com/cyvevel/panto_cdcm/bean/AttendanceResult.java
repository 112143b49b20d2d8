/*
 * Pairs two lists of SpecialBean, one under Departments and one under Specialtys, and exposes them
 * through getters only.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceResult implements Serializable {

    private List<SpecialBean> Departments;
    private List<SpecialBean> Specialtys;

    public List<SpecialBean> getDepartments() {
        return Departments;
    }

    public List<SpecialBean> getSpecialtys() {
        return Specialtys;
    }
}
