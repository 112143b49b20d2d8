// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife unbinder for ClassEvaluationRecordFragment: the constructor writes three views from
 * the inflated layout into the fragment's fields, and unbind() clears them again.
 */
public class ClassEvaluationRecordFragment_ViewBinding implements Unbinder {
  private ClassEvaluationRecordFragment target;

  @UiThread
  public ClassEvaluationRecordFragment_ViewBinding(ClassEvaluationRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another type,
    // so the layout must contain all three views with these classes.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshListView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordFragment target = this.target;
    // A second unbind() throws instead of passing silently, because the target reference is
    // dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment object no longer holds them once its
    // view is torn down.
    target.mListview = null;
    target.mRight = null;
    target.mTime = null;
  }
}
