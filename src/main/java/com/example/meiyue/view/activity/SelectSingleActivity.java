/*
 * Picks a store introduction or store story from provided templates, lets the user edit it, and
 * returns the text. The "type" extra chooses the mode: 123 gives story mode with a 1000-character
 * limit, and any other value gives one-line introduction mode with a 15-character limit. Each mode
 * has its own adapter over the "data" list. Tapping a template copies its text into the edit box,
 * and the header's right text returns the box content as "data" with RESULT_OK.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.SelectStoreIntroRvAdapter;
import com.example.meiyue.view.adapter.SelectStoreStoryRvAdapter;
import com.example.meiyue.widget.HeadView;

import java.io.Serializable;
import java.util.List;

//选择一个介绍或故事
public class SelectSingleActivity extends BaseActivity  {

    private RecyclerView recycler_view;
    private HeadView mHead;
    private EditText edit_introduction;
    private String mToken;
    private String mIpAddress;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> mIntroList;
    private SelectStoreIntroRvAdapter mIntroRvAdapter;
    private SelectStoreStoryRvAdapter mAdapter;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> mStoryModelBeen;

    @Override
    protected void init() {
        // The token is stored under a key read from the "UserPhone" entry and is Base64-decoded;
        // it goes to whichever adapter is built, together with the device IP.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"),"token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        edit_introduction = (EditText) findViewById(R.id.edit_introduction);
        mHead = (HeadView) findViewById(R.id.head);
        recycler_view.setLayoutManager(new GridLayoutManager(this,3));
        // Reads the extra written by the start methods, which store the request code there.
        type = getIntent().getIntExtra("type",0);
        // 123 表示编辑门店故事
        if (type == 123){
            // LengthFilter caps the box at 1000 characters in story mode; the intro branch uses
            // 15.
            edit_introduction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            edit_introduction.setHint("编辑门店故事(内容不超过1000字)");
            mStoryModelBeen = (List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean>) getIntent().getSerializableExtra("data");
            // A null or empty list leaves the grid with no adapter, but the box stays editable and
            // its text can still be returned.
            if (mStoryModelBeen!=null && mStoryModelBeen.size()>0)
            {
                mAdapter = new SelectStoreStoryRvAdapter(this,mStoryModelBeen,mToken,mIpAddress);
                mAdapter.setGetIntroListener(new SelectStoreStoryRvAdapter.GetIntroListener() {
                    @Override
                    public void onGetIntro(int position,String info) {
                        // Choosing a template replaces the box's whole text; the user may edit it
                        // before confirming.
                        edit_introduction.setText(info);
                    }
                });
                recycler_view.setAdapter(mAdapter);
            }
        }else{
            edit_introduction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            edit_introduction.setHint("一句话介绍门店(内容不超过15字)");
            mIntroList = (List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean>) getIntent().getSerializableExtra("data");
            if (mIntroList!=null && mIntroList.size()>0)
            {
                mIntroRvAdapter = new SelectStoreIntroRvAdapter(this,mIntroList,mToken,mIpAddress);
                mIntroRvAdapter.setGetIntroListener(new SelectStoreIntroRvAdapter.GetIntroListener() {
                    @Override
                    public void onGetIntro(int position, String info) {
                        edit_introduction.setText(info);
                    }
                });
                recycler_view.setAdapter(mIntroRvAdapter);
            }
        }

        mHead.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is blank after trimming is refused with a toast; otherwise the text is
                // returned untrimmed.
                if(TextUtils.isEmpty(edit_introduction.getText().toString().trim())){
                    Toast.makeText(mContext, "模板内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent it = new Intent();
                it.putExtra("data", edit_introduction.getText().toString());
                setResult(RESULT_OK,it);
                finish();
            }
        });
    }

    /**
     * Declared after init, but as an instance field it already holds 0 before init assigns it.
     */
    int type=0;


    /**
     * The request code is also stored as "type", so intro mode needs a code other than 123.
     */
    public static void startIntroActivity(Activity activity,List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> data, int requestCode){
        Intent intent = new Intent(activity, SelectSingleActivity.class);
        intent.putExtra("data", (Serializable)data);
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Story mode is chosen only when the caller passes 123 as the request code.
     */
    public static void startSelfActivity(Activity activity,List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> data, int requestCode){
        Intent intent = new Intent(activity, SelectSingleActivity.class);
        intent.putExtra("data", (Serializable)data);
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_single_layout;
    }

}
