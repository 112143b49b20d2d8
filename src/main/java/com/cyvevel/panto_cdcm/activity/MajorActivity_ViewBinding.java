/*
 * Binds five views of a MajorActivity to its fields and later clears them. The constructors look
 * up each view by id inside a source view, requiring it to exist and have the expected type, and
 * unbind nulls the same fields. unbind may run only once, because it clears its target reference
 * before nulling the fields.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the whole window
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mMajor = Utils.findRequiredViewAsType(source, R.id.major, "field 'mMajor'", TextView.class);
    target.mIconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'mIconMore'", LinearLayout.class);
    target.mPatroTime = Utils.findRequiredViewAsType(source, R.id.patro_time, "field 'mPatroTime'", TextView.class);
    target.mGirdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'mGirdview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any second unbind call reaches the exception above.
    this.target = null;

    target.mBack = null;
    target.mMajor = null;
    target.mIconMore = null;
    target.mPatroTime = null;
    target.mGirdview = null;
  }
}
