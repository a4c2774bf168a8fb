/*
 * Shows a technician's detail page that can be viewed without logging in, and lets a logged-in
 * user toggle following that technician. startSelfActivity packs type, store number and tech
 * number into the intent. getPresenter reads these back, together with the stored token and the
 * device IP, and hands them all to TechDetailActivityPresenterIml. initChildView wires the views
 * and the writing adapter, then asks the refresh layout to refresh. Loaded data arrives in
 * bindDataToView, which parses the JSON view model and fills the header, store block, follow icon
 * and writing list. The follow button goes through clickLike, which either sends the follow
 * request or routes to WelcomeActivity.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseNormalActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.PeopleLookTechDetailBean;
import com.example.meiyue.modle.net.bean.TechDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.presenter.TechDetailActivityPresenterIml;
import com.example.meiyue.view.adapter.PeopleLookWritingListAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 不需要登录也可以查看美约详情
 */

public class PeopleLookTechDetailActivity extends BaseNormalActivity<NetBean> implements View.OnClickListener {
    public ImageView detail_image;
    public View back;
    public ImageView add;
    public TextView atten_me;
    public TextView tech_num;
    public RelativeLayout top;
    public TextView tv_name;
    public TextView tv_store_name;
    public RelativeLayout rl_name;
    public ImageView iv_area;
    public TextView tv_area;
    public TextView tv_style;
    public TextView tv_des;
    private RecyclerView rv_writing;
    public RelativeLayout rl_area;
    public ImageView iv_num;
    public TextView tv_num;
    public RelativeLayout rl_num;
    /**
     * Empty list given to the adapter at creation; bindDataToView later passes the server list
     * through mAdapter.setData rather than filling this one.
     */
    private ArrayList<TechDetailBean.ActionCodeBean.LstTechWritingBean> mWrtingListData;
    /**
     * Follow state that attenRequest uses to pick its toast and icon. bindDataToView sets it from
     * AddPayAttention, and it flips after each successful request.
     */
    boolean isAttention = false;
    private PeopleLookWritingListAdapter mAdapter;
    private String mToken;
    private String mIpAddress;
    private String mTechNo;
    private int mType;
    /**
     * Action code from the last successful load; the navigation click listener reads the store
     * fields from it at click time.
     */
    private PeopleLookTechDetailBean.ActionCodeBean mBean;
    private View mTopp;
    private View mStore_contanier;
    private TextView mNo_store;
    private ImageView mWriting_holder;

