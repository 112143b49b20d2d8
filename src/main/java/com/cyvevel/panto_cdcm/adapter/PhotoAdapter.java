/*
 * Shows each string as an image in an item_photo row by passing it, with the context, to the
 * holder's remote-image helper for iv_photo.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;

import java.util.List;

/**
 * 图片的适配器
 */
public class PhotoAdapter extends PantoAdapter<String> {

    public PhotoAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_photo);
    }

    @Override
    public void convert(PantoViewHolder holder, String data) {
        holder.setImageResourceFromRemote(context, R.id.iv_photo, data);
    }
}
