// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HelpOnLineActivity_ViewBinding implements Unbinder {
  private HelpOnLineActivity target;

  private View view2131165456;

  private View view2131165457;

  private View view2131165458;

  @UiThread
  public HelpOnLineActivity_ViewBinding(HelpOnLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpOnLineActivity_ViewBinding(final HelpOnLineActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_master, "method 'onViewClicked'");
    view2131165456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_help, "method 'onViewClicked'");
    view2131165457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotline_help, "method 'onViewClicked'");
    view2131165458 = view;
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
    HelpOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    view2131165456.setOnClickListener(null);
    view2131165456 = null;
    view2131165457.setOnClickListener(null);
    view2131165457 = null;
    view2131165458.setOnClickListener(null);
    view2131165458 = null;
  }
}
