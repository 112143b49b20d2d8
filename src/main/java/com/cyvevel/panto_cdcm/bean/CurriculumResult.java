/*
 * Bundles one schedule response: the semester name, CurrentWeek, Lessons, Month and SemesterWeek
 * ints, and lists of lesson times, weekdays, teacher classes and courses, all as public fields
 * with no accessors.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/** 日程安排--课程安排 */

public class CurriculumResult implements Serializable {
    public String SemesterName;
    public int CurrentWeek;
    public int Lessons;
    public int Month;
    public int SemesterWeek;
    public List<LessonTimeResult> LessonTime;
    public List<WeekdayResult> Weekday;
    public List<TeacherClassResult> TeacherClass;
    public List<CourseResult> Course;
}
