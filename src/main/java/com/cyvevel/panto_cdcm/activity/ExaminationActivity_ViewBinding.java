/*
 * Binds the top bar and the expandable list of ExaminationActivity to its fields and clears them
 * again in unbind. It attaches no click listeners, so the activity wires its own handlers after
 * binding.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * Uses the window's decor view, so it must run after setContentView or both required lookups
   * throw.
   */
  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.elvExamination = Utils.findRequiredViewAsType(source, R.id.elv_examination, "field 'elvExamination'", ExpandableListView.class);
  }

  /**
   * Single use: the first call sets target to null, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.elvExamination = null;
  }
}
