/*
 * Binds class rows showing name, teacher and a done or not-done badge whose wording depends on the
 * type passed in.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SpecialBean;

import java.util.List;

/**
 * 专业班级Adapter
 */
public class SpecialClassAdapter extends PantoAdapter<SpecialBean> {

	private int type;//1 巡更，2 测评
	public SpecialClassAdapter(Context context, List<SpecialBean> datas, int type) {
		super(context, datas, R.layout.item_special_class);
		this.type = type;
	}

	@Override
	public void convert(PantoViewHolder holder, SpecialBean data) {
		ImageView ivPatrol = (ImageView) holder.getView(R.id.iv_patrol_bg);
		// An achieve value of 0 or below counts as not done: the not-done background is used and
		// the count view is hidden.
		if (data.getAchieve() <= 0){
			ivPatrol.setImageResource(R.mipmap.bg_tour_not);
			// Types other than 1 or 2 set no label text here.
			if (1 == type){
				holder.setTextForTextView(R.id.tv_class_patrol, "未巡");
			}else if (2 == type){
				holder.setTextForTextView(R.id.tv_class_patrol, "未评");
			}
			holder.getView(R.id.tv_class_count).setVisibility(View.GONE);
		}else {
			ivPatrol.setImageResource(R.mipmap.bg_tour_has);
			if (1 == type){
				holder.setTextForTextView(R.id.tv_class_patrol, "已巡");
			}else if (2 == type){
				holder.setTextForTextView(R.id.tv_class_patrol, "已评");
			}
			holder.getView(R.id.tv_class_count).setVisibility(View.VISIBLE);
			// The count is turned into text by concatenation, so an achieve of 3 shows "3".
			holder.setTextForTextView(R.id.tv_class_count, data.getAchieve()+"");
		}
		holder.setTextForTextView(R.id.tv_item_special_class_name, data.getName());
		holder.setTextForTextView(R.id.tv_item_special_head_master, data.getTeacher());
	}
}
