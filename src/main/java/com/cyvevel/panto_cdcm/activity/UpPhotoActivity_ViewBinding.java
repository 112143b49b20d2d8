// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects UpPhotoActivity's annotated fields to views in its layout and sends taps on the edit
 * text to onViewClicked; unbind reverses this and may run only once.
 */
public class UpPhotoActivity_ViewBinding implements Unbinder {
  private UpPhotoActivity target;

  /**
   * Keeps the tv_edit view so that unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131165407;

  @UiThread
  public UpPhotoActivity_ViewBinding(UpPhotoActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPhotoActivity_ViewBinding(final UpPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required binding fails with a message naming the field if the id is missing from the
    // layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131165407 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.tvEdit = null;

    view2131165407.setOnClickListener(null);
    view2131165407 = null;
  }
}
