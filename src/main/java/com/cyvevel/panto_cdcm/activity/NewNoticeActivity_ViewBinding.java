/*
 * Binds the activity's views by resource id when it is constructed. It also routes clicks on the
 * back and detail views through debouncing listeners to the activity's onClick. unbind nulls the
 * view fields and removes both listeners, and it throws if called a second time.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class NewNoticeActivity_ViewBinding implements Unbinder {
  private NewNoticeActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these views after the activity's
   * fields have been cleared.
   */
  private View tvTitleBarBackView;
  private View tvDetailView;

  @UiThread
  public NewNoticeActivity_ViewBinding(NewNoticeActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNoticeActivity_ViewBinding(final NewNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onClick'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    tvTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'mWeb'", WebView.class);
    target.tvMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_notice_title, "field 'tvMessageNoticeTitle'", TextView.class);
    target.tvMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_message_notice_time, "field 'tvMessageNoticeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mDetail' and method 'onClick'");
    target.mDetail = Utils.castView(view, R.id.tv_detail, "field 'mDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeActivity target = this.target;
    // target is set to null below, so a second unbind call fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.mWeb = null;
    target.tvMessageNoticeTitle = null;
    target.tvMessageNoticeTime = null;
    target.mDetail = null;

    tvTitleBarBackView.setOnClickListener(null);
    tvTitleBarBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
