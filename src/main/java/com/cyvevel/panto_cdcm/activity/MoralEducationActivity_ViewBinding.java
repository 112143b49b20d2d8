/*
 * ButterKnife view binder for MoralEducationActivity. It looks up the title bar and the module
 * list by id and casts them, from either a given view or the window's decor view. unbind nulls
 * both fields and may run only once per binder.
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

public class MoralEducationActivity_ViewBinding implements Unbinder {
  private MoralEducationActivity target;

  @UiThread
  public MoralEducationActivity_ViewBinding(MoralEducationActivity target) {
    // With no source view given, the lookup searches the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoralEducationActivity_ViewBinding(MoralEducationActivity target, View source) {
    this.target = target;

    // This lookup throws if the id is absent from the layout or the view is of another type.
    target.tpMoralTitle = Utils.findRequiredViewAsType(source, R.id.tp_moral_title, "field 'tpMoralTitle'", TopBarView.class);
    target.lvMoralList = Utils.findRequiredViewAsType(source, R.id.lv_moral_list, "field 'lvMoralList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoralEducationActivity target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpMoralTitle = null;
    target.lvMoralList = null;
  }
}
