/*
 * Shows a help text as formatted HTML. The string comes from IntentUtil.getValue and is parsed by
 * Html.fromHtml with an HtmlTagHandler built with "myfont". Tapping the back view closes the
 * screen.
 */
package com.example.meiyue.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.HtmlTagHandler;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.base.BaseActivityV2;

public class HelpCenterDescActivity extends BaseActivityV2 {
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tv_desc)
  TextView tvDesc;


  @Override
  public int getLayoutId() {
    return R.layout.activity_help_center_desc;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    String str = IntentUtil.getValue(this);
    tvDesc.setText(Html.fromHtml(str,null,new HtmlTagHandler("myfont")));
  }

  @OnClick(R.id.tv_back)
  public void onClick() {
    finish();
  }

}
