/*
 * Lists moral-education check registrations in the shared moral-record row. Each
 * MoralEducationInspectRegister fills the row with the name, the checked items' names and the sign
 * date, using the same three getters as MoralEducationAdapter.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.MoralEducationInspectRegister;

import java.util.List;

/**
 * 我的德育检查(更多)适配器
 */
public class MoralEduInspectRegisterAdapter extends PantoAdapter<MoralEducationInspectRegister> {

    public MoralEduInspectRegisterAdapter(Context context, List<MoralEducationInspectRegister> datas) {
        super(context, datas, R.layout.item_moral_student_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationInspectRegister data) {
        holder.setTextForTextView(R.id.tv_moral_student_name, data.getName());
        holder.setTextForTextView(R.id.tv_moral_student_item, data.getCheckItemsName());
        holder.setTextForTextView(R.id.tv_moral_student_date, data.getSignDate());
    }
}
