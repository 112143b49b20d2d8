/*
 * Wires the widgets of EditInfoActivity's layout into the activity's fields and sends clicks on
 * nine of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a source view, which is either the one passed in or the window's decor view. It also
 * keeps every clickable view in its own fields, so that unbind can detach their listeners later.
 * Every lookup is required, so the binding must be built after the layout is set. unbind clears
 * both the activity's fields and the listeners, and it may run only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it is set to null, so null here means the bindings are already
   * cleared.
   */
  private EditInfoActivity target;

  /**
   * Plain View copies of each clickable widget, kept apart from the activity's typed fields so
   * that unbind can still remove their listeners after those fields are nulled.
   */
  private View rlSelectStatusView;

  private View llHealthView;

  private View llBindOneView;

  private View rbYesOneView;

  private View rbNoOneView;

  private View llBindTwoView;

  private View rbYesTwoView;

  private View rbNoTwoView;

  private View btSaveView;

  /**
   * Searches the whole window, so it works only after the activity has called setContentView;
   * before that the required ids are not found.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException, and the message names
   * the field from the description string, so the layout ids and these fields must stay in step.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Clickable views are looked up in two steps: findRequiredView gets the plain View for the
    // listener, and castView then checks it and casts it to the field's type.
    view = Utils.findRequiredView(source, R.id.rl_select_status, "field 'rlSelectStatus' and method 'onViewClicked'");
    target.rlSelectStatus = Utils.castView(view, R.id.rl_select_status, "field 'rlSelectStatus'", LinearLayout.class);
    rlSelectStatusView = view;
    // Every listener passes the clicked view on to onViewClicked, so that method has to tell the
    // widgets apart by id; DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_health, "field 'llHealth' and method 'onViewClicked'");
    target.llHealth = Utils.castView(view, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    llHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evContactNum = Utils.findRequiredViewAsType(source, R.id.ev_contact_num, "field 'evContactNum'", EditText.class);
    target.evSchoolName = Utils.findRequiredViewAsType(source, R.id.ev_school_name, "field 'evSchoolName'", EditText.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", EditText.class);
    target.evHomePhone = Utils.findRequiredViewAsType(source, R.id.ev_home_phone, "field 'evHomePhone'", EditText.class);
    target.evPolice = Utils.findRequiredViewAsType(source, R.id.ev_police, "field 'evPolice'", EditText.class);
    target.evAddress = Utils.findRequiredViewAsType(source, R.id.ev_address, "field 'evAddress'", EditText.class);
    target.evNameOne = Utils.findRequiredViewAsType(source, R.id.ev_name_one, "field 'evNameOne'", EditText.class);
    target.tvBindOne = Utils.findRequiredViewAsType(source, R.id.tv_bind_one, "field 'tvBindOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_one, "field 'llBindOne' and method 'onViewClicked'");
    target.llBindOne = Utils.castView(view, R.id.ll_bind_one, "field 'llBindOne'", LinearLayout.class);
    llBindOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The yes/no radio buttons also report through onViewClicked rather than through a
    // checked-change listener, so the activity sees their taps the same way as the rows'.
    view = Utils.findRequiredView(source, R.id.rb_yes_one, "field 'rbYesOne' and method 'onViewClicked'");
    target.rbYesOne = Utils.castView(view, R.id.rb_yes_one, "field 'rbYesOne'", RadioButton.class);
    rbYesOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_one, "field 'rbNoOne' and method 'onViewClicked'");
    target.rbNoOne = Utils.castView(view, R.id.rb_no_one, "field 'rbNoOne'", RadioButton.class);
    rbNoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evPhoneNumOne = Utils.findRequiredViewAsType(source, R.id.ev_phone_num_one, "field 'evPhoneNumOne'", EditText.class);
    target.evNameTwo = Utils.findRequiredViewAsType(source, R.id.ev_name_two, "field 'evNameTwo'", EditText.class);
    target.tvBindTwo = Utils.findRequiredViewAsType(source, R.id.tv_bind_two, "field 'tvBindTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_two, "field 'llBindTwo' and method 'onViewClicked'");
    target.llBindTwo = Utils.castView(view, R.id.ll_bind_two, "field 'llBindTwo'", LinearLayout.class);
    llBindTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yes_two, "field 'rbYesTwo' and method 'onViewClicked'");
    target.rbYesTwo = Utils.castView(view, R.id.rb_yes_two, "field 'rbYesTwo'", RadioButton.class);
    rbYesTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_two, "field 'rbNoTwo' and method 'onViewClicked'");
    target.rbNoTwo = Utils.castView(view, R.id.rb_no_two, "field 'rbNoTwo'", RadioButton.class);
    rbNoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evPhoneNumTwo = Utils.findRequiredViewAsType(source, R.id.ev_phone_num_two, "field 'evPhoneNumTwo'", EditText.class);
    target.evTicketNum = Utils.findRequiredViewAsType(source, R.id.ev_ticket_num, "field 'evTicketNum'", EditText.class);
    target.etCandidateNum = Utils.findRequiredViewAsType(source, R.id.et_candidate_num, "field 'etCandidateNum'", EditText.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    // The save button shares the same handler as the other eight clickable views.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field of the activity, then detaches and drops the nine stored listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw instead of running again on state that is
    // already cleared.
    this.target = null;

    target.topBar = null;
    target.tvStatus = null;
    target.rlSelectStatus = null;
    target.tvHealth = null;
    target.llHealth = null;
    target.evContactNum = null;
    target.evSchoolName = null;
    target.etHomeAddress = null;
    target.evHomePhone = null;
    target.evPolice = null;
    target.evAddress = null;
    target.evNameOne = null;
    target.tvBindOne = null;
    target.llBindOne = null;
    target.rbYesOne = null;
    target.rbNoOne = null;
    target.evPhoneNumOne = null;
    target.evNameTwo = null;
    target.tvBindTwo = null;
    target.llBindTwo = null;
    target.rbYesTwo = null;
    target.rbNoTwo = null;
    target.evPhoneNumTwo = null;
    target.evTicketNum = null;
    target.etCandidateNum = null;
    target.etScore = null;
    target.btSave = null;

    // Listeners are removed through the stored View copies because the activity's fields were
    // nulled above; this also drops each anonymous listener's reference to the activity.
    rlSelectStatusView.setOnClickListener(null);
    rlSelectStatusView = null;
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    llBindOneView.setOnClickListener(null);
    llBindOneView = null;
    rbYesOneView.setOnClickListener(null);
    rbYesOneView = null;
    rbNoOneView.setOnClickListener(null);
    rbNoOneView = null;
    llBindTwoView.setOnClickListener(null);
    llBindTwoView = null;
    rbYesTwoView.setOnClickListener(null);
    rbYesTwoView = null;
    rbNoTwoView.setOnClickListener(null);
    rbNoTwoView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
