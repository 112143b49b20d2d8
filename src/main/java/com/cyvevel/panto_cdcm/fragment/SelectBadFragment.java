/*
 * Shows the beds passed in the "bed" argument as a grid and lets the user pick one. The pick is
 * stored in the static SelectBedActivity.bed, which every instance of this fragment shares. A tap
 * clears the previous bed's select flag, marks the new one and redraws. notifyAdapter lets the
 * host force a redraw.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.SelectBedActivity;
import com.cyvevel.panto_cdcm.adapter.PantoAdapter;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.List;

/**
 * 选择床位：一个房间的空床位，点选一个
 */
public class SelectBadFragment extends Fragment {
    private List<ChildBean> beds;
    private PantoAdapter<ChildBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_bad, container, false);
        // The argument must be a Serializable list of ChildBean stored under the key "bed". The
        // cast is unchecked, so a wrong element type fails only when an item is used.
        beds = (List<ChildBean>) getArguments().getSerializable("bed");
        NoScrollGridView gvBed = (NoScrollGridView) view.findViewById(R.id.gv_bed);
        adapter = new PantoAdapter<ChildBean>(getActivity(), beds, R.layout.item_specialty_class) {
            @Override
            public void convert(PantoViewHolder holder, ChildBean data) {
                TextView tvBed = (TextView) holder.getView(R.id.tv_class_name);
                tvBed.setText(data.getName());
                // Selected beds get the blue shape with white text, the others the gray frame with
                // title-colored text. Both branches set the background and the color, so no style
                // carries over if the holder's view is reused.
                if (data.isSelect()) {
                    tvBed.setBackgroundResource(R.drawable.shape_angle_blue);
                    tvBed.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvBed.setBackgroundResource(R.drawable.bg_text_gray_frame);
                    tvBed.setTextColor(context.getResources().getColor(R.color.two_title_color));
                }
            }
        };
        gvBed.setAdapter(adapter);
        gvBed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because the chosen bed is static, a bed picked in another instance of this
                // fragment is deselected here too, so at most one bed stays flagged. That other
                // grid shows the change only after its own adapter is notified.
                if (SelectBedActivity.bed != null) {
                    SelectBedActivity.bed.setSelect(false);
                }
                SelectBedActivity.bed = beds.get(position);
                SelectBedActivity.bed.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
