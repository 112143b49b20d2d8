package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;

import java.util.List;

/**
 * 评课详情的检查项：类型名和其下的检查项
 */
public class ClassEvalationOneDetailAdapter extends PantoAdapter<CoursesIndexResult> {

    public ClassEvalationOneDetailAdapter(Context context, List<CoursesIndexResult> datas) {
        super(context, datas, R.layout.item_parade_detail_index);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesIndexResult data) {
        holder.setTextForTextView(R.id.item_parade_index_group_name, data.getGroupName());
        holder.setTextForTextView(R.id.item_parade_index_child_name, data.getIndex());
    }
}
