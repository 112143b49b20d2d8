/*
 * Fills the four view fields of SpecialClassActivity from a view tree and clears them again. The
 * constructor looks up each id under the given root and casts it to the field's type, failing on a
 * missing or mistyped view; unbind nulls those fields and its own reference to the activity, so a
 * second call throws.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class SpecialClassActivity_ViewBinding implements Unbinder {
  private SpecialClassActivity target;

  @UiThread
  public SpecialClassActivity_ViewBinding(SpecialClassActivity target) {
    // With no explicit root, the window's decor view is searched, which spans the whole content
    // layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialClassActivity_ViewBinding(SpecialClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted field name appears in that error.
    target.rlSpecialClass = Utils.findRequiredViewAsType(source, R.id.rl_special_class, "field 'rlSpecialClass'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvSpecialClassPrompt = Utils.findRequiredViewAsType(source, R.id.tv_special_class_prompt, "field 'tvSpecialClassPrompt'", TextView.class);
    target.gvSpecialClassList = Utils.findRequiredViewAsType(source, R.id.gv_special_class_list, "field 'gvSpecialClassList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialClassActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise run on a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSpecialClass = null;
    target.topBar = null;
    target.tvSpecialClassPrompt = null;
    target.gvSpecialClassList = null;
  }
}
