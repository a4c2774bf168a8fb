/*
 * Butter Knife binding for GuideActivity that assigns and clears its vGuide banner field. The
 * one-argument constructor uses the activity's decor view as the root for the lookup. unbind
 * clears the field and may be called only once.
 */
package com.example.meiyue.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.meiyue.R;
import com.example.meiyue.widget.banner.Banner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // This throws if no view with id v_guide exists or if it is not a Banner; the quoted field
    // name is used in that error message.
    target.vGuide = Utils.findRequiredViewAsType(source, R.id.v_guide, "field 'vGuide'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGuide = null;
  }
}
