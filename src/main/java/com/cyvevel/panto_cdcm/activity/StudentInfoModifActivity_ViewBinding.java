/*
 * Connects StudentInfoModifActivity's bound fields to the views in its layout and sends clicks on
 * the bed and info buttons to its onViewClicked. The constructor looks up every view by id, and
 * unbind reverses that work. Each lookup throws if its view is missing or has the wrong type, so
 * the layout must contain all nine ids.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentInfoModifActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private StudentInfoModifActivity target;

  /**
   * Kept only so that unbind can detach the listener from the bed button.
   */
  private View bedClickView;


  /**
   * Kept only so that unbind can detach the listener from the info button.
   */
  private View infoClickView;

  @UiThread
  public StudentInfoModifActivity_ViewBinding(StudentInfoModifActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoModifActivity_ViewBinding(final StudentInfoModifActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHeadMasterName = Utils.findRequiredViewAsType(source, R.id.tv_head_master_name, "field 'tvHeadMasterName'", TextView.class);
    target.tvDormRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_dorm_room_address, "field 'tvDormRoomAddress'", TextView.class);
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    // The description string is used only in the exception message when the view is absent.
    View view = Utils.findRequiredView(source, R.id.bt_modif_bed, "field 'btModifBed' and method 'onViewClicked'");
    target.btModifBed = Utils.castView(view, R.id.bt_modif_bed, "field 'btModifBed'", Button.class);
    bedClickView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one quick double tap starts
    // at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second button after the first has been stored in
    // bedClickView.
    view = Utils.findRequiredView(source, R.id.bt_modif_info, "field 'btModifInfo' and method 'onViewClicked'");
    target.btModifInfo = Utils.castView(view, R.id.bt_modif_info, "field 'btModifInfo'", Button.class);
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoModifActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvHeadMasterName = null;
    target.tvDormRoomAddress = null;
    target.llBasicInfo = null;
    target.btModifBed = null;
    target.btModifInfo = null;

    // Removing the listeners stops the buttons from holding a reference to the activity through
    // the anonymous classes.
    bedClickView.setOnClickListener(null);
    bedClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
  }
}
