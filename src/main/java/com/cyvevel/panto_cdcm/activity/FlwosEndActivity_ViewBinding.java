/*
 * Attaches FlwosEndActivity's six view fields to views found under a root and clears them on
 * unbind. Each lookup is required: a missing id or a view of the wrong class makes construction
 * fail rather than leaving a null field.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class FlwosEndActivity_ViewBinding implements Unbinder {
  private FlwosEndActivity target;

  @UiThread
  public FlwosEndActivity_ViewBinding(FlwosEndActivity target) {
    // Uses the window's decor view as root, which only finds the views once setContentView has
    // run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlwosEndActivity_ViewBinding(FlwosEndActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHeadMasterName = Utils.findRequiredViewAsType(source, R.id.tv_head_master_name, "field 'tvHeadMasterName'", TextView.class);
    target.tvDormRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_dorm_room_address, "field 'tvDormRoomAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the field be nulled before the view fields are cleared;
    // a repeat call throws.
    FlwosEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvHeadMasterName = null;
    target.tvDormRoomAddress = null;
  }
}
