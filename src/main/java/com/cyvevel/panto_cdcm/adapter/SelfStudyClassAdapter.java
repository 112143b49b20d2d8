/*
 * Binds self-study class attendance rows: a name, the actual count or a placeholder text, and the
 * expected count.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.AttendanceSelfStudyClassResult;

import java.util.List;

public class SelfStudyClassAdapter extends PantoAdapter<AttendanceSelfStudyClassResult> {

	private int type;
	public SelfStudyClassAdapter(Context context, List<AttendanceSelfStudyClassResult> datas, int type) {
		super(context, datas, R.layout.item_selft_study_class);
		this.type = type;
	}

	@Override
	public void convert(PantoViewHolder holder, AttendanceSelfStudyClassResult data) {
		// Type 3 shows getName; any other type shows getClassName.
		if (type == 3){
			holder.setTextForTextView(R.id.tv_class_name, data.getName());
		}else{
			holder.setTextForTextView(R.id.tv_class_name, data.getClassName());
		}
		// An actual count of 0 shows placeholder text instead of a number; a count of 12 shows
		// "实到12人".
		if (data.getActualCount() == 0){
			holder.setTextForTextView(R.id.tv_really_num, "暂未点名");
		}else{
			holder.setTextForTextView(R.id.tv_really_num, "实到"+data.getActualCount()+"人");
		}
		holder.setTextForTextView(R.id.tv_should_num, "应到" + data.getShouldCount() + "人");
	}
}
