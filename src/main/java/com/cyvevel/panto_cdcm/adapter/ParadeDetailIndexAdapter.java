/*
 * Lists course index entries, putting each entry's group name and index text into the two labels
 * of an item_parade_detail_index row through the PantoAdapter base.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;

import java.util.List;

public class ParadeDetailIndexAdapter extends PantoAdapter<CoursesIndexResult> {
    public ParadeDetailIndexAdapter(Context context, List<CoursesIndexResult> datas) {
        super(context, datas, R.layout.item_parade_detail_index);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesIndexResult data) {
        holder.setTextForTextView(R.id.item_parade_index_group_name, data.getGroupName());
        holder.setTextForTextView(R.id.item_parade_index_child_name, data.getIndex());
    }
}
