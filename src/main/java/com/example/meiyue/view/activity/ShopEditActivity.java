/*
 * An Android screen for completing a store application: it loads the existing application by its
 * applyNo, lets the user pick photos, a location, a business district, style, introduction and
 * story, and set business hours for each weekday. Setup in init runs in a fixed order: views are
 * bound first, then the photo list and the seven day fragments are built on those views, and only
 * then is server data loaded into the fragments. Picker screens are started for a result and their
 * answers come back through onActivityResult, keyed by request code. The checkbox and the tab
 * strip share the wouldChange flag so that switching tabs can sync the checkbox without resetting
 * the newly shown day. submit validates the form in order, stopping at the first empty field, and
 * packs everything into a RequestComleteStoreBean.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetCityBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RequestComleteStoreBean;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.shop_add.BaseFragmentAdapter;
import com.example.meiyue.view.shop_add.ShopBusinessTimeFragment;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.ScrollEditText;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店编辑界面
 */

public class ShopEditActivity extends BaseActivity implements View.OnClickListener {
    private HeadView head;

    private AppCompatEditText aet_shop_edit_name;
    private AppCompatEditText aet_shop_edit_type;
    private AppCompatTextView atv_shop_edit_district;
    private AppCompatEditText aet_shop_edit_address;
    private AppCompatEditText aet_shop_edit_tel;
    private RecyclerView rv_shop_edit_add_pic;
    private TabLayout tl_shop_edit_business_time_indicator;
    private ViewPager vp_shop_edit_business_time_content;
    private CheckBox atv_shop_edit_business_work;
    private AppCompatTextView atv_shop_edit_submit;
    private AppCompatImageView aiv_shop_edit_back;
    private ShopPicAdapter shopPicAdapter;
    /**
     * Request code for the album picker; its result is handled outside the RESULT_OK chain at the
     * end of onActivityResult.
     */
    private static final int GET_SHOP_PIC = 0x01;
    private static final int REQUEST_NEXT = 0x354;
    /**
     * One fragment per weekday, Sunday first; a fragment's index in this list matches its tab
     * position, and submit reads each fragment's fields back from here.
     */
    private List<ShopBusinessTimeFragment> businessFragments = new ArrayList<>();
    String TAG = getClass().getName();
    private String mToken;
    private String mIpAddress;
    public static final int REQUESR_STORY =123;
    public static final int REQUESR_INTRO =456;
    private AppCompatTextView atv_shop_edit_style;
    private TextView true_shop_edit_style;
    private static final int REQUEST_SHANQUAN = 0x1aa;
    private static final int REQUEST_STYLE = 0X315;

    private AppCompatTextView atv_shop_edit_story;
    private ScrollEditText atv_shop_edit_story_detail;
    private AppCompatTextView atv_shop_edit_Introduction;
    private ScrollEditText atv_shop_edit_Introduction_detail;
    private AppCompatTextView atv_shop_edit_location;
    private TextView true_atv_shop_edit_location;
    private TextView true_atv_shop_edit_district;
    private View mSelect_style;
    private String mValueData;
    /**
     * Image paths in display order; this same list object is handed to ShopPicAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> mImageList;
    /**
     * Stays -1 when the intent carries no applyNo, which initData treats as "nothing to load".
     */
    private int mApplyNo=-1;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> mIntroBean;
    private String mLatitude;
    private String mLongitude;
    private List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> mCityAreaBusiness;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> mStoreStoryBean;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> mStoreStyleBean;
    /**
     * When false, the next checked event keeps the current day fragment's state as it is;
     * onTabSelected clears it just before a programmatic setChecked(true), and the checkbox
     * listener sets it back to true.
     */
    private boolean wouldChange =true;

    @Override
    protected void init() {
        // The stored user phone is read first and used as the key under which the Base64-encoded
        // token was saved, then that token is decoded.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        mApplyNo=getIntent().getIntExtra("applyNo",-1);
        // Order matters: initShopPic and initBusinessTime use views bound by initView, and
        // initData calls setDatas on the fragments created by initBusinessTime.
        initView();
        initShopPic();
        initBusinessTime();
        initEvent();
        initData();
    }

