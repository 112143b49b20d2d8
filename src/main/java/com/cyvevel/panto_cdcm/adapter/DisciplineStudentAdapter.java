/*
 * Shows one row per StudentsResult with the student's name, a status label and, in selection mode,
 * a mark the user toggles by tapping the avatar. getView recycles rows through a ViewHolder kept
 * in the view tag and restyles each row from the student's commit state. setIsShow switches
 * selection mode. The tap handler writes the choice back into the StudentsResult itself, so the
 * list the caller passed in holds the current selection.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.StudentsResult;

import java.util.List;

/**
 * 功能:   学生纪律状况
 */
public class DisciplineStudentAdapter extends BaseAdapter {
    private List<StudentsResult> mStudents;
    private Context mContext;
    /**
     * Selection mode flag. It stays false until setIsShow is called.
     */
    private boolean mIsShow;

    public DisciplineStudentAdapter(Context context, List<StudentsResult> list) {
        mContext = context;
        mStudents = list;
    }

    /**
     * Takes effect only when the rows are next drawn, since nothing here calls
     * notifyDataSetChanged.
     */
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return mStudents == null ? 0 : mStudents.size();
    }

    @Override
    public StudentsResult getItem(int i) {
        return mStudents == null ? null : mStudents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.discipline_student_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final StudentsResult studentsResult = mStudents.get(i);
        viewHolder.tvDisciplineStudentName.setText(studentsResult.getStudentName());
        // Commit states 0 and 1 pick the two status backgrounds. Any other value sets no
        // background.
        if (studentsResult.getIsCommit() == 0) {
            viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_discipline_student_status);
        } else if (studentsResult.getIsCommit() == 1) {
            viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_discipline_student_status_commit);
        }
        viewHolder.tvDisciplineStatus.setText(studentsResult.getStatusName());
        // The mark shows only in selection mode, with the selected or unselected icon taken from
        // the student's flag. Outside that mode, GONE removes the mark from the layout.
        if (mIsShow) {
            viewHolder.ivdisciplineSelect.setVisibility(View.VISIBLE);
            if (studentsResult.isSelect()) {
                viewHolder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_select);
            } else {
                viewHolder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_unselected);
            }
        } else {
            viewHolder.ivdisciplineSelect.setVisibility(View.GONE);
        }
        // A listener is attached only in selection mode, and cleared from a reused row otherwise.
        // A tap flips the student's flag and redraws the whole list so the mark updates.
        if (mIsShow) {
            viewHolder.ivDisciplineAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    studentsResult.setSelect(!studentsResult.isSelect());
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.ivDisciplineAvatar.setOnClickListener(null);
            // Android's setOnClickListener also makes the view clickable, so clickability is
            // turned off again after the listener is removed.
            viewHolder.ivDisciplineAvatar.setClickable(false);
        }
        return view;
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_discipline_avatar)
        ImageView ivDisciplineAvatar;
        @BindView(R.id.tv_discipline_status)
        TextView tvDisciplineStatus;
        @BindView(R.id.tv_discipline_student_name)
        TextView tvDisciplineStudentName;
        @BindView(R.id.ivdiscipline_select)
        ImageView ivdisciplineSelect;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
