/*
 * Finds each view the home screen needs inside the given root view and stores it in the matching
 * field of a HomeFragment. Clicks on the more icon and the back icon are routed to the fragment's
 * onViewClicked. Those two clickable views are also kept in fields of their own so that unbind can
 * detach their listeners after clearing the fragment's fields. unbind may succeed only once per
 * instance.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the more icon.
   */
  private View view2131297142;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View view2131296977;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch fails here instead of leaving a null field.
    target.bnHomeBanner = Utils.findRequiredViewAsType(source, R.id.bn_home_banner, "field 'bnHomeBanner'", BGABanner.class);
    target.gvHomeApp = Utils.findRequiredViewAsType(source, R.id.gv_home_app, "field 'gvHomeApp'", NoScrollGridView.class);
    target.tvHomeNews = Utils.findRequiredViewAsType(source, R.id.tv_home_news, "field 'tvHomeNews'", TextView.class);
    // Fetched untyped first so the same reference can be cast into the fragment's field and also
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_home_more, "field 'ivHomeMore' and method 'onViewClicked'");
    target.ivHomeMore = Utils.castView(view, R.id.iv_home_more, "field 'ivHomeMore'", ImageView.class);
    view2131297142 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons share this handler, so onViewClicked must tell them apart by the view it is
        // passed.
        target.onViewClicked(p0);
      }
    });
    target.rlHomeNewsTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_news_title, "field 'rlHomeNewsTitle'", RelativeLayout.class);
    target.lvHomeNewsList = Utils.findRequiredViewAsType(source, R.id.lv_home_news_list, "field 'lvHomeNewsList'", NoScrollListview.class);
    target.tvTitleBarBack = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    // lin and bgViewNews are bound as plain View, so no type check is made for them.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgViewNews = Utils.findRequiredView(source, R.id.bg_view_news, "field 'bgViewNews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later call fails the null check above.
    this.target = null;

    target.bnHomeBanner = null;
    target.gvHomeApp = null;
    target.tvHomeNews = null;
    target.ivHomeMore = null;
    target.rlHomeNewsTitle = null;
    target.lvHomeNewsList = null;
    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.lin = null;
    target.ivBack = null;
    target.bgViewNews = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous classes.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
