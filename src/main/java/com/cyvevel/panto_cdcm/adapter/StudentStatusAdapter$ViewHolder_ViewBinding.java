/*
 * Connects StudentStatusAdapter.ViewHolder to its row. The constructor looks up the status
 * TextView in the inflated view and stores it in the holder, and unbind releases it.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class StudentStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentStatusAdapter.ViewHolder target;

  @UiThread
  public StudentStatusAdapter$ViewHolder_ViewBinding(StudentStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the message names
    // the field.
    target.tvDisciplineStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_status, "field 'tvDisciplineStudentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentStatusAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisciplineStudentStatus = null;
  }
}
