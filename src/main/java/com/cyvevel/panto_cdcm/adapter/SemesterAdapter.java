/*
 * Shows each SemesterBean as one row in a simple list, binding only its name to the row's text
 * view through PantoAdapter's convert hook.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SemesterBean;

import java.util.List;

public class SemesterAdapter extends PantoAdapter<SemesterBean> {

	public SemesterAdapter(Context context, List<SemesterBean> datas) {
		super(context, datas, R.layout.item_more_listview);
	}

	@Override
	public void convert(PantoViewHolder holder, SemesterBean data) {
		holder.setTextForTextView(R.id.tv_more, data.getName());
	}
}
