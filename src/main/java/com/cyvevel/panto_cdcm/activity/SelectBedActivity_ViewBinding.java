/*
 * Looks up the top bar, indicator and bed pager of SelectBedActivity by id under a root view,
 * checks the type of each, stores them in the activity's fields, and sets those fields back to
 * null on unbind.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;
import com.cyvevel.panto_cdcm.view.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectBedActivity_ViewBinding implements Unbinder {
  private SelectBedActivity target;

  @UiThread
  public SelectBedActivity_ViewBinding(SelectBedActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set before binding;
    // onCreate calls setContentView first for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBedActivity_ViewBinding(SelectBedActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.nvpBed = Utils.findRequiredViewAsType(source, R.id.nvp_bed, "field 'nvpBed'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBedActivity target = this.target;
    // target is set to null once the fields are cleared, so a second unbind throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.magicIndicator = null;
    target.nvpBed = null;
  }
}
