/*
 * Fills item_student_name rows for the name list, writing each ClassListResult's student name and
 * class name into two text views.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassListResult;

import java.util.List;

/**
 * Desc: 班主任-学生表现界面-右侧名字列表适配器
 */

public class StudentNameAdapter extends PantoAdapter<ClassListResult> {


    public StudentNameAdapter(Context context, List<ClassListResult> datas) {
        super(context, datas, R.layout.item_student_name);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassListResult data) {
        // The displayed name comes from getStudent, the only name getter this row uses.
        holder.setTextForTextView(R.id.tv_head_teacher_student_name, data.getStudent());
        holder.setTextForTextView(R.id.tv_head_teacher_student_class, data.getClassName());
    }
}
