/*
 * Shows a report form for the techId passed to start. On creation it fetches reasons from
 * GetReportTags, builds one RadioButton per reason and preselects the first one. The text of the
 * selected reason is tracked in value. Tapping the header's right text validates the form, sends
 * AddReport with techId, the free text and value, then thanks the user and closes.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.GetReportTagsBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;

public class ReportActivity extends BaseActivity<NetBaseBeanV2> {

    /**
     * Stays null until the reason list arrives or a button is checked, and submission is refused
     * while it is empty.
     */
    private String value = null;
    private RadioGroup rg;
    private EditText et;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 result) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        et = findViewById(R.id.et);
        rg = findViewById(R.id.rg);
        HeadView head_this = findViewById(R.id.head_this);
        head_this.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the reason "其他" requires free text. This check runs before the
                // empty-reason check.
                if("其他".equals(value)&&TextUtils.isEmpty(et.getText().toString())){
                    ToastUtils.s("请输入您所遇到的问题...");
                    return;
                }

                if(TextUtils.isEmpty(value)){
                    ToastUtils.s("请选择理由");
                    return;
                }

                // techId falls back to 0 when the extra is missing. onNext shows the thanks toast
                // and finishes without reading any field of the response.
                Api.getUserServiceIml().AddReport(
                        getIntent().getIntExtra("techId",0),
                        et.getText().toString(), value,ReportActivity.this, new ProgressSubscriber<>(ReportActivity.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 report) {
                                ToastUtils.l("您回馈的问题我们将尽快处理,谢谢您的支持!");
                                finish();
                            }
                        }));
            }
        });

        // Each button's tag holds its reason string. It is looked up by position, which works
        // because each button's id equals its index.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 按钮 id 即其在组内的下标
                value = (String) group.getChildAt(checkedId).getTag();
            }
        });

        Api.getUserServiceIml().GetReportTags(this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<GetReportTagsBean>() {
            @Override
            public void onNext(GetReportTagsBean report) {
                // One LayoutParams instance, with a 10dp top margin, is shared by every added
                // button.
                RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rprms.setMargins(0, DensityUtils.dip2px(10), 0, 0);
                if (report.getResult() != null && report.getResult().size() > 0) {
                    value = report.getResult().get(0);
                    // Removes any existing buttons so a repeated response replaces the list
                    // instead of appending to it.
                    if (rg.getChildCount() > 0) {
                        rg.removeAllViews();
                    }
                    int i = 0;
                    for (String s : report.getResult()) {
                        RadioButton radioButton = new RadioButton(ReportActivity.this);
                        radioButton.setText(s);
                        radioButton.setTag(s);
                        radioButton.setTextSize(16);
                        // Ids run 0, 1, 2 and so on, matching the getChildAt(checkedId) lookup in
                        // the change listener.
                        radioButton.setId(i);
                        radioButton.setTextColor(getResources().getColor(R.color.write_info_text));
                        rg.addView(radioButton, rprms);
                        i++;
                    }
                    ((RadioButton) rg.getChildAt(0)).setChecked(true);
                }
            }
        }));
    }

    /**
     * The only entry shown that supplies the techId extra read on submit.
     */
    public static void start(Context context, int techId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("techId", techId);
        context.startActivity(intent);
    }

}
