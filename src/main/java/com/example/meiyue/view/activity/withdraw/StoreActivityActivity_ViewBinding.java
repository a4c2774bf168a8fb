/*
 * Binds the views of the StoreActivityActivity layout into the activity's fields and sends clicks
 * on the back button and the two row layouts to the activity's onViewClicked. unbind undoes all of
 * this. The constructor looks up each view by resource id under a root view, and fails if a
 * required view is missing or has the wrong type. It keeps the three clickable views so unbind can
 * clear their listeners later. unbind may run only once per binding, because a second call throws.
 */
package com.example.meiyue.view.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;

/**
 * 店铺活动管理
 */
public class StoreActivityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as already released.
   */
  private StoreActivityActivity target;

  /**
   * Clickable back-button view, kept only so unbind can detach its listener.
   */
  private View view2131297038;

  private View view2131297973;

  private View view2131297974;

  @UiThread
  public StoreActivityActivity_ViewBinding(StoreActivityActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivityActivity_ViewBinding(final StoreActivityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
    // view is also needed for the click listener and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297038 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards the
    // tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both row layouts share onViewClicked with the back button, so the activity must tell the
    // three apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_storeactivity_manjian, "field 'rl_manjian' and method 'onViewClicked'");
    target.rl_manjian = Utils.castView(view, R.id.rl_storeactivity_manjian, "field 'rl_manjian'", RelativeLayout.class);
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_manjian = Utils.findRequiredViewAsType(source, R.id.img_storeactivity_manjian, "field 'img_manjian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_storeactivity_zhekou, "field 'rl_zhekou' and method 'onViewClicked'");
    target.rl_zhekou = Utils.castView(view, R.id.rl_storeactivity_zhekou, "field 'rl_zhekou'", RelativeLayout.class);
    view2131297974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_zhekou = Utils.findRequiredViewAsType(source, R.id.img_storeactivity_zhekou, "field 'img_zhekou'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_storeactivity, "field 'linearLayout'", LinearLayout.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_storeactivity_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_manjian = Utils.findRequiredViewAsType(source, R.id.tv_storeactivity_manjian, "field 'tv_manjian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.mTitle = null;
    target.mImgBack = null;
    target.rl_manjian = null;
    target.img_manjian = null;
    target.rl_zhekou = null;
    target.img_zhekou = null;
    target.linearLayout = null;
    target.tv_zhekou = null;
    target.tv_manjian = null;

    // Detaching the listeners stops the views holding the anonymous listeners, which capture
    // target.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
  }
}
