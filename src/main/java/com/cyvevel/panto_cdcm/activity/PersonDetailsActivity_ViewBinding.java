/*
 * Connects PersonDetailsActivity's view fields to the views in a layout, sends clicks on the
 * title-bar back view to the activity's onViewClicked, and undoes both on unbind. The constructor
 * must run after the activity's content view is set, because every lookup searches the given root
 * view. unbind releases the field references and the click listener, and may run only once per
 * binding.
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

public class PersonDetailsActivity_ViewBinding implements Unbinder {
  private PersonDetailsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the click listener after
   * the activity's fields have been cleared.
   */
  private View viewTitleBarBack;

  @UiThread
  public PersonDetailsActivity_ViewBinding(PersonDetailsActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailsActivity_ViewBinding(final PersonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves as both the field value and the click target. The
    // description string names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    viewTitleBarBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws an exception naming its field if the id is missing or the view has
    // another type. The avatar is the only ImageView among these.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_person_details_name, "field 'tvPersonDetailsName'", TextView.class);
    target.tvPersonJobnum = Utils.findRequiredViewAsType(source, R.id.tv_person_jobnum, "field 'tvPersonJobnum'", TextView.class);
    target.tvPersonDetailsJobnum = Utils.findRequiredViewAsType(source, R.id.tv_person_details_jobnum, "field 'tvPersonDetailsJobnum'", TextView.class);
    target.tvPersonIdentity = Utils.findRequiredViewAsType(source, R.id.tv_person_identity, "field 'tvPersonIdentity'", TextView.class);
    target.tvPersonDetailsIdentity = Utils.findRequiredViewAsType(source, R.id.tv_person_details_identity, "field 'tvPersonDetailsIdentity'", TextView.class);
    target.tvPersonDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_department, "field 'tvPersonDepartment'", TextView.class);
    target.tvPersonDetailsDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_details_department, "field 'tvPersonDetailsDepartment'", TextView.class);
    target.tvPersonPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_person_phoneNum, "field 'tvPersonPhoneNum'", TextView.class);
    target.tvPersonDetailsPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_person_details_phoneNum, "field 'tvPersonDetailsPhoneNum'", TextView.class);
    target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_details_avatar, "field 'mTvAvatar'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_avatar, "field 'mAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailsActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvPersonName = null;
    target.tvPersonDetailsName = null;
    target.tvPersonJobnum = null;
    target.tvPersonDetailsJobnum = null;
    target.tvPersonIdentity = null;
    target.tvPersonDetailsIdentity = null;
    target.tvPersonDepartment = null;
    target.tvPersonDetailsDepartment = null;
    target.tvPersonPhoneNum = null;
    target.tvPersonDetailsPhoneNum = null;
    target.mTvAvatar = null;
    target.mAvatar = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the activity reachable.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
