/*
 * Connects HeadMasterMakeupScore's eight view fields to the views in its layout, and disconnects
 * them again. The constructor finds each id under the source view and stores it in the activity
 * with a type check. unbind sets every field back to null, which the activity's network callback
 * reads to tell that the screen is gone.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;

public class HeadMasterMakeupScore_ViewBinding implements Unbinder {
  private HeadMasterMakeupScore target;

  @UiThread
  public HeadMasterMakeupScore_ViewBinding(HeadMasterMakeupScore target) {
    // The one-argument form uses the window's decor view as the root, so the ids are searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadMasterMakeupScore_ViewBinding(HeadMasterMakeupScore target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type; the quoted field name is used in that error
    // message.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.headmaster_class = Utils.findRequiredViewAsType(source, R.id.headmaster_class, "field 'headmaster_class'", RelativeLayout.class);
    target.headmaster_class_choose = Utils.findRequiredViewAsType(source, R.id.headmaster_class_choose, "field 'headmaster_class_choose'", TextView.class);
    target.headmaster_semester = Utils.findRequiredViewAsType(source, R.id.headmaster_semester, "field 'headmaster_semester'", RelativeLayout.class);
    target.semester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'semester'", TextView.class);
    target.headmaster_test = Utils.findRequiredViewAsType(source, R.id.headmaster_test, "field 'headmaster_test'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.headmaster_score_query = Utils.findRequiredViewAsType(source, R.id.headmaster_score_query, "field 'headmaster_score_query'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadMasterMakeupScore target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.icon_back_arrow_left = null;
    target.headmaster_class = null;
    target.headmaster_class_choose = null;
    target.headmaster_semester = null;
    target.semester = null;
    target.headmaster_test = null;
    target.test = null;
    target.headmaster_score_query = null;
  }
}
