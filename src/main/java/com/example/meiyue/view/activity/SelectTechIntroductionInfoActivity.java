/*
 * Lets the user pick an introduction template from a three-column grid or type one, then returns
 * the text and the chosen template's index. startSelfActivity passes the templates as a serialized
 * "data" extra. init builds SelectIntroRvAdapter with the user's token and the device IP; the
 * adapter's callback copies a template into the editor and records its position. Saving returns
 * both under result code INTRO_RESULT.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.SelectIntroRvAdapter;
import com.example.meiyue.widget.HeadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectTechIntroductionInfoActivity extends BaseActivity {

    public static final String INTRO_INFO = "intro_info"; //简介信息
    public static final String INTRO_SELECT = "INTRO_SELECT"; //所选简介模板
    /**
     * Used both as the request code in startSelfActivity and as the result code on save, so the
     * caller must compare resultCode with 600, not with RESULT_OK.
     */
    public static final int INTRO_RESULT = 600; //简介信息返回
    private RecyclerView recycler_view;

    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> mLstTechIntroductionModelBeanList;
    private SelectIntroRvAdapter mAdapter;
    private EditText edit_introduction;
    private String mToken;
    private String mIpAddress;

    @Override
    protected void init() {
        // The token is read from SPUtils under a key that is itself the value stored under
        // "UserPhone", then Base64-decoded. The token and the IP are only passed on to the
        // adapter.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        edit_introduction = (EditText) findViewById(R.id.edit_introduction);
        HeadView head = (HeadView) findViewById(R.id.head);

        mLstTechIntroductionModelBeanList = new ArrayList<>();
        mLstTechIntroductionModelBeanList = (List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean>) getIntent().getSerializableExtra("data");

        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        // A null or empty list leaves the grid without an adapter; the user can still type and
        // save, and mMoban_select stays at -1.
        if (mLstTechIntroductionModelBeanList != null && mLstTechIntroductionModelBeanList.size() > 0) {
            mAdapter = new SelectIntroRvAdapter(this, mLstTechIntroductionModelBeanList, mToken, mIpAddress);
            mAdapter.setGetIntroListener(new SelectIntroRvAdapter.GetIntroListener() {
                @Override
                public void onGetIntro(int position, String intro) {
                    edit_introduction.setText(intro);
                    // Records the tapped template's position; editing the text afterwards does not
                    // change this index.
                    mMoban_select = position;
                }
            });
            recycler_view.setAdapter(mAdapter);
        }


        head.RightText.setOnClickListener(new View.OnClickListener() {   //点击保存
            @Override
            public void onClick(View v) {
                // Text that is only whitespace is rejected, but the text returned is the untrimmed
                // original.
                if (TextUtils.isEmpty(edit_introduction.getText().toString().trim())){
                    Toast.makeText(SelectTechIntroductionInfoActivity.this.mContext, "模板内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(INTRO_INFO, edit_introduction.getText().toString());
                intent.putExtra(INTRO_SELECT, mMoban_select);
                setResult(INTRO_RESULT, intent);
                finish();
            }
        });
    }

    /**
     * -1 means no template was tapped. As a field initializer it is set at construction, before
     * init runs.
     */
    private int mMoban_select = - 1; //简介模板选择值

    @Override
    public int getLayoutId() {
        return R.layout.techintroductioninfo_activity;
    }

    public static void startSelfActivity(Activity activity, List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> lstTechIntroductionModelBeanList) {
        Intent intent = new Intent(activity, SelectTechIntroductionInfoActivity.class);
        intent.putExtra("data", (Serializable) lstTechIntroductionModelBeanList);
        activity.startActivityForResult(intent, INTRO_RESULT);
    }

}
