/*
 * Lists moral-education modules, filling each item_moral_education row with the module's name and
 * icon through the PantoAdapter base.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.MoralEducationModuleBean;

import java.util.List;

public class MoralModuleAdapter extends PantoAdapter<MoralEducationModuleBean> {

    public MoralModuleAdapter(Context context,
                              List<MoralEducationModuleBean> datas) {
        super(context, datas, R.layout.item_moral_education);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationModuleBean data) {
        holder.setTextForTextView(R.id.tv_more_module_name, data.getModuleName());
        // The icon is set as an image resource, not loaded remotely as in PhotoAdapter.
        holder.setImageResourceForImageView(R.id.iv_more_module_icon, data.getModuleIcon());
    }
}
