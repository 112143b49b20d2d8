/*
 * Connects PersonCenterActivity's annotated fields and its click handler to views in its layout,
 * and can later undo that link. The constructor looks up each id under a source view, which is the
 * window's decor view by default, casts the view to the field's type and throws if it is missing.
 * Six clickable views get a debouncing listener that forwards the click to target.onClick.
 * References to those six views are kept so that unbind can remove their listeners. unbind may run
 * only once; a second call throws.
 */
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

import com.kyleduo.switchbutton.SwitchButton;
import com.cyvevel.panto_cdcm.R;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * cleared.
   */
  private PersonCenterActivity target;

  /**
   * The six click-view references are kept only so unbind can detach their listeners.
   */
  private View llTopHeadView;
  private View tvPersonModifyPwsView;
  private View tvPersonClearCacheView;
  private View llPersonExitView;
  private View btPersonExitView;
  private View tvTitleBarBackView;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string is used in that error message.
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    target.mTvPersonNo = Utils.findRequiredViewAsType(source, R.id.tv_person_no, "field 'mTvPersonNo'", TextView.class);
    target.mTvPersonDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_department, "field 'mTvPersonDepartment'", TextView.class);
    target.mTvPersonPosition = Utils.findRequiredViewAsType(source, R.id.tv_person_position, "field 'mTvPersonPosition'", TextView.class);
    // Views that need both a field and a listener are found as plain Views first, then cast, so
    // the untyped reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_top_head, "field 'mLlTopHead' and method 'onClick'");
    target.mLlTopHead = Utils.castView(view, R.id.ll_top_head, "field 'mLlTopHead'", LinearLayout.class);
    llTopHeadView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not, for example,
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClick can pick the action by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_modify_pws, "field 'mTvPersonModifyPws' and method 'onClick'");
    target.mTvPersonModifyPws = Utils.castView(view, R.id.tv_person_modify_pws, "field 'mTvPersonModifyPws'", TextView.class);
    tvPersonModifyPwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_clear_cache, "field 'mTvPersonClearCache' and method 'onClick'");
    target.mTvPersonClearCache = Utils.castView(view, R.id.tv_person_clear_cache, "field 'mTvPersonClearCache'", TextView.class);
    tvPersonClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_person_version_no, "field 'mTvPersonVersionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_exit, "field 'mLlPersonExit' and method 'onClick'");
    target.mLlPersonExit = Utils.castView(view, R.id.ll_person_exit, "field 'mLlPersonExit'", LinearLayout.class);
    llPersonExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_person_exit, "field 'mBtPersonExit' and method 'onClick'");
    target.mBtPersonExit = Utils.castView(view, R.id.bt_person_exit, "field 'mBtPersonExit'", TextView.class);
    btPersonExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityPersonCenter = Utils.findRequiredViewAsType(source, R.id.activity_person_center, "field 'mActivityPersonCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onClick'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    tvTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.head_picture = Utils.findRequiredViewAsType(source, R.id.head_picture, "field 'head_picture'", ImageView.class);
    target.sbPersonButton = Utils.findRequiredViewAsType(source, R.id.sb_person_button, "field 'sbPersonButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the guard above.
    this.target = null;

    // Dropping every view reference keeps the activity from holding on to views after it is
    // unbound.
    target.mTvPersonName = null;
    target.mTvPersonNo = null;
    target.mTvPersonDepartment = null;
    target.mTvPersonPosition = null;
    target.mLlTopHead = null;
    target.mTvPersonModifyPws = null;
    target.mTvPersonClearCache = null;
    target.mTvPersonVersionNo = null;
    target.mLlPersonExit = null;
    target.mBtPersonExit = null;
    target.mActivityPersonCenter = null;
    target.tvTitleBarBack = null;
    target.ivBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.head_picture = null;
    target.sbPersonButton = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    llTopHeadView.setOnClickListener(null);
    llTopHeadView = null;
    tvPersonModifyPwsView.setOnClickListener(null);
    tvPersonModifyPwsView = null;
    tvPersonClearCacheView.setOnClickListener(null);
    tvPersonClearCacheView = null;
    llPersonExitView.setOnClickListener(null);
    llPersonExitView = null;
    btPersonExitView.setOnClickListener(null);
    btPersonExitView = null;
    tvTitleBarBackView.setOnClickListener(null);
    tvTitleBarBackView = null;
  }
}
