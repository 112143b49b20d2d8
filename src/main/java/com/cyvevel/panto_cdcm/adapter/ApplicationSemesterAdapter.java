/*
 * Fills the semester picker of the head-teacher score query. It writes each ApplicationSemester's
 * name into the single text view of the shared query row.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ApplicationSemester;

import java.util.List;

/**
 * 班主任成绩查询：学期选择列表
 */
public class ApplicationSemesterAdapter extends PantoAdapter<ApplicationSemester> {

    public ApplicationSemesterAdapter(Context context, List<ApplicationSemester> datas) {
        // The class list and the exam-type list of the same query use this row layout too.
        super(context, datas, R.layout.item_class_score_query);
    }

    @Override
    public void convert(PantoViewHolder holder, ApplicationSemester data) {
        holder.setTextForTextView(R.id.tv_class_score_query_name, data.getName());
    }
}
