/*
 * Binds HelpCenterDescActivity's back and description text views by id and routes clicks on the
 * back view to the activity's no-argument onClick. unbind clears both fields and that listener.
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

public class HelpCenterDescActivity_ViewBinding implements Unbinder {
  private HelpCenterDescActivity target;

  private View tvBackView;

  @UiThread
  public HelpCenterDescActivity_ViewBinding(HelpCenterDescActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterDescActivity_ViewBinding(final HelpCenterDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDescActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvDesc = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
