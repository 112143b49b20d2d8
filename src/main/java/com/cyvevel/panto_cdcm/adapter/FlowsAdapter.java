/*
 * Shows flow steps, where each step's state picks the status icon and the name's background.
 * States 0, 1 and 2 each have a matching icon and bg_flows_ drawable. Any other state hides the
 * icon and uses bg_flows_3. The name text is set in every case.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.FlowsBean;

import java.util.List;

/**
 * 功能: 流程
 */
public class FlowsAdapter extends PantoAdapter<FlowsBean> {
    public FlowsAdapter(Context context, List<FlowsBean> datas) {
        super(context, datas, R.layout.item_flows);
    }

    @Override
    public void convert(PantoViewHolder holder, FlowsBean data) {
        ImageView mIvFlowsStatus = (ImageView) holder.getView(R.id.iv_flows_status);
        TextView mTvFlowName = (TextView) holder.getView(R.id.tv_flow_name);
        // Reset to visible first, because the default branch leaves a reused row's icon INVISIBLE.
        // Without this, a row once used for an unknown state would keep its icon hidden for the
        // states 0 to 2.
        mIvFlowsStatus.setVisibility(View.VISIBLE);
        switch (data.getState()) {
            case 0:
                mIvFlowsStatus.setImageResource(R.mipmap.icon_flows_0);
                mTvFlowName.setBackgroundResource(R.drawable.bg_flows_0);
                mTvFlowName.setText(data.getName());
                break;
            case 1:
                mIvFlowsStatus.setImageResource(R.mipmap.icon_flows_1);
                mTvFlowName.setBackgroundResource(R.drawable.bg_flows_1);
                mTvFlowName.setText(data.getName());
                break;
            case 2:
                mIvFlowsStatus.setImageResource(R.mipmap.icon_flows_2);
                mTvFlowName.setBackgroundResource(R.drawable.bg_flows_2);
                mTvFlowName.setText(data.getName());
                break;
            default:
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                mIvFlowsStatus.setVisibility(View.INVISIBLE);
                mTvFlowName.setBackgroundResource(R.drawable.bg_flows_3);
                mTvFlowName.setText(data.getName());
                break;
        }
    }
}
