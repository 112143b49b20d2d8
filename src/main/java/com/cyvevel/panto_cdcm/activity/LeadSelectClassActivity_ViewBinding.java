/*
 * Binds the top bar and the three selection grids of LeadSelectClassActivity from a root view into
 * its fields, and unbind clears them again. Each lookup throws an exception naming the field if
 * its id is missing from the tree or the view is not of the requested type. unbind throws if the
 * bindings were already cleared.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class LeadSelectClassActivity_ViewBinding implements Unbinder {
  private LeadSelectClassActivity target;

  @UiThread
  public LeadSelectClassActivity_ViewBinding(LeadSelectClassActivity target) {
    // With the decor view as root, the lookups only succeed after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadSelectClassActivity_ViewBinding(LeadSelectClassActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ngvClassSelectCollege = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_college, "field 'ngvClassSelectCollege'", NoScrollGridView.class);
    target.ngvClassSelectGrade = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_grade, "field 'ngvClassSelectGrade'", NoScrollGridView.class);
    target.ngvClassSelectClass = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_class, "field 'ngvClassSelectClass'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadSelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ngvClassSelectCollege = null;
    target.ngvClassSelectGrade = null;
    target.ngvClassSelectClass = null;
  }
}
