/*
 * Connects SearchIncomeActivity's annotated view fields and click handler to the layout. The
 * constructor looks up each required view under a root view, which is the window's decor view by
 * default, and assigns it to the activity. It also routes clicks on the cancel and search views to
 * target.onClick through debouncing listeners. unbind reverses all of this and can succeed only
 * once per binding.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchIncomeActivity_ViewBinding implements Unbinder {
  private SearchIncomeActivity target;

  private View tvCancelView;
  private View tvSearchView;

  @UiThread
  public SearchIncomeActivity_ViewBinding(SearchIncomeActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIncomeActivity_ViewBinding(final SearchIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string identifies the field in the error raised when a required view is
    // missing or has the wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so that unbind can detach the listener again.
    tvCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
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
    SearchIncomeActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefresh = null;
    target.dataNull = null;
    target.tvMessage = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.tvSearch = null;

    // Removing the listeners stops clicks from reaching the activity after its fields have been
    // set to null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
