/*
 * Feeds an ExpandableListView from a list of contact groups: each TeacherContact is a group row
 * showing GroupName and its member count, and each entry of its Users list is a child row showing
 * name and phone. Group and child rows are inflated once and then reused through convertView,
 * being refilled on every call. The list passed in is held by reference, so changes to it show
 * only after the adapter is notified.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.TeacherContact;

import java.util.List;

/**
 * 通讯录分组列表适配器：组为部门（班级、分类），子项为联系人
 */
public class TeacherContactAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The wildcard type lets lists of TeacherContact subclasses, such as PublicContact, be passed
     * in without copying.
     */
    private List<? extends TeacherContact> datas;

    public TeacherContactAdapter(Context context, List<? extends TeacherContact> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ContactUsers> users = datas.get(groupPosition).Users;
        // A group whose Users is null counts as empty, so it shows 0 and has no child rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public TeacherContact getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public ContactUsers getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).Users.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and repeat from group to group, which matches hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_group, parent, false);
        }
        TeacherContact group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_contact_group_name)).setText(group.GroupName);
        ((TextView) convertView.findViewById(R.id.tv_contact_group_count)).setText(getChildrenCount(groupPosition) + "");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, parent, false);
        }
        ContactUsers user = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_contact_user_name)).setText(user.getName());
        ((TextView) convertView.findViewById(R.id.tv_contact_user_phone)).setText(user.getPhone());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
