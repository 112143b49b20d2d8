// Generated code from Butter Knife. Do not modify!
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up four views of ClassEvaluationRecordActivity by ID, stores them in its fields, and
 * clears those fields again in unbind.
 */
public class ClassEvaluationRecordActivity_ViewBinding implements Unbinder {
  private ClassEvaluationRecordActivity target;

  @UiThread
  public ClassEvaluationRecordActivity_ViewBinding(ClassEvaluationRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationRecordActivity_ViewBinding(ClassEvaluationRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent from the layout or the view has a
    // different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.back = null;
    target.mTime = null;
    target.mRight = null;
    target.mListview = null;
  }
}
