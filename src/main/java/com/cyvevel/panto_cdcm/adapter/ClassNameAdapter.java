/*
 * Grid of class names under a semester, one cell per ClassListBean. The cell follows its select
 * flag: primary-color background with white text when selected, gray with black text otherwise.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassListBean;

import java.util.List;

/**
 * 学期下的班级网格，选中的班级高亮
 */
public class ClassNameAdapter extends PantoAdapter<ClassListBean> {

    public ClassNameAdapter(Context context, List<ClassListBean> datas) {
        super(context, datas, R.layout.item_specialty_class);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassListBean data) {
        TextView name = (TextView) holder.getView(R.id.tv_class_name);
        name.setText(data.getClassName());
        // The view's selected state mirrors the flag, alongside the explicit colors set below.
        name.setSelected(data.isSelect());
        name.setBackgroundResource(data.isSelect() ? R.color.colorPrimary : R.color.bg_gray);
        name.setTextColor(context.getResources().getColor(data.isSelect() ? R.color.text_color_white : R.color.text_color_black));
    }
}
