/*
 * Backs an expandable list of course-evaluation check items. Each CoursesIndexResult is a group
 * shown by its group name, and each IndexResult in its item list is a child row. A child's look
 * depends only on its flag: orange background with white text when the flag is set, white
 * background with dark gray text when it is clear. Whoever changes a flag must call
 * notifyDataSetChanged before the row redraws. Group and child ids are plain positions.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;
import com.cyvevel.panto_cdcm.bean.IndexResult;

import java.util.List;

/**
 * 评课检查项：组为类型，子项为可勾选的检查项（勾选状态在IndexResult的flag里）
 */
public class AssessmentFatherAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference. A null list gives zero groups, but getGroup and getChild index it
     * directly, so they must only be called for counted positions.
     */
    private List<CoursesIndexResult> mList;
    private Context mContext;

    public AssessmentFatherAdapter(List<CoursesIndexResult> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose item list is null shows no children instead of failing.
        List<IndexResult> items = mList.get(groupPosition).getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public CoursesIndexResult getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public IndexResult getChild(int groupPosition, int childPosition) {
        // Only reached for positions below getChildrenCount, which is zero when the item list is
        // null.
        return mList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they shift whenever the list changes; that is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a row only when there is no recycled view; a recycled view just gets its
            // text replaced.
            convertView = View.inflate(mContext, R.layout.item_tour_check_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_tour_check_group)).setText(getGroup(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_index_adapter, null);
        }
        IndexResult indexResult = getChild(groupPosition, childPosition);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_index_index);
        tv.setText(indexResult.getName());
        // Both branches set text color and background, because a recycled row may still carry the
        // other state's colors.
        if (indexResult.isFlag()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
            convertView.findViewById(R.id.rl_item_index_index).setBackgroundResource(R.drawable.shape_bg_text_orange);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_dark_gray));
            convertView.findViewById(R.id.rl_item_index_index).setBackgroundResource(R.drawable.shape_bg_text_white);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the expandable list deliver child clicks for these rows.
        return true;
    }
}
