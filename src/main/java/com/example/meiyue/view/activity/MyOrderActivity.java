package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.view.fragment.OrderGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public static final int ORDER_TYPE_NORMAL = 1;
    public static final int ORDER_TYPE_AGENT = 2;
    /**
     * Only an initial value. initData always overwrites it.
     */
    private int mType = ORDER_TYPE_AGENT;
    private ImageView imgBack,img_search;
    private String[] mTabArray = {"商品订单", "预约订单", "收到订单"};
    private RadioButton rbLeft, rbMiddle, rbRight;
    private RadioGroup rgOrder;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    private int checkIndex = 0;

    private UserInfo mUserInfo;
    private String mSuperiorProxyId; // 上级应酬的id

    /**
     * 初始化子view，必须要调用父类的方法
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_search = (ImageView) findViewById(R.id.img_search);
        imgBack = (ImageView) findViewById(R.id.img_back);
        rgOrder = (RadioGroup) findViewById(R.id.rgOrder);
        rbLeft = (RadioButton) findViewById(R.id.rbLeft);
        rbMiddle = (RadioButton) findViewById(R.id.rbMiddle);
        rbRight = (RadioButton) findViewById(R.id.rbRight);
        initData();
    }

    private void initData() {
        mUserInfo = MyApplication.getInstance().mUserInfo;
        // Defaults to 0 when the intent carries no value. It is passed on to the goods order
        // fragment.
        checkIndex = getIntent().getIntExtra("checkIndex", 0);
        if (mUserInfo != null && mUserInfo.getResult() != null) {
            mSuperiorProxyId = mUserInfo.getResult().getSuperiorProxyId();
        }
        // A missing user, missing result or empty superior id all count as a normal order type.
        // Any non-empty id means agent.
        if (TextUtils.isEmpty(mSuperiorProxyId)) {
            mType = ORDER_TYPE_NORMAL;
        } else {
            mType = ORDER_TYPE_AGENT;
        }
        mFragmentManager = getSupportFragmentManager();
        // This fragment sits at index 0 of the list that switchFragment indexes into.
        mFragmentList.add(OrderGoodsFragment.getInstance(checkIndex));
        switchFragment(0);
    }

    /**
     * 初始化监听,必须要调用父类的方法
     */
    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
        rgOrder.setOnCheckedChangeListener(this);
        img_search.setOnClickListener(this);
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * 加载p层
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindDataToView(Object data) {

    }

    /**
     * 绑定更多数据到视图
     */
    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rbLeft:
                switchFragment(0);
                break;
            case R.id.rbMiddle:
                switchFragment(1);
                break;
            case R.id.rbRight:
                // Normal users go to position 1 from the right button, agents to position 2.
                if (mType == ORDER_TYPE_NORMAL) {
                    switchFragment(1);
                } else {
                    switchFragment(2);
                }

                break;
            default:

                break;
        }
    }

    /**
     * 切换页面
     */
    private void switchFragment(int i) {
        if (i < 0 || i >= mFragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment to = mFragmentList.get(i);
        if (mCurrentFragment != null && mCurrentFragment != to) {
            if (!to.isAdded()) {
                transaction.hide(mCurrentFragment).add(R.id.frameLayout, to);
            } else {
                transaction.hide(mCurrentFragment).show(to);
            }
        } else if (!to.isAdded()) {
            transaction.add(R.id.frameLayout, to).show(to);
        }
        // commit() throws if it runs after the activity state has been saved.
        transaction.commit();
        mCurrentFragment = to;
    }

    /**
     * The index is read back in initData under the same "checkIndex" key.
     */
    public static void startSelfActivity(Context context, int checkIndex) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        intent.putExtra("checkIndex", checkIndex);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                PublicSearchActivity.starActivity(MyOrderActivity.this,"",3,null);
                break;
        }
    }
}
