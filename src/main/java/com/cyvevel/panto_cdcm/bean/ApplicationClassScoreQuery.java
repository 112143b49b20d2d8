/*
 * Bundles lists of classes, exam type names and semesters in public fields that are read directly.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ApplicationClassScoreQuery implements Serializable {
    public List<ClassBean> Class;
    public List<String> ExamType;
    public List<ApplicationSemester> Semester;
}
