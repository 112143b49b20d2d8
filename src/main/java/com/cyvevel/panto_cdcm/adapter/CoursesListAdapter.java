/*
 * Lists a class's courses for the day, one single-line row per CoursesResult.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.CoursesResult;

import java.util.List;

/**
 * 班级当天的课程（节次 课程 老师）
 */
public class CoursesListAdapter extends PantoAdapter<CoursesResult> {

    public CoursesListAdapter(Context context, List<CoursesResult> datas) {
        super(context, datas, R.layout.item_tour_course);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesResult data) {
        // Lesson period, course name and teacher are joined by single spaces. For example, period
        // "1-2", course "Math" and teacher "T" give "1-2 Math T".
        holder.setTextForTextView(R.id.tv_tour_course, data.getLessons() + " " + data.getCourseName() + " " + data.getTeacher());
    }
}
