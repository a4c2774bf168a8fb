/*
 * Binds the fragment's view fields to views found by id in the inflated root, and clears them
 * again on unbind. Only tvMessage is looked up with the required lookup; every other field uses
 * the optional lookup and is left null when its id is absent from the layout, which matches the
 * @Nullable annotations on those fields.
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

public class MyCashCouponFragment_ViewBinding implements Unbinder {
  private MyCashCouponFragment target;

  @UiThread
  public MyCashCouponFragment_ViewBinding(MyCashCouponFragment target, View source) {
    this.target = target;

    // A missing optional view is not an error here, but the fragment later dereferences rvData,
    // smartRefresh and dataNull without a null check.
    target.rvData = Utils.findOptionalViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.iamge = Utils.findOptionalViewAsType(source, R.id.iamge, "field 'iamge'", ImageView.class);
    // Butter Knife's required lookup throws if tv_message is missing, so the binding fails at
    // construction rather than later.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvdate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    target.tv_desc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.dataNull = Utils.findOptionalViewAsType(source, R.id.data_null, "field 'dataNull'", RelativeLayout.class);
    target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashCouponFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // silently running again.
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
