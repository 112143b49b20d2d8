/*
 * Connects NewMyInfoActivity's annotated fields to the views in its layout and routes avatar and
 * edit clicks to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, and the two-argument one looks up each id in the given source view,
 * failing if a view is missing or has the wrong type. The two clickable views are kept in their
 * own fields so that unbind can detach their listeners after it nulls every bound field on the
 * target. unbind may run only once per binding.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class NewMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NewMyInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the avatar.
   */
  private View viewIvAvatar;
  private View viewTvEdit;

  @UiThread
  public NewMyInfoActivity_ViewBinding(NewMyInfoActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyInfoActivity_ViewBinding(final NewMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that goes into the error message when the id is absent or
    // the view cannot be cast to the stated type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // The avatar is first looked up as a plain View, so the same reference serves as the field,
    // the saved listener view and the click target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // The listener's doClick passes the tapped view to onViewClicked, which switches on the view
    // id to tell the avatar from the edit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvEthnic = Utils.findRequiredViewAsType(source, R.id.tv_ethnic, "field 'tvEthnic'", TextView.class);
    // The edit button gets the same handling as the avatar: a typed field, a saved reference and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvHomePhone = Utils.findRequiredViewAsType(source, R.id.tv_home_phone, "field 'tvHomePhone'", TextView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tv_police, "field 'tvPolice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvBindOne = Utils.findRequiredViewAsType(source, R.id.tv_bind_one, "field 'tvBindOne'", TextView.class);
    target.tvIsGuardianOne = Utils.findRequiredViewAsType(source, R.id.tv_is_guardian_one, "field 'tvIsGuardianOne'", TextView.class);
    target.tvPhoneNumOne = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_one, "field 'tvPhoneNumOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvBindTwo = Utils.findRequiredViewAsType(source, R.id.tv_bind_two, "field 'tvBindTwo'", TextView.class);
    target.tvIsGuardianTwo = Utils.findRequiredViewAsType(source, R.id.tv_is_guardian_two, "field 'tvIsGuardianTwo'", TextView.class);
    target.tvPhoneNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_two, "field 'tvPhoneNumTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyInfoActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field on the activity reads null, so the activity
    // no longer holds these views through them.
    target.topBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvStudentNum = null;
    target.tvClassName = null;
    target.tvLive = null;
    target.tvCardNum = null;
    target.tvEthnic = null;
    target.tvEdit = null;
    target.tvStatus = null;
    target.tvHealth = null;
    target.tvContactNum = null;
    target.tvSchoolName = null;
    target.tvHomeAddress = null;
    target.tvHomePhone = null;
    target.tvPolice = null;
    target.tvAddress = null;
    target.tvNameOne = null;
    target.tvBindOne = null;
    target.tvIsGuardianOne = null;
    target.tvPhoneNumOne = null;
    target.tvNameTwo = null;
    target.tvBindTwo = null;
    target.tvIsGuardianTwo = null;
    target.tvPhoneNumTwo = null;

    // Removing the listeners means later taps on these two views no longer call into the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
