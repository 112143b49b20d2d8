/*
 * Fills item_class_appraising rows from reward records, one ClassAppraisingListResult per row,
 * putting the student name, record title and date into three text views.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;

import java.util.List;

/**
 * Desc: 班级管理-我的班级-学生表现-奖励记录适配器
 */

public class StudentAppraisingAdapter extends PantoAdapter<ClassAppraisingListResult> {

    public StudentAppraisingAdapter(Context context, List<ClassAppraisingListResult> datas) {
        super(context, datas, R.layout.item_class_appraising);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
        // The student name, not a class name, goes into the view whose id ends in className.
        holder.setTextForTextView(R.id.tv_class_appraising_className, data.getStudentName());
        holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
        holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());
    }


}
