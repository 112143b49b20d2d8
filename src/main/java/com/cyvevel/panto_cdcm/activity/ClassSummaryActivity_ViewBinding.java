// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of ClassSummaryActivity to its fields and sends clicks on four of them, the
 * class name, semester and month texts and the inquire button, to the activity's single
 * onViewClicked method. unbind reverses both steps.
 */
public class ClassSummaryActivity_ViewBinding implements Unbinder {
  private ClassSummaryActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can detach its listener after the
   * activity's fields are cleared.
   */
  private View view2131165330;

  private View view2131165331;

  private View view2131165332;

  private View view2131165333;

  @UiThread
  public ClassSummaryActivity_ViewBinding(ClassSummaryActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSummaryActivity_ViewBinding(final ClassSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // Looks the view up once, then both casts it into the field and keeps it for the listener; the
    // message names the field and the method for the error raised if the ID is absent.
    view = Utils.findRequiredView(source, R.id.tv_class_summary_class_name, "field 'tvClassSummaryClassName' and method 'onViewClicked'");
    target.tvClassSummaryClassName = Utils.castView(view, R.id.tv_class_summary_class_name, "field 'tvClassSummaryClassName'", TextView.class);
    view2131165330 = view;
    // Clicks pass through Butter Knife's DebouncingOnClickListener, which suppresses clicks
    // arriving in quick succession before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_summary_semester, "field 'tvClassSummarySemester' and method 'onViewClicked'");
    target.tvClassSummarySemester = Utils.castView(view, R.id.tv_class_summary_semester, "field 'tvClassSummarySemester'", TextView.class);
    view2131165331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_summary_month, "field 'tvClassSummaryMonth' and method 'onViewClicked'");
    target.tvClassSummaryMonth = Utils.castView(view, R.id.tv_class_summary_month, "field 'tvClassSummaryMonth'", TextView.class);
    view2131165332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_class_summary_inquire, "field 'btClassSummaryInquire' and method 'onViewClicked'");
    target.btClassSummaryInquire = Utils.castView(view, R.id.bt_class_summary_inquire, "field 'btClassSummaryInquire'", Button.class);
    view2131165333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlClassSummary is bound without a click listener.
    target.rlClassSummary = Utils.findRequiredViewAsType(source, R.id.rl_class_summary, "field 'rlClassSummary'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSummaryActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvClassSummaryClassName = null;
    target.tvClassSummarySemester = null;
    target.tvClassSummaryMonth = null;
    target.btClassSummaryInquire = null;
    target.rlClassSummary = null;

    // Removing the listeners drops their references to the activity as well as the views held
    // here.
    view2131165330.setOnClickListener(null);
    view2131165330 = null;
    view2131165331.setOnClickListener(null);
    view2131165331 = null;
    view2131165332.setOnClickListener(null);
    view2131165332 = null;
    view2131165333.setOnClickListener(null);
    view2131165333 = null;
  }
}
