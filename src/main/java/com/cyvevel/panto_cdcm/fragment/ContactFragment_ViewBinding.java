// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife unbinder for ContactFragment: it binds a school name label, a ViewPager and three
 * clickable tabs, and sends every tab click to the fragment's one onViewClicked handler, which has
 * to tell the tabs apart by view ID.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Each of the three view fields keeps one clickable tab so that unbind() can detach its listener
   * later.
   */
  private View view2131165371;

  private View view2131165372;

  private View view2131165373;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The lookup and the cast are separate steps because the same view is needed both as a field
    // and as a click target; the message names both uses, so a missing ID reports each.
    view = Utils.findRequiredView(source, R.id.tv_contact_teacher, "field 'tvContactTeacher' and method 'onViewClicked'");
    target.tvContactTeacher = Utils.castView(view, R.id.tv_contact_teacher, "field 'tvContactTeacher'", TextView.class);
    view2131165371 = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a fast
    // double tap reaches onViewClicked once, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_student, "field 'tvContactStudent' and method 'onViewClicked'");
    target.tvContactStudent = Utils.castView(view, R.id.tv_contact_student, "field 'tvContactStudent'", TextView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_public, "field 'tvContactPublic' and method 'onViewClicked'");
    target.tvContactPublic = Utils.castView(view, R.id.tv_contact_public, "field 'tvContactPublic'", TextView.class);
    view2131165373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // unbind() may run only once; after that, target is null and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.viewPager = null;
    target.tvContactTeacher = null;
    target.tvContactStudent = null;
    target.tvContactPublic = null;

    // Detaching each listener stops the views from reaching the fragment through the anonymous
    // listener classes after unbinding.
    view2131165371.setOnClickListener(null);
    view2131165371 = null;
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165373.setOnClickListener(null);
    view2131165373 = null;
  }
}
