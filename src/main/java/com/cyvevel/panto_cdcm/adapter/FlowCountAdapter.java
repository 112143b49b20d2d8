/*
 * Lists per-flow counts. Each row shows the flow name with its handled count from getCount1 and
 * its pending count from getCount2, each behind a text label.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StudentFlowCountBean;

import java.util.List;

/**
 * 功能: 流程统计
 */
public class FlowCountAdapter extends PantoAdapter<StudentFlowCountBean> {

    public FlowCountAdapter(Context context, List<StudentFlowCountBean> datas) {
        super(context, datas, R.layout.item_flow_count);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentFlowCountBean data) {
        int position = holder.getPosition();
        // The circle color alternates by the position the holder reports: rows 0 and 2 get yellow,
        // rows 1 and 3 get green.
        if (position % 2 == 0) {
            holder.setImageResourceForImageView(R.id.iv_circles, R.mipmap.icon_circles_yellow);
        } else {
            holder.setImageResourceForImageView(R.id.iv_circles, R.mipmap.icon_circles_green);
        }
        holder.setTextForTextView(R.id.tv_flwo_name, data.getName());
        holder.setTextForTextView(R.id.tv_deal_with_num, "已处理：" + data.getCount1());
        holder.setTextForTextView(R.id.tv_pending_num, "待处理：" + data.getCount2());
    }
}
