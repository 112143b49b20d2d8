/*
 * Lists course-evaluation records. Each row gives the class, the course with its teacher, and the
 * date, each behind a fixed Chinese label.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassEvaluationRecordBean;

import java.util.List;

/**
 * 评课记录；role 1（全部记录）多显示评课老师
 */
public class ClassEvaluationListAdapter extends PantoAdapter<ClassEvaluationRecordBean> {

    /**
     * Set once at construction. Only the value 1 shows the registering-teacher line; any other
     * value hides it.
     */
    private int role;

    public ClassEvaluationListAdapter(Context context, List<ClassEvaluationRecordBean> datas, int role) {
        super(context, datas, R.layout.item_tour_evaluation_record);
        this.role = role;
    }

    @Override
    public void convert(PantoViewHolder holder, ClassEvaluationRecordBean data) {
        holder.setTextForTextView(R.id.tv_tour_record_class, "评课班级:" + data.getClassName());
        holder.setTextForTextView(R.id.tv_tour_record_course, "授课:" + data.getCourseName() + " " + data.getTeacher());
        holder.setTextForTextView(R.id.tv_tour_record_date, "评课时间:" + data.getDate());
        holder.setTextForTextView(R.id.tv_tour_record_register, "评课老师:" + data.getRegisterTeacher());
        // The register text is always filled, and visibility decides whether it shows. GONE rather
        // than INVISIBLE collapses the line, so rows with role not 1 leave no blank gap.
        holder.getView(R.id.tv_tour_record_register).setVisibility(role == 1 ? View.VISIBLE : View.GONE);
    }
}
