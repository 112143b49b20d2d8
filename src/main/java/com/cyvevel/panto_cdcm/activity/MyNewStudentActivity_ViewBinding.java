/*
 * Binds the three views of MyNewStudentActivity by ID and releases them again. The one-argument
 * constructor searches the activity's decor view; the two-argument one looks up top_bar,
 * ets_search and lv_student in the given view and fails if any is missing or of the wrong type.
 * unbind nulls those fields and the stored target, so a second call throws IllegalStateException.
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

public class MyNewStudentActivity_ViewBinding implements Unbinder {
  private MyNewStudentActivity target;

  @UiThread
  public MyNewStudentActivity_ViewBinding(MyNewStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewStudentActivity_ViewBinding(MyNewStudentActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.lvStudent = null;
  }
}
