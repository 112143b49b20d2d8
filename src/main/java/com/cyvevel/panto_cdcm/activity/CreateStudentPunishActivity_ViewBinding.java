/*
 * Binds CreateStudentPunishActivity's annotated fields to the views in its layout and sends taps
 * on the student, item and date rows to onViewClicked. The constructor finds each view by ID under
 * the source view. A view that is missing or has the wrong type fails with the quoted field
 * description. The three clickable rows are kept in fields, so unbind can remove their listeners
 * after nulling every bound field; unbind can succeed only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class CreateStudentPunishActivity_ViewBinding implements Unbinder {
  private CreateStudentPunishActivity target;

  private View viewStudents;

  private View viewExamination;

  private View viewTime;

  @UiThread
  public CreateStudentPunishActivity_ViewBinding(CreateStudentPunishActivity target) {
    // Searches the activity's window decor view, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStudentPunishActivity_ViewBinding(final CreateStudentPunishActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents' and method 'onViewClicked'");
    target.llHeadTeacherStudents = Utils.castView(view, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents'", LinearLayout.class);
    viewStudents = view;
    // The debouncing listener ignores a repeat tap that arrives right after one it has just
    // handled, then forwards the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_examination, "field 'tvHeadTeacherExamination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination' and method 'onViewClicked'");
    target.llHeadTeacherExamination = Utils.castView(view, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination'", LinearLayout.class);
    viewExamination = view;
    // Same forwarding for the item row, which opens the popup once the item list request has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime' and method 'onViewClicked'");
    target.llHeadTeacherTime = Utils.castView(view, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime'", LinearLayout.class);
    viewTime = view;
    // Same forwarding for the date row, which opens the date picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeadTeacherMark = Utils.findRequiredViewAsType(source, R.id.et_head_teacher_mark, "field 'etHeadTeacherMark'", EditText.class);
    target.ngvHeadTeacherSelectPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_select_photo, "field 'ngvHeadTeacherSelectPhoto'", NoScrollGridView.class);
    target.tvHeadTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_name, "field 'tvHeadTeacherName'", TextView.class);
    target.rlCreateClassAppraising = Utils.findRequiredViewAsType(source, R.id.rl_create_class_appraising, "field 'rlCreateClassAppraising'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStudentPunishActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llHeadTeacherStudents = null;
    target.tvHeadTeacherExamination = null;
    target.llHeadTeacherExamination = null;
    target.tvHeadTeacherTime = null;
    target.llHeadTeacherTime = null;
    target.etHeadTeacherMark = null;
    target.ngvHeadTeacherSelectPhoto = null;
    target.tvHeadTeacherName = null;
    target.rlCreateClassAppraising = null;

    // Detaching the listeners stops the rows from holding a reference back to the activity through
    // target.
    viewStudents.setOnClickListener(null);
    viewStudents = null;
    viewExamination.setOnClickListener(null);
    viewExamination = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
