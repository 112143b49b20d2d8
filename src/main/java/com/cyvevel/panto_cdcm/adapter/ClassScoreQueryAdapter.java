/*
 * Lists classes for the head-teacher score query, one text row per ClassBean showing its class
 * name. It uses the same row layout as the semester and exam-type lists.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassBean;

import java.util.List;

public class ClassScoreQueryAdapter extends PantoAdapter<ClassBean> {

    public ClassScoreQueryAdapter(Context context, List<ClassBean> datas) {
        super(context, datas, R.layout.item_class_score_query);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassBean data) {
        holder.setTextForTextView(R.id.tv_class_score_query_name, data.getClassName());
    }
}
