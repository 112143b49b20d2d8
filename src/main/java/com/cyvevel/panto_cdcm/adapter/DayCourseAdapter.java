/*
 * Turns a list of DayCourseInfo entries into the rows of one day's timetable for a list widget.
 * getView inflates adapter_curriculum_day_course only when there is no recycled row, and keeps a
 * ViewHolder in the view's tag. It then fills the lesson, start and end times, course, room and
 * teacher from the entry and its CourseResult. The user type from SharedPrefrenceUtil and whether
 * a teacher is set decide the side bar's color and whether the attendance block shows. Each of the
 * three links in that block opens DisciplineActivity with the same course and a different "Type"
 * extra.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.DisciplineActivity;
import com.cyvevel.panto_cdcm.bean.CourseResult;
import com.cyvevel.panto_cdcm.bean.DayCourseInfo;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.List;

public class DayCourseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list, kept by reference from the constructor. A null list makes the adapter report
     * no rows.
     */
    private List<DayCourseInfo> mDayCourse;
    /**
     * Screen marker compared in getView. The course text is filled in only when it equals the
     * literal tested there.
     */
    private String mStrFlag;

    public DayCourseAdapter(Context context, List<DayCourseInfo> list, String Flag) {
        mStrFlag = Flag;
        mContext = context;
        mDayCourse = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return mDayCourse == null ? 0 : mDayCourse.size();
    }

    @Override
    public DayCourseInfo getItem(int i) {
        // Returns null for a null list. An index out of range still throws from List.get.
        return mDayCourse == null ? null : mDayCourse.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        // Inflates and binds only when no recycled view is passed. Otherwise it reuses the holder
        // stored in the tag and skips the view lookups.
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.adapter_curriculum_day_course, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Because getCount returns 0 for a null list, the widget asks for no rows then. The lines
        // below dereference course without a check, so each entry needs a CourseResult.
        final DayCourseInfo dayCourseInfo = mDayCourse.get(i);
        final CourseResult course = dayCourseInfo.getCourse();
        holder.tvCurriculumLesson.setText(dayCourseInfo.getLessons());
        holder.tvCurriculumStartTime.setText(dayCourseInfo.getStartTime());
        holder.tvCurriculumEndTime.setText(dayCourseInfo.getEndTime());
        // The course name is written only under the matching flag. With a class name it reads
        // name-class, so "Math" and "Class 3" give "Math-Class 3".
        if (course.getCourse() == null || TextUtils.isEmpty(course.getCourse())) {
            holder.tvCurriculumCourse.setText("");
        } else {
            if ("我的课程表".equals(mStrFlag)) {
                if (CommonUtil.isNotEmpty(course.getClassName())) {
                    holder.tvCurriculumCourse.setText(course.getCourse() + "-" + course.getClassName());
                } else {
                    holder.tvCurriculumCourse.setText(course.getCourse());
                }
            }
        }
        // Building and room are joined with no separator, and a null room adds nothing. Building
        // "A" with room "101" shows "A101"; building "A" with no room shows "A".
        if (course.getBuilding() == null || TextUtils.isEmpty(course.getBuilding() + course.getClassRoom())) {
            holder.tvCurriculumClass.setText("");
        } else {
            holder.tvCurriculumClass.setText(course.getBuilding() + (course.getClassRoom() == null ? "" : course.getClassRoom()));
        }

        if (course.getTeacher() == null || TextUtils.isEmpty(course.getTeacher())) {
            holder.tvCurriculumTeacher.setText("");
        } else {
            holder.tvCurriculumTeacher.setText(course.getTeacher());
        }
        // For user type "2" the attendance block is always hidden, and only the bar color depends
        // on the teacher. For any other type, a set teacher both turns the bar blue and shows the
        // block.
        if ("2".equals(SharedPrefrenceUtil.getUserType(mContext))) {
            if (course.getTeacher() == null) {
                holder.mViewLin.setBackgroundResource(R.color.text_color_light_gray);
            } else {
                holder.mViewLin.setBackgroundResource(R.color.text_color_blue);
            }
            holder.mRlAttendance.setVisibility(View.INVISIBLE);
        } else {
            if (course.getTeacher() == null) {
                holder.mViewLin.setBackgroundResource(R.color.text_color_light_gray);
                holder.mRlAttendance.setVisibility(View.INVISIBLE);
            } else {
                holder.mViewLin.setBackgroundResource(R.color.text_color_blue);
                holder.mRlAttendance.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set again on every bind, so a recycled row opens the course of its current
        // entry, which the final local course captures.
        holder.tvCurriculumDiscipline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                // The whole CourseResult goes into the extra under the key "courseID". "Type"
                // tells the activity which of the three links was tapped.
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "discipline");
                mContext.startActivity(intent);
            }
        });
        holder.tvCurriculumStudentAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "attendance");
                mContext.startActivity(intent);
            }
        });
        holder.tvCurriculumOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "score");
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields through
     * DayCourseAdapter$ViewHolder_ViewBinding, which throws if an id is missing from the layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_curriculum_lesson)
        TextView tvCurriculumLesson;
        @BindView(R.id.tv_curriculum_start_time)
        TextView tvCurriculumStartTime;
        @BindView(R.id.tv_curriculum_end_time)
        TextView tvCurriculumEndTime;
        @BindView(R.id.tv_curriculum_course)
        TextView tvCurriculumCourse;
        @BindView(R.id.tv_curriculum_class)
        TextView tvCurriculumClass;
        @BindView(R.id.tv_curriculum_teacher)
        TextView tvCurriculumTeacher;
        @BindView(R.id.view_lin)
        View mViewLin;
        @BindView(R.id.rl_curriculum_attendance)
        RelativeLayout mRlAttendance;
        @BindView(R.id.tv_curriculum_discipline)
        TextView tvCurriculumDiscipline;
        @BindView(R.id.tv_curriculum_student_attendance)
        TextView tvCurriculumStudentAttendance;
        @BindView(R.id.tv_curriculum_operation)
        TextView tvCurriculumOperation;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
