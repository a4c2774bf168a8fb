/*
 * Binds StoreQrcodeActivity's three @BindView fields to their views and clears them again. The
 * one-argument constructor looks the views up from the activity's decor view, and unbind nulls the
 * fields and the stored target.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.meiyue.R;

public class StoreQrcodeActivity_ViewBinding implements Unbinder {
  private StoreQrcodeActivity target;

  @UiThread
  public StoreQrcodeActivity_ViewBinding(StoreQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreQrcodeActivity_ViewBinding(StoreQrcodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when an id is absent or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreQrcodeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImgBack = null;
    target.qrcode = null;
  }
}
