/*
 * Connects a ShoppingAmountView to the views of its inflated layout. The constructor looks up the
 * decrease button, amount field and increase button by id, stores them in the target's fields and
 * sends clicks on both buttons to the target's onClick. unbind undoes this once, clearing those
 * fields and the click listeners.
 */
package com.example.meiyue.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;

public class ShoppingAmountView_ViewBinding implements Unbinder {
  private ShoppingAmountView target;

  /**
   * view2131298653 holds the increase button and view2131298585 the decrease button; both are kept
   * so unbind can remove their click listeners.
   */
  private View view2131298653;

  private View view2131298585;

  @UiThread
  public ShoppingAmountView_ViewBinding(ShoppingAmountView target) {
    // Uses the target itself as the root in which the views are searched for.
    this(target, target);
  }

  @UiThread
  public ShoppingAmountView_ViewBinding(final ShoppingAmountView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // these views fails during binding.
    view = Utils.findRequiredView(source, R.id.tv_decrease, "field 'tvDecrease' and method 'onClick'");
    target.tvDecrease = Utils.castView(view, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
    view2131298585 = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeated clicks before
    // the target's onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_increase, "field 'tvIncrease' and method 'onClick'");
    target.tvIncrease = Utils.castView(view, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    view2131298653 = view;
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
    ShoppingAmountView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDecrease = null;
    target.etAmount = null;
    target.tvIncrease = null;

    // Detaching the listeners stops the buttons from calling onClick on a view whose fields are
    // now null.
    view2131298585.setOnClickListener(null);
    view2131298585 = null;
    view2131298653.setOnClickListener(null);
    view2131298653 = null;
  }
}
