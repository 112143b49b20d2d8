/*
 * Serializable pair of lists, check items of type CoursesIndexResult and courses of type
 * CoursesResult, each null until its setter assigns it.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeIndexResult implements Serializable {

    /**
     * Same element type as ParadeDetailResult's CheckItems.
     */
    private List<CoursesIndexResult> CheckItems;
    private List<CoursesResult> Courses;

    public List<CoursesResult> getCourses() {
        return Courses;
    }

    public void setCourses(List<CoursesResult> courses) {
        Courses = courses;
    }

    public List<CoursesIndexResult> getCheckItems() {
        return CheckItems;
    }

    public void setCheckItems(List<CoursesIndexResult> checkItems) {
        CheckItems = checkItems;
    }
}
