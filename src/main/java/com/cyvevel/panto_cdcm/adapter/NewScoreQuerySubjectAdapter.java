/*
 * Lists the students within one score grade of the score analysis. Each row shows a
 * StudentScoreListBean's name, student number and total score in the subject row layout; the rows
 * are built from the list alone.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StudentScoreListBean;

import java.util.List;

/**
 * 成绩分析：某一等级的学生成绩列表
 */
public class NewScoreQuerySubjectAdapter extends PantoAdapter<StudentScoreListBean> {

    public NewScoreQuerySubjectAdapter(Context context, List<StudentScoreListBean> datas, String type, String courseID,
                                       String semesterID, String classID, String avgScore) {
        super(context, datas, R.layout.item_new_score_query_subject);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentScoreListBean data) {
        holder.setTextForTextView(R.id.tv_new_score_query_name, data.getName());
        holder.setTextForTextView(R.id.tv_new_score_query_number, data.getStudentNo());
        holder.setTextForTextView(R.id.tv_new_score_query_score, data.getTotalScore());
    }
}
