// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RecruitStudentActivity's list and top bar to layout views and forwards list taps to the
 * activity's onItemClick with all four listener arguments.
 */
public class RecruitStudentActivity_ViewBinding implements Unbinder {
  private RecruitStudentActivity target;

  /**
   * Keeps the list view so unbind can detach its listener after the target's fields are cleared.
   */
  private View view2131165545;

  @UiThread
  public RecruitStudentActivity_ViewBinding(RecruitStudentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitStudentActivity_ViewBinding(final RecruitStudentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_user_type_liset, "field 'lvUserTypeLiset' and method 'onItemClick'");
    target.lvUserTypeLiset = Utils.castView(view, R.id.lv_user_type_liset, "field 'lvUserTypeLiset'", ListView.class);
    view2131165545 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitStudentActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; the stored view is then
    // used to remove the item listener.
    target.lvUserTypeLiset = null;
    target.topBar = null;

    ((AdapterView<?>) view2131165545).setOnItemClickListener(null);
    view2131165545 = null;
  }
}
