/*
 * Connects a DisciplineStudentAdapter.ViewHolder to one row's avatar, status, name and
 * selection-mark views, then releases them. The constructor finds each view by id in the root and
 * casts it to its field's type. unbind nulls the same four fields and may run only once.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class DisciplineStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisciplineStudentAdapter.ViewHolder target;

  @UiThread
  public DisciplineStudentAdapter$ViewHolder_ViewBinding(
      DisciplineStudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type fails here with the field
    // name in the message.
    target.ivDisciplineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_discipline_avatar, "field 'ivDisciplineAvatar'", ImageView.class);
    target.tvDisciplineStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_status, "field 'tvDisciplineStatus'", TextView.class);
    target.tvDisciplineStudentName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_name, "field 'tvDisciplineStudentName'", TextView.class);
    target.ivdisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ivdiscipline_select, "field 'ivdisciplineSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisciplineStudentAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisciplineAvatar = null;
    target.tvDisciplineStatus = null;
    target.tvDisciplineStudentName = null;
    target.ivdisciplineSelect = null;
  }
}
