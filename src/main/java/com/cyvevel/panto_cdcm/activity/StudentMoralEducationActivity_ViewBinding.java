/*
 * Connects StudentMoralEducationActivity's eight bound fields to the views in its layout, and
 * unbind sets them back to null. No click listeners are attached here; the activity registers them
 * itself in onCreate. Each lookup throws if a view is missing or has the wrong type.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

public class StudentMoralEducationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private StudentMoralEducationActivity target;

  @UiThread
  public StudentMoralEducationActivity_ViewBinding(StudentMoralEducationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMoralEducationActivity_ViewBinding(StudentMoralEducationActivity target,
      View source) {
    this.target = target;

    // The quoted field description appears only in the exception thrown when this id is missing or
    // is not the expected type.
    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", ImageView.class);
    target.mTvMoralCheck = Utils.findRequiredViewAsType(source, R.id.tv_moral_check, "field 'mTvMoralCheck'", TextView.class);
    target.mTvMoralCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_moral_check_more, "field 'mTvMoralCheckMore'", TextView.class);
    // The three lists are bound as NoScrollListview, so the layout must declare that type for
    // these ids.
    target.mLvMoralRducationQuery = Utils.findRequiredViewAsType(source, R.id.lv_moral_rducation_query, "field 'mLvMoralRducationQuery'", NoScrollListview.class);
    target.mTvAssessmentMore = Utils.findRequiredViewAsType(source, R.id.tv_assessment_more, "field 'mTvAssessmentMore'", TextView.class);
    target.mLvSituationAssessment = Utils.findRequiredViewAsType(source, R.id.lv_situation_assessment, "field 'mLvSituationAssessment'", NoScrollListview.class);
    target.mTvPunishmentMore = Utils.findRequiredViewAsType(source, R.id.tv_punishment_more, "field 'mTvPunishmentMore'", TextView.class);
    target.mLvSituationPunishment = Utils.findRequiredViewAsType(source, R.id.lv_situation_punishment, "field 'mLvSituationPunishment'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMoralEducationActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the listeners the activity set on these views stay attached.
    target.mIconBackArrowLeft = null;
    target.mTvMoralCheck = null;
    target.mTvMoralCheckMore = null;
    target.mLvMoralRducationQuery = null;
    target.mTvAssessmentMore = null;
    target.mLvSituationAssessment = null;
    target.mTvPunishmentMore = null;
    target.mLvSituationPunishment = null;
  }
}
