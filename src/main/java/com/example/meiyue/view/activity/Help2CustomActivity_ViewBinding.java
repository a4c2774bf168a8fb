/*
 * Connects Help2CustomActivity to its layout with ButterKnife. The constructor looks up the
 * question list and three text views by id and stores them in the activity's fields. It sends
 * clicks on the contact, call, tv_contact_wx and back views to the activity's single
 * onClick(View), which can tell them apart by view id. The views are also kept here so unbind can
 * detach their listeners.
 */
package com.example.meiyue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.meiyue.R;

public class Help2CustomActivity_ViewBinding implements Unbinder {
  private Help2CustomActivity target;

  private View tvContactView;
  private View tvCallView;
  private View tvContactWxView;
  private View tvBackView;

  @UiThread
  public Help2CustomActivity_ViewBinding(Help2CustomActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Help2CustomActivity_ViewBinding(final Help2CustomActivity target, View source) {
    this.target = target;

    View view;
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    // findRequiredView fails with this description when the id is absent from the layout.
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_wx, "field 'tvContactWx' and method 'onClick'");
    target.tvContactWx = Utils.castView(view, R.id.tv_contact_wx, "field 'tvContactWx'", TextView.class);
    tvContactWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    Help2CustomActivity target = this.target;
    // A second unbind throws. The first one clears the activity's fields and the view listeners,
    // so neither side keeps referencing the other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.tvContact = null;
    target.tvCall = null;
    target.tvContactWx = null;

    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvContactWxView.setOnClickListener(null);
    tvContactWxView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
