/*
 * Holds ButterKnife view bindings for ClassEcaluationDetailActivity. The constructor looks up each
 * view by ID in the source view, checks that it has the expected type, and stores it in the
 * activity's package-visible field. unbind sets those same fields to null and can run only once
 * per binding.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class ClassEcaluationDetailActivity_ViewBinding implements Unbinder {
  private ClassEcaluationDetailActivity target;

  @UiThread
  public ClassEcaluationDetailActivity_ViewBinding(ClassEcaluationDetailActivity target) {
    // With no source given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEcaluationDetailActivity_ViewBinding(ClassEcaluationDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup fails if the view is absent or of another type. The quoted field name is
    // used only in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mChooseClass = Utils.findRequiredViewAsType(source, R.id.choose_class, "field 'mChooseClass'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ExpandableListView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", LinearLayout.class);
    target.mTvParadeIndexAdd = Utils.findRequiredViewAsType(source, R.id.tv_parade_index_add, "field 'mTvParadeIndexAdd'", TextView.class);
    target.mRlParadeIndexAdd = Utils.findRequiredViewAsType(source, R.id.rl_parade_index_add, "field 'mRlParadeIndexAdd'", RelativeLayout.class);
    target.mGvParadeIndexPhoto = Utils.findRequiredViewAsType(source, R.id.gv_parade_index_photo, "field 'mGvParadeIndexPhoto'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEcaluationDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvClass = null;
    target.mChooseClass = null;
    target.mListview = null;
    target.mEdittext = null;
    target.mSubmit = null;
    target.mTvParadeIndexAdd = null;
    target.mRlParadeIndexAdd = null;
    target.mGvParadeIndexPhoto = null;
  }
}
