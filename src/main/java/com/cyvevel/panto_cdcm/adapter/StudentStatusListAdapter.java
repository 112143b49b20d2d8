/*
 * Fills item_student_status_list rows with each student's name, number, score, punishment text and
 * award text, and shows "无" when either text is missing.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StudentStatusResult;

import java.util.List;

/**
 * Desc: 班主任-德育管理界面-班级信息
 */

public class StudentStatusListAdapter extends PantoAdapter<StudentStatusResult> {

    public StudentStatusListAdapter(Context context, List<StudentStatusResult> datas) {
        super(context, datas, R.layout.item_student_status_list);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentStatusResult data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getName());
        // The student number goes into the view whose id ends in _class.
        holder.setTextForTextView(R.id.tv_student_status_class, data.getStudentNo());
        // Concatenating with an empty string turns the score into text, so 92 becomes "92".
        holder.setTextForTextView(R.id.tv_student_score, "" + data.getScore());

        // Null or empty punishment text shows "无" rather than a blank, and the award text below
        // follows the same rule.
        if (data.getPunish() == null || TextUtils.isEmpty(data.getPunish())) {
            holder.setTextForTextView(R.id.tv_student_punish, "无");
        } else {
            holder.setTextForTextView(R.id.tv_student_punish, data.getPunish());
        }
        if (data.getAppraising() == null || TextUtils.isEmpty(data.getAppraising())) {
            holder.setTextForTextView(R.id.tv_student_appraising, "无");
        } else {
            holder.setTextForTextView(R.id.tv_student_appraising, data.getAppraising());

        }
    }


}
