/*
 * Binds EstimateIncomeDetailActivity's annotated fields and its click handler. The constructor
 * looks up each id under source and casts the view into the matching activity field. For the four
 * clickable ids it installs a debouncing listener that forwards to target.onClick. unbind undoes
 * this by nulling every field and listener, and it throws if it is called a second time. The
 * binding must be created before the activity reads any of these fields.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;

/**
 * 预估收益详情
 */

public class EstimateIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EstimateIncomeDetailActivity target;

  /**
   * Clickable views kept so that unbind can remove their listeners; for layout_commodity this is
   * the only reference held.
   */
  private View viewTvBack;
  private View viewIvHeader;
  private View viewTvCopy;
  private View viewLayoutCommodity;

  @UiThread
  public EstimateIncomeDetailActivity_ViewBinding(EstimateIncomeDetailActivity target) {
    // This form binds against the window's decor view, so every required id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimateIncomeDetailActivity_ViewBinding(final EstimateIncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in the message;
    // castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before its flag is reset by a post to
    // the main thread. The flag is shared by every such listener, so a quick double tap on back or
    // copy runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvUserNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_name_desc, "field 'tvUserNameDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAlreadyBuy = Utils.findRequiredViewAsType(source, R.id.tv_already_buy, "field 'tvAlreadyBuy'", TextView.class);
    target.tvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'llAttribute'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_desc, "field 'tvTotalDesc'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its listener and has no activity field.
    view = Utils.findRequiredView(source, R.id.layout_commodity, "method 'onClick'");
    viewLayoutCommodity = view;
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
    EstimateIncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivHeader = null;
    target.tvUserNameDesc = null;
    target.tvUserName = null;
    target.tvAlreadyBuy = null;
    target.tvContribution = null;
    target.ivPic = null;
    target.tvName = null;
    target.llAttribute = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvTotalDesc = null;
    target.tvIncome = null;
    target.tvOrderCode = null;
    target.tvCreateOrderTime = null;
    target.tvCopy = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewLayoutCommodity.setOnClickListener(null);
    viewLayoutCommodity = null;
  }
}
