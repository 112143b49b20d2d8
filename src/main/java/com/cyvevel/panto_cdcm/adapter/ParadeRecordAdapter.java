/*
 * Shows patrol record rows. Each line is a fixed label for class ("巡堂班级"), time ("巡堂时间") or status
 * ("巡堂状态"), followed by the record's value, set through the PantoAdapter base.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ParadeRecordListResult;

import java.util.List;

public class ParadeRecordAdapter extends PantoAdapter<ParadeRecordListResult> {

    public ParadeRecordAdapter(Context context, List<ParadeRecordListResult> datas) {
        super(context, datas, R.layout.item_parade_record);
    }

    @Override
    public void convert(PantoViewHolder holder, ParadeRecordListResult data) {
        holder.setTextForTextView(R.id.tv_item_record_class, "巡堂班级:" + data.getClassName());
        holder.setTextForTextView(R.id.tv_item_record_date, "巡堂时间:" + data.getDate());
        holder.setTextForTextView(R.id.tv_item_record_status, "巡堂状态:" + data.getStatus());
    }
}
