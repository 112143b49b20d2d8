/*
 * Binds ChildBean entries through PantoAdapter. Each row gets the entry's name and its image,
 * loaded by Glide into a circular view, with a fixed icon shown if loading fails.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ChildBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectLouDongAdapter extends PantoAdapter<ChildBean> {

	public SelectLouDongAdapter(Context context, List<ChildBean> datas) {
		super(context, datas, R.layout.item_select_lou_dong);
	}

	@Override
	public void convert(PantoViewHolder holder, final ChildBean data) {
		holder.setTextForTextView(R.id.tv_loudong_name, data.getName());
		CircleImageView cImage = (CircleImageView) holder.getView(R.id.iv_loudong);
		// error() supplies the fallback icon when the image cannot be loaded.
		Glide.with(context)
				.load(data.getImg())
				.error(R.mipmap.icon_loudong)
				.into(cImage);
	}
}
