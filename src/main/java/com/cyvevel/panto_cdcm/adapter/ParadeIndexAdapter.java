/*
 * Builds a grouped index selector. Each row shows a group's name above a NoScrollGridView, and
 * that grid gets its own IndexAdapter over the group's items. Toggles made in the inner grids
 * change flags on the shared IndexResult beans, so rebuilding the inner adapter on every getView
 * keeps the choices.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.List;

public class ParadeIndexAdapter extends BaseAdapter {

    private Context mContext;
    private List<CoursesIndexResult> mIndexResult;

    public ParadeIndexAdapter(Context context, List<CoursesIndexResult> indexResult) {
        mContext = context;
        mIndexResult = indexResult;
    }

    @Override
    public int getCount() {
        return mIndexResult == null ? 0 : mIndexResult.size();
    }

    @Override
    public CoursesIndexResult getItem(int position) {
        return mIndexResult == null ? null : mIndexResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Always inflates a fresh item view instead of recycling
        if (true) {
            convertView = View.inflate(mContext, R.layout.item_parad_index, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call creates a new IndexAdapter for the row. A redraw replaces the inner grid's
        // adapter, but the selection flags stay in the beans it wraps.
        holder.tvItemParadeIndexTitle.setText(mIndexResult.get(position).getGroupName());
        IndexAdapter indexAdapter = new IndexAdapter(mContext, mIndexResult.get(position).getItems());
        holder.gvItemParadeIndexContext.setAdapter(indexAdapter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_parade_index_title)
        TextView tvItemParadeIndexTitle;
        @BindView(R.id.gv_item_parade_index_context)
        NoScrollGridView gvItemParadeIndexContext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
