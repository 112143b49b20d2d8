/*
 * Lists the chosen students by name, each with a delete icon that removes that student from
 * CreateRegisterActivity.studentResult and refreshes the list.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.CreateRegisterActivity;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ContactUsers;

import java.util.List;

/**
 * 选择学生的Adapter
 */
public class SelectStudentAdapter extends PantoAdapter<ContactUsers> {

	public SelectStudentAdapter(Context context, List<ContactUsers> datas) {
		super(context, datas, R.layout.item_select_student);
	}

	@Override
	public void convert(PantoViewHolder holder, final ContactUsers data) {
		holder.setTextForTextView(R.id.tv_select_student_name, data.getName());
		holder.getView(R.id.iv_moral_delete_student).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// List.remove(Object) removes the first element equal to this row's object, so
				// removal depends on ContactUsers equality; the rows update through
				// notifyDataSetChanged.
				CreateRegisterActivity.studentResult.remove(data);
				notifyDataSetChanged();
			}
		});
	}

}
