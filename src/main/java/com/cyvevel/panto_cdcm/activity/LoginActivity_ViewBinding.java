/*
 * Connects LoginActivity's bound fields and its OnClick handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the root for the lookups. The
 * two-argument one looks up each id, casts it into the matching field, and for the four clickable
 * views keeps a reference and installs a listener that forwards to target.OnClick. unbind undoes
 * all of this and can run only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  private LoginActivity target;

  /**
   * The four view fields keep the clickable views so unbind can clear their listeners even after
   * the target's fields are nulled.
   */
  private View view2131755499;

  private View view2131755493;

  private View view2131755494;

  private View view2131755498;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so every lookup searches the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mLoginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'mLoginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'OnClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", TextView.class);
    view2131755499 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // single OnClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_teacher, "field 'mTvLoginTypeTeacher' and method 'OnClick'");
    target.mTvLoginTypeTeacher = Utils.castView(view, R.id.tv_login_type_teacher, "field 'mTvLoginTypeTeacher'", TextView.class);
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_student, "field 'mTvLoginTypeStudent' and method 'OnClick'");
    target.mTvLoginTypeStudent = Utils.castView(view, R.id.tv_login_type_student, "field 'mTvLoginTypeStudent'", TextView.class);
    view2131755494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mAltvSchool = Utils.findRequiredViewAsType(source, R.id.altv_school, "field 'mAltvSchool'", AutoCompleteTextView.class);
    target.mEtUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'mEtUserAccount'", EditText.class);
    target.mEtUserPws = Utils.findRequiredViewAsType(source, R.id.et_user_pws, "field 'mEtUserPws'", EditText.class);
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_user_pass_select, "field 'mLoginPassSelect' and method 'OnClick'");
    target.mLoginPassSelect = Utils.castView(view, R.id.iv_login_user_pass_select, "field 'mLoginPassSelect'", ImageView.class);
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginIcon = null;
    target.mBtLogin = null;
    target.mTvLoginTypeTeacher = null;
    target.mTvLoginTypeStudent = null;
    target.mAltvSchool = null;
    target.mEtUserAccount = null;
    target.mEtUserPws = null;
    target.mActivityLogin = null;
    target.mLoginPassSelect = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755494.setOnClickListener(null);
    view2131755494 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
  }
}
