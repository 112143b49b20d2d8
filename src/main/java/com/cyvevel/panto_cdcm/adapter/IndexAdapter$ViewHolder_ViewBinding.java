/*
 * ButterKnife binding for IndexAdapter.ViewHolder: the constructor fills the holder's two view
 * fields from the item view, and unbind clears them again.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class IndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.ViewHolder target;

  @UiThread
  public IndexAdapter$ViewHolder_ViewBinding(IndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the item layout must contain these ids with views of the
    // stated types.
    target.rlItemIndexIndex = Utils.findRequiredViewAsType(source, R.id.rl_item_index_index, "field 'rlItemIndexIndex'", RelativeLayout.class);
    target.tvItemIndexIndex = Utils.findRequiredViewAsType(source, R.id.tv_item_index_index, "field 'tvItemIndexIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemIndexIndex = null;
    target.tvItemIndexIndex = null;
  }
}
