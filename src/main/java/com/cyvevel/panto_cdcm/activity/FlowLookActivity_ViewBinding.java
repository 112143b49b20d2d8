/*
 * Connects FlowLookActivity's five view fields to the views under a given root and later detaches
 * them. Construction looks each view up by id and casts it to the field's type; unbind nulls the
 * fields so the activity no longer holds those views.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class FlowLookActivity_ViewBinding implements Unbinder {
  private FlowLookActivity target;

  @UiThread
  public FlowLookActivity_ViewBinding(FlowLookActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowLookActivity_ViewBinding(FlowLookActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.tvPendingNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_num, "field 'tvPendingNum'", TextView.class);
    target.tvDealWithNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_num, "field 'tvDealWithNum'", TextView.class);
    target.lvPeopleNum = Utils.findRequiredViewAsType(source, R.id.lv_people_num, "field 'lvPeopleNum'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowLookActivity target = this.target;
    // A second unbind call finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvTitleNum = null;
    target.tvPendingNum = null;
    target.tvDealWithNum = null;
    target.lvPeopleNum = null;
  }
}
