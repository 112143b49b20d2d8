/*
 * Connects a DisciplineActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It routes clicks on the back, title-bar right,
 * cancel, select-all and commit views to the activity's onViewClicked, and taps on student grid
 * items to onItemClick. Views that received a listener are also kept in this object's own fields,
 * so unbind can detach those listeners after nulling the activity's view fields. unbind may be
 * called only once per instance.
 */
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

public class DisciplineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DisciplineActivity target;

  /**
   * Each view-typed field holds a view that received a listener here, kept only so unbind can
   * remove that listener later.
   */
  private View view2131756313;

  private View view2131756315;

  private View view2131755376;

  private View view2131755377;

  private View view2131755373;

  private View view2131755375;

  @UiThread
  public DisciplineActivity_ViewBinding(DisciplineActivity target) {
    // The window's decor view is the search root, so every bound id must already be in the
    // activity's content, meaning setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisciplineActivity_ViewBinding(final DisciplineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, if the id
    // is absent, so a layout missing any of these views fails at construction rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    view2131756313 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once; all five click targets share that
    // one handler, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131756315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisciplineLesson = Utils.findRequiredViewAsType(source, R.id.tv_discipline_lesson, "field 'tvDisciplineLesson'", TextView.class);
    target.tvDisciplineCourseName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_course_name, "field 'tvDisciplineCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_discipline_student, "field 'gvDisciplineStudent' and method 'onItemClick'");
    target.gvDisciplineStudent = Utils.castView(view, R.id.gv_discipline_student, "field 'gvDisciplineStudent'", GridView.class);
    view2131755373 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position reaches the activity; the parent, row view and row id are
        // dropped, so onItemClick must map the position back to its own data.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel' and method 'onViewClicked'");
    target.tvDisciplineCancel = Utils.castView(view, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel'", TextView.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll' and method 'onViewClicked'");
    target.tvDisciplineSelectAll = Utils.castView(view, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll'", TextView.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_commit, "field 'tvDisciplineCommit' and method 'onViewClicked'");
    target.tvDisciplineCommit = Utils.castView(view, R.id.tv_discipline_commit, "field 'tvDisciplineCommit'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ll_discipline_select, "field 'llDisciplineSelect'", LinearLayout.class);
    target.rlDiscipline = Utils.findRequiredViewAsType(source, R.id.rl_discipline, "field 'rlDiscipline'", RelativeLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_discipline_search, "field 'mSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisciplineActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.tvDisciplineLesson = null;
    target.tvDisciplineCourseName = null;
    target.gvDisciplineStudent = null;
    target.tvDisciplineCancel = null;
    target.tvDisciplineSelectAll = null;
    target.tvDisciplineCommit = null;
    target.llDisciplineSelect = null;
    target.rlDiscipline = null;
    target.mSearch = null;

    // The anonymous listeners capture the activity, so removing them from the still-held views
    // stops the view tree from keeping the activity reachable.
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131756315.setOnClickListener(null);
    view2131756315 = null;
    ((AdapterView<?>) view2131755373).setOnItemClickListener(null);
    view2131755373 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
  }
}
