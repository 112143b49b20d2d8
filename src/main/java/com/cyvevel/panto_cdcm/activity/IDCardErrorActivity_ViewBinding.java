/*
 * Binds the three views of IDCardErrorActivity from a root view into its fields, throwing if any
 * id is missing or of the wrong type. unbind clears those fields once and throws if called again.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class IDCardErrorActivity_ViewBinding implements Unbinder {
  private IDCardErrorActivity target;

  @UiThread
  public IDCardErrorActivity_ViewBinding(IDCardErrorActivity target) {
    // The decor view covers the whole window, so this form must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardErrorActivity_ViewBinding(IDCardErrorActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvInfo = null;
    target.tvOneTitle = null;
  }
}
