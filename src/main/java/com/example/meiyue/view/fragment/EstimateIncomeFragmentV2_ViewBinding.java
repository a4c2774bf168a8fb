/*
 * Connects the income screen's five tab and search texts and its pager to views found by id.
 * Clicks on all five texts go to the fragment's single onClick(View), which receives the clicked
 * view so that its id selects the action. Each clickable view is also kept in its own field so
 * that unbind can remove the listener. unbind clears all six fragment fields and may run only
 * once.
 */
package com.example.meiyue.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.example.meiyue.widget.NoScrollViewPager;

public class EstimateIncomeFragmentV2_ViewBinding implements Unbinder {
  private EstimateIncomeFragmentV2 target;

  /**
   * These five fields each keep one clickable view for unbind, in declaration order tv_all,
   * tv_refund, tv_settled, tv_no_settled and tv_search.
   */
  private View view2131298456;

  private View view2131298791;

  private View view2131298830;

  private View view2131298709;

  private View view2131298813;

  @UiThread
  public EstimateIncomeFragmentV2_ViewBinding(final EstimateIncomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field and the method when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131298456 = view;
    // Debouncing drops a repeat click that comes before the previous click is handled, so a fast
    // double tap switches pages or opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131298791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settled, "field 'tvSettled' and method 'onClick'");
    target.tvSettled = Utils.castView(view, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    view2131298830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_settled, "field 'tvNoSettled' and method 'onClick'");
    target.tvNoSettled = Utils.castView(view, R.id.tv_no_settled, "field 'tvNoSettled'", TextView.class);
    view2131298709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener, so it is the one bound view not kept among the five fields used
    // by unbind.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateIncomeFragmentV2 target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvRefund = null;
    target.tvSettled = null;
    target.tvNoSettled = null;
    target.tvSearch = null;
    target.vpContent = null;

    // Each listener refers to the fragment, so it is removed from its view before the reference to
    // that view is dropped.
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131298791.setOnClickListener(null);
    view2131298791 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
    view2131298813.setOnClickListener(null);
    view2131298813 = null;
  }
}
