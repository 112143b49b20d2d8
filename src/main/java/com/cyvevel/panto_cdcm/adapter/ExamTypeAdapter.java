/*
 * Lists exam types for the head-teacher score query. The items are plain strings bound straight
 * into the text of the shared query row, with no bean between.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;

import java.util.List;

/**
 * 班主任成绩查询：考试类型选择列表
 */
public class ExamTypeAdapter extends PantoAdapter<String> {

    public ExamTypeAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_class_score_query);
    }

    @Override
    public void convert(PantoViewHolder holder, String data) {
        holder.setTextForTextView(R.id.tv_class_score_query_name, data);
    }
}
