/*
 * Lists head-teacher registration entries. Each row shows who was registered, the parent check
 * item name, the sign date and the check item name.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.CheckItemResult;

import java.util.List;

/**
 * 功能:班主任登记
 */
public class HeadTeacherRegisterAdapter extends PantoAdapter<CheckItemResult> {

    public HeadTeacherRegisterAdapter(Context context, List<CheckItemResult> datas) {
        super(context, datas, R.layout.item_moral_head_teacher_register);
    }

    @Override
    public void convert(PantoViewHolder holder, CheckItemResult data) {
        // When an entry has no student names, the class name fills the same view, so the row still
        // shows a name.
        if (data.getStudentNames() == null) {
            holder.setTextForTextView(R.id.tv_regist_student_name, data.getClassName());
        } else {
            holder.setTextForTextView(R.id.tv_regist_student_name, data.getStudentNames());
        }
        holder.setTextForTextView(R.id.tv_register_norm, data.getParentCheckItemsName());
        holder.setTextForTextView(R.id.tv_register_time, data.getSignDate());
        holder.setTextForTextView(R.id.tv_resgister_content, data.getCheckItemsName());
    }
}
