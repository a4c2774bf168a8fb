/*
 * Lets the user edit a school's profile and send the changes back to the server. getPresenter
 * builds the presenter from the stored token, device IP and the "storeNo" extra. Loaded data
 * reaches bindDataToView, which fills the form and keeps the option lists the pickers need. Taps
 * on the rows open picker screens, and their results come back through onActivityResult, matched
 * by request code. mValueStyle, mLatitude and mLongitude are written both by the loaded data and
 * by the pickers, and submit reads them after checking the required fields.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseNormalActivity;
import com.example.meiyue.modle.net.bean.EditSchoolInfoBean;
import com.example.meiyue.modle.net.bean.GetCityBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.interfacce.UserService;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.FullyLinearLayoutManager;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.GlideRoundTransform;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.presenter.EditSchoolPresenterIml;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.EditStoreImageAdapter;
import com.example.meiyue.widget.CompleteTextItemView;
import com.example.meiyue.widget.ScrollEditText;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * NetBean is the raw response type handed to bindDataToView. Clicks from every row are routed
 * through the single onClick below.
 */
public class EditSchoolInfoActivity extends BaseNormalActivity<NetBean> implements View.OnClickListener {

    /**
     * Request code for the style picker, matched in onActivityResult to read the chosen style id
     * and its label.
     */
    private static final int KEY_STYLE = 789;
    public CompleteTextItemView name, categray;
    public AppCompatTextView atv_shop_edit_style_desc, atv_shop_edit_style, atv_shop_edit_location_desc;
    public TextView true_atv_shop_edit_location;
    public TextView true_shop_edit_style;
    public RelativeLayout select_style;
    public AppCompatTextView atv_shop_edit_location, atv_shop_edit_address_desc;
    public AppCompatEditText aet_shop_edit_address, aet_shop_edit_tel;
    private Context mContext;
    public AppCompatTextView atv_shop_edit_tel_desc;
    public AppCompatTextView atv_shop_edit_Introduction_desc;
    public AppCompatTextView atv_shop_edit_Introduction;
    public ScrollEditText atv_shop_edit_Introduction_detail;
    public AppCompatTextView atv_shop_edit_story_desc;
    public AppCompatTextView atv_shop_edit_story;
    public ScrollEditText atv_shop_edit_story_detail;
    public AppCompatTextView atv_shop_edit_submit;
    /**
     * The three option lists stay null until a successful bindDataToView. The select methods use
     * that null to reload instead of opening a picker.
     */
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> mLstStoreIntroductionModel;
    private EditStoreImageAdapter mAdapter;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> mLstStoreStoryModel;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> mLstStoreStyleForApplyStore;
    private ProgressDialog mProgressDialog;

    @Override
    protected int getChildView() {
        return R.layout.activity_edit_school;
    }

    /**
     * Style id sent by submit. It is set from getStoreStyleId on load and from the picker's
     * "valueData" extra, and an empty value blocks submission.
     */
    private String mValueStyle;
    /**
     * Latitude and longitude come from the loaded location value or from the location picker.
     * submit writes them in longitude,latitude order.
     */
    private String mLatitude;
    private String mLongitude;
    private String mToken;
    private String mIpAddress;
    private EditSchoolPresenterIml mPresenterIml;
    /**
     * Base URL prefix for image uploads, taken from the loaded data. uploadImage refuses to run
     * while it is empty.
     */
    private String mUploadPreString;
    private String mStoreNo;
    private View mReg_legal_title, mReg_legal_container, mReg_legal_image_container;
    private AppCompatEditText mAet_shop_edit_registered;
    private ImageView mAtv_shop_edit_licences;
    /**
     * Registration image from the loaded data. uploadImage stops with a failure toast while this
     * is null.
     */
    private EditSchoolInfoBean.ActionCodeBean.RegImage mCardImage;
    private static final int REQUEST_SHANQUAN = 426;
    public RecyclerView mRv;
    /**
     * GET_SHOP_PIC and GET_LEGAL_LICENCES_PIC are the album request codes that onActivityResult
     * uses to tell a shop photo from a licence photo.
     */
    private static final int GET_SHOP_PIC = 1322;
    private static final int GET_LEGAL_LICENCES_PIC = 2;
    /**
     * Values for the "type" extra. Only when type differs from EDIT_1 does initChildView show the
     * registration views and make the licence image clickable.
     */
    public static final int EDIT_0 = 0;//编辑
    public static final int EDIT_1 = 1;//编辑

