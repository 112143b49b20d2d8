/*
 * Connects UserTypeAdapter.ViewHolder to its row. The constructor finds the info and introduction
 * TextViews and the avatar ImageView by id and stores them in the holder, and unbind clears all
 * three.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class UserTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTypeAdapter.ViewHolder target;

  @UiThread
  public UserTypeAdapter$ViewHolder_ViewBinding(UserTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has a different type; the message
    // names the field.
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvUserIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_user_introduction, "field 'tvUserIntroduction'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInfo = null;
    target.tvUserIntroduction = null;
    target.ivUserAvatar = null;
  }
}
