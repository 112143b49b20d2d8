/*
 * Connects a CurriculumFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type, assigns it onto the fragment and wires click handlers back
 * to the fragment. Four views forward clicks to the fragment's single onViewClicked through a
 * debouncing listener, and the month grid forwards item positions to onItemClick. unbind reverses
 * all of this: it detaches the fragment, nulls every bound field and removes each listener, and it
 * may run only once per binding.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.PuzzleView;

public class CurriculumFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CurriculumFragment target;

  /**
   * Each view that received a listener is also kept here, so unbind can remove the listener
   * without going through the fragment's fields, which it has already nulled by then.
   */
  private View tvCurriculumWeekView;
  private View tvCurriculumDayView;
  private View llCurriculumWeekSelectView;
  private View gvCurriculumMonthView;
  private View tvTitleBarRightView;

  @UiThread
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_curriculum_week, "field 'tvCurriculumWeek' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type before it is assigned.
    target.tvCurriculumWeek = Utils.castView(view, R.id.tv_curriculum_week, "field 'tvCurriculumWeek'", TextView.class);
    tvCurriculumWeekView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once. All four click-wired views share that one handler, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curriculum_day, "field 'tvCurriculumDay' and method 'onViewClicked'");
    target.tvCurriculumDay = Utils.castView(view, R.id.tv_curriculum_day, "field 'tvCurriculumDay'", TextView.class);
    tvCurriculumDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one step, and they need no kept reference.
    target.tvCurriculumWeekSelect = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_week_select, "field 'tvCurriculumWeekSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_curriculum_week_select, "field 'llCurriculumWeekSelect' and method 'onViewClicked'");
    target.llCurriculumWeekSelect = Utils.castView(view, R.id.ll_curriculum_week_select, "field 'llCurriculumWeekSelect'", LinearLayout.class);
    llCurriculumWeekSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCurriculumInfo = Utils.findRequiredViewAsType(source, R.id.ll_curriculum_info, "field 'llCurriculumInfo'", LinearLayout.class);
    target.tvCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_month, "field 'tvCurriculumMonth'", TextView.class);
    target.llCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.ll_curriculum_month, "field 'llCurriculumMonth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gv_curriculum_month, "field 'gvCurriculumMonth' and method 'onItemClick'");
    target.gvCurriculumMonth = Utils.castView(view, R.id.gv_curriculum_month, "field 'gvCurriculumMonth'", NoScrollGridView.class);
    gvCurriculumMonthView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 reaches the fragment; the parent, item view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.rlCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.rl_curriculum_month, "field 'rlCurriculumMonth'", RelativeLayout.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", NoScrollListview.class);
    target.relLayout = Utils.findRequiredViewAsType(source, R.id.rel_layout, "field 'relLayout'", PuzzleView.class);
    target.scrCourse = Utils.findRequiredViewAsType(source, R.id.scr_course, "field 'scrCourse'", ScrollView.class);
    target.tvCurriculumDayStroke = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_day_stroke, "field 'tvCurriculumDayStroke'", NoScrollListview.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bgView is declared as a plain View, so it is assigned without any cast.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.mCurriculumTitleBar = Utils.findRequiredViewAsType(source, R.id.curriculum_title_bar, "field 'mCurriculumTitleBar'", RelativeLayout.class);
    target.mainRL = Utils.findRequiredViewAsType(source, R.id.mainRL, "field 'mainRL'", RelativeLayout.class);
    target.ptScroll = Utils.findRequiredViewAsType(source, R.id.pt_scroll, "field 'ptScroll'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Nulling the fragment's fields lets it let go of the old view hierarchy after its view is
    // destroyed.
    target.tvCurriculumWeek = null;
    target.tvCurriculumDay = null;
    target.tvCurriculumWeekSelect = null;
    target.llCurriculumWeekSelect = null;
    target.llCurriculumInfo = null;
    target.tvCurriculumMonth = null;
    target.llCurriculumMonth = null;
    target.gvCurriculumMonth = null;
    target.rlCurriculumMonth = null;
    target.myListview = null;
    target.relLayout = null;
    target.scrCourse = null;
    target.tvCurriculumDayStroke = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.bgView = null;
    target.mCurriculumTitleBar = null;
    target.mainRL = null;
    target.ptScroll = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    tvCurriculumWeekView.setOnClickListener(null);
    tvCurriculumWeekView = null;
    tvCurriculumDayView.setOnClickListener(null);
    tvCurriculumDayView = null;
    llCurriculumWeekSelectView.setOnClickListener(null);
    llCurriculumWeekSelectView = null;
    ((AdapterView<?>) gvCurriculumMonthView).setOnItemClickListener(null);
    gvCurriculumMonthView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
