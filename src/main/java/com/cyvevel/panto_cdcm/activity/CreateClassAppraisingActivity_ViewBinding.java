/*
 * Binds the activity's annotated fields to views under a root view and sends clicks on the three
 * selectable rows to onViewClicked. The three clickable views are kept in fields so unbind can
 * detach their listeners, and unbind also nulls every bound field on the activity. The
 * one-argument constructor uses the window's decor view as the root.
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

public class CreateClassAppraisingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private CreateClassAppraisingActivity target;

  /**
   * Holds the students row so unbind can remove its click listener.
   */
  private View view2131755329;

  private View view2131755332;

  private View view2131755334;

  @UiThread
  public CreateClassAppraisingActivity_ViewBinding(CreateClassAppraisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassAppraisingActivity_ViewBinding(final CreateClassAppraisingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view id is absent under source or the view has another
    // type, so a layout change shows up when binding, not at first use.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // Each clickable row is found once, cast to its field type, kept for unbind and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents' and method 'onViewClicked'");
    target.llHeadTeacherStudents = Utils.castView(view, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents'", LinearLayout.class);
    view2131755329 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
    // class screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, which tells them apart with a switch on the view id.
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_examination, "field 'tvHeadTeacherExamination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination' and method 'onViewClicked'");
    target.llHeadTeacherExamination = Utils.castView(view, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination'", LinearLayout.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime' and method 'onViewClicked'");
    target.llHeadTeacherTime = Utils.castView(view, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime'", LinearLayout.class);
    view2131755334 = view;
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
    CreateClassAppraisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so unbinding a second time fails at the
    // check above instead of touching the views again.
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

    // Removing the listeners means the rows no longer call back into the activity once the
    // bindings are cleared.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
  }
}
