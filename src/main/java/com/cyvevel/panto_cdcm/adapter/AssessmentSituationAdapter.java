/*
 * Lists a student's awarded honors in the shared moral-record row. Each AppraisingsSituation fills
 * the row's three text views with the student name, the honor title and the appraisal date; the
 * moral-check and punishment adapters reuse that layout.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.AppraisingsSituation;

import java.util.List;

/**
 * 我的德育情况-情况评定(奖励)适配器
 */
public class AssessmentSituationAdapter extends PantoAdapter<AppraisingsSituation> {

    public AssessmentSituationAdapter(Context context, List<AppraisingsSituation> datas) {
        super(context, datas, R.layout.item_moral_student_record);
    }

    @Override
    public void convert(PantoViewHolder holder, AppraisingsSituation data) {
        holder.setTextForTextView(R.id.tv_moral_student_name, data.getStudentName());
        holder.setTextForTextView(R.id.tv_moral_student_item, data.getExcellentStuTitleName());
        holder.setTextForTextView(R.id.tv_moral_student_date, data.getAppraisingDate());
    }
}
