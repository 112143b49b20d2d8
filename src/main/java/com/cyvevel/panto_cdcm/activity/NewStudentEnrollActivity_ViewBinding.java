// Generated code from Butter Knife. Do not modify!
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;
import com.kyleduo.switchbutton.SwitchButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewStudentEnrollActivity's enrollment form: text inputs for name, phone, ID card, address
 * and guardian, plus profession and class labels and a switch button. It also binds three
 * clickable views (the save button, the profession row and the class row), and all three forward
 * taps to onViewClicked.
 */
public class NewStudentEnrollActivity_ViewBinding implements Unbinder {
  private NewStudentEnrollActivity target;

  /**
   * This field and the next two hold bt_save, ll_profession and ll_class, in that order, so unbind
   * can detach their listeners.
   */
  private View view2131165396;

  private View view2131165387;

  private View view2131165389;

  @UiThread
  public NewStudentEnrollActivity_ViewBinding(NewStudentEnrollActivity target) {
    // The decor view is the lookup root, so the content view must be set beforehand or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStudentEnrollActivity_ViewBinding(final NewStudentEnrollActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view class throws an IllegalStateException that names the quoted
    // field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.swButton = Utils.findRequiredViewAsType(source, R.id.sw_button, "field 'swButton'", SwitchButton.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etGuardianName = Utils.findRequiredViewAsType(source, R.id.et_guardian_name, "field 'etGuardianName'", EditText.class);
    target.etGuardianNum = Utils.findRequiredViewAsType(source, R.id.et_guardian_num, "field 'etGuardianNum'", EditText.class);
    // Each clickable view is fetched as a plain View, cast into its typed field, and then kept
    // untyped for unbind.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131165396 = view;
    // All three listeners call the same onViewClicked with the tapped view, so the activity has to
    // branch on its id. The debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'onViewClicked'");
    target.llProfession = Utils.castView(view, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    view2131165387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131165389 = view;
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
    NewStudentEnrollActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared, so a failure
    // partway through still counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.topBar = null;
    target.etName = null;
    target.tvProfession = null;
    target.tvClassName = null;
    target.etPhoneNum = null;
    target.swButton = null;
    target.etIdCardNum = null;
    target.etAddress = null;
    target.etGuardianName = null;
    target.etGuardianNum = null;
    target.btSave = null;
    target.llProfession = null;
    target.llClass = null;

    // Each stored view loses its listener and is then dropped, which releases the handlers that
    // capture target.
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
    view2131165387.setOnClickListener(null);
    view2131165387 = null;
    view2131165389.setOnClickListener(null);
    view2131165389 = null;
  }
}
