/*
 * Connects each view field of ClassEvaluationRecordDetailFragment, including mTeacher, to the view
 * with the matching id, and clears them on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one takes any root view. unbind may run once; a second
 * call throws.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

public class ClassEvaluationRecordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, and unbind uses that to detect a repeat call.
   */
  private ClassEvaluationRecordDetailFragment target;

  @UiThread
  public ClassEvaluationRecordDetailFragment_ViewBinding(
      ClassEvaluationRecordDetailFragment target) {
    // The decor view covers the whole window, so every id in the layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationRecordDetailFragment_ViewBinding(
      ClassEvaluationRecordDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong view class, naming the
    // field in the message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mJiaoshi = Utils.findRequiredViewAsType(source, R.id.jiaoshi, "field 'mJiaoshi'", TextView.class);
    target.mBanji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'mBanji'", TextView.class);
    target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.headmaster, "field 'mHeadmaster'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // This binding exists only for this screen; the layout must provide id teacher.
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTeacher'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordDetailFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, mTeacher included, is cleared here.
    target.mBack = null;
    target.mJiaoshi = null;
    target.mBanji = null;
    target.mHeadmaster = null;
    target.mTime = null;
    target.mTeacher = null;
    target.mListview = null;
    target.mExplain = null;
    target.mGridview = null;
  }
}
