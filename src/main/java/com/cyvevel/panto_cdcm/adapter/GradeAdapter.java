/*
 * Shows GradeResult names as selectable items, styled by each entry's select flag.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.GradeResult;

import java.util.List;

public class GradeAdapter extends PantoAdapter<GradeResult> {
    public GradeAdapter(Context context, List<GradeResult> datas) {
        super(context, datas, R.layout.item_select_class);
    }

    @Override
    public void convert(PantoViewHolder holder, GradeResult data) {
        TextView tvItemSelectClassName = (TextView) holder.getView(R.id.tv_item_select_class_name);
        // Both branches set the background and the text color, so a reused row never keeps the
        // previous entry's style. Selected rows get the blue background with white text; the
        // others get the white background with gray side and #333333 text.
        if (data.isSelect()) {
            tvItemSelectClassName.setBackgroundResource(R.drawable.bg_text_blue_shap);
            tvItemSelectClassName.setTextColor(Color.WHITE);
        } else {
            tvItemSelectClassName.setBackgroundResource(R.drawable.shape_bg_white_bottom_gray_side);
            tvItemSelectClassName.setTextColor(Color.parseColor("#333333"));
        }
        holder.setTextForTextView(R.id.tv_item_select_class_name, data.getName());
    }
}
