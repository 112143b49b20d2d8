/*
 * Fills item_student_punish rows from punishment records with student, class, date and a title
 * whose suffix follows the record's cancel and expiry flags.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;

import java.util.List;

/**
 * Desc: 班级管理-我的班级-学生表现-惩罚信息适配器
 */

public class StudentPunishAdapter extends PantoAdapter<ClassAppraisingListResult> {

    public StudentPunishAdapter(Context context, List<ClassAppraisingListResult> datas) {
        super(context, datas, R.layout.item_student_punish);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
        holder.setTextForTextView(R.id.tv_class_appraising_studentName, data.getStudentName());
        holder.setTextForTextView(R.id.tv_class_appraising_className, data.getClassName());

        // isCancel 1 appends "(已撤销)"; with isCancel 0, isExpire 1 shows the bare title and
        // isExpire 0 appends "(待撤销)". For example, title X with isCancel 0 and isExpire 0 shows
        // "X(待撤销)". Values other than 0 or 1 match no branch, and no content text is set here.
        if (data.getIsCancel() == 1) {
            holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle() + "(已撤销)");
        } else if (data.getIsCancel() == 0) {
            if (data.getIsExpire() == 1) {
                holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
            } else if (data.getIsExpire() == 0) {
                holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle() + "(待撤销)");

            }
        }
        holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());
    }
}