    @Override
    public void bindDataToView(NetBean netBean) {
        // The view model is a JSON string, parsed here with Gson into the edit bean.
        EditSchoolInfoBean editSchoolInfoBean = new Gson().fromJson(netBean.getViewModel(), EditSchoolInfoBean.class);
        EditSchoolInfoBean.ActionCodeBean actionCode = (editSchoolInfoBean != null) ? editSchoolInfoBean.getActionCode() : null;
        // A null bean, an error code other than the expected string, or a missing action code all
        // lead to the same toast, and every field keeps its previous content.
        if ((editSchoolInfoBean == null) || !"00000000".equals(editSchoolInfoBean.getErrCode()) || actionCode == null) {
            Toast.makeText(this, "数据加载失败,请刷新", Toast.LENGTH_SHORT).show();
        } else {
            //学院学院故事数据
            mLstStoreStoryModel = actionCode.getLstStoreStoryModel();
            //学院学院介绍数据
            mLstStoreIntroductionModel = actionCode.getLstStoreIntroductionModel();
            //学院风格
            mLstStoreStyleForApplyStore = actionCode.getLstStoreStyleForApplyStore();
            //身份证图片
            mCardImage = actionCode.getRegImage();
            //风格数据
            mValueStyle = actionCode.getStoreStyleId();
            //学院名称
            name.setMessage(actionCode.getStoreName());
            //上传图片前缀
            mUploadPreString = actionCode.getUploadPreString();
            //学院类别
            categray.setMessage(actionCode.getProductTypeShow());
            //风格
            true_shop_edit_style.setText(actionCode.getStoreStyleShow());
            //位置
            String storeCityAreaValue = actionCode.getStoreCityAreaValue();
            // The location value has the form "text;longitude,latitude". For example, "Area
            // A;113.2,23.1" sets the text to "Area A", mLongitude to "113.2" and mLatitude to
            // "23.1". If there is not exactly one ';', or not exactly one ',' after it, the
            // coordinates keep their earlier values.
            String[] split = storeCityAreaValue.split(";");
            if (split.length == 2) {
                true_atv_shop_edit_location.setText(split[0]);
                String[] split1 = split[1].split(",");
                // Longitude comes first in the pair, which matches the order submit uses when it
                // rebuilds this string.
                if (split1.length == 2) {
                    mLatitude = split1[1];
                    mLongitude = split1[0];
                }
            }
            //电话
            aet_shop_edit_tel.setText(actionCode.getStorePhoneNo());
            //详细地址
            aet_shop_edit_address.setText(actionCode.getStoreAddress());
            //学院介绍
            atv_shop_edit_Introduction_detail.setText(actionCode.getStoreIntroductionShow());
            //学院故事
            atv_shop_edit_story_detail.setText(actionCode.getStoreStoryShow());
            //注册名称
            mAet_shop_edit_registered.setText(actionCode.getRegStoreName());
            //营业执照图片
            Glide.with(mContext).load(actionCode.getLegalIdentityCardImage().get(0).getImageFullPath())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)    //禁用磁盘缓存
                    .skipMemoryCache(true)   // 不缓存到内存
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .override(DensityUtils.dip2px(mContext, 249f), DensityUtils.dip2px(mContext, 142f))
                    .into(mAtv_shop_edit_licences);
            //图片
            if (actionCode.getLstStoreDetailTitle() == null) {
                // Without a title list, the empty adapter set up in initPicRv stays attached.
                Toast.makeText(mContext, "未获取到图片", Toast.LENGTH_SHORT).show();
            } else {
                // Replaces the placeholder adapter from initPicRv. From here on, addNewPic in
                // onActivityResult adds to this new adapter.
                mAdapter = new EditStoreImageAdapter(this, mToken, mIpAddress, mStoreNo, actionCode.getLstStoreDetailTitle());
                //点击添加图片
                mAdapter.addPicClickListener(new Runnable() {
                    @Override
                    public void run() {
                        addImage();
                    }
                });
                mRv.setAdapter(mAdapter);
            }
        }
    }


    /**
     * Opens the album for one photo, with the camera allowed. The result returns under
     * GET_SHOP_PIC and is added to the image list.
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

    /**
     * Left empty, so a load-more result changes nothing on screen.
     */
    @Override
    public void bindMoreDataToView(NetBean netBean) {
    }

    /**
     * The saved phone number is used as the key for the stored token, which is then
     * Base64-decoded. The token, IP and store number set here are also used by the image adapters
     * and by submit.
     */
    @Override
    protected BasePresenter getPresenter() {
        String user = SPUtils.getString("UserPhone", "UserPhone");
        mToken = Base64Utils.decodeToString(SPUtils.getString(user, "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        mStoreNo = getIntent().getStringExtra("storeNo");
        mPresenterIml = new EditSchoolPresenterIml(this, mToken, mIpAddress, mStoreNo);
        return mPresenterIml;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // mContext is used later by the toasts, Glide and the image loader.
        mContext = this;
        // Cannot be cancelled by the user. Only uploadImage shows it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("加载中...");
        mProgressDialog.setCancelable(false);
        mSuperHead.setVisibility(View.VISIBLE);
        mSuperHead.CenterText.setText("学院编辑");
        name = (CompleteTextItemView) findViewById(R.id.name);
        name.setTitle("学院名称: ");
        name.mMessage.setHint("请输入学院名称");
        // Name and category are read-only. Only bindDataToView fills them, through setMessage.
        name.setEnabled(false);
        name.mMessage.setEnabled(false);
        categray = (CompleteTextItemView) findViewById(R.id.categray);
        categray.setTitle("学院类别: ");
        categray.setEnabled(false);
        categray.mMessage.setEnabled(false);
        atv_shop_edit_style_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_style_desc);
        atv_shop_edit_style = (AppCompatTextView) findViewById(R.id.atv_shop_edit_style);
        true_shop_edit_style = (TextView) findViewById(R.id.true_shop_edit_style);
        select_style = (RelativeLayout) findViewById(R.id.select_style);
        atv_shop_edit_location_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_location_desc);
        atv_shop_edit_location = (AppCompatTextView) findViewById(R.id.atv_shop_edit_location);
        true_atv_shop_edit_location = (TextView) findViewById(R.id.true_atv_shop_edit_location);
        atv_shop_edit_address_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_address_desc);
        aet_shop_edit_address = (AppCompatEditText) findViewById(R.id.aet_shop_edit_address);
        atv_shop_edit_tel_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_tel_desc);
        aet_shop_edit_tel = (AppCompatEditText) findViewById(R.id.aet_shop_edit_tel);
        atv_shop_edit_Introduction_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction_desc);
        atv_shop_edit_Introduction = (AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction);
        atv_shop_edit_Introduction_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_Introduction_detail);
        atv_shop_edit_story_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_story_desc);
        atv_shop_edit_story = (AppCompatTextView) findViewById(R.id.atv_shop_edit_story);
        atv_shop_edit_story_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_story_detail);
        atv_shop_edit_submit = (AppCompatTextView) findViewById(R.id.atv_shop_edit_submit);
        mReg_legal_title = findViewById(R.id.reg_legal_title);
        mReg_legal_container = findViewById(R.id.reg_legal_container);
        mReg_legal_image_container = findViewById(R.id.reg_legal_image_container);
        mAet_shop_edit_registered = (AppCompatEditText) findViewById(R.id.aet_shop_edit_registered);
        mAtv_shop_edit_licences = (ImageView) findViewById(R.id.atv_shop_edit_licences);
        initPicRv();
        initClickEvent();
        // Defaults to EDIT_0 when the extra is missing, which shows the registration section.
        int type = getIntent().getIntExtra("type", EDIT_0);
        if (type != EDIT_1) {
            mReg_legal_title.setVisibility(View.VISIBLE);
            mReg_legal_container.setVisibility(View.VISIBLE);
            mReg_legal_image_container.setVisibility(View.VISIBLE);
            mAtv_shop_edit_licences.setOnClickListener(this);
        }
        // Posting defers the automatic refresh until the current setup has finished.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Horizontal image strip with nested scrolling turned off. An empty adapter is attached at
     * once so the RecyclerView has one before any data arrives.
     */
    private void initPicRv() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new FullyLinearLayoutManager(this, FullyLinearLayoutManager.HORIZONTAL, false));
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new EditStoreImageAdapter(this, mToken, mIpAddress, mStoreNo, new ArrayList<>());
        mRv.setAdapter(mAdapter);

    }

    /**
     * The licence image listener is not set here. initChildView sets it only for the type that
     * shows the registration section.
     */
    private void initClickEvent() {
        atv_shop_edit_story.setOnClickListener(this);
        atv_shop_edit_submit.setOnClickListener(this);
        select_style.setOnClickListener(this);
        atv_shop_edit_Introduction.setOnClickListener(this);
        atv_shop_edit_location.setOnClickListener(this);
    }

    /**
     * Puts the two extras that getPresenter and initChildView read back: "storeNo" and "type".
     */
    public static void startSelfActivity(Context context, String strNo, int type) {
        Intent loginActivity = new Intent(context, EditSchoolInfoActivity.class);
        loginActivity.putExtra("storeNo", strNo);
        loginActivity.putExtra("type", type);
        context.startActivity(loginActivity);
    }

    @Override
    public void onClick(View v) {
        // The licence case can only fire when initChildView registered the listener for that type.
        switch (v.getId()) {
            case R.id.atv_shop_edit_Introduction:
                //学院介绍
                selectIntro();
                break;
            case R.id.atv_shop_edit_location:
                //位置信息
                requestPermission();
                break;
            case R.id.atv_shop_edit_story:
                //学院故事
                selectStory();
                break;
            case R.id.atv_shop_edit_submit:
                // 请求提交
                submit();
                break;
            case R.id.select_style:
                //选择风格
                selectStyle();
                break;
            case R.id.atv_shop_edit_licences:
                //营业执照
                selectPic();
                break;
        }
    }

    /**
     * Opens the album for a single registration photo, with the camera allowed. The result returns
     * under GET_LEGAL_LICENCES_PIC.
     */
    private void selectPic() {
        Album.album(this)
                .title("选择注册证件照片")
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .start(GET_LEGAL_LICENCES_PIC);
    }

    /**
     * Asks for both fine and coarse location. If granted, it opens the location picker with
     * request code 752. If denied, it shows a dialog whose confirm button opens the system
     * settings page.
     */
    private void requestPermission() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        //权限被开启
                        Intent intent = new Intent(EditSchoolInfoActivity.this, LocationSelectActivity.class);
                        startActivityForResult(intent, 752);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        //权限被拒绝
                        new LoginOutDialog(EditSchoolInfoActivity.this)
                                .setContentText(getResources().getString(R.string.no_location))
                                .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                    @Override
                                    public void onlikeClick() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI built from getPackageName makes the
                                        // settings screen open on this app's own details page.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).show();
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Checks run in a fixed order: style, introduction, story, location text, address, then phone.
     * The first one that fails shows its toast and returns, so only one message appears at a time.
     * The registered name is not checked.
     */
    private void submit() {
        if (TextUtils.isEmpty(mValueStyle)) {
            Toast.makeText(mContext, "请至少选择一种风格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(atv_shop_edit_Introduction_detail.getText().toString().trim())) {
            Toast.makeText(mContext, "学院介绍不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(atv_shop_edit_story_detail.getText().toString().trim())) {
            Toast.makeText(mContext, "学院故事不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(true_atv_shop_edit_location.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择定位", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = aet_shop_edit_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String tel = aet_shop_edit_tel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String registedName = mAet_shop_edit_registered.getText().toString().trim() + " ";
        //提交
        atv_shop_edit_submit.setEnabled(false);
        // The location is sent as "text;longitude,latitude", the same shape bindDataToView parses.
        // For example, text "Area A" with 113.2 and 23.1 is sent as "Area A;113.2,23.1". The
        // submit button was disabled just before this call and is re-enabled in both callbacks.
        Api.getUserServiceIml().SchoolEdit(mToken, mStoreNo, true_atv_shop_edit_location.getText().toString().trim() + ";" + mLongitude + "," + mLatitude, address, mValueStyle, tel,
                atv_shop_edit_Introduction_detail.getText().toString().trim(),
                atv_shop_edit_story_detail.getText().toString().trim(), registedName, mIpAddress, new ProgressSubscriber<NetBean>(this, true, "资料修改中", new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean netBean) {
                        // The button is re-enabled before the result is checked, so a failed edit
                        // can be retried.
                        atv_shop_edit_submit.setEnabled(true);
                        // Success is decided by searching the raw view-model text for the code
                        // string. Unlike bindDataToView, the JSON is not parsed here.
                        if (netBean != null && !TextUtils.isEmpty(netBean.getViewModel()) && netBean.getViewModel().contains("00000000")) {
                            Toast.makeText(mContext, "资料修改成功", Toast.LENGTH_SHORT).show();
                            // Passes RESULT_OK to any caller that started this screen for a
                            // result, then closes the screen.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mContext, "资料修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the button is
                        // enabled again.
                        super.onError(e);
                        atv_shop_edit_submit.setEnabled(true);
                    }
                }));
    }

    /**
     * While the list is still null, this asks the presenter to reload instead of opening the
     * picker. The user must tap again once the data has arrived. selectStyle and selectIntro work
     * the same way.
     */
    private void selectStory() {
        if (mLstStoreStoryModel == null) {
            mPresenterIml.loadRefreshData();
        } else {
            SelectSingleActivity.startSelfActivity(this, mLstStoreStoryModel, 123);
        }
    }

    private void selectStyle() {
        if (mLstStoreStyleForApplyStore == null) {
            mPresenterIml.loadRefreshData();
        } else {
            SelectStoreStyleActivity.startSelfActivity(this, mLstStoreStyleForApplyStore, KEY_STYLE);
        }
    }

    private void selectIntro() {
        if (mLstStoreIntroductionModel == null) {
            mPresenterIml.loadRefreshData();
        } else {
            SelectSingleActivity.startIntroActivity(this, mLstStoreIntroductionModel, 456);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves every field unchanged. Codes 123
        // and 456 pair with the startSelfActivity and startIntroActivity calls in selectStory and
        // selectIntro.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                //获取学院故事
                String contentString = data.getStringExtra("data");
                atv_shop_edit_story_detail.setText(contentString);
            } else if (requestCode == 456) {
                String valueString = data.getStringExtra("data");
                atv_shop_edit_Introduction_detail.setText(valueString);
            } else if (requestCode == KEY_STYLE) {
                // The style picker returns the id under "valueData" and the display text under
                // "valueString".
                mValueStyle = data.getStringExtra("valueData");
                String valueString = data.getStringExtra("valueString");
                true_shop_edit_style.setText(valueString);
            } else if (requestCode == 752) {
                //选择位置返回
                mLatitude = data.getStringExtra("Lantude");
                mLongitude = data.getStringExtra("Longtitude");
                // After the coordinates from the "Lantude" and "Longtitude" extras are stored,
                // selectCity asks the server for the matching city text.
                selectCity();
            } else if (requestCode == GET_SHOP_PIC) {
                // Both album requests ask for one photo, so only the first path is used.
                ArrayList<String> paths = Album.parseResult(data);
                // Goes to whichever adapter is current: the placeholder, or the one made in
                // bindDataToView.
                mAdapter.addNewPic(paths.get(0));
            } else if (requestCode == GET_LEGAL_LICENCES_PIC) {
                //身份证照片
                ArrayList<String> paths = Album.parseResult(data);
                String imagePath = paths.get(0);
                // The chosen image is shown locally first, at the same 249×142 size as the loaded
                // one, before the upload starts.
                if (!TextUtils.isEmpty(imagePath)) {
                    ImageLoader.loadRoundImage(mContext, imagePath, mAtv_shop_edit_licences, 249, 142);
                    uploadImage(imagePath);
                } else {
                    Toast.makeText(mContext, "图片更新失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Needs mCardImage and mUploadPreString, both from bindDataToView. The client retries on
     * connection failure and allows 30 minutes to connect, write and read.
     */
    private void uploadImage(String imagePath) {
        if (mCardImage == null || TextUtils.isEmpty(mUploadPreString)) {
            Toast.makeText(mContext, "图片更新失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog.show();
        //图片上传
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().retryOnConnectionFailure(true);
        builder.connectTimeout(30L, TimeUnit.MINUTES)
                .writeTimeout(30L, TimeUnit.MINUTES)
                .readTimeout(30L, TimeUnit.MINUTES);
        // A '/' is added to the prefix because Retrofit requires a base URL that ends in a slash.
        // For example, "host/upload" becomes "host/upload/".
        Retrofit retrofit = new Retrofit.Builder().client(builder.build()).baseUrl(mUploadPreString + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserService userService = retrofit.create(UserService.class);
    }

    /**
     * Sends the IP and the chosen coordinates to the city lookup. If the result flag is false,
     * nothing on screen changes.
     */
    private void selectCity() {
        Api.getUserServiceIml().getCityData(mIpAddress, mLatitude, mLongitude, new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                if (netBean.isResult()) {
                    GetCityBean getCityBean = new Gson().fromJson(netBean.getViewModel(), GetCityBean.class);
                    // A parsed bean with any other error code shows the server's message.
                    // Otherwise the location text becomes the returned city string.
                    if ((getCityBean != null) && (!"00000000".equals(getCityBean.getErrCode()))) {
                        Toast.makeText(mContext, getCityBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    } else if (getCityBean != null) {
                        true_atv_shop_edit_location.setText(getCityBean.getActionCode().getCityString());
                    }
                }
            }
        }));
    }

}
