/*
 * Finds the top bar, three count TextViews and the GridView in FlowCountActivity's layout and
 * assigns them to the activity's fields. Every id is required, so a layout missing any of them
 * makes binding throw IllegalStateException. No click listeners are attached, so unbind only has
 * to null the five fields.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class FlowCountActivity_ViewBinding implements Unbinder {
  private FlowCountActivity target;

  /**
   * Looks up views under the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public FlowCountActivity_ViewBinding(FlowCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowCountActivity_ViewBinding(FlowCountActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.tvPendingNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_num, "field 'tvPendingNum'", TextView.class);
    target.tvDealWithNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_num, "field 'tvDealWithNum'", TextView.class);
    target.lvPeopleNum = Utils.findRequiredViewAsType(source, R.id.lv_people_num, "field 'lvPeopleNum'", GridView.class);
  }

  /**
   * Single use: target is cleared first, so calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlowCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvTitleNum = null;
    target.tvPendingNum = null;
    target.tvDealWithNum = null;
    target.lvPeopleNum = null;
  }
}
