/*
 * Binds ResetPassWord's four view fields from the activity layout and clears them on unbind. The
 * activity sets its own click listeners, so no listeners are registered or removed here.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class ResetPassWord_ViewBinding implements Unbinder {
  private ResetPassWord target;

  @UiThread
  public ResetPassWord_ViewBinding(ResetPassWord target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWord_ViewBinding(ResetPassWord target, View source) {
    this.target = target;

    // Each lookup throws an exception naming its field when the id is missing or the view has
    // another type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mTeacherScoreQuery = Utils.findRequiredViewAsType(source, R.id.teacher_score_query, "field 'mTeacherScoreQuery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call throw.
    this.target = null;

    target.mBack = null;
    target.mCount = null;
    target.mEtSearch = null;
    target.mTeacherScoreQuery = null;
  }
}
