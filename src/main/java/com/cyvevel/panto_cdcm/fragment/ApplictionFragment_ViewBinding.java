/*
 * Binds and releases ApplictionFragment's views: ButterKnife.bind creates this object with the
 * inflated view, whose constructor looks up each id and casts the view into the matching fragment
 * field, and unbind later sets those fields back to null.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class ApplictionFragment_ViewBinding implements Unbinder {
  private ApplictionFragment target;

  @UiThread
  public ApplictionFragment_ViewBinding(ApplictionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time; the quoted field name goes into that error message.
    target.rl_application = Utils.findRequiredViewAsType(source, R.id.rl_application, "field 'rl_application'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.Countdown = Utils.findRequiredViewAsType(source, R.id.Countdown, "field 'Countdown'", TextView.class);
    target.iv_application_bg = Utils.findRequiredViewAsType(source, R.id.iv_application_bg, "field 'iv_application_bg'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplictionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's reply callbacks detect that its view is gone.
    target.rl_application = null;
    target.tv_date = null;
    target.tv_temperature = null;
    target.tv_weather = null;
    target.Countdown = null;
    target.iv_application_bg = null;
    target.gridview = null;
    target.tvSchoolName = null;
  }
}
