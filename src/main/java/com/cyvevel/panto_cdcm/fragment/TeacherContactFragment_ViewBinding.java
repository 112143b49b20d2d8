// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies views from the inflated layout into the fragment's fields when constructed, and nulls
 * those fields again in unbind. findRequiredViewAsType fails if an id is absent or the view has a
 * different type, and it names the quoted field in its message.
 */
public class TeacherContactFragment_ViewBinding implements Unbinder {
  private TeacherContactFragment target;

  @UiThread
  public TeacherContactFragment_ViewBinding(TeacherContactFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.elv_teacherContacts, "field 'expandableListView'", ExpandableListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'searchListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherContactFragment target = this.target;
    // Only the first unbind succeeds. It clears target before nulling the fields, so a second call
    // throws, which makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.etSearch = null;
    target.searchListView = null;
  }
}
