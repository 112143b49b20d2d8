/*
 * Lists a student's moral-education check entries in the shared moral-record row. The name, the
 * checked items' names and the sign date go into the row's three text views.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.MoralEducationCheck;

import java.util.List;

/**
 * 我的德育情况-德育检查适配器
 */
public class MoralEducationAdapter extends PantoAdapter<MoralEducationCheck> {

    public MoralEducationAdapter(Context context, List<MoralEducationCheck> datas) {
        super(context, datas, R.layout.item_moral_student_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationCheck data) {
        holder.setTextForTextView(R.id.tv_moral_student_name, data.getName());
        holder.setTextForTextView(R.id.tv_moral_student_item, data.getCheckItemsName());
        holder.setTextForTextView(R.id.tv_moral_student_date, data.getSignDate());
    }
}
