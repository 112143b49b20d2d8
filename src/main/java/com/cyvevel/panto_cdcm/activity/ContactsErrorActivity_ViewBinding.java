/*
 * Binds and clears ContactsErrorActivity's top bar: the one-argument constructor uses the window's
 * decor view as root, the two-argument one looks up R.id.top_bar as a required TopBarView, and
 * unbind nulls the field.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class ContactsErrorActivity_ViewBinding implements Unbinder {
  private ContactsErrorActivity target;

  @UiThread
  public ContactsErrorActivity_ViewBinding(ContactsErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsErrorActivity_ViewBinding(ContactsErrorActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsErrorActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
