// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyInfoActivity's layout views into its fields and sends taps on bt_select_bed and
 * bt_cancel to onViewClicked. unbind undoes both the field assignments and the click listeners.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MyInfoActivity target;

  /**
   * Keeps the bt_select_bed view so unbind can remove the click listener set on it. view2131165510
   * does the same for bt_cancel.
   */
  private View view2131165509;

  private View view2131165510;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with the id, or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHeadMasterName = Utils.findRequiredViewAsType(source, R.id.tv_head_master_name, "field 'tvHeadMasterName'", TextView.class);
    target.tvDormRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_dorm_room_address, "field 'tvDormRoomAddress'", TextView.class);
    target.lvProcessInfo = Utils.findRequiredViewAsType(source, R.id.lv_process_info, "field 'lvProcessInfo'", ListView.class);
    target.llBed = Utils.findRequiredViewAsType(source, R.id.ll_bed, "field 'llBed'", LinearLayout.class);
    // Fetched as a plain View first because the same reference is cast into the typed field and
    // also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.bt_select_bed, "field 'btSelectBed' and method 'onViewClicked'");
    target.btSelectBed = Utils.castView(view, R.id.bt_select_bed, "field 'btSelectBed'", Button.class);
    view2131165509 = view;
    // The debouncing listener drops rapid repeat taps. Both buttons call the same onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131165510 = view;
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
    MyInfoActivity target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvHeadMasterName = null;
    target.tvDormRoomAddress = null;
    target.lvProcessInfo = null;
    target.llBed = null;
    target.btSelectBed = null;
    target.btCancel = null;

    // Removing the listeners releases the anonymous handlers, which capture target.
    view2131165509.setOnClickListener(null);
    view2131165509 = null;
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
  }
}
