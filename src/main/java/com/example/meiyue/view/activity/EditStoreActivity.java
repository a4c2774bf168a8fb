/*
 * Lets a user edit a store's profile: style, location, business district, address, phone,
 * introduction, story, weekly business hours and pictures. initChildView binds the views, builds
 * seven weekday pages and an empty picture list, then posts an auto refresh. Loaded data arrives
 * in bindDataToView, which fills the fields and keeps the option lists that the pickers need. Each
 * picker is a separate screen started for a result, and onActivityResult writes its answer back
 * into the views and into shared fields such as mValueStyle, mLongitude, mLatitude and
 * mCityAreaBusiness. submit checks the fields, turns the weekday pages into one work-time string
 * and sends everything to StoreEdit; on success it returns RESULT_OK and finishes.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseNormalActivity;
import com.example.meiyue.modle.net.bean.EditStoreInfoBean;
import com.example.meiyue.modle.net.bean.EditTechInfoBean;
import com.example.meiyue.modle.net.bean.GetCityBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.FullyLinearLayoutManager;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.presenter.EditStorePresenterIml;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.EditStoreImageAdapter;
import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment;
import com.example.meiyue.view.shop_add.BaseFragmentAdapter;
import com.example.meiyue.widget.CompleteTextItemView;
import com.example.meiyue.widget.ScrollEditText;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class EditStoreActivity extends BaseNormalActivity<NetBean> implements View.OnClickListener {

  /**
   * Style id sent on submit. It is set from the loaded data and from the style picker's result,
   * and submit refuses to send while it is empty.
   */
  private String mValueStyle;
  private Context mContext;
  /**
   * Request code for the Album picture picker, matched in onActivityResult.
   */
  public static final int GET_SHOP_PIC = 1322;
  /**
   * Request code for SelectShanQuanactivity; its result text replaces the district label.
   */
  private static final int REQUEST_SHANQUAN = 0x1AA;
  /**
   * Request code for SelectStoreStyleActivity; its result carries both the style id and the text
   * to show.
   */
  public static final int KEY_STYLE = 0x315;
  private EditStorePresenterIml mPresenterIml;
  public CompleteTextItemView                           name;
  public CompleteTextItemView                           categray;
  public AppCompatTextView                              atv_shop_edit_style_desc;
  public AppCompatTextView                              atv_shop_edit_style;
  public TextView                                       true_shop_edit_style;
  public RelativeLayout                                      select_style;
  public AppCompatTextView                              atv_shop_edit_location_desc;
  public AppCompatTextView                              atv_shop_edit_location;
  public TextView                              true_atv_shop_edit_location;
  public AppCompatTextView                              atv_shop_edit_district_desc;
  public AppCompatTextView                              atv_shop_edit_district;
  public TextView                              true_atv_shop_edit_district;
  public AppCompatTextView                              atv_shop_edit_address_desc;
  public AppCompatEditText                              aet_shop_edit_address;
  public AppCompatTextView                              atv_shop_edit_tel_desc;
  public AppCompatEditText                              aet_shop_edit_tel;
  public AppCompatTextView                              atv_shop_edit_Introduction_desc;
  public AppCompatTextView                              atv_shop_edit_Introduction;
  public ScrollEditText                                    atv_shop_edit_Introduction_detail;
  public AppCompatTextView                              atv_shop_edit_story_desc;
  public AppCompatTextView                              atv_shop_edit_story;
  public ScrollEditText                                    atv_shop_edit_story_detail;
  public AppCompatTextView                              atv_shop_edit_business_work_desc;
  public CheckBox                                  atv_shop_edit_business_work;
  public TabLayout                                 tl_shop_edit_business_time_indicator;
  public ViewPager                                 vp_shop_edit_business_time_content;
  public AppCompatTextView                              atv_shop_edit_submit;
  public RecyclerView mRv;


  /**
   * Districts for the current city, filled only by selectCity. Whether it is null or empty decides
   * which path modifyShanQuan takes.
   */
  private List<GetCityBean.ActionCodeBean.LstCityAreaBusinessBean> mCityAreaBusiness;
  private String mToken;
  private String mIpAddress;
  /**
   * One fragment per weekday, with list index equal to tab position (0 = Sunday … 6 = Saturday).
   * bindDataToView, the tab listener, the checkbox listener and submit all index it this way.
   */
  private List<EditTechBussinessTimeFragment> businessFragments = new ArrayList<>();
  /**
   * One-shot flag. The tab listener clears it just before checking the box, so the checkbox
   * listener skips re-enabling the page's controls and then sets the flag back to true.
   */
  private boolean wouldChange = true;
  private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> mLstStoreStoryModel;
  private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean>
      mLstStoreIntroductionModel;
  private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean>
      mLstStoreStyleForApplyStore;
  private String mStoreNo;
  private EditStoreImageAdapter mAdapter;
  /**
   * Coordinates kept as strings. They come from the loaded "city;lon,lat" value or from the
   * location screen, are sent to getCityData, and are rebuilt into the same shape on submit.
   */
  private String                mLongitude;
  private String                mLatitude;
  private ProgressDialog mProgressDialog;

  @Override
  public void bindDataToView(NetBean t) {
    // The view model is a JSON string parsed with Gson. Fields are filled only when it parses, its
    // error code is the expected success string, and it has an action code; otherwise a
    // load-failed toast is shown.
    String viewModel = t.getViewModel();
    EditStoreInfoBean info = new Gson().fromJson(viewModel, EditStoreInfoBean.class);
    EditStoreInfoBean.ActionCodeBean actionCode = (info != null) ? info.getActionCode() : null;
    if ((info != null) && "00000000".equals(info.getErrCode()) && actionCode != null){
      mLstStoreStoryModel = actionCode.getLstStoreStoryModel();
      mLstStoreIntroductionModel = actionCode.getLstStoreIntroductionModel();
      mLstStoreStyleForApplyStore = actionCode.getLstStoreStyleForApplyStore();
      mValueStyle = actionCode.getStoreStyleId();
      name.setMessage(actionCode.getStoreName());
      categray.setMessage(actionCode.getProductTypeShow());
      true_shop_edit_style.setText(actionCode.getStoreStyleShow());
      String storeCityAreaValue = actionCode.getStoreCityAreaValue();
      // The stored location has the shape "city;longitude,latitude". For example "X;120.1,30.2"
      // shows "X" and sets mLongitude to "120.1" and mLatitude to "30.2". Any other part count
      // leaves the label and the coordinates as they were.
      String[] split = storeCityAreaValue.split(";");
      if (split.length == 2) {
        true_atv_shop_edit_location.setText(split[0]);
        String[] split1 = split[1].split(",");
        if (split1.length == 2) {
          mLongitude = split1[0];
          mLatitude = split1[1];
        }
      }
      true_atv_shop_edit_district.setText(actionCode.getStoreBusiness());
      aet_shop_edit_tel.setText(actionCode.getStorePhoneNo());
      aet_shop_edit_address.setText(actionCode.getStoreAddress());
      atv_shop_edit_Introduction_detail.setText(actionCode.getStoreIntroductionShow());
      atv_shop_edit_story_detail.setText(actionCode.getStoreStoryShow());
      List<EditTechInfoBean.ActionCodeBean.LstBDOWBean> lstBDOW = actionCode.getLstBDOW();
      if (lstBDOW != null && lstBDOW.size() > 0) {
        // Index i of lstBDOW goes to the weekday page at index i, so the list is expected to hold
        // at least seven entries in Sunday-first order. An empty or null list leaves the pages
        // untouched and shows a toast.
        for (int i = 0; i < businessFragments.size(); i++) {
          businessFragments.get(i).setDatas(lstBDOW.get(i));
        }
      } else {
        Toast.makeText(mContext, "数据有误,无法进行资料修改", Toast.LENGTH_SHORT).show();
      }

      if (actionCode.getLstStoreDetailTitle() == null){
        Toast.makeText(mContext, "未获取到图片", Toast.LENGTH_SHORT).show();
      } else {
        // Replaces the empty placeholder adapter with one holding the server's pictures. Only this
        // adapter gets the add-picture callback, so pictures can be added only after a successful
        // load.
        mAdapter =
                new EditStoreImageAdapter(this, mToken, mIpAddress, mStoreNo, actionCode.getLstStoreDetailTitle());
        mAdapter.addPicClickListener(new Runnable() {
          @Override
          public void run() {
            addImage();
          }
        });
        mRv.setAdapter(mAdapter);
      }
    } else {
      Toast.makeText(this, "数据加载失败,请刷新", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Opens the Album picker for one picture, three columns, with the camera allowed. The chosen
   * path comes back in onActivityResult under GET_SHOP_PIC.
   */
  private void addImage() {
    Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();
    Album.album(this)
            .title("选择门店图片")
            .selectCount(1)
            .columnCount(3)
            .camera(true)
            .start(GET_SHOP_PIC);
  }

  @Override
  protected BasePresenter getPresenter() {
    // Reads the stored token in two SPUtils lookups, where the first result feeds the second, then
    // Base64-decodes it. The same token, device IP and store number are later passed to the
    // presenter, the picture adapters and every API call.
    mToken = SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token");
    mToken = Base64Utils.decodeToString(mToken);
    mIpAddress = GetPhoneIP.getIPAddress(this);
    mStoreNo = getIntent().getStringExtra("storeNo");
    mPresenterIml = new EditStorePresenterIml(this, mToken, mIpAddress, mStoreNo);
    return mPresenterIml;
  }

  @Override
  protected int getChildView() {
    return R.layout.activity_edit_store;
  }

  @Override
  protected void initChildView(@Nullable Bundle savedInstanceState) {
    super.initChildView(savedInstanceState);
    mContext = this;
    if (mProgressDialog == null){
      mProgressDialog = new ProgressDialog(this);
      mProgressDialog.setMessage("加载中...");
      mProgressDialog.setCancelable(false);
    }
    mSuperHead.setVisibility(View.VISIBLE);
    mSuperHead.CenterText.setText("门店编辑");
    name = ((CompleteTextItemView) findViewById(R.id.name));
    name.setTitle("门店名称: ");
    name.mMessage.setHint("请输入门店名称");
    // Name and category are shown but locked, on both the item view and its inner message field,
    // so they cannot be edited here.
    name.setEnabled(false);
    name.mMessage.setEnabled(false);
    categray = ((CompleteTextItemView) findViewById(R.id.categray));
    categray.setTitle("门店类别: ");
    categray.setEnabled(false);
    categray.mMessage.setEnabled(false);
    atv_shop_edit_style_desc = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_style_desc));
    atv_shop_edit_style = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_style));
    true_shop_edit_style = ((TextView) findViewById(R.id.true_shop_edit_style));
    select_style = ((RelativeLayout) findViewById(R.id.select_style));
    atv_shop_edit_location_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_location_desc));
    atv_shop_edit_location = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_location));
    true_atv_shop_edit_location = ((TextView) findViewById(R.id.true_atv_shop_edit_location));
    atv_shop_edit_district_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_district_desc));
    atv_shop_edit_district = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_district));
    true_atv_shop_edit_district = ((TextView) findViewById(R.id.true_atv_shop_edit_district));
    atv_shop_edit_address_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_address_desc));
    aet_shop_edit_address = ((AppCompatEditText) findViewById(R.id.aet_shop_edit_address));
    atv_shop_edit_tel_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_tel_desc));
    aet_shop_edit_tel = ((AppCompatEditText) findViewById(R.id.aet_shop_edit_tel));
    atv_shop_edit_Introduction_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction_desc));
    atv_shop_edit_Introduction = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction));
    atv_shop_edit_Introduction_detail =
        ((ScrollEditText) findViewById(R.id.atv_shop_edit_Introduction_detail));
    atv_shop_edit_story_desc = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_story_desc));
    atv_shop_edit_story = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_story));
    atv_shop_edit_story_detail = ((ScrollEditText) findViewById(R.id.atv_shop_edit_story_detail));
    atv_shop_edit_business_work_desc =
        ((AppCompatTextView) findViewById(R.id.atv_shop_edit_business_work_desc));
    atv_shop_edit_business_work = ((CheckBox) findViewById(R.id.atv_shop_edit_business_work));
    tl_shop_edit_business_time_indicator =
        ((TabLayout) findViewById(R.id.tl_shop_edit_business_time_indicator));
    vp_shop_edit_business_time_content =
        ((ViewPager) findViewById(R.id.vp_shop_edit_business_time_content));
    atv_shop_edit_submit = ((AppCompatTextView) findViewById(R.id.atv_shop_edit_submit));

    atv_shop_edit_business_work.setText("营业");
    atv_shop_edit_business_work_desc.setText("设定营业时间");

    // Weekday pages are built before the click listeners are attached, because those listeners
    // index businessFragments by the selected tab.
    initBusinessTime();
    initPicRv();

    initClickEvent();

    // The auto refresh is posted to the layout's message queue, so it runs after this setup method
    // has returned.
    refreshLayout.post(new Runnable() {
      @Override
      public void run() {
        refreshLayout.autoRefresh();
      }
    });
  }

  private void initPicRv() {
    mRv = (RecyclerView) findViewById(R.id.rv);
    // Horizontal list of fixed size with nested scrolling turned off, so scrolling is left to the
    // enclosing layout. It starts with an empty adapter until data loads.
    mRv.setHasFixedSize(true);
    mRv.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mRv.setNestedScrollingEnabled(false);
    mAdapter = new EditStoreImageAdapter(this, mToken, mIpAddress, mStoreNo, new ArrayList<>());
    mRv.setAdapter(mAdapter);
  }

  private void initBusinessTime() {
    // Builds seven pages, Sunday first. Each gets its index as a string ("0" to "6") under "data"
    // and starts as checked.
    String[] indicators = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    for (int i = 0; i < indicators.length; i++) {
      EditTechBussinessTimeFragment fragment = new EditTechBussinessTimeFragment();
      Bundle args = new Bundle();
      args.putString("data", i + "");
      args.putBoolean("isChecked", true);
      fragment.setArguments(args);
      businessFragments.add(fragment);
    }

    // The offscreen limit equals the page count, so the ViewPager keeps every weekday page created
    // rather than destroying distant ones.
    vp_shop_edit_business_time_content.setOffscreenPageLimit(businessFragments.size());
    vp_shop_edit_business_time_content.setAdapter(
        new BaseFragmentAdapter(0, getSupportFragmentManager(), businessFragments, indicators));

    tl_shop_edit_business_time_indicator.setupWithViewPager(vp_shop_edit_business_time_content);
    tl_shop_edit_business_time_indicator.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the shared checkbox in line with the newly selected day. For an open day it
            // checks the box only if it is unchecked, clearing wouldChange first so the page's
            // controls are not re-enabled. For a closed day it disables the page and unchecks the
            // box. As a CompoundButton, the box fires its listener only when its state actually
            // changes.
            boolean mIsChecked = businessFragments.get(tab.getPosition()).mIsChecked;
            if (mIsChecked) {
              if (!atv_shop_edit_business_work.isChecked()) {
                wouldChange = false;
                atv_shop_edit_business_work.setChecked(true);
              }
            } else {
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

  private void initClickEvent() {
    atv_shop_edit_story.setOnClickListener(this);
    atv_shop_edit_submit.setOnClickListener(this);
    select_style.setOnClickListener(this);
    atv_shop_edit_district.setOnClickListener(this);
    atv_shop_edit_Introduction.setOnClickListener(this);
    atv_shop_edit_location.setOnClickListener(this);
    // The single checkbox always acts on the selected tab's page. For example, on tab 1 (Monday)
    // unchecking it marks page 1 closed, disables its controls and switches the label to the rest
    // text; checking it marks page 1 open again.
    atv_shop_edit_business_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int selectedTabPosition = tl_shop_edit_business_time_indicator.getSelectedTabPosition();
        if (isChecked){
          atv_shop_edit_business_work.setText("营业");
          businessFragments.get(selectedTabPosition).mIsChecked = true;
          if (wouldChange) {
            businessFragments.get(selectedTabPosition).setCheckedEnable(true);
          } else {
            wouldChange = true;
          }
        } else {
          atv_shop_edit_business_work.setText("休息");
          businessFragments.get(selectedTabPosition).mIsChecked = false;
          businessFragments.get(selectedTabPosition).setCheckedEnable(false);
        }
      }
    });
  }

  /**
   * Starts this screen for the given store number. The caller receives RESULT_OK under key after a
   * successful submit.
   */
  public static void startSelfActivity(Activity activity, String storeNo, int key){
    Intent intent = new Intent(activity, EditStoreActivity.class);
    intent.putExtra("storeNo", storeNo);
    activity.startActivityForResult(intent, key);
  }

  @Override
  public void onClick(View v) {
    // Routes taps from the six views registered in initClickEvent. Any other id falls through with
    // no action.
    switch (v.getId()) {
      case R.id.select_style:
        selectStyle();
        break;
      case R.id.atv_shop_edit_district:
        modifyShanQuan();
        break;
      case R.id.atv_shop_edit_location:
        getLocation();
        break;
      case R.id.atv_shop_edit_submit:
        submit();
        break;
      case R.id.atv_shop_edit_story:
        selectStory();
        break;
      case R.id.atv_shop_edit_Introduction:
        selectIntro();
        break;
    }
  }

  /**
   * Three cases. If districts are loaded and a location is shown, the district picker opens. If
   * districts are loaded but no location is shown, the city data is fetched again. With no
   * districts, the location flow starts, and its result calls selectCity, which loads them, so the
   * first tap may not open the picker.
   */
  private void modifyShanQuan() {
    if (mCityAreaBusiness != null && mCityAreaBusiness.size() > 0 && !TextUtils.isEmpty(true_atv_shop_edit_location.getText().toString().trim())){
      SelectShanQuanactivity.startSelfActivity(this, mCityAreaBusiness, REQUEST_SHANQUAN);
    } else if (mCityAreaBusiness != null && mCityAreaBusiness.size() > 0){
      selectCity();
    } else {
      getLocation();
    }
  }

  private void selectCity() {
    // Fetches city data for the current coordinates. On success it sets the location label and
    // mCityAreaBusiness, and shows the district whose isDefault is 1; if several are marked, the
    // last one wins. A failed error code shows the server's message, and a false result does
    // nothing.
    Api.getUserServiceIml().getCityData(mIpAddress, mLatitude, mLongitude, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBean>() {
      @Override
      public void onNext(NetBean netBean) {
        if (netBean.isResult()) {
          GetCityBean getCityBean = new Gson().fromJson(netBean.getViewModel(), GetCityBean.class);
          if ((getCityBean != null) && ("00000000".equals(getCityBean.getErrCode()))) {
            true_atv_shop_edit_location.setText(getCityBean.getActionCode().getCityString());
            mCityAreaBusiness = getCityBean.getActionCode().getLstCityAreaBusiness();
            if (mCityAreaBusiness != null) {
              for (int i = 0; i < mCityAreaBusiness.size(); i++) {
                int isDefault = mCityAreaBusiness.get(i).getIsDefault();
                if (isDefault == 1) {
                  true_atv_shop_edit_district.setText(mCityAreaBusiness.get(i).getBusinessShow());
                }
              }
            }
          } else if (getCityBean != null) {
            Toast.makeText(mContext, getCityBean.getErrMsg(), Toast.LENGTH_SHORT).show();
          }
        }
      }
    }));
  }

  private void getLocation() {
    // 检查定位权限
    boolean hasPermmison =
        (ActivityCompat.checkSelfPermission(EditStoreActivity.this,
            Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) &&
            (ActivityCompat.checkSelfPermission(EditStoreActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);

    // Both fine and coarse location must already be granted; otherwise permission is requested
    // first. Request code 0x2f0 is matched in onActivityResult, which stores the returned
    // coordinates.
    if (hasPermmison) startActivityForResult(new Intent(this, LocationSelectActivity.class), 0x2f0);
    else requestPermission();
  }

  private void requestPermission() {
    // On grant it starts the same location screen with the same request code. On denial it shows a
    // dialog whose confirm button opens this app's system settings page, where the user can grant
    // the permission.
    PermissionsUtil.requestPermission(this, new PermissionListener() {
      @Override
      public void permissionGranted(@NonNull String[] permission) {
        startActivityForResult(new Intent(EditStoreActivity.this, LocationSelectActivity.class), 0x2f0);
      }

      @Override
      public void permissionDenied(@NonNull String[] permission) {
        LoginOutDialog loginOutDialog = new LoginOutDialog(EditStoreActivity.this).setContentText(
                getResources().getString(R.string.no_location));
        loginOutDialog.setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
          @Override
          public void onlikeClick() {
            Intent intent = new Intent();

            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            intent.setData(Uri.fromParts("package", getPackageName(), null));

            startActivity(intent);
          }
        }).show();
      }
    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  private void submit() {
    // Checks run in order and stop at the first failure with a toast: style, introduction, story,
    // location, address, phone. Only the address and phone values are kept for the request.
    if (TextUtils.isEmpty(mValueStyle)){
      Toast.makeText(mContext, "请至少选择一种风格", Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(atv_shop_edit_Introduction_detail.getText().toString().trim())){
      Toast.makeText(mContext, "门店介绍不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(atv_shop_edit_story_detail.getText().toString().trim())){
      Toast.makeText(mContext, "门店故事不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(true_atv_shop_edit_location.getText().toString())) {
      Toast.makeText(mContext, "请选择定位", Toast.LENGTH_SHORT).show();
      return;
    }
    String address = aet_shop_edit_address.getText().toString().trim();
    if (TextUtils.isEmpty(address)) {
      Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
      return;
    }
    String phoneNum = aet_shop_edit_tel.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNum)) {
      Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
      return;
    }
    // The submit button stays disabled from here until onNext or onError re-enables it, which
    // blocks duplicate submissions while the request runs.
    atv_shop_edit_submit.setEnabled(false);

    // 周数据处理
    StringBuffer sb = new StringBuffer();
    // Each day becomes "mDays,mIsWorkTime," followed by its mTimes joined with ":", and days are
    // joined with ";". For example, day 0 open with times [A, B] and day 1 closed with no times
    // give "0,1,A:B;1,0,".
    for (int i = 0; i < businessFragments.size(); i++) {
      String e = businessFragments.get(i).mDays + "," + businessFragments.get(i).mIsWorkTime
              + ",";
      sb.append(e);
      for (int j = 0; j < businessFragments.get(i).mTimes.size(); j++) {
        if (j == businessFragments.get(i).mTimes.size() - 1) {
          sb.append(businessFragments.get(i).mTimes.get(j));
        } else {
          String s = businessFragments.get(i).mTimes.get(j) + ":";
          sb.append(s);
        }
      }
      if (i < businessFragments.size() - 1)sb.append(";");
    }
    String workTime = sb.toString();

    // The location is sent back in the same "city;longitude,latitude" shape that bindDataToView
    // parses.
    Api.getUserServiceIml()
            .StoreEdit(mToken, true_atv_shop_edit_location.getText().toString().trim() + ";" + mLongitude + "," + mLatitude,
                    true_atv_shop_edit_district.getText().toString().trim(), address, mValueStyle,
                    phoneNum, workTime, atv_shop_edit_Introduction_detail.getText().toString().trim(),
                    atv_shop_edit_story_detail.getText().toString().trim(), mStoreNo, mIpAddress,
                    new ProgressSubscriber<>(mContext, true, "资料修改中...", new SubscriberOnNextListener<NetBean>() {
      @Override
      public void onNext(NetBean netBean) {
        atv_shop_edit_submit.setEnabled(true);
        // Success is judged by the raw view model containing the success code string, without
        // parsing it. Success returns RESULT_OK to the caller and closes the screen.
        if (netBean == null || TextUtils.isEmpty(netBean.getViewModel()) || !netBean.getViewModel().contains("00000000")) {
          Toast.makeText(mContext, "资料修改失败", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(mContext, "资料修改成功", Toast.LENGTH_SHORT).show();
          setResult(RESULT_OK);
          finish();
        }
      }
      @Override
      public void onError(Throwable e) {
        // The superclass handles the error first; the button is then re-enabled so the user can
        // retry.
        super.onError(e);
        atv_shop_edit_submit.setEnabled(true);
      }
    }));
  }

  private void selectStory() {
    // If the options have not loaded yet, the tap triggers a presenter reload instead of opening
    // the picker, so the user has to tap again afterwards.
    if(mLstStoreStoryModel==null){
      mPresenterIml.loadRefreshData();
      return;
    }
    // Request code 0x7b brings the chosen story text back into the story field.
    SelectSingleActivity.startSelfActivity(this, mLstStoreStoryModel, 0x7b);
  }

  private void selectStyle() {
    // Same reload fallback as selectStory, applied to the style list.
    if(mLstStoreStyleForApplyStore==null){
      mPresenterIml.loadRefreshData();
      return;
    }
    SelectStoreStyleActivity.startSelfActivity(this, mLstStoreStyleForApplyStore, KEY_STYLE);
  }

  private void selectIntro() {
    // Same reload fallback, applied to the introduction list. Request code 0x1c8 brings the chosen
    // text back into the introduction field.
    if(mLstStoreIntroductionModel==null){
      mPresenterIml.loadRefreshData();
      return;
    }
    SelectSingleActivity.startIntroActivity(this, mLstStoreIntroductionModel, 0x1c8);
  }

  @Override
  public void bindMoreDataToView(NetBean t) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are handled; the request code selects which field or state receives
    // the returned data.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_SHANQUAN) {
        String result = data.getStringExtra("data");
        true_atv_shop_edit_district.setText(result);
      } else if (requestCode == 0x7b) {
        String result = data.getStringExtra("data");
        atv_shop_edit_story_detail.setText(result);
      } else if (requestCode == 0x1c8) {
        String result = data.getStringExtra("data");
        atv_shop_edit_Introduction_detail.setText(result);
      } else if (requestCode == KEY_STYLE){
        // The style picker returns two extras: the id kept for submit and the text shown in the
        // style label.
        mValueStyle = data.getStringExtra("valueData");
        String data1 = data.getStringExtra("valueString");
        atv_shop_edit_style.setText(" ");
        true_shop_edit_style.setText(data1);
      } else if (requestCode == GET_SHOP_PIC){
        // Album is limited to one selection, so only the first returned path is handed to the
        // adapter.
        List<String> strings = Album.parseResult(data);
        mAdapter.addNewPic(strings.get(0));
      } else if (requestCode == 0x2f0) {
        // These extra keys must match the ones the location screen writes. The new coordinates are
        // then used to fetch the city and its districts again.
        mLatitude = data.getStringExtra("Lantude");
        mLongitude = data.getStringExtra("Longtitude");
        selectCity();
      }
    }
  }
}
