/*
 * Backs an expandable list of check items. Each NormResult is a group, and its children list
 * supplies the sub-items. Groups and children share one row layout and one binding helper and
 * differ only in left padding, so the hierarchy shows purely by indentation.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ChildNormResult;
import com.cyvevel.panto_cdcm.bean.NormResult;

import java.util.List;

/**
 * 检查项目：父项、子项
 */
public class NormAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<NormResult> mData;

    public NormAdapter(Context context, List<NormResult> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getGroupCount() {
        // Unlike the child count, this does not guard against a null list.
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null children list shows no children.
        return mData.get(groupPosition).getChildren() == null ? 0 : mData.get(groupPosition).getChildren().size();
    }

    @Override
    public NormResult getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ChildNormResult getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // Group rows get a left padding of 40 px.
        return text(convertView, getGroup(groupPosition).getName(), 40);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows get 64 px, so they sit 24 px further right than their group.
        return text(convertView, getChild(groupPosition, childPosition).getName(), 64);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates a row only when nothing is recycled, then sets padding and text on it.
     */
    private View text(View convertView, String name, int left) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_more_listview, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_more);
        // Left padding is reset on every bind because a recycled view may come from either a group
        // or a child row; the other three paddings are kept.
        tv.setPadding(left, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        tv.setText(name);
        return convertView;
    }
}
