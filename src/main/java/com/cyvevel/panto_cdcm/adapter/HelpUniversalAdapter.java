/*
 * Binds each InfoBean to one item_help_universal row through the PantoAdapter base, which receives
 * the list and layout id. convert sets the name text and loads the image into the round avatar.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.InfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HelpUniversalAdapter extends PantoAdapter<InfoBean> {
    public HelpUniversalAdapter(Context context, List<InfoBean> datas) {
        super(context, datas, R.layout.item_help_universal);
    }

    @Override
    public void convert(PantoViewHolder holder, InfoBean data) {
        CircleImageView mAvatar = (CircleImageView) holder.getView(R.id.iv_head_master_help);
        holder.setTextForTextView(R.id.tv_head_master, data.getName());
        // Glide loads the image asynchronously and shows icon_final_default if loading fails.
        Glide.with(context).load(data.getImg()).error(R.mipmap.icon_final_default).into(mAvatar);
    }
}
