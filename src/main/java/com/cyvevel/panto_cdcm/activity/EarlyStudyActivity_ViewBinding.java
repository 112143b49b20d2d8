/*
 * Links an EarlyStudyActivity to its layout by looking up the title bar, search view and specialty
 * list by id under a root view and storing them in the activity's fields. unbind nulls those
 * fields and the stored activity, and a second unbind throws IllegalStateException. No listeners
 * are attached here; the activity sets its own.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.EtSearchView;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class EarlyStudyActivity_ViewBinding implements Unbinder {
  private EarlyStudyActivity target;

  @UiThread
  public EarlyStudyActivity_ViewBinding(EarlyStudyActivity target) {
    // Searching from the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyStudyActivity_ViewBinding(EarlyStudyActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    target.lvSpecialtys = Utils.findRequiredViewAsType(source, R.id.lv_specialtys, "field 'lvSpecialtys'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.lvSpecialtys = null;
  }
}
