/*
 * Lists honor titles or punishment items as plain rows. Each ClassTitleResult's name goes into the
 * single text view of the shared more-list row, which NormAdapter also inflates.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassTitleResult;

import java.util.List;

/**
 * 评优称号、处分项
 */
public class ClassTitleAdapter extends PantoAdapter<ClassTitleResult> {

    public ClassTitleAdapter(Context context, List<ClassTitleResult> datas) {
        super(context, datas, R.layout.item_more_listview);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassTitleResult data) {
        holder.setTextForTextView(R.id.tv_more, data.getName());
    }
}
