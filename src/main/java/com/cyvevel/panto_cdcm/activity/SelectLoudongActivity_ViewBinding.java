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
 * Binds SelectLoudongActivity's top bar and list and forwards list taps to the activity's
 * onItemClick with all four arguments.
 */
public class SelectLoudongActivity_ViewBinding implements Unbinder {
  private SelectLoudongActivity target;

  /**
   * Holds the list so unbind can clear its item listener after the target's fields are nulled.
   */
  private View view2131165402;

  @UiThread
  public SelectLoudongActivity_ViewBinding(SelectLoudongActivity target) {
    // Searches from the decor view, so the activity's content must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoudongActivity_ViewBinding(final SelectLoudongActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // Throws if the layout has no view with this id; the quoted text names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.lv_select_loudong, "field 'lvSelectLoudong' and method 'onItemClick'");
    target.lvSelectLoudong = Utils.castView(view, R.id.lv_select_loudong, "field 'lvSelectLoudong'", ListView.class);
    view2131165402 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoudongActivity target = this.target;
    // A second unbind throws because the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.lvSelectLoudong = null;

    ((AdapterView<?>) view2131165402).setOnItemClickListener(null);
    view2131165402 = null;
  }
}
