/*
 * Binds the GridView with id pager_one from the root view into PageOneFragment's pager_one field,
 * failing at construction if the view is missing or is not a GridView. unbind clears the field and
 * throws if it is called a second time.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class PageOneFragment_ViewBinding implements Unbinder {
  private PageOneFragment target;

  @UiThread
  public PageOneFragment_ViewBinding(PageOneFragment target, View source) {
    this.target = target;

    target.pager_one = Utils.findRequiredViewAsType(source, R.id.pager_one, "field 'pager_one'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_one = null;
  }
}
