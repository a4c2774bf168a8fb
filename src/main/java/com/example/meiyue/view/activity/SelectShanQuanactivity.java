/*
 * Lets the user pick one business district from a list passed in by the caller, and returns its
 * text. startSelfActivity puts the list into the "data" extra, and init reads it back and shows it
 * in a three-column grid. The adapter's callback records the picked text in cityArea. The header's
 * right text returns that text as "data" with RESULT_OK, or shows a toast if nothing has been
 * picked yet.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetCityBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.SelectShanQuanRvAdapter;
import com.example.meiyue.widget.HeadView;

import java.io.Serializable;
import java.util.List;

//选择商圈
public class SelectShanQuanactivity extends BaseActivity {
    private HeadView mHeadView;
    private RecyclerView recycler_view;
    /**
     * Last text reported by the adapter; null until the first pick.
     */
    private String cityArea;
   private List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> mCityAreaBusiness;
    private SelectShanQuanRvAdapter mAdapter;


    @Override
    protected void init() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        mHeadView = (HeadView) findViewById(R.id.head);
        mHeadView.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(cityArea)){
                    Toast.makeText(mContext, "请选择商圈", Toast.LENGTH_SHORT).show();
                }else {
                    Intent it = new Intent();
                    it.putExtra("data", cityArea);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        // Unchecked cast of the serialized extra; a missing or empty list leaves the grid without
        // an adapter.
        mCityAreaBusiness = (List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean>) getIntent().getSerializableExtra("data");
        if (mCityAreaBusiness != null && mCityAreaBusiness.size() > 0) {
            mAdapter = new SelectShanQuanRvAdapter(this,mCityAreaBusiness);
            mAdapter.setGetIntroListener(new SelectShanQuanRvAdapter.GetIntroListener() {
                @Override
                public void onGetIntro(int position, String text) {
                    // Each pick overwrites the previous one, so only the latest text is returned.
                    cityArea = text;
                }
            });
            recycler_view.setAdapter(mAdapter);
        }
    }
    public static void startSelfActivity(Activity activity,List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> data, int requestCode) {
        Intent intent = new Intent(activity, SelectShanQuanactivity.class);
        // The list is cast to Serializable, so the concrete list passed in must implement it.
        intent.putExtra("data", (Serializable) data);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_shanquan_layout;
    }
}
