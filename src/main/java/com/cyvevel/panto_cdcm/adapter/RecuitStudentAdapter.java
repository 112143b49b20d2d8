/*
 * Shows the enrollment menu, one row per ActionsBean. Each row has an icon in an image view and
 * the item's name beside it.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ActionsBean;

import java.util.List;

/**
 * 招生迎新菜单列表的适配器
 */
public class RecuitStudentAdapter extends PantoAdapter<ActionsBean> {

    public RecuitStudentAdapter(Context context, List<ActionsBean> datas, int type) {
        super(context, datas, R.layout.item_recuit_student);
    }

    @Override
    public void convert(PantoViewHolder holder, ActionsBean data) {
        // getIcon is used as an image resource id.
        holder.setImageResourceForImageView(R.id.iv_recuit_icon, data.getIcon());
        holder.setTextForTextView(R.id.tv_recuit_name, data.getName());
    }
}
