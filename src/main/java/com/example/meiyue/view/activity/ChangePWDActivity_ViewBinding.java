/*
 * Connects ChangePWDActivity's @BindView fields and @OnClick method to the views of its layout.
 * The constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable views it also installs a DebouncingOnClickListener that forwards to target.onClick. It
 * keeps those four views so unbind can remove their listeners and then null every field on the
 * activity. unbind works once; a second call throws IllegalStateException.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;

public class ChangePWDActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks the bindings as
   * already released.
   */
  private ChangePWDActivity target;

  private View getCodeView;
  private View switchPwdView;
  private View switchPwd2View;
  private View submitView;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView. The quoted
    // description names the field in that error.
    target.sm1 = Utils.findRequiredViewAsType(source, R.id.sm1, "field 'sm1'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Views that are both a field and a click source are found first and then cast. This lets the
    // same View be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeat taps. A double tap on get-code or submit
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_pwd, "field 'tvSwitchPwd' and method 'onClick'");
    target.tvSwitchPwd = Utils.castView(view, R.id.tv_switch_pwd, "field 'tvSwitchPwd'", TextView.class);
    switchPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_pwd2, "field 'tvSwitchPwd2' and method 'onClick'");
    target.tvSwitchPwd2 = Utils.castView(view, R.id.tv_switch_pwd2, "field 'tvSwitchPwd2'", TextView.class);
    switchPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWDActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sm1 = null;
    target.etPhoneNumber = null;
    target.tvGetCode = null;
    target.etValidCode = null;
    target.etPwd = null;
    target.tvSwitchPwd = null;
    target.etPwd2 = null;
    target.tvSwitchPwd2 = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    switchPwdView.setOnClickListener(null);
    switchPwdView = null;
    switchPwd2View.setOnClickListener(null);
    switchPwd2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
