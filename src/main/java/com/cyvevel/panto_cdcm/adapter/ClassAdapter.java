/*
 * Shows the classes to choose from, one row per ClassResult. The selected class gets a blue
 * background with white text, and the others get a white, gray-edged background. isSelect is read
 * on every bind, so changing it and calling notifyDataSetChanged moves the highlight.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassResult;

import java.util.List;

/**
 * 选择班级：班级
 */
public class ClassAdapter extends PantoAdapter<ClassResult> {
    public ClassAdapter(Context context, List<ClassResult> datas) {
        super(context, datas, R.layout.item_select_class);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassResult data) {
        TextView tvItemSelectClassName = (TextView) holder.getView(R.id.tv_item_select_class_name);
        // Each branch sets both background and text color, since a recycled row would otherwise
        // keep the previous item's style.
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
