/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them add, edit, delete or
 * set a default address. In selection mode, tapping a row returns that address to the caller. Each
 * resume triggers autoRefresh, whose listener calls getSelfAddressList; a successful response
 * replaces the adapter data and toggles the empty-state view. Row actions come back from the
 * adapter through the SwipeOnClickListener callbacks. Setting a default passes the isRequesting
 * guard and then reloads the whole list, while deletion removes the row locally once the server
 * confirms. Location permission is requested during setup so AmapUtil can start.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AmapUtil;
import com.example.meiyue.modle.utils.RecyclerViewDivider;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.ShoppAddressAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 收货地址
 *
 */
public class MyShoppAddressActivity extends BaseFrameActivity implements View.OnClickListener, ShoppAddressAdapter.SwipeOnClickListener {

    private ImageView img_back;
    private LinearLayout ll_address;
    private ShoppAddressAdapter mAdapter;
    private RecyclerView recycler_view;
    private List<ReceivingAddressBean.ResultBean> dataList = new ArrayList<>();
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;
    /**
     * Guards setDefaultListener against overlapping requests; it stays true from a default request
     * until the list reload that follows it answers, or until that request itself fails.
     */
    private boolean isRequesting;
    private boolean isSelectAddress;//是否是选择地址, true:是

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // TextUtils.isEmpty is true for null or an empty string, so only a missing or empty value
        // turns selection mode on; any other value makes itemClickListener ignore row taps.
        isSelectAddress = TextUtils.isEmpty(IntentUtil.getValue(this));
        img_back = findViewById(R.id.img_back);
        smart_refresh = findViewById(R.id.smart_refresh);
        recycler_view = findViewById(R.id.recycler_view);
        ll_address = findViewById(R.id.ll_address);
        TextView title = findViewById(R.id.title);
        title.setText("收货地址");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // Rows are separated by a divider that is dp_8 thick and uses the f4f5f7 colour;
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        int pix = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        int color = getResources().getColor(R.color.f4f5f7);
        recycler_view.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, pix, color));

        data_null = findViewById(R.id.data_null);
        mAdapter = new ShoppAddressAdapter(dataList, this);
        // setSwipeListener routes the adapter's edit, delete, set-default and item-click callbacks
        // back to this activity.
        mAdapter.setSwipeListener(this);
        recycler_view.setAdapter(mAdapter);

        // getSelfAddressList takes no page argument, so load-more is turned off and only pull-down
        // refresh fetches data.
        smart_refresh.setEnableLoadmore(false);

        // When both location permissions are granted, AmapUtil is initialised with the application
        // context rather than the activity and then started; when they are denied, a dialog offers
        // to open this app's system settings page so the user can grant them there.
        AndPermission.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        AmapUtil.init(getApplicationContext());
                        AmapUtil.start();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        new LoginOutDialog(MyShoppAddressActivity.this)
                                .setContentText(getResources().getString(R.string.no_location))
                                .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                    @Override
                                    public void onlikeClick() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI tells
                                        // ACTION_APPLICATION_DETAILS_SETTINGS which app's details
                                        // page to open.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).show();
                    }

                }).start();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        //下拉刷新
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            // Both a manual pull and the autoRefresh from onResume arrive here; a response stops
            // the spinner through closeRefresh.
            getSelfAddressList();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_address;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers autoRefresh until the layout is ready; because this runs on every resume,
        // the list also reloads after returning from AddShopAddressActivity.
        smart_refresh.post(() -> smart_refresh.autoRefresh());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.ll_address://添加地址
                // Passing null opens AddShopAddressActivity for a new address; when the user comes
                // back, onResume refreshes the list.
                startActivityForResult(AddShopAddressActivity.starActivity(this, null), 1680);
                break;
        }
    }

    /**
     * 获取自提地址信息
     */
    private void getSelfAddressList() {
        Api.getShopServiceIml().GetSelfAddressList(MyApplication.Token, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<ReceivingAddressBean>() {

            @Override
            public void onNext(ReceivingAddressBean addressBean) {
                // The spinner is stopped before success is checked, so a failed business response
                // still ends the refresh; the list and the empty view change only when isSuccess
                // is true.
                closeRefresh();
                if (addressBean.isSuccess()) {
                    // The adapter data is replaced on every successful response, even when empty.
                    //刷新适配器
                    mAdapter.setData(addressBean.getResult());
                    // An empty result shows the data_null placeholder, for example after the last
                    // address was deleted and the user pulls to refresh.
                    if (addressBean.getResult().size() > 0) {
                        data_null.setVisibility(View.GONE);
                    } else {
                        closeRefresh();
                        data_null.setVisibility(View.VISIBLE);
                    }
                }

                // Cleared on any onNext, so a set-default request that chained into this reload
                // releases its guard here.
                isRequesting = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isRequesting = false;
            }
        }));
    }

    private void closeRefresh() {
        // Checking isRefreshing first makes this harmless when the load did not start from a
        // refresh, such as the reload chained from setDefaultListener.
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
    }

    public static Intent starActivity(Context context) {
        return new Intent(context, MyShoppAddressActivity.class);
    }

    @Override
    public void setDefaultListener(ReceivingAddressBean.ResultBean addressBean, int position) {
        // Taps made while a request is in flight are dropped. On success the guard stays set and
        // getSelfAddressList reloads the list to show the new default, clearing the guard when it
        // answers. A server error clears the guard at once and toasts the message from the error
        // map.
        if (!isRequesting) {
            isRequesting = true;
            Api.getShopServiceIml().setAddressDefault(addressBean.getId() + "", this, new ProgressSubscriber<NoneDataBean>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean noneDataBean) {
                    if (noneDataBean.isSuccess()) {
                        getSelfAddressList();

                    } else {
                        isRequesting = false;
                        ToastUtils.s((String) noneDataBean.getError().get("message"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isRequesting = false;
                }
            }));
        }

    }

    @Override
    public void deleteAddressListener(ReceivingAddressBean.ResultBean addressBean, int position) {
        CustomDialog dialog = new CustomDialog(MyShoppAddressActivity.this);
        // Deletion happens only through the right-hand confirm button, and both buttons dismiss
        // the dialog first.
        dialog.setHintText("确定要删改该地址么?").setTitle("").setLeftButton("取消", v -> dialog.dismiss()).setRightButton("确定", v -> {
            dialog.dismiss();
            deleteAddress(addressBean, position);
        }).show();
    }

    /**
     * 删除该地址
     */
    private void deleteAddress(ReceivingAddressBean.ResultBean addressBean, int position) {

        // Deletion does not use isRequesting. On success the row is removed locally by its adapter
        // position, with no reload; for example, deleting position 2 of 4 leaves 3 rows without a
        // network fetch.
        Api.getShopServiceIml().DeleteAddress(addressBean.getId() + "", this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean noneDataBean) {
                if (noneDataBean.isSuccess()) {
                    mAdapter.removeAddress(position);
                } else {
                    ToastUtils.s((String) noneDataBean.getError().get("message"));
                }
            }
        }));
    }

    @Override
    public void editAddressListener(ReceivingAddressBean.ResultBean addressBean, int position) {
        // Editing reuses AddShopAddressActivity with the chosen address and the same request code
        // used for adding; the refresh in onResume picks up the changes.
        startActivityForResult(AddShopAddressActivity.starActivity(this, addressBean), 1680);
    }

    @Override
    public void itemClickListener(ReceivingAddressBean.ResultBean addressBean) {
        // Outside selection mode a tap does nothing. In selection mode the whole bean goes back
        // under "data" and its id under "PARAM_1001", and the screen closes with RESULT_OK.
        if (isSelectAddress) {
            Intent intent = new Intent();
            intent.putExtra("data", addressBean);
            intent.putExtra("PARAM_1001", addressBean.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
