/*
 * Lists a student's punishments in the shared moral-record row. Each row shows the student name,
 * the punishment name with a status suffix, and the sign date.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.PunishsSituation;

import java.util.List;

/**
 * 我的德育情况-惩罚适配器
 */
public class PunishsAdapter extends PantoAdapter<PunishsSituation> {

    public PunishsAdapter(Context context, List<PunishsSituation> datas) {
        super(context, datas, R.layout.item_moral_student_record);
    }

    /**
     * 同StudentPunishAdapter：已撤销的加"(已撤销)"，未撤销且未到期的加"(待撤销)"
     */
    @Override
    public void convert(PantoViewHolder holder, PunishsSituation data) {
        holder.setTextForTextView(R.id.tv_moral_student_name, data.getStudentName());
        // Cancellation is checked first, so a cancelled punishment shows (已撤销) whatever its expiry
        // value.
        if (data.getIsCancel() == 1) {
            holder.setTextForTextView(R.id.tv_moral_student_item, data.getPunishName() + "(已撤销)");
        } else if (data.getIsExpire() == 0) {
            holder.setTextForTextView(R.id.tv_moral_student_item, data.getPunishName() + "(待撤销)");
        } else {
            holder.setTextForTextView(R.id.tv_moral_student_item, data.getPunishName());
        }
        holder.setTextForTextView(R.id.tv_moral_student_date, data.getSignDate());
    }
}
