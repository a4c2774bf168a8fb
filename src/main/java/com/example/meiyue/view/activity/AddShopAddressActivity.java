/*
 * Lets the user create a new shipping address or edit an existing one. When the intent carries a
 * ReceivingAddressBean under "address", the screen switches to edit mode and pre-fills the fields.
 * On save, the four fields are checked in a fixed order; then either the update endpoint is called
 * (with the stored location and the bean's id) or the add endpoint is called. The region is picked
 * through an AddressSelectorDialog, and onActivityResult can also set it when a request-code-100
 * result arrives.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.city.view.AddressDialog;
import com.example.meiyue.city.view.AddressSelectorDialog;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

public class AddShopAddressActivity extends BaseFrameActivity implements View.OnClickListener {

    private TextView title;
    private TextView tv_other;
    private TextView tv_save;
    private ImageView img_back;
    private EditText tv_name;
    private EditText tv_phone;
    private EditText tv_address;
    private TextView tv_area;
    private AddressSelectorDialog addressSelectorDialog;
    private LinearLayout ll_select_area;
    /**
     * Set only by onActivityResult, defaulting to 0 when the result has no "cityid"; saveAddress
     * does not send it.
     */
    private int cityId = 0;
    /**
     * Derived solely from whether the "address" extra is non-null; it picks the title and, on
     * save, the update endpoint over the add endpoint.
     */
    private boolean isEditAddress = false;
    /**
     * The address being edited, or null when adding; its id names the record in the update
     * request.
     */
    private ReceivingAddressBean.ResultBean mReceivingAddressBean;

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shopping_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        title = (TextView) findViewById(R.id.title);
        tv_other = (TextView) findViewById(R.id.tv_other);
        tv_other.setVisibility(View.GONE);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_name = (EditText) findViewById(R.id.tv_name);
        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_area = (TextView) findViewById(R.id.tv_area_address);
        tv_address = (EditText) findViewById(R.id.tv_address_detail);
        ll_select_area = (LinearLayout) findViewById(R.id.ll_select_area);
        img_back = (ImageView) findViewById(R.id.img_back);

        // The extra is read as a Serializable and cast; a missing extra yields null, which means
        // add mode.
        mReceivingAddressBean = (ReceivingAddressBean.ResultBean) getIntent().getSerializableExtra("address");
        if (mReceivingAddressBean == null) {
            isEditAddress = false;
            title.setText("新增收货地址");
        } else {
            isEditAddress = true;
            title.setText("编辑收货地址");
            tv_name.setText(mReceivingAddressBean.getName());
            tv_phone.setText(mReceivingAddressBean.getPhoneNumber());
            tv_area.setText(mReceivingAddressBean.getAddress());
            tv_address.setText(mReceivingAddressBean.getDetail());
        }
    }

    /**
     * Only builds the intent; the caller must start it, and the edit path reports RESULT_OK
     * through setResult.
     */
    public static Intent starActivity(Context context, ReceivingAddressBean.ResultBean resultBean) {
        Intent intent = new Intent(context, AddShopAddressActivity.class);
        intent.putExtra("address", resultBean);
        return intent;
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        tv_save.setOnClickListener(this);
        ll_select_area.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveAddress();
                break;
            case R.id.ll_select_area:
                setCitySelectorDialog();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Checks stop at the first failure and show a toast. The order is: all fields filled, then
     * name of at least 2 characters, then a phone of exactly 11 characters, then a detail of at
     * least 5 characters. Example: phone "1380013800" has 10 characters and is rejected before the
     * detail is checked.
     */
    private void saveAddress() {
        String AddressUser = tv_name.getText().toString();
        String AddressPhone = tv_phone.getText().toString();
        String AddressCity = tv_area.getText().toString();
        String AddressDetail = tv_address.getText().toString();
        if (TextUtils.isEmpty(AddressUser) || TextUtils.isEmpty(AddressPhone)
                || TextUtils.isEmpty(AddressCity) || TextUtils.isEmpty(AddressDetail)) {
            ToastUtils.s("请完善地址信息");
            return;
        }
        // Lengths count Java chars, so a two-character Chinese name passes.
        if (AddressUser.length() < 2) {
            ToastUtils.s("姓名最少输入两个字");
            return;
        }
        if (AddressPhone.length() != 11) {
            ToastUtils.s("请输入11位手机号码");
            return;
        }

        if (AddressDetail.length() < 5) {
            ToastUtils.s("地址最少输入五个字");
            return;
        }

        if (isEditAddress) {
            // The stored coordinates default to 0d when absent, which becomes "0.0" after
            // toString; the null checks turn a stored null into a null string argument.
            Double latit = Hawk.get( "LATITUDE", 0d);
            Double longi= Hawk.get( "LONGITUDE", 0d);
            String latitude = latit == null ? null : latit.toString();
            String longitude = longi == null ? null : longi.toString();
            Api.getShopServiceIml()
                    .UpdateShippingAddress(MyApplication.Token, AddressUser, 1, AddressPhone, AddressCity, longitude, latitude, AddressDetail, mReceivingAddressBean.getId(), this, new ProgressSubscriber<NetBaseBeanV2>(false, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 result) {
                                // Only the edit path sets RESULT_OK; the add path below finishes
                                // without setting a result.
                                if (result.isSuccess()){
                                    ToastUtils.l("编辑成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    ToastUtils.l("申请失败，请重新申请");
                                }
                        }
                    }));
        }else {
            Api.getShopServiceIml()
                    .AddShippintAddress(AddressUser, AddressPhone, AddressCity, AddressDetail, this, new ProgressSubscriber<NoneDataBean>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                        public void onNext(NoneDataBean bean) {
                            if (bean.isSuccess()) {
                                ToastUtils.s("添加成功");
                                finish();
                            } else {
                                // On failure the toast text is the "message" entry of the error
                                // map returned by the server.
                                ToastUtils.s((String) bean.getError().get("message"));
                            }
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for request code 100 with RESULT_OK and non-null data; it
        // overwrites the area text and sets cityId.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                tv_area.setText(data.getStringExtra("city"));
                cityId = data.getIntExtra("cityid", 0);
            }
        }
    }

    /**
     * The dialog is created on first use and reused after that; the listener is set again on each
     * open, replacing the previous one.
     */
    private void setCitySelectorDialog() {
        if (addressSelectorDialog == null) {
            addressSelectorDialog = new AddressSelectorDialog(this);
        }
        addressSelectorDialog.show();
        addressSelectorDialog.setOnAddressChangedListener(new AddressDialog.OnAddressChangedListener() {
            @Override
            public void onConfirmed(String province, String city, String area, String code) {
                // The parts are joined with no separator, and the code argument is not used, so
                // cityId stays as it was.
                tv_area.setText(province + city + area);
                addressSelectorDialog.dismiss();
            }

            @Override
            public void onCanceled() {
                addressSelectorDialog.dismiss();
            }
        });
    }
}
