// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelfStudyRegisterActivity's title bar, discipline panel, student grid, search box and
 * button row to their views. The five button clicks go to onViewClicked and grid taps go to
 * onItemClick.
 */
public class SelfStudyRegisterActivity_ViewBinding implements Unbinder {
  private SelfStudyRegisterActivity target;

  /**
   * These six fields hold every view given a listener, so unbind can detach them after the
   * target's fields are nulled.
   */
  private View view2131165333;

  private View view2131165335;

  private View view2131165344;

  private View view2131165342;

  private View view2131165341;

  private View view2131165343;

  @UiThread
  public SelfStudyRegisterActivity_ViewBinding(SelfStudyRegisterActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfStudyRegisterActivity_ViewBinding(final SelfStudyRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing; the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    view2131165333 = view;
    // The debouncing listener drops rapid repeat clicks. onViewClicked receives the clicked view,
    // so back, right, cancel, select-all and commit all reach that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and course text views get no listener and are only stored on the target.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131165335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDiscipline must be a RelativeLayout in the layout, or the typed lookup fails.
    target.rlDiscipline = Utils.findRequiredViewAsType(source, R.id.rl_discipline, "field 'rlDiscipline'", RelativeLayout.class);
    target.tvDisciplineLesson = Utils.findRequiredViewAsType(source, R.id.tv_discipline_lesson, "field 'tvDisciplineLesson'", TextView.class);
    target.tvDisciplineCourseName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_course_name, "field 'tvDisciplineCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_discipline_student, "field 'gvDisciplineStudent' and method 'onItemClick'");
    target.gvDisciplineStudent = Utils.castView(view, R.id.gv_discipline_student, "field 'gvDisciplineStudent'", GridView.class);
    view2131165344 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is forwarded, so onItemClick takes a single int, unlike the
        // four-argument handlers on other screens.
        target.onItemClick(p2);
      }
    });
    // The search box is bound as a field only; no listener is attached here.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_discipline_search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel' and method 'onViewClicked'");
    target.tvDisciplineCancel = Utils.castView(view, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel'", TextView.class);
    view2131165342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Select-all and commit are wired the same way as cancel.
    view = Utils.findRequiredView(source, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll' and method 'onViewClicked'");
    target.tvDisciplineSelectAll = Utils.castView(view, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll'", TextView.class);
    view2131165341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_commit, "field 'tvDisciplineCommit' and method 'onViewClicked'");
    target.tvDisciplineCommit = Utils.castView(view, R.id.tv_discipline_commit, "field 'tvDisciplineCommit'", TextView.class);
    view2131165343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ll_discipline_select, "field 'llDisciplineSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStudyRegisterActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twelve fields lets the activity drop its view references.
    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.rlDiscipline = null;
    target.tvDisciplineLesson = null;
    target.tvDisciplineCourseName = null;
    target.gvDisciplineStudent = null;
    target.mSearch = null;
    target.tvDisciplineCancel = null;
    target.tvDisciplineSelectAll = null;
    target.tvDisciplineCommit = null;
    target.llDisciplineSelect = null;

    // Listeners are removed through the stored views because the target's fields are already null.
    // The grid view is cast back to AdapterView since it is stored as a plain View.
    view2131165333.setOnClickListener(null);
    view2131165333 = null;
    view2131165335.setOnClickListener(null);
    view2131165335 = null;
    ((AdapterView<?>) view2131165344).setOnItemClickListener(null);
    view2131165344 = null;
    view2131165342.setOnClickListener(null);
    view2131165342 = null;
    view2131165341.setOnClickListener(null);
    view2131165341 = null;
    view2131165343.setOnClickListener(null);
    view2131165343 = null;
  }
}
