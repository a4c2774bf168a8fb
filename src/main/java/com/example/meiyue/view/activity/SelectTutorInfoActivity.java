/*
 * Lets the user pick a tutor introduction template from a three-column grid or type one, and
 * returns the text to the caller with RESULT_OK. startIntroActivity serializes the template list
 * into "data" and starts this screen with the caller's request code. init builds
 * TutorSelectIntorRvAdapter with the user's token and the device IP, and its callback copies a
 * chosen template into the edit box. Tapping the header's right text saves the result.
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
import com.example.meiyue.modle.net.bean.DoctorApplyInfoBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.TutorSelectIntorRvAdapter;
import com.example.meiyue.widget.HeadView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择导师信息
 */
public class SelectTutorInfoActivity extends BaseActivity {

    public static final int REQUEST_TUTOR_INFO =12;
    private RecyclerView recycler_view;
    private EditText edit_introduction;
    private HeadView mHead;
    private TutorSelectIntorRvAdapter mAdapter;

    private String mToken;
    private String mIpAddress;

    @Override
    public int getLayoutId() {
        return R.layout.select_tutor_activity;
    }

    public static void startIntroActivity(Activity activity, List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> lstDoctorIntroductionBeanList,int request_code) {
        Intent intent = new Intent(activity, SelectTutorInfoActivity.class);
        // The request code is also stored as "type"; init does not read it.
        intent.putExtra("type", request_code);
        intent.putExtra("data", (Serializable) lstDoctorIntroductionBeanList);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void init() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        edit_introduction = (EditText) findViewById(R.id.edit_introduction);
        mHead = (HeadView) findViewById(R.id.head);

        // The token comes from the SPUtils entry whose key is the value stored under "UserPhone",
        // Base64-decoded. The adapter receives it together with the device IP.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);


        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> data = (List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean>) getIntent().getSerializableExtra("data");
        // Only a null list skips the adapter; an empty list still gets one.
        if (data != null) {
            mAdapter = new TutorSelectIntorRvAdapter(this, data,mToken,mIpAddress);
            mAdapter.setGetIntroListener(new TutorSelectIntorRvAdapter.GetIntroListener() {
                @Override
                public void onGetIntro(int cycleViewPosition, String introString) {
                    // Overwrites whatever the user has typed. Only the text is kept, not the
                    // template's position, so the result carries text alone.
                    edit_introduction.setText(introString);
                }
            });
            recycler_view.setAdapter(mAdapter);
        }

        mHead.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is only whitespace is refused with a toast; the "data" string returned
                // is the untrimmed text.
                if (TextUtils.isEmpty(edit_introduction.getText().toString().trim())){
                    Toast.makeText(SelectTutorInfoActivity.this.mContext, "模板内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", edit_introduction.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }



}
