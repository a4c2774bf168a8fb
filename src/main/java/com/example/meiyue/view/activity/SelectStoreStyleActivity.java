/*
 * Shows a three-column grid of store styles passed in by the caller, lets the user pick them
 * through SelectStoreStyleRvAdapter, and returns the picks as a result. startSelfActivity
 * serializes the list into the "data" extra and starts this screen for a result. init reads the
 * list back and builds the adapter only when the list is non-empty. A tap on the header then sends
 * the adapter's valueData and valueString back with RESULT_OK.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.SelectStoreStyleRvAdapter;
import com.example.meiyue.widget.HeadView;

import java.io.Serializable;
import java.util.List;

public class SelectStoreStyleActivity extends BaseActivity {

    private RecyclerView recycler_view;
    private Button submit;
    private SelectStoreStyleRvAdapter mAdapter;

    @Override
    protected void init() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> lstStoreStyleForApplyStoreBeanList = (List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean>) getIntent().getSerializableExtra("data");
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        HeadView head = (HeadView) findViewById(R.id.head);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty incoming list no adapter is built, so a tap here does
                // nothing and the screen stays open.
                if (mAdapter == null) return;
                if (mAdapter.valueData.length() == 0) {
                    Toast.makeText(mContext, "请至少选中一个门店风格", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(SelectStoreStyleActivity.this, NewCompleteTechInfoActivity.class);
                // valueData is sent without its first character. The empty check above guarantees
                // at least one character, so substring(1) does not throw; for example, a length of
                // 1 yields "".
                intent.putExtra("valueData", mAdapter.valueData.substring(1, mAdapter.valueData.length()));
                intent.putExtra("valueString", mAdapter.valueString);
                // setResult only hands the extras back to the activity that called
                // startActivityForResult; the class named in the intent is not launched.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        if (lstStoreStyleForApplyStoreBeanList != null && lstStoreStyleForApplyStoreBeanList.size() > 0) {
            mAdapter = new SelectStoreStyleRvAdapter(this, lstStoreStyleForApplyStoreBeanList);
            recycler_view.setAdapter(mAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_store_style_layout;
    }

    public static void startSelfActivity(Activity activity, List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> lstStoreStyleForApplyStoreBeanList, int request_code) {
        Intent intent = new Intent(activity, SelectStoreStyleActivity.class);
        // The cast needs the caller's list to be a Serializable implementation such as ArrayList,
        // otherwise it throws ClassCastException here.
        intent.putExtra("data", (Serializable) lstStoreStyleForApplyStoreBeanList);
        activity.startActivityForResult(intent,request_code);
    }

}
