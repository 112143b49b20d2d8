/*
 * Connects NewApplicationTeacherActivity's annotated fields to views found under a root view, and
 * routes clicks on the four level cards to its onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. The two-argument constructor looks up each view
 * by ID, and a missing or wrongly typed view fails at lookup with the field's name in the message.
 * unbind reverses this once: it clears the fields and the card listeners and drops the activity
 * reference, so a second call throws IllegalStateException.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NewTopBarView;
import com.cyvevel.panto_cdcm.view.RoundProgressBar;

public class NewApplicationTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private NewApplicationTeacherActivity target;

  /**
   * Each card view is kept so that unbind can remove its click listener after the activity's
   * fields are cleared.
   */
  private View cardviewExcellentView;

  private View cardviewGoodView;

  private View cardviewQualifiedView;

  private View cardviewNoQualifiedView;

  @UiThread
  public NewApplicationTeacherActivity_ViewBinding(NewApplicationTeacherActivity target) {
    // The lookups search the whole window, so setContentView must run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplicationTeacherActivity_ViewBinding(final NewApplicationTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHighestScore = Utils.findRequiredViewAsType(source, R.id.highest_score, "field 'mHighestScore'", TextView.class);
    target.mMinimumScore = Utils.findRequiredViewAsType(source, R.id.minimum_score, "field 'mMinimumScore'", TextView.class);
    target.mAverageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'mAverageScore'", TextView.class);
    target.mProgressExcellent = Utils.findRequiredViewAsType(source, R.id.progress_excellent, "field 'mProgressExcellent'", RoundProgressBar.class);
    target.mProgressGood = Utils.findRequiredViewAsType(source, R.id.progress_good, "field 'mProgressGood'", RoundProgressBar.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", NewTopBarView.class);
    target.mProgressQualified = Utils.findRequiredViewAsType(source, R.id.progress_qualified, "field 'mProgressQualified'", RoundProgressBar.class);
    target.mProgressNoQualified = Utils.findRequiredViewAsType(source, R.id.progress_no_qualified, "field 'mProgressNoQualified'", RoundProgressBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    // Each card is found once and used both for the field cast and for the click listener, which
    // is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cardview_excellent, "field 'mCardviewExcellent' and method 'onViewClicked'");
    target.mCardviewExcellent = Utils.castView(view, R.id.cardview_excellent, "field 'mCardviewExcellent'", CardView.class);
    cardviewExcellentView = view;
    // The debouncing listener ignores clicks until the main thread runs its re-enable post, so a
    // quick repeat tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_good, "field 'mCardviewGood' and method 'onViewClicked'");
    target.mCardviewGood = Utils.castView(view, R.id.cardview_good, "field 'mCardviewGood'", CardView.class);
    cardviewGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_qualified, "field 'mCardviewQualified' and method 'onViewClicked'");
    target.mCardviewQualified = Utils.castView(view, R.id.cardview_qualified, "field 'mCardviewQualified'", CardView.class);
    cardviewQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_no_qualified, "field 'mCardviewNoQualified' and method 'onViewClicked'");
    target.mCardviewNoQualified = Utils.castView(view, R.id.cardview_no_qualified, "field 'mCardviewNoQualified'", CardView.class);
    cardviewNoQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, because the activity only changes its visibility.
    target.mViewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'mViewBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplicationTeacherActivity target = this.target;
    // A second unbind fails here rather than running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mHighestScore = null;
    target.mMinimumScore = null;
    target.mAverageScore = null;
    target.mProgressExcellent = null;
    target.mProgressGood = null;
    target.mTopbar = null;
    target.mProgressQualified = null;
    target.mProgressNoQualified = null;
    target.mList = null;
    target.mCardviewExcellent = null;
    target.mCardviewGood = null;
    target.mCardviewQualified = null;
    target.mCardviewNoQualified = null;
    target.mViewBackground = null;

    // Removing the listeners stops the cards from calling onViewClicked on an activity whose view
    // fields are now null.
    cardviewExcellentView.setOnClickListener(null);
    cardviewExcellentView = null;
    cardviewGoodView.setOnClickListener(null);
    cardviewGoodView = null;
    cardviewQualifiedView.setOnClickListener(null);
    cardviewQualifiedView = null;
    cardviewNoQualifiedView.setOnClickListener(null);
    cardviewNoQualifiedView = null;
  }
}
