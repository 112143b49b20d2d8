/*
 * Holds ButterKnife view bindings for ClassEvaliationActivity. The constructor finds each view by
 * ID in the source view and assigns it to the activity's field; unbind sets those fields to null
 * and throws if called again.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;

public class ClassEvaliationActivity_ViewBinding implements Unbinder {
  private ClassEvaliationActivity target;

  @UiThread
  public ClassEvaliationActivity_ViewBinding(ClassEvaliationActivity target) {
    // The activity's decor view is the default root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaliationActivity_ViewBinding(ClassEvaliationActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    // The underline fields are plain Views, so they are looked up without a type check.
    target.mViewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'mViewFirst'");
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", LinearLayout.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mViewThird = Utils.findRequiredView(source, R.id.view_third, "field 'mViewThird'");
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.icon_search = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'icon_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaliationActivity target = this.target;
    // Clearing target here makes a later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvRegister = null;
    target.mViewFirst = null;
    target.mRegister = null;
    target.mTvRecord = null;
    target.mViewThird = null;
    target.mRecord = null;
    target.mViewpager = null;
    target.icon_search = null;
  }
}
