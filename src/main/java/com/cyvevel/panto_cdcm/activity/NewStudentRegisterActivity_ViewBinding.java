/*
 * Connects a NewStudentRegisterActivity to its layout by looking up the required top_bar and
 * zxingview views, typed as TopBarView and ZXingView, in a source view. The source view defaults
 * to the window's decor view. unbind sets both fields to null and drops the activity reference.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class NewStudentRegisterActivity_ViewBinding implements Unbinder {
  private NewStudentRegisterActivity target;

  @UiThread
  public NewStudentRegisterActivity_ViewBinding(NewStudentRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStudentRegisterActivity_ViewBinding(NewStudentRegisterActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudentRegisterActivity target = this.target;
    // A second unbind finds no target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mQRCodeView = null;
  }
}
