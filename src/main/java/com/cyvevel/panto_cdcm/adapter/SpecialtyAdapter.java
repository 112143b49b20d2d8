/*
 * Shows specialties grouped by category. Each row titles a group and holds a non-scrolling grid of
 * that group's children, drawn by SpecialtyClassAdapter. The chosen specialty lives in the static
 * SelectSpecialtyActivity.specialityBean, so one choice holds across all groups.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.SelectSpecialtyActivity;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SpecialityBean;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.List;

/**
 * 选择专业Adapter：每组一行，组内专业用SpecialtyClassAdapter
 */
public class SpecialtyAdapter extends PantoAdapter<SpecialityBean> {

    public SpecialtyAdapter(Context context, List<SpecialityBean> datas) {
        super(context, datas, R.layout.item_specialty);
    }

    @Override
    public void convert(PantoViewHolder holder, final SpecialityBean data) {
        holder.setTextForTextView(R.id.tv_specialty_group, data.getName());
        NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.gv_specialty);
        // A new grid adapter is built on every bind, so after notifyDataSetChanged each grid reads
        // the current select flags.
        gridView.setAdapter(new SpecialtyClassAdapter(context, data.getChildren()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the clicked child by grid position in the same list the grid adapter
                // was given.
                SpecialityBean bean = data.getChildren().get(position);
                // Clearing the previous pick first keeps exactly one specialty selected, even
                // across groups. The null check covers the first pick.
                if (SelectSpecialtyActivity.specialityBean != null) {
                    SelectSpecialtyActivity.specialityBean.setSelect(false);
                }
                bean.setSelect(true);
                SelectSpecialtyActivity.specialityBean = bean;
                // Notifying the outer adapter rebinds every group row and rebuilds each grid with
                // the updated flags.
                notifyDataSetChanged();
            }
        });
    }
}