    /**
     * Puts the type, StoreNo and TechNo extras; getPresenter reads them with the same keys.
     */
    public static void startSelfActivity(Context context, int type, String storeNo, String techNo) {
        Intent intent = new Intent(context, PeopleLookTechDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("StoreNo", storeNo);
        intent.putExtra("TechNo", techNo);
        context.startActivity(intent);
    }
    /**
     * Same as the method above, plus an isHome boolean extra.
     */
    public static void startSelfActivity(Context context, int type, String storeNo, String techNo,boolean b) {
        Intent intent = new Intent(context, PeopleLookTechDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("StoreNo", storeNo);
        intent.putExtra("TechNo", techNo);
        intent.putExtra("isHome", b);
        context.startActivity(intent);
    }

    @Override
    protected int getChildView() {
        return R.layout.activity_tech_detail;
    }

    @Override
    public void bindDataToView(NetBean bean) {
        // Parses the view model JSON string into the detail bean. The page is filled only when
        // parsing gives a bean whose error code equals the expected string; otherwise the failure
        // toast is shown.
        PeopleLookTechDetailBean techDetail = new Gson().fromJson(bean.getViewModel(), PeopleLookTechDetailBean.class);
        if ((techDetail != null) && ("00000000".equals(techDetail.getErrCode()))) {
            mBean = techDetail.getActionCode();
            //加载header
            ImageLoader.loadImage(this, mBean.getLstTechDetailTitle().getImageFullPath(), detail_image, 0, 280);
            tv_name.setText(mBean.getTechName());
            //有归属门店,展示门店信息,否则显示没有服务门店
            if (!TextUtils.isEmpty(mBean.getStoreNo())) {
                // With a store number, the address, name and phone are shown. Concatenating with
                // an empty string turns a null name or phone into the text null instead of
                // throwing.
                tv_area.setText(mBean.getStoreAddress());
                tv_store_name.setText("" + mBean.getStoreName());
                tv_num.setText("" + mBean.getStorePhone());
                mStore_contanier.setVisibility(View.VISIBLE);
                mNo_store.setVisibility(View.GONE);
                //导航
                tv_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address bean is built from mBean at tap time, so it reflects
                        // whatever the latest load stored.
                        StoreMapActivity.StoreAddressBean address = new StoreMapActivity.StoreAddressBean(mBean.getStoreName(), mBean.getStoreAddress(), mBean.getStorePhone(), mBean.getStorePosition());

                        UsuallyPermissionsUtils.toMap( PeopleLookTechDetailActivity.this, address);
                    }
                });
            } else {
                // With no store number, only the no-store label is visible.
                mNo_store.setVisibility(View.VISIBLE);
                mStore_contanier.setVisibility(View.GONE);
            }
            // A null or empty AddPayAttention sets the collected icon and isAttention to true. Any
            // non-empty value sets the plain icon and isAttention to false.
            if (TextUtils.isEmpty(mBean.getAddPayAttention())) {
                add.setImageResource(R.drawable.gray_red_collect);
                isAttention = true;
            } else if (!TextUtils.isEmpty(mBean.getAddPayAttention())) {
                add.setImageResource(R.drawable.gray_atten);
                isAttention = false;
            }
            tv_des.setText("" + mBean.getTechIntroduction());
            tv_style.setText(mBean.getTechStyle());
            // A non-empty writing list goes to the adapter and the placeholder is hidden. A null
            // or empty list hides the RecyclerView and shows the placeholder image.
            if (mBean.getLstTechWriting() != null && mBean.getLstTechWriting().size() > 0) {
                mWriting_holder.setVisibility(View.GONE);
                mAdapter.setData(mBean.getLstTechWriting());
            } else {
                //没有写真,显示占位图
                rv_writing.setVisibility(View.GONE);
                mWriting_holder.setVisibility(View.VISIBLE);
                changWritingImage(mType);
            }
        } else {
            Toast.makeText(this, "数据获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean bean) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // In this login-free view the service row and attention container are hidden; the tech
        // number and follow count are hidden further down.
        findViewById(R.id.rl_service).setVisibility(View.GONE);
        mWriting_holder = (ImageView) findViewById(R.id.writing_holder);
        mTopp = findViewById(R.id.topp);
        findViewById(R.id.attention_container).setVisibility(View.GONE);
        detail_image = (ImageView) findViewById(R.id.detail_image);
        back = findViewById(R.id.back_this);
        back.setOnClickListener(this);
        add = (ImageView) findViewById(R.id.add);
        // Default icon until data arrives; bindDataToView replaces it.
        add.setImageResource(R.drawable.collect);
        add.setOnClickListener(this);
        tech_num = (TextView) findViewById(R.id.tech_num);
        atten_me = (TextView) findViewById(R.id.atten_me);
        top = (RelativeLayout) findViewById(R.id.top);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_style = (TextView) findViewById(R.id.tv_style);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        iv_area = (ImageView) findViewById(R.id.iv_area);
        tv_area = (TextView) findViewById(R.id.tv_area);
        rv_writing = (RecyclerView) findViewById(R.id.rv_writing);
        rl_area = (RelativeLayout) findViewById(R.id.rl_area);
        iv_num = (ImageView) findViewById(R.id.iv_num);
        tv_num = (TextView) findViewById(R.id.tv_num);
        rl_num = (RelativeLayout) findViewById(R.id.rl_num);
        tech_num.setVisibility(View.GONE);
        atten_me.setVisibility(View.GONE);
        //初始化recyclerview的manager和数据源
        rv_writing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mWrtingListData = new ArrayList<>();
        mAdapter = new PeopleLookWritingListAdapter(this, mWrtingListData);
        //设置写真条目点击事件
        mAdapter.setClickItemListener(new PeopleLookWritingListAdapter.ClickItemListener() {
            @Override
            public void onClickItem(TechDetailBean.ActionCodeBean.LstTechWritingBean writingBean) {
                //无需登录的写真浏览
                ProductionActivity.startSelfActivity(PeopleLookTechDetailActivity.this, mTechNo, writingBean.getWritingNo(),false);
            }
        });
        mAdapter.setAddViewGone(View.GONE);
        rv_writing.setAdapter(mAdapter);
        mNo_store = (TextView) findViewById(R.id.no_store);
        mStore_contanier = findViewById(R.id.store_contanier);
        //界面加载后自动刷新
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });

    }

    @Override
    protected BasePresenter getPresenter() {
        // The intent extras are read here because the presenter needs them at construction.
        // mTechNo is also kept for the follow request and the writing click handler.
        String storeNo = getIntent().getStringExtra("StoreNo");
        mTechNo = getIntent().getStringExtra("TechNo");
        // type falls back to 1 when the extra is missing.
        mType = getIntent().getIntExtra("type", 1);
        // The token is read from preferences under the stored phone number and Base64-decoded
        // before it goes to the presenter. The follow request reads it again.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        // The device IP is cached here and used by both the presenter and attenRequest.
        mIpAddress = GetPhoneIP.getIPAddress(this);
        return new TechDetailActivityPresenterIml(this, mToken, mIpAddress, mType, storeNo, mTechNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.add:// 关注
                clickLike();
                break;
        }
    }

    private void clickLike() {
            // Login state is a boolean kept in preferences. Without it, the user is sent to
            // WelcomeActivity and no request is made.
            if (SPUtils.getBoolean("logined", "logined", false)) {//已经登录
                attenRequest();
            } else {
                Toast.makeText(this, "请登陆", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, WelcomeActivity.class));
            }
    }

    private void attenRequest() {
        // The token is read again just before the request, so a login completed after the page
        // opened is picked up.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        Api.getUserServiceIml()
                .AddPayAttentionForTech(mToken, mIpAddress, mTechNo, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean netBean) {
                        // Success is judged by whether the view model string contains the expected
                        // code anywhere, not by parsing it. A null bean or an empty model counts
                        // as failure.
                        if (netBean != null && !TextUtils.isEmpty(netBean.getViewModel())
                                && netBean.getViewModel().contains("00000000")) {
                            if (isAttention) {
                                Toast.makeText(PeopleLookTechDetailActivity.this, "取消关注", Toast.LENGTH_SHORT).show();
                                add.setImageResource(R.drawable.collect);
                            } else {
                                Toast.makeText(PeopleLookTechDetailActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                add.setImageResource(R.drawable.gray_red_collect);
                            }
                            // The flag flips only after a successful response, so a failed request
                            // leaves both the icon and the state unchanged.
                            isAttention = !isAttention;
                        } else {
                            Toast.makeText(PeopleLookTechDetailActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 设置没有数据的占位图
     *
     * @param toke
     */
    private void changWritingImage(int toke) {
        switch (toke) {
          default:
              break;
        }
    }
}
