package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.example.meiyue.widget.x_tab.XTabLayout;

/**
 * Binds the activity's views and click handlers; unbind() clears them again and may run only once.
 */
public class MyCashCouponActivity_ViewBinding implements Unbinder {
  private MyCashCouponActivity target;

  private View view2131298494;

  private View view2131297866;

  @UiThread
  public MyCashCouponActivity_ViewBinding(MyCashCouponActivity target) {
    // With no source view, lookups run against the window's decor view, so the content view must
    // already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashCouponActivity_ViewBinding(final MyCashCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the error names the field
    // and method given here.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131298494 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.relat, "field 'relat' and method 'onClick'");
    target.relat = Utils.castView(view, R.id.relat, "field 'relat'", RelativeLayout.class);
    view2131297866 = view;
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
    MyCashCouponActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tv_subtitle = null;
    target.tvAmount = null;
    target.tabTitle = null;
    target.vpContent = null;
    target.relat = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
  }
}
