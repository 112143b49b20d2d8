/*
 * Connects a DayCourseAdapter.ViewHolder to the views of one inflated row, then releases them
 * later. The constructor looks up each of the eleven views by id inside the given root. It stores
 * each one in the matching holder field, casting to TextView or RelativeLayout where the field
 * needs it. unbind clears those same fields. Construction must come first, and unbind may run only
 * once per instance.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class DayCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, so a null here means
   * the bindings were already released.
   */
  private DayCourseAdapter.ViewHolder target;

  @UiThread
  public DayCourseAdapter$ViewHolder_ViewBinding(DayCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the id is missing from the row, or the view has another type,
    // ButterKnife fails at once with a message naming the field given as the third argument.
    target.tvCurriculumLesson = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_lesson, "field 'tvCurriculumLesson'", TextView.class);
    target.tvCurriculumStartTime = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_start_time, "field 'tvCurriculumStartTime'", TextView.class);
    target.tvCurriculumEndTime = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_end_time, "field 'tvCurriculumEndTime'", TextView.class);
    target.tvCurriculumCourse = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_course, "field 'tvCurriculumCourse'", TextView.class);
    target.tvCurriculumClass = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_class, "field 'tvCurriculumClass'", TextView.class);
    target.tvCurriculumTeacher = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_teacher, "field 'tvCurriculumTeacher'", TextView.class);
    // A plain View lookup with no cast, because the field is declared as View.
    target.mViewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'mViewLin'");
    target.mRlAttendance = Utils.findRequiredViewAsType(source, R.id.rl_curriculum_attendance, "field 'mRlAttendance'", RelativeLayout.class);
    target.tvCurriculumDiscipline = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_discipline, "field 'tvCurriculumDiscipline'", TextView.class);
    target.tvCurriculumStudentAttendance = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_student_attendance, "field 'tvCurriculumStudentAttendance'", TextView.class);
    target.tvCurriculumOperation = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_operation, "field 'tvCurriculumOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCourseAdapter.ViewHolder target = this.target;
    // unbind clears target just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvCurriculumLesson = null;
    target.tvCurriculumStartTime = null;
    target.tvCurriculumEndTime = null;
    target.tvCurriculumCourse = null;
    target.tvCurriculumClass = null;
    target.tvCurriculumTeacher = null;
    target.mViewLin = null;
    target.mRlAttendance = null;
    target.tvCurriculumDiscipline = null;
    target.tvCurriculumStudentAttendance = null;
    target.tvCurriculumOperation = null;
  }
}
