/*
 * Shows a list of SpecialBean names in the shared item_class_list row layout. convert aligns the
 * name to the left, centred vertically, and gives it a 10 dip left padding, converted to pixels by
 * DensityUtil, before setting the text.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.utils.DensityUtil;

import java.util.List;

/**
 * 功能:    早晚自习
 */
public class EaralyAndLateStudyAdapter extends PantoAdapter<SpecialBean> {
    public EaralyAndLateStudyAdapter(Context context, List<SpecialBean> datas) {
        super(context, datas, R.layout.item_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {
        TextView mName = (TextView) holder.getView(R.id.tv_more_class_name);
        // Alignment and padding are applied on every bind, so each reused row gets this style
        // again.
        mName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mName.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
        holder.setTextForTextView(R.id.tv_more_class_name, data.getName());
    }

}
