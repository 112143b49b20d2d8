/*
 * Fills item_student_excellent rows from StudentExcellentInfo records with each student's name,
 * number, score, punishment text and award text, and shows "无" when either text is missing.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StudentExcellentInfo;

import java.util.List;

public class StudentExcellentAdapter extends PantoAdapter<StudentExcellentInfo> {

    public StudentExcellentAdapter(Context context, List<StudentExcellentInfo> datas) {
        super(context, datas, R.layout.item_student_excellent);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentExcellentInfo data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getStudentName());
        // The student number goes into the view whose id ends in _class.
        holder.setTextForTextView(R.id.tv_student_status_class, data.getStudentNo());
        // Concatenating with an empty string gives the score's decimal text, so a score of 85
        // shows as "85".
        holder.setTextForTextView(R.id.tv_student_score, "" + data.getScore());

        // Null and empty punishment text both show "无", so this view is always set and never left
        // blank; the award text below follows the same rule.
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
