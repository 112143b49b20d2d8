/*
 * ButterKnife view binder for MoralEducationRecordActivity. It finds the pull-to-refresh list and
 * the back-arrow image by id, from a given view or the window's decor view, checking each type as
 * it goes. unbind clears both fields and throws if called a second time.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;

public class MoralEducationRecordActivity_ViewBinding implements Unbinder {
  private MoralEducationRecordActivity target;

  @UiThread
  public MoralEducationRecordActivity_ViewBinding(MoralEducationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoralEducationRecordActivity_ViewBinding(MoralEducationRecordActivity target,
      View source) {
    this.target = target;

    // The field receives the PullToRefreshListView wrapper itself, not its inner ListView.
    target.mPlvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'mPlvStudentStatusList'", PullToRefreshListView.class);
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoralEducationRecordActivity target = this.target;
    // target is nulled below, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlvStudentStatusList = null;
    target.icon_back_arrow_left = null;
  }
}
