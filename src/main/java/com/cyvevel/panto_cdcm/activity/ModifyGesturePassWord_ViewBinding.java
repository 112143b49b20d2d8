// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.LockPatternView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ModifyGesturePassWord_ViewBinding implements Unbinder {
  private ModifyGesturePassWord target;

  @UiThread
  public ModifyGesturePassWord_ViewBinding(ModifyGesturePassWord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGesturePassWord_ViewBinding(ModifyGesturePassWord target, View source) {
    this.target = target;

    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockpatternview, "field 'mLockPatternView'", LockPatternView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mHeadTextView = Utils.findRequiredViewAsType(source, R.id.put_password, "field 'mHeadTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGesturePassWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
    target.mBack = null;
    target.mHeadTextView = null;
  }
}