    /**
     * Entry point for other screens; applyNo is the application record that initData loads.
     */
    public static void startSelfActivity(Context context,int applyNo) {
        Intent intent = new Intent(context, ShopEditActivity.class);
        intent.putExtra("applyNo",applyNo);
        context.startActivity(intent);
    }
    private void initEvent() {
        // Mirrors the checkbox onto the day fragment of the currently selected tab, so toggling it
        // marks that single weekday as open or closed.
        atv_shop_edit_business_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = tl_shop_edit_business_time_indicator.getSelectedTabPosition();
                if (isChecked) {
                    atv_shop_edit_business_work.setText("营业");
                    businessFragments.get(position).mIsChecked = isChecked;
                    // When the check came from onTabSelected, wouldChange is false: the flag is
                    // recorded but setCheckedEnable is skipped and the flag is reset, so one later
                    // user toggle works normally again.
                    if(wouldChange) {
                        businessFragments.get(position).setCheckedEnable(isChecked);
                    }else{
                        wouldChange=true;
                    }
                } else {
                    // Unchecking always pushes the disabled state to the fragment, since there is
                    // no programmatic uncheck path that needs to be skipped.
                    atv_shop_edit_business_work.setText("休息");
                    businessFragments.get(position).mIsChecked = isChecked;
                    businessFragments.get(position).setCheckedEnable(isChecked);
                }
            }

        });
    }

    /**
     * Asks for both location permissions; on success it opens the same location picker as
     * getLocation, using request code 752.
     */
    private void requestPermission() {
        PermissionsUtil.requestPermission(ShopEditActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {

                startActivityForResult(new Intent(ShopEditActivity.this,LocationSelectActivity.class), 752);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {

                Log.e(TAG, "权限获取失败");
                //提示用户手动打开权限
                LoginOutDialog dialog=new LoginOutDialog(ShopEditActivity.this);
                // On denial the dialog's confirm opens the system app details page for this
                // package, where the user can grant the permission by hand.
                dialog .setContentText(getResources().getString(R.string.no_location))
                        .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        // 启动系统设置权限管理界面
                        Intent i = new Intent();
                        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }
                })
                        .show();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    /**
     * Loads the saved application and fills the name and type fields, then locks them; it also
     * caches the introduction, story and style option lists used by the select* methods.
     */
    private void initData() {
        if(mApplyNo==-1){
            Toast.makeText(mContext,"未获得applyNo",Toast.LENGTH_SHORT).show();
            return;
        }

        // The response is a wrapper whose view model is a JSON string that is parsed a second time
        // into StoreCompleteInfoBean.
        Api.getUserServiceIml().getStoreCompleteForInto(mToken, mApplyNo, mIpAddress, new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean bean) {

                if (bean.isResult()) {
                    StoreCompleteInfoBean infoBean=new Gson().fromJson(bean.getViewModel(),StoreCompleteInfoBean.class);

                    // Data is applied only when the parsed error code matches the expected value;
                    // a failed outer result is ignored without any toast.
                    if((infoBean != null) && (infoBean.getErrCode().equals("00000000"))){

                        StoreCompleteInfoBean.ActionCodeBean actionCode = infoBean.getActionCode();

                        mIntroBean = actionCode.getLstStoreIntroductionModel();
                        mStoreStoryBean = actionCode.getLstStoreStoryModel();
                        mStoreStyleBean = actionCode.getLstStoreStyleForApplyStore();

                        aet_shop_edit_name.setText(actionCode.getApplyStoreName());
                        aet_shop_edit_name.setEnabled(false);
                        aet_shop_edit_type.setText(actionCode.getApplyTypeShow());
                        aet_shop_edit_type.setEnabled(false);
                        // Each weekday fragment gets the same day-detail list; picking out its own
                        // day is left to the fragment.
                        for(int i = 0; i < businessFragments.size(); i++){
                            businessFragments.get(i).setDatas(actionCode.getLstStoreDayDetailForApplyStore());
                        }
                    }else{
                        Toast.makeText(mContext,"数据加载失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));
    }

    private void initBusinessTime() {
        // Tab titles, Sunday first; the index i passed as "data" is the day number each fragment
        // receives, e.g. "3" for the fourth title.
        String[] days = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        for (int i = 0; i < days.length; i++) {
            ShopBusinessTimeFragment shopBusinessTimeFragment = new ShopBusinessTimeFragment();
            Bundle args = new Bundle();
            args.putString("data",""+i);
            // Every day starts marked as open, matching the checkbox state that onTabSelected
            // expects for tabs that are open.
            args.putBoolean("isChecked",true);

            shopBusinessTimeFragment.setArguments(args);
            businessFragments.add(shopBusinessTimeFragment);
        }
        // Keeps all seven fragments alive off screen so their hours and state are still there when
        // submit reads them.
        vp_shop_edit_business_time_content.setOffscreenPageLimit(businessFragments.size());
        vp_shop_edit_business_time_content.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), businessFragments, days, 0));
        tl_shop_edit_business_time_indicator.setupWithViewPager(vp_shop_edit_business_time_content);
        tl_shop_edit_business_time_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Syncs the checkbox to the newly shown day. For an open day the checkbox is
                // turned on only if it was off, and wouldChange is cleared first so the listener
                // does not call setCheckedEnable on that fragment.
                if (businessFragments.get(tab.getPosition()).mIsChecked) {
                    if(!atv_shop_edit_business_work.isChecked()) {
                        wouldChange=false;
                        atv_shop_edit_business_work.setChecked(true);
                    }
                } else {
                    // For a closed day the fragment is disabled directly; setChecked(false) fires
                    // the listener only if the box was checked before.
                    businessFragments.get(tab.getPosition()).setCheckedEnable(false);
                    atv_shop_edit_business_work.setChecked(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows picked photos in a horizontal list; the adapter's add action opens the album picker.
     */
    private void initShopPic() {
        mImageList = new ArrayList<>();
        rv_shop_edit_add_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        rv_shop_edit_add_pic.setAdapter(shopPicAdapter);
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();
                // Up to 9 photos in a 3-column grid with camera capture allowed; passing
                // mImageList as checkedList opens the picker with the current photos already
                // selected.
                AlbumWrapper wrapper = Album.album(ShopEditActivity.this)
                        .title("选择门店图片")
                        .selectCount(9)
                        .columnCount(3)
                        .camera(true);
                wrapper.checkedList(mImageList)
                        .start(GET_SHOP_PIC);
            }
        });
    }

    /**
     * Binds the views and routes clicks to onClick; the header's back button goes through the same
     * confirm dialog as the hardware back key.
     */
    private void initView() {
        mSelect_style = findViewById(R.id.select_style);
        mSelect_style .setOnClickListener(this);
        head = (HeadView) findViewById(R.id.head);
        head.back .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog();
            }
        });
         // Several fields come in pairs: the atv_ view is the clickable label and the true_ view
         // holds the chosen value that submit reads.
         true_atv_shop_edit_location =(TextView)findViewById( R.id.true_atv_shop_edit_location);
        rv_shop_edit_add_pic = (RecyclerView) findViewById(R.id.rv_shop_edit_add_pic);
        aet_shop_edit_name = (AppCompatEditText) findViewById(R.id.aet_shop_edit_name);
        aet_shop_edit_type = (AppCompatEditText) findViewById(R.id.aet_shop_edit_type);
        atv_shop_edit_style = (AppCompatTextView) findViewById(R.id.atv_shop_edit_style);
        true_shop_edit_style = (TextView) findViewById(R.id.true_shop_edit_style);
        atv_shop_edit_location = (AppCompatTextView) findViewById(R.id.atv_shop_edit_location);
        atv_shop_edit_location .setOnClickListener(this);
        atv_shop_edit_district = (AppCompatTextView) findViewById(R.id.atv_shop_edit_district);
        true_atv_shop_edit_district =(TextView)findViewById( R.id.true_atv_shop_edit_district);
        atv_shop_edit_district.setOnClickListener(this);
        aet_shop_edit_address = (AppCompatEditText) findViewById(R.id.aet_shop_edit_address);
        aet_shop_edit_tel = (AppCompatEditText) findViewById(R.id.aet_shop_edit_tel);
        atv_shop_edit_Introduction = (AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction);
        atv_shop_edit_Introduction .setOnClickListener(this);
        atv_shop_edit_Introduction_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_Introduction_detail);
        atv_shop_edit_story = (AppCompatTextView) findViewById(R.id.atv_shop_edit_story);
        atv_shop_edit_story .setOnClickListener(this);
        atv_shop_edit_story_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_story_detail);
        atv_shop_edit_business_work = (CheckBox) findViewById(R.id.atv_shop_edit_business_work);
        tl_shop_edit_business_time_indicator = (TabLayout) findViewById(R.id.tl_shop_edit_business_time_indicator);
        vp_shop_edit_business_time_content = (ViewPager) findViewById(R.id.vp_shop_edit_business_time_content);
        atv_shop_edit_submit = (AppCompatTextView) findViewById(R.id.atv_shop_edit_submit);
        atv_shop_edit_submit .setOnClickListener(this);
    }

    /**
     * 点击提交
     */
    private void submit() {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown
        // per tap.
        if(mImageList.size()==0){
            Toast.makeText(mContext,"请设置门店主页照片",Toast.LENGTH_SHORT).show();
            return;
        }
        // mValueData is set only by the style picker result, so this requires a style to have been
        // chosen on this screen.
        if(TextUtils.isEmpty(mValueData)){
            Toast.makeText(mContext,"请至少选择一种风格",Toast.LENGTH_SHORT).show();
            return;
        }
        String Introduction_detail = atv_shop_edit_Introduction_detail.getText().toString().trim();
        if(TextUtils.isEmpty(Introduction_detail)){
            Toast.makeText(mContext,"门店介绍不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        String Story_detail = atv_shop_edit_story_detail.getText().toString().trim();
        if(TextUtils.isEmpty(Story_detail)){
            Toast.makeText(mContext,"门店故事不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        String storeName = aet_shop_edit_name.getText().toString().trim();
        if(TextUtils.isEmpty(storeName)){
            Toast.makeText(this,"门店名称不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        String StoreType = aet_shop_edit_type.getText().toString().trim();
        if(TextUtils.isEmpty(StoreType)){
            Toast.makeText(this,"门店类别不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // Location text is filled only by selectCity after a successful city lookup, so it is
        // empty until a location has been picked.
        String StoreLocation = true_atv_shop_edit_location.getText().toString();
        if(TextUtils.isEmpty(StoreLocation)){
            Toast.makeText(mContext,"请选择定位",Toast.LENGTH_SHORT).show();
            return;
        }

        String address = aet_shop_edit_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = aet_shop_edit_tel.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
       // Encodes business hours as one string: for each day "mDays,mIsWorkTime," followed by its
       // times joined with ':', and days joined with ';'. Example: two days, the first with times
       // [a, b] and the second with none, give "d0,w0,a:b;d1,w1,".
       StringBuffer times=new StringBuffer();

        for(int i=0;i< businessFragments.size();i++) {
            times.append( businessFragments.get(i).mDays+","+ businessFragments.get(i).mIsWorkTime+",");
            for (int j = 0; j <  businessFragments.get(i).mTimes.size(); j++) {
               if(j== businessFragments.get(i).mTimes.size()-1){
                    times.append(businessFragments.get(i).mTimes.get(j) );
                }else {
                   times.append(businessFragments.get(i).mTimes.get(j)+":");
               }

            }
            if(i< businessFragments.size()-1){
                times.append(";");
            }
        }
        String XXX = times.toString();

        RequestComleteStoreBean bean =new RequestComleteStoreBean();
        bean.MemberToken=mToken;
        bean.ApplyNo=mApplyNo;
        // Combines city text with coordinates, longitude first: e.g. city "X", longitude 120.1,
        // latitude 30.2 gives "X;120.1,30.2". The coordinates come from the location picker and
        // print as "null" if no location was picked.
        bean.SelectCityString=true_atv_shop_edit_location.getText().toString().trim()+";"+mLongitude+","+mLatitude;
        bean.AreaBussiness=true_atv_shop_edit_district.getText().toString().trim();
        bean.Address=address;
        bean.StoreStyle=mValueData;
        bean.StorePhone= phone;
        bean.XXX=XXX;
        bean.StoreIntroduction= atv_shop_edit_Introduction_detail.getText().toString().trim();
        bean.StoreStory= atv_shop_edit_story_detail.getText().toString().trim();
        // Moves the adapter's chosen default photo to index 0 before the list is attached, so the
        // first image is the default one.
        changeDefaultImage(  shopPicAdapter.defaultPosition);
        bean.imageList=mImageList;
        bean.OperateIp=mIpAddress;
        bean.StoreRegistrateCount=1;
        // Photo count is taken after the swap, which does not change the size.
        bean.StoreIntroductionCount=mImageList.size();
    }

    /**
     * 改变默认的图片
     * @param position
     */
    private void changeDefaultImage(int position) {
        // Swaps the chosen photo with the first one; position 0 is already first. Example: [A, B,
        // C] with position 2 becomes [C, B, A].
        if(position==0) return;
        String img1 = mImageList.get(position);
        String img2 = mImageList.get(0);
        mImageList.set(0,img1);
        mImageList.set(position,img2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.select_style:
                selectStyle();
                break;
            case R.id.atv_shop_edit_location:
                getLocation();
                break;
            case R.id.atv_shop_edit_district:
                modifyShanQuan();
                break;
            case R.id.atv_shop_edit_Introduction:
                selectIntro();
                break;
            case R.id.atv_shop_edit_story:
                selectStory();
                break;
            case R.id.atv_shop_edit_submit:
                submit();
                break;
        }
    }

    /**
     * 修改商圈
     */
    private void modifyShanQuan() {
        // Three cases: districts are loaded and a city is shown, so the district picker opens;
        // districts are loaded but the city text is empty, so the city lookup is run again; no
        // districts yet, so a location is picked first.
        if(mCityAreaBusiness!=null&&mCityAreaBusiness.size()>0&&!TextUtils.isEmpty(true_atv_shop_edit_location.getText().toString().trim())){
            SelectShanQuanactivity.startSelfActivity(this,mCityAreaBusiness,REQUEST_SHANQUAN);
        }else {
            if(mCityAreaBusiness!=null&&mCityAreaBusiness.size()>0){
                selectCity();
            }else{
                getLocation();
            }
        }
    }


    /**
     * 选择定位
     */
    private void getLocation() {
        // Both fine and coarse location must be granted; if either is missing, the runtime request
        // is made and the picker opens from its granted callback.
        if ((ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            //权限已经请求成功
            startActivityForResult(new Intent(this,LocationSelectActivity.class), 752);
        }else{
            requestPermission();//请求权限
        }

    }

    /**
     * 选择门店介绍
     */
    private void selectIntro() {
        // If the option list has not arrived yet, a reload is started and nothing opens; the user
        // has to tap again after it loads.
        if(mIntroBean==null){
            initData();
            return;
        }
        SelectSingleActivity.startIntroActivity(this, mIntroBean, REQUESR_INTRO);
    }

    private void selectStory() {
        if(mStoreStoryBean==null){
            initData();
            return;
        }
        // Stories and introductions use the same single-choice screen through different starters;
        // the result comes back under REQUESR_STORY.
        SelectSingleActivity.startSelfActivity(this,mStoreStoryBean,REQUESR_STORY);
    }
    private void selectStyle() {
        if(mStoreStyleBean==null){
            initData();
            return;
        }
        // The style picker returns both a value string (saved for submit) and display text.
        SelectStoreStyleActivity.startSelfActivity(this,mStoreStyleBean,REQUEST_STYLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are applied; a cancelled picker leaves the fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_NEXT) {
                // finish is called but the branches below are still checked; none of them match
                // this request code.
                finish();
            }
            if (requestCode == REQUEST_SHANQUAN) {
                String data1 = data.getStringExtra("data");
                // The label is cleared and the chosen district goes into the value view, which
                // submit reads.
                atv_shop_edit_district.setText("");
                true_atv_shop_edit_district.setText( data1);

            }else if(requestCode==REQUESR_STORY){
                String stringData = data.getStringExtra("data");
                atv_shop_edit_story_detail .setText(stringData);
            }else if(requestCode==REQUESR_INTRO){
                String stringData = data.getStringExtra("data");
                atv_shop_edit_Introduction_detail .setText(stringData);
            }else if(requestCode==REQUEST_STYLE){

                // "valueData" is what submit sends as StoreStyle; "valueString" is only shown to
                // the user.
                mValueData   = data.getStringExtra("valueData");
                String stringData = data.getStringExtra("valueString");
                atv_shop_edit_style .setText(" ");
                true_shop_edit_style  .setText(stringData);
            }else if(requestCode==752){
                // Coordinates arrive under the extra keys "Lantude" and "Longtitude" as written
                // here, and are then used to look up the city and its business districts.
                mLatitude = data.getStringExtra("Lantude");
                mLongitude = data.getStringExtra("Longtitude");
                selectCity();
            }
        }

        // Album results are checked on their own; the picked list fully replaces the previous
        // photos, since the picker was opened with them preselected.
        if (requestCode == GET_SHOP_PIC && resultCode == RESULT_OK) {
            // 有新的图片插入
            mImageList.clear();
            mImageList.addAll(Album.parseResult(data));
            // 更新图片
            shopPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the city for the current coordinates, shows its name and caches its business
     * districts for modifyShanQuan.
     */
    private void selectCity() {
             Api.getUserServiceIml().getCityData(mIpAddress, mLatitude, mLongitude, new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean bean) {

                    if (bean.isResult()) {
                        GetCityBean getCityBean = new Gson().fromJson(bean.getViewModel(), GetCityBean.class);
                        // On a matching error code the UI is filled; on any other code the
                        // server's message is shown; a failed outer result is ignored.
                        if ((getCityBean != null) && ("00000000".equals(getCityBean.getErrCode()))) {

                            true_atv_shop_edit_location.setText(getCityBean.getActionCode().getCityString());
                            mCityAreaBusiness = getCityBean.getActionCode().getLstCityAreaBusiness();
                            if(mCityAreaBusiness!=null)

                            for(int i=0;i<mCityAreaBusiness.size();i++){
                                // Shows the district flagged as default; if several are flagged,
                                // the last one in the list wins, and if none is flagged the
                                // previous text stays.
                                if(mCityAreaBusiness.get(i).getIsDefault()==1){
                                    true_atv_shop_edit_district.setText(mCityAreaBusiness.get(i).getBusinessShow());
                                }
                            }

                        } else if (getCityBean != null) {
                            Toast.makeText(mContext, getCityBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_edit;
    }

    /**
     * Confirms leaving, since the entered data is not kept; only the confirm button finishes the
     * activity.
     */
    public void backDialog(){
        LoginOutDialog dialog=new LoginOutDialog(this);
        dialog .setContentText("退出后,所填数据将会被清除!是否退出?")
                .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        dialog.dismiss();
                        ShopEditActivity.this.finish();
                    }
                })
                .show();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           // Returning false without calling super skips the default back handling, so the back
           // key only shows the dialog and does not close the screen by itself.
           backDialog();



            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
