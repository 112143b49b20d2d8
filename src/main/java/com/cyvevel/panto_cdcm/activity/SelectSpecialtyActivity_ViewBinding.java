/*
 * Looks up the top bar and the speciality list of SelectSpecialtyActivity by id under a root view,
 * checks the type of each, stores them in its fields, and clears those fields on unbind.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class SelectSpecialtyActivity_ViewBinding implements Unbinder {
  private SelectSpecialtyActivity target;

  @UiThread
  public SelectSpecialtyActivity_ViewBinding(SelectSpecialtyActivity target) {
    // Uses the window's decor view as the root, so setContentView has to come before binding, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSpecialtyActivity_ViewBinding(SelectSpecialtyActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.lvSpecialty = Utils.findRequiredViewAsType(source, R.id.lv_specialty, "field 'lvSpecialty'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecialtyActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.lvSpecialty = null;
  }
}
