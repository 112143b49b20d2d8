/*
 * ButterKnife binding for ParadeIndexAdapter.ViewHolder: the constructor resolves the group title
 * and the nested grid from the item view into the holder, and unbind releases them.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

public class ParadeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParadeIndexAdapter.ViewHolder target;

  @UiThread
  public ParadeIndexAdapter$ViewHolder_ViewBinding(ParadeIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so item_parad_index must hold these ids as a TextView and a
    // NoScrollGridView.
    target.tvItemParadeIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_parade_index_title, "field 'tvItemParadeIndexTitle'", TextView.class);
    target.gvItemParadeIndexContext = Utils.findRequiredViewAsType(source, R.id.gv_item_parade_index_context, "field 'gvItemParadeIndexContext'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParadeIndexAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared first so the holder is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemParadeIndexTitle = null;
    target.gvItemParadeIndexContext = null;
  }
}
