// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.EtSearchView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife unbinder for NoticeFragment that fills the search view and the pull-to-refresh
 * message list, then clears both in unbind().
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // Both views are required: a missing ID or a wrong type in the layout throws at bind time
    // instead of leaving a null field.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'mSearch'", EtSearchView.class);
    target.lvMessageList = Utils.findRequiredViewAsType(source, R.id.lv_message_list, "field 'lvMessageList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // Clearing target first makes any second unbind() call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.lvMessageList = null;
  }
}
