/*
 * Binds DatePickerActivity's annotated fields and its click handler. The constructor finds each
 * view under the source view, with ButterKnife's Utils throwing if a required view is missing or
 * has the wrong type. Clicks on clear, confirm and back go through debouncing listeners to
 * target.onClick. unbind reverses this by nulling the fields and removing the listeners, and it
 * may run only once.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.molo17.customizablecalendar.library.components.CustomizableCalendar;

public class DatePickerActivity_ViewBinding implements Unbinder {
  private DatePickerActivity target;

  /**
   * Kept so unbind can remove the listeners. The back view has no matching field on the activity.
   */
  private View tvClearView;
  private View tvConfirmView;
  private View tvBackView;

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target, View source) {
    this.target = target;

    View view;
    target.customizableCalendar = Utils.findRequiredViewAsType(source, R.id.view_month, "field 'customizableCalendar'", CustomizableCalendar.class);
    target.tvFirstSelectText = Utils.findRequiredViewAsType(source, R.id.tv_first_select_text, "field 'tvFirstSelectText'", TextView.class);
    target.tvLastSelectText = Utils.findRequiredViewAsType(source, R.id.tv_last_select_text, "field 'tvLastSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    DatePickerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customizableCalendar = null;
    target.tvFirstSelectText = null;
    target.tvLastSelectText = null;
    target.tvClear = null;
    target.tvConfirm = null;

    // Removing the listeners keeps the views from calling back into the released activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
