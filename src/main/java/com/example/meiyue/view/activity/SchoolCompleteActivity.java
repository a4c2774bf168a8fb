/*
 * Completes an application identified by the intent's applyNo: it loads the server's option lists
 * and locked name and type, collects photos, style, location, contact and text fields, then
 * submits them and uploads images. The flow runs submit, then the request's onNext storing
 * mCompleteStoreBean, then onCompleted calling uploadImage, then compressImage, then submitImage.
 * mImageList is shared state: the picture adapter shows it, the album and licence pickers change
 * it, changeDefaultImage reorders it, and compression replaces it with compressed paths. Picker
 * screens return through onActivityResult by request code, and the activity finishes only after
 * the merged image uploads end or after the exit dialog is confirmed.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.CompleteStoreBean;
import com.example.meiyue.modle.net.bean.GetCityBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RequestComleteStoreBean;
import com.example.meiyue.modle.net.bean.SchoolCompleteInfoBean;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;
import com.example.meiyue.modle.net.bean.SubmitImageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.interfacce.UserService;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.ScrollEditText;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class SchoolCompleteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Runtime class name, used as the log tag when location permission is denied.
     */
    String TAG = getClass().getName();
    /**
     * Set only in submit's onNext, when the response parses and its error code matches;
     * uploadImage does nothing while this is null, so a rejected form never reaches the image
     * phase.
     */
    private CompleteStoreBean mCompleteStoreBean;
    /**
     * Created lazily by uploadImage and reused; submitImage's callbacks act only while it is
     * showing, which makes their finish logic run once.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_complete;
    }

    private TextView true_atv_shop_edit_location;
    private TextView true_shop_edit_style;

    private TextView true_atv_shop_edit_district;
    private AppCompatEditText aet_shop_edit_address, aet_shop_edit_type;
    private AppCompatImageView atv_shop_edit_licences,aiv_shop_edit_back;
    private AppCompatEditText aet_shop_edit_tel, aet_shop_edit_name, aet_shop_edit_registered;
    //内容
    private AppCompatTextView atv_shop_edit_Introduction, atv_shop_edit_story, atv_shop_edit_style, atv_shop_edit_location, atv_shop_edit_district;
    private ScrollEditText atv_shop_edit_Introduction_detail, atv_shop_edit_story_detail;
    /**
     * The same instance is handed to ShopPicAdapter, so it is always changed in place (clear, add,
     * set) and never reassigned, or the adapter would keep showing a stale list.
     */
    private ArrayList<String> mImageList;
    private RecyclerView rv_shop_edit_add_pic;
    private ShopPicAdapter shopPicAdapter;
    private String mToken;
    private String mIpAddress;
    /**
     * These three option lists stay null until initData succeeds; while null, selectIntro,
     * selectStory and selectStyle retry the load instead of opening a picker.
     */
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> mIntroBean;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> mStoreStyleBean;
    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> mStoreStoryBean;
    /**
     * Longitude and latitude arrive as strings from the location picker's result; submit refuses
     * to send while either is empty.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * Style values returned by the style picker, sent as StoreStyle; an empty value blocks submit.
     */
    private String mValueData;
    private View mSubmit;
    /**
     * -1 means the extra was missing, which makes initData stop before any request.
     */
    private int mApplyNo;
    private View mSelect_style;

    /**
     * Request codes used to route onActivityResult; each must stay distinct from the others.
     */
    public static final int KEY_LOCATION_SELECE = 752;
    public static final int REQUESR_INTRO = 456;
    public static final int REQUESR_STORY = 123;
    private static final int REQUEST_SHANQUAN = 426;
    private static final int REQUEST_STYLE = 789;
    private static final int GET_SHOP_PIC = 1;
    private static final int GET_LEGAL_LICENCES_PIC = 2;
    private static final int REQUEST_NEXT = 852;
    /**
     * Path of the single licence photo; submit requires it, and it is also appended to mImageList
     * when picked.
     */
    private String mLiencessImage;

    @Override
    protected void init() {
        // The inner lookup reads the key under which the token is stored, with "UserPhone" as the
        // default; the stored token is then Base64-decoded.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        mApplyNo = getIntent().getIntExtra("applyNo", -1);
        // initView must run first because initShopPic needs the RecyclerView and initData writes
        // into the name and type fields.
        initView();
        initShopPic();
        initEvent();
        initData();
    }

    private void initLocationPermission() {
        // The picker opens directly only when both fine and coarse location are already granted;
        // otherwise the runtime request runs first.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The picker's result comes back under KEY_LOCATION_SELECE with latitude and longitude
            // extras.
            startActivityForResult(new Intent(this, LocationSelectActivity.class), KEY_LOCATION_SELECE);
        } else {
            requestPermission();
        }
    }

    //权限
    private void requestPermission() {
        // On grant this launches the same location picker; on denial it shows a dialog pointing
        // the user to the app's system settings.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                startActivityForResult(new Intent(SchoolCompleteActivity.this, LocationSelectActivity.class), KEY_LOCATION_SELECE);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Log.e(TAG, "权限获取失败");
                //权限获取失败
                LoginOutDialog dialog = new LoginOutDialog(SchoolCompleteActivity.this);
                dialog.setContentText(getResources().getString(R.string.no_location)).setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        // Builds a "package:" URI for this app so the settings screen opens on its
                        // details page, where location can be granted by hand.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).show();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Callers must supply applyNo; without it initData only shows a toast and loads nothing.
     */
    public static void startSelfActivity(Context context, int applyNo) {
        Intent intent = new Intent(context, SchoolCompleteActivity.class);
        intent.putExtra("applyNo", applyNo);
        context.startActivity(intent);
    }

    private void initData() {
        // Returning here leaves the option lists null, so later taps on intro, story or style call
        // this method again.
        if (mApplyNo == -1) {
            Toast.makeText(mContext, "未获得applyNo", Toast.LENGTH_SHORT).show();
            return;
        }
        // The response's viewModel is a JSON string that is parsed with Gson; when isResult is
        // false nothing is shown.
        Api.getUserServiceIml().SchoolCompleteForInto(mToken, mIpAddress, mApplyNo, new ProgressSubscriber<>(SchoolCompleteActivity.this, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean bean) {
                if (bean.isResult()) {
                    SchoolCompleteInfoBean schoolCompleteInfoBean = new Gson().fromJson(bean.getViewModel(),
                            SchoolCompleteInfoBean.class);
                    // Only error code "00000000" fills the form; a null parse or any other code
                    // shows a load-failure toast.
                    if ((schoolCompleteInfoBean != null) && ("00000000".equals(schoolCompleteInfoBean.getErrCode()))) {
                        SchoolCompleteInfoBean.ActionCodeBean actionCode = schoolCompleteInfoBean.getActionCode();
                        mIntroBean = actionCode.getLstStoreIntroductionModel();
                        mStoreStoryBean = actionCode.getLstStoreStoryModel();
                        mStoreStyleBean = actionCode.getLstStoreStyleForApplyStore();
                        // Name and type come from the server and are made read-only, though submit
                        // still reads them back and checks them for emptiness.
                        aet_shop_edit_name.setText(actionCode.getApplyStoreName());
                        //不设置编辑
                        aet_shop_edit_name.setEnabled(false);
                        aet_shop_edit_type.setEnabled(false);
                        aet_shop_edit_type.setText(actionCode.getApplyTypeShow());
                    } else {
                        Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));
    }

    private void initShopPic() {
        mImageList = new ArrayList<>();
        // Horizontal layout keeps the shop photos in a single scrolling row.
        rv_shop_edit_add_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        rv_shop_edit_add_pic.setAdapter(shopPicAdapter);
        // The add tile opens a multi-select album of up to 9 images with camera allowed and the
        // current list pre-checked; the result under GET_SHOP_PIC replaces the whole list.
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();
                Album.album(SchoolCompleteActivity.this)
                        .title("选择门店图片")
                        .selectCount(9)
                        .columnCount(3)
                        .camera(true)
                        .checkedList(mImageList)
                        .start(GET_SHOP_PIC);
            }
        });
    }

        /**
         * Finds the views and makes this activity the click handler for the style row, district,
         * intro, story, submit, location and licence views; the header's back arrow opens the exit
         * confirmation.
         */
        private void initView() {
        mSelect_style = findViewById(R.id.select_style);
        mSelect_style.setOnClickListener(this);
        aiv_shop_edit_back=(AppCompatImageView)((HeadView)findViewById(R.id.head)).back;
        aiv_shop_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog();
            }
        });
        aet_shop_edit_registered = (AppCompatEditText) findViewById(R.id.aet_shop_edit_registered);
        //营业执照图片
        atv_shop_edit_licences = (AppCompatImageView) findViewById(R.id.atv_shop_edit_licences);
        //地理位置
        atv_shop_edit_location = (AppCompatTextView) findViewById(R.id.atv_shop_edit_location);
       true_atv_shop_edit_location= (TextView) findViewById(R.id.true_atv_shop_edit_location);
        //门店图片，只有一行显示
        rv_shop_edit_add_pic = (RecyclerView) findViewById(R.id.rv_shop_edit_add_pic);
        //商家名字
        aet_shop_edit_name = (AppCompatEditText) findViewById(R.id.aet_shop_edit_name);
        //类别
        aet_shop_edit_type = (AppCompatEditText) findViewById(R.id.aet_shop_edit_type);
        //风格
        atv_shop_edit_style = (AppCompatTextView) findViewById(R.id.atv_shop_edit_style);
         true_shop_edit_style= (TextView) findViewById(R.id.true_shop_edit_style);
        //商圈
        atv_shop_edit_district = (AppCompatTextView) findViewById(R.id.atv_shop_edit_district);
        true_atv_shop_edit_district= (TextView) findViewById(R.id.true_atv_shop_edit_district);
        atv_shop_edit_district.setOnClickListener(this);
        //商家详细地址
        aet_shop_edit_address = (AppCompatEditText) findViewById(R.id.aet_shop_edit_address);
        //电话
        aet_shop_edit_tel = (AppCompatEditText) findViewById(R.id.aet_shop_edit_tel);
        //商家介绍
        atv_shop_edit_Introduction = (AppCompatTextView) findViewById(R.id.atv_shop_edit_Introduction);
        atv_shop_edit_Introduction.setOnClickListener(this);
        //商家的具体信息
        atv_shop_edit_Introduction_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_Introduction_detail);
        //商家故事
        atv_shop_edit_story = (AppCompatTextView) findViewById(R.id.atv_shop_edit_story);
        atv_shop_edit_story.setOnClickListener(this);
        //故事的具体信息
        atv_shop_edit_story_detail = (ScrollEditText) findViewById(R.id.atv_shop_edit_story_detail);
        mSubmit = findViewById(R.id.atv_shop_edit_submit);
        mSubmit.setOnClickListener(this);
        atv_shop_edit_location.setOnClickListener(this);
        atv_shop_edit_licences.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: photos, style, type,
     * location, address, phone, intro, story, name, registered name, and licence.
     */
    private void submit() {
        //判断是否不为空，
        if (mImageList.size() == 0) {
            Toast.makeText(mContext, "请设置学院主页照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mValueData)) {
            Toast.makeText(mContext, "请至少选择一种风格", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = aet_shop_edit_type.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "学院类别不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The location check also needs the city text, which is filled only when selectCity's
        // lookup succeeds, so having coordinates alone is not enough.
        if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(true_atv_shop_edit_location.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择定位", Toast.LENGTH_SHORT).show();
            return;
        }
        //详细地址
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
        String intro = atv_shop_edit_Introduction_detail.getText().toString().trim();
        if (TextUtils.isEmpty(intro)) {
            Toast.makeText(mContext, "学院介绍不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String atv_shop_edit_story_detail_Text = atv_shop_edit_story_detail.getText().toString().trim();
        if (TextUtils.isEmpty(atv_shop_edit_story_detail_Text)) {
            Toast.makeText(mContext, "学院故事不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String SchoolName = aet_shop_edit_name.getText().toString().trim();
        if (TextUtils.isEmpty(SchoolName)) {
            Toast.makeText(this, "学院名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String RegStoreName = aet_shop_edit_registered.getText().toString().trim();
        if (TextUtils.isEmpty(RegStoreName)) {
            Toast.makeText(this, "请填写注册名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mLiencessImage)) {
            Toast.makeText(mContext, "请选择证件照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button stops a second submit while the request is in flight; only the
        // failure paths below re-enable it.
        mSubmit.setEnabled(false);
        RequestComleteStoreBean bean = new RequestComleteStoreBean();
        bean.MemberToken = mToken;
        // Joined as city, then ";", then longitude, ",", latitude; for example, city text C with
        // longitude 121.4 and latitude 31.2 gives "C;121.4,31.2".
        bean.SelectCityString = true_atv_shop_edit_location.getText().toString().trim() + ";" + mLongitude + "," + mLatitude;
        bean.AreaBussiness = true_atv_shop_edit_district.getText().toString().trim();
        bean.Address = address;
        bean.StoreStyle = mValueData;
        bean.StorePhone = tel;
        bean.ApplyNo = mApplyNo;
        bean.XXX = "";
        bean.StoreIntroduction = atv_shop_edit_Introduction_detail.getText().toString().trim();
        bean.StoreStory = atv_shop_edit_story_detail.getText().toString().trim();
        // Moves the cover photo chosen in the adapter to index 0 before the list is sent or
        // compressed.
        changeDefaultImage(shopPicAdapter.defaultPosition);
        bean.imageList = mImageList;
        bean.OperateIp = mIpAddress;
        bean.StoreRegistrateCount = 1;
        bean.RegStoreName = RegStoreName;
        bean.StoreIntroductionCount = mImageList.size();
        // Only the explicitly passed values reach this call. The count mImageList.size()-1
        // subtracts one entry; with three shop photos plus an appended licence, the list holds 4
        // and 3 is sent.
        Api.getUserServiceIml().SchoolComplete(mToken,
                mApplyNo,
                bean.SelectCityString,
                bean.Address,
                bean.StoreStyle,
                bean.StorePhone,
                bean.StoreIntroduction,
                bean.StoreStory,
                bean.RegStoreName,
                mImageList.size()-1,
                1,
                bean.OperateIp,
                new ProgressSubscriber<>(this, true, "资料上传中", new SubscriberOnNextListener<NetBean>() {
                    // Starts the image phase once the request finishes; uploadImage then checks
                    // mCompleteStoreBean, so a rejected response stops here.
                    @Override
                    public void onCompleted() {
                        uploadImage();
                    }

                    // On a network or parse error the button becomes usable again so the user can
                    // retry.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                        mSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(NetBean bean) {
                        // Both a false isResult and a mismatched error code re-enable submit and
                        // leave mCompleteStoreBean unchanged.
                        if (bean.isResult()) {
                            CompleteStoreBean completeStoreBean = new
                                    Gson().fromJson(bean.getViewModel(), CompleteStoreBean.class);
                            if ((completeStoreBean != null) && (completeStoreBean.getErrCode().equals("00000000"))) {
                                mCompleteStoreBean = completeStoreBean;
                            } else {
                                mSubmit.setEnabled(true);
                                Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mSubmit.setEnabled(true);
                            Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Runs only after a successful form submit; the dialog cannot be cancelled, so the user waits
     * for compression and upload to finish.
     */
    private void uploadImage() {
        if (mCompleteStoreBean != null) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("图片上传中...");
                mProgressDialog.setCancelable(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
            compressImage(mImageList);
        }
    }

    /**
     * Luban compresses on an io thread and results are observed on the main thread; an IOException
     * yields an empty list, which onNext turns into an empty mImageList.
     */
    private void compressImage(List<String> imageList) {
        Observable.just(imageList).subscribeOn(Schedulers.io())
                .map(new Func1<List<String>, List<File>>() {
                    @Override
                    public List<File> call(List<String> list) {
                        try {
                            return Luban.with(SchoolCompleteActivity.this).load(list).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return new ArrayList<File>();
                        }
                    }
                }).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<File>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion and error continue to submitImage, so the upload step
                        // runs even if compression failed.
                        submitImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitImage();
                    }

                    @Override
                    public void onNext(List<File> filePaths) {
                        //得到压缩后的文件
                        mImageList.clear();
                        for (int i = 0; i < filePaths.size(); i++) {
                            mImageList.add(filePaths.get(i).getAbsolutePath());
                        }
                    }
                });
    }

    /**
     * A dedicated OkHttp client is built with retry on connection failure and 30-minute connect,
     * write and read timeouts to allow large uploads.
     */
    private void submitImage() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .retryOnConnectionFailure(true);
        builder.connectTimeout(30, TimeUnit.MINUTES).writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);

        // A raw List is used so the registration image slots can be appended to it; every element
        // is cast to the intro-image bean type.
        List lstCompleteApplyIntroImage = mCompleteStoreBean.getActionCode().getLstCompleteApplyIntroImage();
        // The base URL is the first intro slot's upload prefix plus "/", so the server must return
        // at least one intro slot or get(0) throws.
        UserService userService = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(((CompleteStoreBean.ActionCodeBean.LstCompleteApplyIntroImageBean) lstCompleteApplyIntroImage.get(0)).getUploadPreString() + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(UserService.class);


        // Appends the registration slots to the list held by mCompleteStoreBean, so one loop
        // uploads both kinds of slot.
        lstCompleteApplyIntroImage.addAll(mCompleteStoreBean.getActionCode().getLstCompleteApplyRegImage());

        // One upload observable per slot, each built from that slot's file path and file name
        // together with two empty strings.
        Observable[] observables = new Observable[lstCompleteApplyIntroImage.size()];
        for (int i = 0; i < lstCompleteApplyIntroImage.size(); i++) {
            CompleteStoreBean.ActionCodeBean.LstCompleteApplyIntroImageBean image = (CompleteStoreBean.ActionCodeBean.LstCompleteApplyIntroImageBean) lstCompleteApplyIntroImage.get(i);
            observables[i] = userService.submitTechImage("", image.getFilePath(), image.getFileName(), "");
        }


        // merge makes onCompleted fire once after every upload has completed, while the first
        // failing upload ends the whole stream through onError.
        Observable.merge(observables).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitImageBean>() {
                    @Override
                    public void onCompleted() {
                        // Sets RESULT_OK and closes only if the dialog is still showing, so the
                        // finish logic cannot run twice.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            Toast.makeText(mContext, "资料上传成功", Toast.LENGTH_SHORT).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            // The error path also closes the screen, but without setting a result.
                            Toast.makeText(mContext, "上传异常", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onNext(SubmitImageBean o) {

                    }
                });
    }

    /**
     * Swaps the chosen cover with index 0; for example, [a, b, c] with defaultPosition 2 becomes
     * [c, b, a]. Position 0 changes nothing, and the position must be a valid index.
     */
    private void changeDefaultImage(int defaultPosition) {
        if (defaultPosition == 0) {
            return;
        }
        String third = mImageList.get(defaultPosition);
        String first = mImageList.get(0);
        mImageList.set(0, third);
        mImageList.set(defaultPosition, first);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atv_shop_edit_Introduction:
                selectIntro();
                break;
            case R.id.atv_shop_edit_story:
                selectStory();
                break;
            case R.id.select_style:
                selectStyle();
                break;
            case R.id.atv_shop_edit_submit:
                submit();
                break;
            case R.id.atv_shop_edit_location:
                initLocationPermission();
                break;
            case R.id.atv_shop_edit_licences:
                selectPic();
                break;
        }
    }

    private void selectPic() {
        Album.album(this).title("选择注册证件照片").columnCount(3).selectCount(1).camera(true).start(GET_LEGAL_LICENCES_PIC);
    }

    private void selectIntro() {
        // While the options are not loaded, the tap only retries the load, and the user must tap
        // again once it succeeds.
        if (mIntroBean == null) {
            initData();
            return;
        }
        // The chosen text comes back under REQUESR_INTRO and fills the intro detail field.
        SelectSingleActivity.startIntroActivity(this, mIntroBean, REQUESR_INTRO);
    }

    private void selectStory() {
        if (mStoreStoryBean == null) {
            initData();
            return;
        }
        SelectSingleActivity.startSelfActivity(this, mStoreStoryBean, REQUESR_STORY);
    }

    private void selectStyle() {
        if (mStoreStyleBean == null) {
            initData();
            return;
        }
        SelectStoreStyleActivity.startSelfActivity(this, mStoreStyleBean, REQUEST_STYLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is assumed to be non-null in every branch
        // below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SHANQUAN) {
                String data1 = data.getStringExtra("data");
                // Clears the placeholder label and shows the chosen value in the separate "true_"
                // view; the style branch follows the same pattern.
                atv_shop_edit_district.setText("");
                true_atv_shop_edit_district.setText(data1);
            } else if (requestCode == REQUESR_STORY) {
                String data1 = data.getStringExtra("data");
                atv_shop_edit_story_detail.setText(data1);
            } else if (requestCode == REQUESR_INTRO) {
                String data1 = data.getStringExtra("data");
                atv_shop_edit_Introduction_detail.setText(data1);
            } else if (requestCode == REQUEST_STYLE) {
                String valueData = data.getStringExtra("valueData");
                mValueData = valueData;
                String valueString = data.getStringExtra("valueString");
                atv_shop_edit_style.setText(" ");
                true_shop_edit_style.setText(valueString);
            } else if (requestCode == KEY_LOCATION_SELECE) {
                // The extra keys must match the location picker's spelling exactly, or both
                // coordinates stay null and submit blocks.
                mLatitude = data.getStringExtra("Lantude");
                mLongitude = data.getStringExtra("Longtitude");
                // Reverse lookup turns the coordinates into the city text that submit requires.
                selectCity();
            } else if (requestCode == GET_SHOP_PIC) {
                // clear plus addAll keeps the list instance shared with the adapter, so
                // notifyDataSetChanged is enough to refresh it.
                mImageList.clear();
                mImageList.addAll(Album.parseResult(data));
                shopPicAdapter.notifyDataSetChanged();
            } else if (requestCode == GET_LEGAL_LICENCES_PIC) {
                List<String> pathList = Album.parseResult(data);
                // Only the first path is used, since this picker allows a single selection.
                mLiencessImage = pathList.get(0);
                //加载到图片上
                ImageLoader.loadRoundImage(mContext,mLiencessImage,atv_shop_edit_licences,249,142);
                // Appending the licence path means it is counted in mImageList.size()-1, included
                // in compression, and dropped again if shop photos are picked afterward.
                mImageList.add(mLiencessImage);
            }
        }
    }

    private void selectCity() {
        // Sends the IP and coordinates to the server; a matching error code fills the city text,
        // otherwise the server's errMsg is shown, and a false isResult shows nothing.
        Api.getUserServiceIml().getCityData(mIpAddress, mLatitude, mLongitude, new ProgressSubscriber<>(SchoolCompleteActivity.this, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean bean) {
                if (bean.isResult()) {
                    GetCityBean getCityBean = new Gson().fromJson(bean.getViewModel(), GetCityBean.class);
                    if ((getCityBean != null) && ("00000000".equals(getCityBean.getErrCode()))) {
                        GetCityBean.ActionCodeBean actionCode = getCityBean.getActionCode();
                        true_atv_shop_edit_location.setText(actionCode.getCityString());
                    } else if (getCityBean != null) {
                        Toast.makeText(mContext, getCityBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));
    }

    private void initEvent() {

    }
    /**
     * Asks for confirmation because closing discards everything entered; only the confirm button
     * dismisses the dialog and finishes the activity.
     */
    public void backDialog() {
        final LoginOutDialog dialog = new LoginOutDialog(this);
        dialog.setContentText("退出后,所填数据将会被清除!是否退出?")
                .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and the dialog is shown instead, so the default
        // back handling is bypassed and closing depends on the user confirming.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
