/*
 * Shows the user's withdrawable balance and links to a withdraw screen and two detail screens.
 * starActivity puts the user info into the intent under "data". initChildView looks up the views,
 * then initData reads that extra back and displays the formatted amount. initChildEvent makes this
 * activity the click listener for four views, so it depends on initChildView having already filled
 * those fields. When the withdraw screen started with REQUEST_CODE_WITHDRAW returns an intent, its
 * "data" string replaces the shown amount.
 */
package com.example.meiyue.view.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.activity.GetCrashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 我的余额类
 */

public class WithDrawActivity extends BaseFrameActivity implements View.OnClickListener {


    /**
     * Request code for the withdraw screen; onActivityResult matches on it to know the result
     * carries a new amount.
     */
    public static final int REQUEST_CODE_WITHDRAW = 111;


    private TextView tvToWithdraw;
    private ImageView imgBack;
    private RelativeLayout rlAmountDetail;
    private RelativeLayout rlWithdrawDetail;
    private TextView tvWithdrawAmount;

    /**
     * Filled from the launching intent's "data" extra in initData.
     */
    private UserDetailBean.ResultBean.UserInfoDtoBean userInfo = null;


    public static void starActivity(Context context, UserDetailBean.ResultBean.UserInfoDtoBean userInfo) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        // The key "data" must match the one initData reads back with getSerializableExtra.
        intent.putExtra("data", userInfo);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvToWithdraw = (TextView) findViewById(R.id.tvToWithdraw);
        rlAmountDetail = (RelativeLayout) findViewById(R.id.rlAmountDetail);
        rlWithdrawDetail = (RelativeLayout) findViewById(R.id.rlWithdrawDetail);
        tvWithdrawAmount= (TextView) findViewById(R.id.tvWithdrawAmount);
        // Runs after the lookups because initData writes into tvWithdrawAmount.
        initData();
    }


    private void initData() {
        userInfo = (UserDetailBean.ResultBean.UserInfoDtoBean) getIntent().getSerializableExtra("data");

        // Appending "" turns the amount into a string, whatever its type, before DecimaTFormat
        // formats it.
        tvWithdrawAmount.setText(DecimaStringFormat.DecimaTFormat(userInfo.getCanWithdrawAmount()+""));
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // Each of these views leads to onClick below, which dispatches on the view id.
        imgBack.setOnClickListener(this);
        tvToWithdraw.setOnClickListener(this);
        rlAmountDetail.setOnClickListener(this);
        rlWithdrawDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvToWithdraw:
                // Started for a result so onActivityResult can refresh the balance shown here.
                startActivityForResult(new Intent(WithDrawActivity.this, GetCrashActivity.class), REQUEST_CODE_WITHDRAW);
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.rlAmountDetail:
                AmountDetailActivity.starActivity(WithDrawActivity.this);
                break;

            case R.id.rlWithdrawDetail:
                WithdrawDetailActivity.starActivity(WithDrawActivity.this);
                break;
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results without an intent are ignored. resultCode is not
        // checked, so any returned intent updates the amount.
        if ((requestCode == REQUEST_CODE_WITHDRAW) && (data != null)) {
            String canWithdrawAmount = data.getStringExtra("data");
            // If the extra is absent, canWithdrawAmount is null and null+"" gives the string
            // "null", which is then passed to DecimaTFormat.
            tvWithdrawAmount.setText(DecimaStringFormat.DecimaTFormat(canWithdrawAmount+""));
        }
    }




    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }


    /**
     * Pager adapter whose pages are the fragments passed to addFrag, in the order added. getCount
     * grows by one with each call.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below getCount, or List.get throws.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }

}
