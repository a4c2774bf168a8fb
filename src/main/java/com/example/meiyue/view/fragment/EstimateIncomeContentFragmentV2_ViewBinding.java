/*
 * Connects the content fragment's annotated fields to views found by id in its inflated layout,
 * and routes clicks on the date row to the fragment's onClick. The constructor fills the fields
 * and attaches the listener, and unbind undoes both; unbind may run only once.
 */
package com.example.meiyue.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstimateIncomeContentFragmentV2_ViewBinding implements Unbinder {
  private EstimateIncomeContentFragmentV2 target;

  /**
   * Kept so that unbind can remove the date row's click listener.
   */
  private View view2131297255;

  @UiThread
  public EstimateIncomeContentFragmentV2_ViewBinding(final EstimateIncomeContentFragmentV2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has the
    // wrong type, instead of leaving the field null.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", RelativeLayout.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", RelativeLayout.class);
    view2131297255 = view;
    // The debouncing listener drops a repeat click that comes before the previous click is
    // handled, so a quick double tap starts the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateIncomeContentFragmentV2 target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefresh = null;
    target.dataNull = null;
    target.tvDateText = null;
    target.layoutDate = null;
    target.tvMessage = null;

    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
