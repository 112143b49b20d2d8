/*
 * Shows selectable index entries, drawing each row's name highlighted or plain according to the
 * bean's flag. Tapping a row flips that flag on the IndexResult in the caller's list and calls
 * notifyDataSetChanged, so the next redraw takes its colours from the new flag. The selection
 * therefore lives in the data objects, not in the views. ParadeIndexAdapter nests one of these
 * adapters per group.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.IndexResult;

import java.util.List;

public class IndexAdapter extends BaseAdapter {

    private Context mContext;
    private List<IndexResult> mIndexResults;

    public IndexAdapter(Context context, List<IndexResult> indexResults) {
        mContext = context;
        mIndexResults = indexResults;
    }

    @Override
    public int getCount() {
        return mIndexResults == null ? 0 : mIndexResults.size();
    }


    @Override
    public IndexResult getItem(int position) {
        return mIndexResults == null ? null : mIndexResults.get(position);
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
            convertView = View.inflate(mContext, R.layout.item_index_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can capture this row's bean.
        final IndexResult indexResult = mIndexResults.get(position);
        holder.tvItemIndexIndex.setText(indexResult.getName());

        // With the flag set, the text is white on the orange shape; with it cleared, the text is
        // dark gray on the white shape.
        if (indexResult.isFlag()) {
            holder.tvItemIndexIndex.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
            holder.rlItemIndexIndex.setBackgroundResource(R.drawable.shape_bg_text_orange);
        } else {
            holder.tvItemIndexIndex.setTextColor(mContext.getResources().getColor(R.color.text_color_dark_gray));
            holder.rlItemIndexIndex.setBackgroundResource(R.drawable.shape_bg_text_white);
        }
        holder.rlItemIndexIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, an unselected entry becomes selected. Because the bean itself
                // changes, any other code holding the same list sees the new state too.
                indexResult.setFlag(!indexResult.isFlag());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_index_index)
        TextView tvItemIndexIndex;
        @BindView(R.id.rl_item_index_index)
        RelativeLayout rlItemIndexIndex;

        ViewHolder(View view) {
            // Fills the annotated fields through the matching ViewBinding class, which fails if
            // item_index_adapter lacks either view.
            ButterKnife.bind(this, view);
        }
    }
}
