/*
 * Lists speciality classes as labels, drawing selected entries and unselected ones with different
 * background and text colour.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SpecialityBean;

import java.util.List;

/**
 * 选择专业班级Adapter
 */
public class SpecialtyClassAdapter extends PantoAdapter<SpecialityBean> {

	public SpecialtyClassAdapter(Context context, List<SpecialityBean> datas) {
		super(context, datas, R.layout.item_specialty_class);
	}

	@Override
	public void convert(PantoViewHolder holder, SpecialityBean data) {
		TextView tvName = (TextView) holder.getView(R.id.tv_class_name);
		// Both branches set the background and text colour, so a recycled row does not keep the
		// previous item's selection style.
		if (data.isSelect()){
			tvName.setBackgroundResource(R.drawable.shape_angle_blue);
			tvName.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			tvName.setBackgroundResource(R.drawable.bg_text_gray_frame);
			tvName.setTextColor(context.getResources().getColor(R.color.two_title_color));
		}
		tvName.setText(data.getName());
	}
}
