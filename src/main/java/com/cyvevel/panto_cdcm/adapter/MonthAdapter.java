/*
 * Shows each month string as the text of one item_more_listview row, using the PantoAdapter base.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;

import java.util.List;

public class MonthAdapter extends PantoAdapter<String> {

    public MonthAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_more_listview);
    }

    @Override
    public void convert(PantoViewHolder holder, String data) {
        holder.setTextForTextView(R.id.tv_more, data);
    }
}
