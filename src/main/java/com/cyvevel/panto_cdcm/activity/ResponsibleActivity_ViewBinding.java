// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ResponsibleActivity's top bar, flow status, student info text views, info panel and button
 * row, and sends taps on the submit and cancel buttons to the same onViewClicked.
 */
public class ResponsibleActivity_ViewBinding implements Unbinder {
  private ResponsibleActivity target;

  /**
   * The submit and cancel views are held here so unbind can remove their listeners once the target
   * fields are null.
   */
  private View view2131165349;

  private View view2131165348;

  @UiThread
  public ResponsibleActivity_ViewBinding(ResponsibleActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsibleActivity_ViewBinding(final ResponsibleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, naming the field in the
    // message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivFlowsStatus = Utils.findRequiredViewAsType(source, R.id.iv_flows_status, "field 'ivFlowsStatus'", ImageView.class);
    target.tvFlowName = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tvFlowName'", TextView.class);
    target.tvPromptInfo = Utils.findRequiredViewAsType(source, R.id.tv_prompt_info, "field 'tvPromptInfo'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHeadMasterName = Utils.findRequiredViewAsType(source, R.id.tv_head_master_name, "field 'tvHeadMasterName'", TextView.class);
    target.tvDormRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_dorm_room_address, "field 'tvDormRoomAddress'", TextView.class);
    // The view with this id must really be a LinearLayout; a different class makes the cast fail
    // with an exception.
    target.rlFlwosInfo = Utils.findRequiredViewAsType(source, R.id.rl_flwos_info, "field 'rlFlwosInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131165349 = view;
    // The debouncing listener drops rapid repeat clicks. onViewClicked receives the clicked view
    // as its argument, so submit and cancel both arrive at one method.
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
    target.llButtonSelect = Utils.findRequiredViewAsType(source, R.id.ll_button_select, "field 'llButtonSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleActivity target = this.target;
    // Unbinding twice throws because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivFlowsStatus = null;
    target.tvFlowName = null;
    target.tvPromptInfo = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvHeadMasterName = null;
    target.tvDormRoomAddress = null;
    target.rlFlwosInfo = null;
    target.tvSubmit = null;
    target.tvCancel = null;
    target.llButtonSelect = null;

    // Listeners are removed through the held views, since the target's fields were already nulled
    // above.
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165348.setOnClickListener(null);
    view2131165348 = null;
  }
}
