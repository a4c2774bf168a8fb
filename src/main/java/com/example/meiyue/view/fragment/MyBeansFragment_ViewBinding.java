/*
 * Binds MyBeansFragment's view fields from its inflated layout and clears them on unbind. Only
 * tvMessage is a required lookup; the other fields are optional and may be left null when their
 * views are missing. The binding can be cleared once, and after that the target is detached.
 */
package com.example.meiyue.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBeansFragment_ViewBinding implements Unbinder {
  private MyBeansFragment target;

  @UiThread
  public MyBeansFragment_ViewBinding(MyBeansFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findOptionalViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.iamge = Utils.findOptionalViewAsType(source, R.id.iamge, "field 'iamge'", ImageView.class);
    // A required lookup throws if the layout lacks tv_message, while the optional lookups leave
    // their fields null instead.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvdate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    target.tv_desc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.dataNull = Utils.findOptionalViewAsType(source, R.id.data_null, "field 'dataNull'", RelativeLayout.class);
    target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBeansFragment target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.iamge = null;
    target.tvMessage = null;
    target.tvdate = null;
    target.tv_desc = null;
    target.dataNull = null;
    target.smartRefresh = null;
  }
}
