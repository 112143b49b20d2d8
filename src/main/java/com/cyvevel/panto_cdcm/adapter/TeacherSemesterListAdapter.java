/*
 * Shows semesters as the groups of an expandable list. Each group has one child row holding a grid
 * of that semester's classes, and one class is selected across all semesters. The constructor
 * selects the class whose zuheID matches the one it is given, and tapping a grid cell moves the
 * selection to that class and redraws. The selection lives in the select flags of the
 * ClassListBean objects, so anyone holding the same list objects sees it too.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ClassListBean;
import com.cyvevel.panto_cdcm.bean.TeacherSemesterBean;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.List;

/**
 * Desc: 学期班级列表适配器
 */

public class TeacherSemesterListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<TeacherSemesterBean> mSemesterList;


    /**
     * zuheID picks the class selected at start. processData runs here, so the list and every
     * semester's class list must already be non-null.
     */
    public TeacherSemesterListAdapter(Context context, List<TeacherSemesterBean> semesterList, String zuheID) {
        this.mContext = context;
        this.mSemesterList = semesterList;
        processData(zuheID);
    }

    @Override
    public int getGroupCount() {
        return mSemesterList == null ? 0 : mSemesterList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A semester with a class list has exactly one child, the grid of all its classes; a
        // semester without one has none.
        return mSemesterList.get(groupPosition).getClassList() == null ? 0 : 1;
    }

    @Override
    public TeacherSemesterBean getGroup(int groupPosition) {
        return mSemesterList == null ? null : mSemesterList.get(groupPosition);
    }

    @Override
    public ClassListBean getChild(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0 and this returns the semester's first
        // class; an empty class list throws.
        return mSemesterList.get(groupPosition).getClassList() == null ? null : mSemesterList.get(groupPosition).getClassList().get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupViewHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.item_group_teacher_semester, null);
            groupHolder.mTvSemesterName = (TextView) convertView.findViewById(R.id.tv_semester_name);
            groupHolder.mIvSemester = (ImageView) convertView.findViewById(R.id.iv_semester);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow is reset on every call, so a recycled group row shows the arrow for its
        // current expanded state.
        if (isExpanded) {
            groupHolder.mIvSemester.setImageResource(R.mipmap.icon_arrow_zk);
        } else {
            groupHolder.mIvSemester.setImageResource(R.mipmap.icon_arrow_ss);
        }
        groupHolder.mTvSemesterName.setText(mSemesterList.get(groupPosition).getXqName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(mContext, R.layout.item_child_teacher_semester, null);
            childHolder.mGvTeacherSemester = (NoScrollGridView) convertView.findViewById(R.id.ngv_semester);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // A new ClassNameAdapter is built on each bind over the semester's current class objects,
        // so the grid is rebuilt from the latest flags after every notifyDataSetChanged.
        List<ClassListBean> classList = mSemesterList.get(groupPosition).getClassList();
        ClassNameAdapter classNameAdapter = new ClassNameAdapter(mContext, classList);
        childHolder.mGvTeacherSemester.setAdapter(classNameAdapter);

        // The listener is replaced on each bind and captures this group's position, so taps on a
        // recycled row count for its current group.
        childHolder.mGvTeacherSemester.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps one selection across all semesters: only the tapped index in the tapped
                // group is set, and every class elsewhere is cleared. For example, with two
                // semesters of three classes and a tap on index 1 of group 0, group 0 becomes
                // false, true, false and group 1 becomes all false. Every group needs a non-null
                // class list.
                for (int i = 0; i < mSemesterList.size(); i++) {
                    List<ClassListBean> classList = mSemesterList.get(i).getClassList();
                    if (i == groupPosition) {
                        for (int i1 = 0; i1 < classList.size(); i1++) {
                            if (i1 == position) {
                                classList.get(i1).setSelect(true);
                            } else {
                                classList.get(i1).setSelect(false);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < classList.size(); i1++) {
                            classList.get(i1).setSelect(false);
                        }
                    }
                }
                // Redraws groups and children so the rebuilt grids pick up the new flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself is not selectable; class taps arrive through the grid's item
        // listener instead.
        return false;
    }

    static class GroupViewHolder {
        TextView mTvSemesterName;
        ImageView mIvSemester;
    }

    static class ChildViewHolder {
        NoScrollGridView mGvTeacherSemester;
    }


    /**
     * Selects each class exactly when its zuheID equals the argument and clears all others, so
     * several matches leave several selected and a null argument selects none. Every class needs a
     * non-null zuheID.
     */
    public void processData(String zuheID) {
        for (TeacherSemesterBean teacherSemesterBean : mSemesterList) {
            List<ClassListBean> classList = teacherSemesterBean.getClassList();
            for (ClassListBean classListBean : classList) {
                if (classListBean.getZuheID().equals(zuheID)) {
                    classListBean.setSelect(true);
                } else {
                    classListBean.setSelect(false);
                }
            }
        }
    }

}
