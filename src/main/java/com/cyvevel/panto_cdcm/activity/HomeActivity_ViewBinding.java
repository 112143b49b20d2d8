/*
 * Wires a HomeActivity to its layout. The constructor looks up each required view by id in a root
 * view, casts it, and stores it in the activity's fields. It also hooks the five bottom tab
 * containers to the activity's single onViewClicked handler. unbind reverses this once: it clears
 * the activity's fields and detaches the five click listeners. The activity's content view must
 * already be set before construction, and unbind may run only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released, which unbind checks so it can refuse a second call.
   */
  private HomeActivity target;

  /**
   * Each of these five holds the clickable tab view itself so that unbind can remove its listener.
   * The activity's matching fields are nulled before that step, so they could not be used for it.
   */
  private View rlMainBottomHomeView;

  private View rlMainBottomCurriculumView;

  private View rlMainBottomAppView;

  private View rlMainBottomContactView;

  private View rlMainBottomMessageView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up anywhere in the
    // activity's window. The lookups only find views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from the source tree or the view is not of the requested class. A layout change that drops
    // or retypes one of these views therefore breaks construction rather than leaving a null
    // field.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    target.tvMainHomeDots = Utils.findRequiredViewAsType(source, R.id.tv_main_home_dots, "field 'tvMainHomeDots'", TextView.class);
    // Tab containers are looked up and cast in two steps because the same view both fills a field
    // and receives the click listener. The description names both uses, so a failed lookup points
    // at either.
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_home, "field 'rlMainBottomHome' and method 'onViewClicked'");
    target.rlMainBottomHome = Utils.castView(view, R.id.rl_main_bottom_home, "field 'rlMainBottomHome'", RelativeLayout.class);
    rlMainBottomHomeView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once. The tapped view is passed on so the activity can tell by its id
    // which of the five tabs was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linMainBottonHome = Utils.findRequiredViewAsType(source, R.id.lin_main_botton_home, "field 'linMainBottonHome'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivMainCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_main_curriculum, "field 'ivMainCurriculum'", ImageView.class);
    target.tvMainCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_main_curriculum, "field 'tvMainCurriculum'", TextView.class);
    target.tvMainHomeCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_main_home_curriculum, "field 'tvMainHomeCurriculum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_curriculum, "field 'rlMainBottomCurriculum' and method 'onViewClicked'");
    target.rlMainBottomCurriculum = Utils.castView(view, R.id.rl_main_bottom_curriculum, "field 'rlMainBottomCurriculum'", RelativeLayout.class);
    rlMainBottomCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainApp = Utils.findRequiredViewAsType(source, R.id.iv_main_app, "field 'ivMainApp'", ImageView.class);
    target.tvMainApp = Utils.findRequiredViewAsType(source, R.id.tv_main_app, "field 'tvMainApp'", TextView.class);
    target.tvMainHomeApp = Utils.findRequiredViewAsType(source, R.id.tv_main_home_app, "field 'tvMainHomeApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_app, "field 'rlMainBottomApp' and method 'onViewClicked'");
    target.rlMainBottomApp = Utils.castView(view, R.id.rl_main_bottom_app, "field 'rlMainBottomApp'", RelativeLayout.class);
    rlMainBottomAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainContact = Utils.findRequiredViewAsType(source, R.id.iv_main_contact, "field 'ivMainContact'", ImageView.class);
    target.tvMainContact = Utils.findRequiredViewAsType(source, R.id.tv_main_contact, "field 'tvMainContact'", TextView.class);
    target.tvMainHomeContact = Utils.findRequiredViewAsType(source, R.id.tv_main_home_contact, "field 'tvMainHomeContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_contact, "field 'rlMainBottomContact' and method 'onViewClicked'");
    target.rlMainBottomContact = Utils.castView(view, R.id.rl_main_bottom_contact, "field 'rlMainBottomContact'", RelativeLayout.class);
    rlMainBottomContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'ivMainMessage'", ImageView.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.tvMainHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_home_message, "field 'tvMainHomeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_message, "field 'rlMainBottomMessage' and method 'onViewClicked'");
    target.rlMainBottomMessage = Utils.castView(view, R.id.rl_main_bottom_message, "field 'rlMainBottomMessage'", RelativeLayout.class);
    rlMainBottomMessageView = view;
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
    // Reads and clears the target first, so a second call finds null and throws instead of
    // touching released views.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.ivMainHome = null;
    target.tvMainHome = null;
    target.tvMainHomeDots = null;
    target.rlMainBottomHome = null;
    target.linMainBottonHome = null;
    target.llMain = null;
    target.ivMainCurriculum = null;
    target.tvMainCurriculum = null;
    target.tvMainHomeCurriculum = null;
    target.rlMainBottomCurriculum = null;
    target.ivMainApp = null;
    target.tvMainApp = null;
    target.tvMainHomeApp = null;
    target.rlMainBottomApp = null;
    target.ivMainContact = null;
    target.tvMainContact = null;
    target.tvMainHomeContact = null;
    target.rlMainBottomContact = null;
    target.ivMainMessage = null;
    target.tvMainMessage = null;
    target.tvMainHomeMessage = null;
    target.rlMainBottomMessage = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener captures the
    // activity, so leaving it on a view would keep the activity reachable through that view.
    rlMainBottomHomeView.setOnClickListener(null);
    rlMainBottomHomeView = null;
    rlMainBottomCurriculumView.setOnClickListener(null);
    rlMainBottomCurriculumView = null;
    rlMainBottomAppView.setOnClickListener(null);
    rlMainBottomAppView = null;
    rlMainBottomContactView.setOnClickListener(null);
    rlMainBottomContactView = null;
    rlMainBottomMessageView.setOnClickListener(null);
    rlMainBottomMessageView = null;
  }
}
