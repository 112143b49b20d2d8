// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a HeadMasterRegisterActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's field, and sends clicks on commit, cancel and submit to
 * onViewClicked; unbind undoes both steps.
 */
public class HeadMasterRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private HeadMasterRegisterActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131165347;

  private View view2131165348;

  private View view2131165349;

  @UiThread
  public HeadMasterRegisterActivity_ViewBinding(HeadMasterRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadMasterRegisterActivity_ViewBinding(final HeadMasterRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error raised otherwise.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.flStatusFlwos = Utils.findRequiredViewAsType(source, R.id.fl_status_flwos, "field 'flStatusFlwos'", FrameLayout.class);
    target.tvStatusFlwos = Utils.findRequiredViewAsType(source, R.id.tv_status_flwos, "field 'tvStatusFlwos'", TextView.class);
    target.ivFlowsStatus = Utils.findRequiredViewAsType(source, R.id.iv_flows_status, "field 'ivFlowsStatus'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHeadMasterName = Utils.findRequiredViewAsType(source, R.id.tv_head_master_name, "field 'tvHeadMasterName'", TextView.class);
    target.tvDormRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_dorm_room_address, "field 'tvDormRoomAddress'", TextView.class);
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    target.tvFlowName = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tvFlowName'", TextView.class);
    target.rlFlwosInfo = Utils.findRequiredViewAsType(source, R.id.rl_flwos_info, "field 'rlFlwosInfo'", RelativeLayout.class);
    // Looked up as a plain View first, so one reference can be cast into the field and also kept
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131165347 = view;
    // The debouncing listener filters rapid repeat clicks. All three buttons share onViewClicked,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131165348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131165349 = view;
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
    HeadMasterRegisterActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.topBar = null;
    target.flStatusFlwos = null;
    target.tvStatusFlwos = null;
    target.ivFlowsStatus = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvHeadMasterName = null;
    target.tvDormRoomAddress = null;
    target.llBasicInfo = null;
    target.tvFlowName = null;
    target.rlFlwosInfo = null;
    target.tvCommit = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131165347.setOnClickListener(null);
    view2131165347 = null;
    view2131165348.setOnClickListener(null);
    view2131165348 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
