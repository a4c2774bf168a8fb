/*
 * Runs the form for applying as a salesman or editing one's salesman profile. The form covers
 * name, category, introduction, shop name, phone, city and business area, address, job title, a
 * cropped avatar and shop photos. An Intent whose "requestCode" extra equals KEY_EDIT_STORE
 * selects edit mode, which loads the saved profile through GetSelfSeller; any other Intent gets
 * add mode. mImageList is shared by the photo adapter, the pickers and the submit code, and
 * entries starting with "http" count as already-uploaded server images. On submit, local images go
 * to Qiniu through ImageUpdateHepler, and the returned hashes are joined with commas. They are
 * then sent with the address ids to AddSeller (add) or UpdateSelfSeller (edit).
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AreaAndBusinessBean;
import com.example.meiyue.modle.net.bean.GetLocationBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewSalesmanBean;
import com.example.meiyue.modle.net.bean.PickShopAreaBean2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment2;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.example.meiyue.widget.TextAddEditView;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;

/**
 * Each click goes through onClick, which switches on the view id, so every view registered in init
 * or initEvent must have a case there.
 */
public class NewSalesmanActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtu_arisan_submit;
    private ImageView mImg_arisan_head;
    private EditText mEt_product_name;
    private TextView mEt_product_type;
    private EditText mEt_introduction;
    private EditText mEt_store_name;
    private EditText mEt_store_phone;
    private RecyclerView mRv_tech_edit_add_pic;
    private EditTechBussinessTimeFragment2 mEditTechBussinessTimeFragment;
    private RelativeLayout mLinear_select; //选择门店位置
    private TextView tv_store_search1;//当前门店的城市
    private TextView mTv_cancellation; //取消

    /**
     * These two custom widgets open the location picker and the business-area lookup. Submit reads
     * their labels to check that the city and area fields are filled in.
     */
    public TextAddEditAndSelectView select_city;
    public TextAddEditAndSelectView select_area;
    public TextAddEditView store_address;
    public TextAddEditView  store_jobTitle;
    private ShopPicAdapter shopPicAdapter;
    /**
     * Passed as the business type to AddSeller. init replaces this default with the "BusinessType"
     * extra, which is null when the Intent carries no such extra.
     */
    private String mBusinessType="";
    /**
     * City id from the reverse-geocode result or the loaded profile. -1 means no city yet, and
     * getShopArea then sends the user back to the location picker.
     */
    int   locationId = -1;
    /**
     * Business-area id. 0 and -1 both mean none, so getShopAreaString sends null for either.
     */
    int  shopAreaId = -1;
    /**
     * Sent as the address id string to both submit methods. Submit is refused only when this and
     * shopAreaId are both -1.
     */
    int  cityAreaId = -1;
    /**
     * Second-level options for the business-area picker, one inner list per district, built by
     * initCityData.
     */
    private List<List<PickShopAreaBean2>> mOptions2Items;//所在商圈集合

    private OptionsPickerView mSelectShopAreaPic;//所在商圈地址的弹窗
    /**
     * Serves both as the result request code and as the Intent extra value that switches the
     * screen into edit mode.
     */
    private static final int KEY_EDIT_STORE = 0x24;
    /**
     * Coordinates are kept as strings. They come from the location picker result or from the
     * loaded profile's numbers concatenated with "", and are sent as they are.
     */
    private String mLatitude; //维度
    private String mLongitude;//经度
    private ArrayList<String> mPathList2;
    /**
     * Backs ShopPicAdapter, so any change must be followed by notifyDataSetChanged to show. In add
     * mode the avatar path sits at index 0 while an upload is running, and the failure paths
     * remove it again.
     */
    private ArrayList<String> mImageList;
    private String mLiencessImage;
    private int GET_LEGAL_LICENCES_PIC = 2;
    /**
     * getShopArea compares this with locationId. When they are equal, it reopens the existing
     * business-area picker instead of requesting the areas again.
     */
    private int mOldLocationId = -1;//以编辑时候经城市返回的id，和点击选择是否一直
    /**
     * Raw avatar key from the server, without the host prefix. When the avatar is not re-cropped
     * in edit mode, this key is submitted again instead of a new upload hash.
     */
    private  String mEditCertificatePhoto;// 已上传的头像，编辑时不更换头像则直接提交

    /**
     * Sets the "requestCode" extra to KEY_EDIT_STORE, so an activity started this way always opens
     * in edit mode. The caller receives the result under the same code.
     */
    public static void startSelfActivity(Activity activity){
        Intent intent = new Intent(activity, NewSalesmanActivity.class);
        intent.putExtra("requestCode", KEY_EDIT_STORE);
        activity.startActivityForResult(intent, KEY_EDIT_STORE);
    }

    public static void startSelfActivity(Activity activity, String businessType, String typeName) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_editor;
    }

    @Override
    protected void init() {
        mTv_cancellation = findViewById(R.id.tv_cancellation);
        mBtu_arisan_submit = findViewById(R.id.btu_arisan_submit);
        mImg_arisan_head = findViewById(R.id.img_arisan_head);
        mEt_product_name = findViewById(R.id.et_product_name);
        mEt_product_type = findViewById(R.id.tv_product_type);
        mEt_introduction = findViewById(R.id.et_introduction);
        mEt_store_name =  findViewById(R.id.et_store_name);
        mEt_store_phone =  findViewById(R.id.et_store_phone);
        // The phone is optional. When it is left empty, both submit methods fall back to the
        // stored user's user name.
        mEt_store_phone.setHint("可选填");

        String st = getIntent().getStringExtra("BusinessType");
        // getStringExtra returns null for an absent extra, so mBusinessType can be null here
        // despite its "" default.
        mBusinessType = getIntent().getStringExtra("BusinessType");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("typeName"))){
            mEt_product_type.setText(getIntent().getStringExtra("typeName"));
        }
        HeadView  headView = findViewById(R.id.super_head);
        headView.CenterText.setText("销售员申请");
        TextView tv_store_phone1 = findViewById(R.id.tv_store_phone);
        tv_store_phone1.setText("联系电话:");
        tv_store_search1 = findViewById(R.id.tv_store_search1);
        mLinear_select = findViewById(R.id.linear_select);
        //选择城市
        select_city = findViewById(R.id.select_city);
        mRv_tech_edit_add_pic = findViewById(R.id.rv_tech_edit_add_pic);
        //选择时间
        select_time = findViewById(R.id.select_time);
        select_time.setTitleAndHint("营业时间:","请选择门店营业时间");
        select_time.setVisibility(View.GONE);
        //所在城市
         select_city.setTitleAndHint("所在城市:","请选择定位");
         select_city.setOnClickListener(this);
        //详情地址
         store_address = findViewById(R.id.store_address);
         store_address.setTitleAndHint("详细地址:","请输入详细地址");
         // Caps the detailed address at 30 characters. The job title gets the same cap below.
         store_address.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        //所在商圈
         select_area = findViewById(R.id.select_area);
         select_area.setTitleAndHint("所在商圈:","请选择所在商圈");
         select_area.setOnClickListener(this);
        //职称
         store_jobTitle = findViewById(R.id.store_jobTitle);
         store_jobTitle.setTitleAndHint("职称: ","请输入职称");
         store_jobTitle.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        // Creates mImageList and shopPicAdapter over the same list instance. Later edits to the
        // list show in the photo row once the adapter is notified.
        selectPic();//门店图片
        initEvent();//初始化事件
        findViewById(R.id.rv_shop_edit_business_time_content).setVisibility(View.GONE);
        HeadView headView1 = findViewById(R.id.super_head);
        //判断是编辑还是新增
        if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE){
            headView1.CenterText.setText("销售员编辑");
            initStoreData();
        }else {
            headView1.CenterText.setText("销售员申请");
        }
        // These sections are hidden after initEvent has given linear_select its listener, so that
        // listener cannot be reached by touch while hidden.
        findViewById(R.id.include).setVisibility(View.GONE);
        findViewById(R.id.btu_select_world_time).setVisibility(View.GONE);
        findViewById(R.id.tv_select_world_time).setVisibility(View.GONE);
        findViewById(R.id.linear_select).setVisibility(View.GONE);
        // Shows the required-field markers on city, business area and address. These match three
        // of the fields checked at submit.
        select_city.mast.setVisibility(View.VISIBLE);
        select_area.mast.setVisibility(View.VISIBLE);
        store_address.mast.setVisibility(View.VISIBLE);


    }
    /**
     * Registers this activity as click listener. select_time must be assigned before this call, or
     * the last line fails with a null reference.
     */
    private void initEvent() {
        mTv_cancellation.setOnClickListener(this);
        mBtu_arisan_submit.setOnClickListener(this);
        mImg_arisan_head.setOnClickListener(this);
        mLinear_select.setOnClickListener(this);
        select_time.setOnClickListener(this);
    }


    /**
     * 获取门店数据
     * GetSelfSeller
     */
    private void initStoreData() {
        // Relabels the submit button for edit mode before the profile request returns. A failed
        // response only shows a toast and leaves the form empty.
        mBtu_arisan_submit.setText("保存");
        //获取数据
        Api.getShopServiceIml().GetSelfSeller(MyApplication.Token,this,new ProgressSubscriber<NewSalesmanBean>(false,this,new SubscriberOnNextListener<NewSalesmanBean>() {
            @Override
            public void onNext(NewSalesmanBean carrayRequestBean) {
                if (carrayRequestBean.isSuccess()){
                    bindData(carrayRequestBean);
                }else{
                    ToastUtils.l(NewSalesmanActivity.this,"信息获取失败");
                }
            }
        }));
    }


    /**
     * Copies the loaded profile into the widgets and into the id fields cityAreaId, shopAreaId and
     * locationId. Because those ids are filled here, an unchanged edit passes the address check at
     * submit without reopening the location picker.
     */
    private void bindData(NewSalesmanBean carrayRequestBean) {
        NewSalesmanBean.ResultBean storeBean = carrayRequestBean.getResult();
        //业务类型
        storeBean.getBusinessType();
        //销售名称
        String sellerName = storeBean.getSellerName();
        //联系电话
        String  contactNumber= storeBean.getContactNumber();
        // 个人简介
        String introduction = storeBean.getIntroduction();
        // 销售名称
        String  shopName= storeBean.getShopName();
        //营业时间
        String businessTime = storeBean.getBusinessTime();
        // 销售图片data
        List<String>shopImageArray = storeBean.getShopImageArray();
        //所在商圈 拼接字串
        int addressId = storeBean.getAddressId();
        // String concatenation turns the numeric coordinates into text. These strings are sent
        // back unchanged when the user does not pick a new location.
        mLongitude = carrayRequestBean.getResult().getLng()+"";
        mLatitude =carrayRequestBean.getResult().getLat()+"";
        //详细地址
        String detailAddress = storeBean.getDetailAddress();
        //详细数据
        String fullAddress = storeBean.getFullAddress();
        String shopAreaName = storeBean.getShopAreaName();
        storeBean.getId();
        // The profile's address id becomes cityAreaId and its city id becomes locationId.
        // getShopArea then treats the city as already chosen.
        cityAreaId =  carrayRequestBean.getResult().getAddressId();
        shopAreaId  =  carrayRequestBean.getResult().getShopAreaId();
        locationId = storeBean.getCityId();


        // Splits a stored time such as "09:30-18:00" on "-" into start "09:30" and end "18:00".
        // Any other number of parts leaves both times unset.
        if (!TextUtils.isEmpty(carrayRequestBean.getResult().getBusinessTime())) {
            select_time.setTitleAndContent("营业时间: ",carrayRequestBean.getResult().getBusinessTime());
            String[] split = carrayRequestBean.getResult().getBusinessTime().split("-");
            if (split.length ==2){
                mEndTime = split[1];
                mStartTime = split[0];
            }
        }
        mEt_product_name.setText(sellerName);
        mEt_product_type.setText(carrayRequestBean.getResult().getCommodityTypeName());
        mEt_introduction.setText(introduction);
        mEt_store_name.setText(shopName);
        mEt_store_phone.setText(contactNumber);
        //上传的头像文本
        mImageList.clear();
        // certImage gets the host-prefixed URL, while the raw key stays in mEditCertificatePhoto.
        // Submit treats a certImage starting with "http" as the unchanged avatar.
        mEditCertificatePhoto = storeBean.getHeadImage();
        certImage = AppConfig.QINIU_HOST + mEditCertificatePhoto;
        ImageLoader.loadCircleImage(this,QiNiuImageUtils.setUrl(mEditCertificatePhoto,100,100),mImg_arisan_head);
        // The city label is filled only when the profile has a full address. Otherwise the row
        // keeps its hint.
        if (fullAddress!=null){

            select_city.setTitleAndContent("所在城市:",carrayRequestBean.getResult().getProvince() +" "+
                    carrayRequestBean.getResult().getCity());
        }
        // With no stored business-area name, the district text is used for both parts of the area
        // label.
        if (TextUtils.isEmpty(carrayRequestBean.getResult().getShopAreaName())){
            select_area.setTitleAndContent("所在商圈:",carrayRequestBean.getResult().getDistrict() +" "+
                    carrayRequestBean.getResult().getDistrict());
        }else {
            select_area.setTitleAndContent("所在商圈:",carrayRequestBean.getResult().getDistrict() +" "+
                    carrayRequestBean.getResult().getShopAreaName());
        }
        store_address.setTitleAndContent("详细地址:",carrayRequestBean.getResult().getDetailAddress());
        store_jobTitle.setTitleAndContent("职称: ",storeBean.getJobTitle());
        //门店图片封装
        mImageList.clear();

        // Server keys get the Qiniu host prefix so they can be displayed and later told apart from
        // local paths by their "http" start. The submit methods strip the host again before
        // sending.
        if (shopImageArray != null && shopImageArray.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < shopImageArray.size(); i++) {
                urls.add(AppConfig.QINIU_HOST + shopImageArray.get(i));
            }
            mImageList.addAll(urls);
            shopPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Half-hour slots for the business-time picker. They are filled only once, when the picker is
     * first built.
     */
    private List<String> tiemList = new ArrayList<>();//时间
    private OptionsPickerView mTime_pick;
    public TextAddEditAndSelectView select_time;
    private String mEndTime;
    private String mStartTime;
    private String mTime;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btu_arisan_submit:
                final String productName = mEt_product_name.getText().toString();//销售员真实姓名
                String productType = mEt_product_type.getText().toString();//销售品类
                final String storeIntroduction = mEt_introduction.getText().toString();//个人简介
                final String storeName = mEt_store_name.getText().toString();//销售名称
                final String storePhone = mEt_store_phone.getText().toString();//销售电话
                String storeCity = tv_store_search1.getText().toString();//当前门店的城市
                // Despite its name, shopTime holds the city label. An empty city blocks
                // submission.
                String shopTime = select_city.getContent("");
                String shopArea = select_area.getContent("");
                String storePlace = store_address.getContent();//详细地址
                String jobTitile = store_jobTitle.getContent();//职称
                // Name, shop name, city, address and business area are required. Phone,
                // introduction, product type and job title may be empty.
                if (!TextUtils.isEmpty(productName) &&
                        !TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(shopTime) &&
                        !TextUtils.isEmpty(storePlace) && !TextUtils.isEmpty(shopArea)
                ) {
                    // Submission is refused only when both ids are -1. A profile loaded from the
                    // server or a reverse-geocode with a shop area sets them.
                    if (cityAreaId == -1&&shopAreaId ==-1) {
                        ToastUtils.l(this, "请完善地址资料");
                        return;
                    }

                    // certImage is set by a successful crop or by bindData. A crop that returns no
                    // image leaves it null, which stops submission here.
                    if (TextUtils.isEmpty(certImage )) {
                        ToastUtils.l(this, "请上传头像");
                        return;
                    }
                    // This single cancelable dialog is passed through the upload and request
                    // callbacks. safeCancelPb closes it on each finishing path.
                    final ProgressDialog mPd = new ProgressDialog(this);
                    mPd.setMessage("上传图片中...");
                    mPd.setCancelable(true);
                    mPd.show();

                    //更换图片的时候将默认图片设置第一个
                    int defaultPosition = shopPicAdapter.defaultPosition;
                    // Swaps the chosen default photo into index 0 of mImageList before the edit
                    // lists below are built from it, and marks index 0 as the default, so a
                    // resubmit does not swap it back. In add mode this runs before the avatar is
                    // inserted, so the default ends up as the first shop photo after it.
                    changeDefaultImage(defaultPosition);
                    shopPicAdapter.defaultPosition = 0;
                    // In edit mode new photo hashes go before the kept URLs when the default is a
                    // new photo, and after them when it is a kept one.
                    final boolean newDefault = mImageList.size() > 0 && !mImageList.get(0).startsWith("http");
                    final ArrayList<String> storePhotoArr = new ArrayList<>();
                    final ArrayList<String> editStorePhomos = new ArrayList<>();
                    // In edit mode, local paths go to storePhotoArr to be uploaded, and server
                    // URLs go to editStorePhomos to be resent as they are. Add mode uploads
                    // mImageList directly.
                    if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {

                        for (int i = 0; i < mImageList.size(); i++) {
                            if (!mImageList.get(i).startsWith("http")) {
                                storePhotoArr.add(mImageList.get(i));
                            }else{
                                //编辑的时候记录下不修改的图片
                                editStorePhomos.add(mImageList.get(i));
                            }
                        }
                    }
                    // The success callback reads result 0 as the avatar hash whenever the avatar
                    // was put first in the upload list. The remaining hashes are shop photos in
                    // upload order.
                    final ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();
                    imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
                        @Override
                        public void success(List<QiNiuBean> imageResult) {
                            // An empty upload result ends an add submission with a failure toast.
                            // In edit mode an empty result is let through to the branches below.
                            if (!(getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE)
                                    && (imageResult == null || imageResult.size() <= 0)) {
                                ToastUtils.s("图片上传失败");
                                safeCancelPb(mPd);
                                return;
                            }
                            String shopAreaId = getShopAreaString();
                            //门店图片
                            String shopPictures = "";
                            if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                                //编辑的时候可能不替换图片
                                if (certImage.startsWith("http")) {
                                    for (int i = 0; i < imageResult.size(); i++) {
                                        // New hashes go after the kept server URLs, or before them
                                        // when the default is new. The host prefix on those URLs
                                        // is stripped later in editStoreData.
                                        editStorePhomos.add(newDefault ? i : editStorePhomos.size(), imageResult.get(i).getHash());
                                    }
                                    // Joins the kept and new entries with commas. For example,
                                    // kept [u1, u2] plus new [p1] with newDefault false gives
                                    // "u1,u2,p1".
                                    for (int i = 0; i < editStorePhomos.size(); i++) {
                                        shopPictures += editStorePhomos.get(i) + ",";
                                    }
                                    // Drops the trailing comma. The emptiness check keeps
                                    // substring from running on an empty string.
                                    if (!TextUtils.isEmpty(shopPictures)) {
                                        shopPictures = shopPictures.substring(0, shopPictures.length() - 1);
                                    }
                                    editStoreData(mEditCertificatePhoto, productName, shopAreaId, shopPictures, storeName, storeIntroduction, storePlace, storePhone,
                                            mPd, jobTitile);
                                } else {
                                    //新头像在上传结果的首位
                                    if (imageResult.size() == 1) {
                                        String photo = "";
                                        for (int i = 0; i < editStorePhomos.size(); i++) {
                                            photo += editStorePhomos.get(i) + ",";
                                        }
                                        if (!TextUtils.isEmpty(photo)) {
                                            photo = photo.substring(0, photo.length() - 1);
                                        }
                                        editStoreData(imageResult.get(0).getHash(), productName, shopAreaId, photo, storeName, storeIntroduction, storePlace, storePhone,
                                                mPd, jobTitile);
                                    } else {
                                        String photo = "";
                                        // Start at 1 to skip the avatar hash. New photo hashes
                                        // go before the kept URLs when the default is new, else
                                        // after them. For example, results [avatar, p1, p2] with
                                        // kept [u1] give "p1,p2,u1", or "u1,p1,p2".
                                        for (int i = 1; i < imageResult.size(); i++) {
                                            editStorePhomos.add(newDefault ? i - 1 : editStorePhomos.size(), imageResult.get(i).getHash());
                                        }
                                        for (int i = 0; i < editStorePhomos.size(); i++) {
                                            photo += editStorePhomos.get(i) + ",";
                                        }
                                        if (!TextUtils.isEmpty(photo)) {
                                            photo = photo.substring(0, photo.length() - 1);
                                        }
                                        editStoreData(imageResult.get(0).getHash(), productName, shopAreaId, photo, storeName, storeIntroduction, storePlace, storePhone,
                                                mPd, jobTitile);
                                    }
                                }
                            } else {
                                //首张为头像，其余为门店图片
                                String imageArr = "";
                                // Index 0 is the avatar, so joining starts at 1. For example,
                                // results [a, p1, p2] give avatar a and photos "p1,p2".
                                for (int i = 1; i < imageResult.size(); i++) {
                                    imageArr += imageResult.get(i).getHash() + ",";
                                }
                                // With only the avatar uploaded, imageArr stays "" and the
                                // trailing-comma cut is skipped, since the string is already
                                // empty.
                                if (imageResult.size() > 1) {
                                    imageArr = imageArr.substring(0, imageArr.length() - 1);
                                }
                                submitAllData(imageResult.get(0).getHash(), productName, shopAreaId, imageArr, storeName, storeIntroduction, storePlace, storePhone, mPd, jobTitile);
                            }
                        }
                    });
                    imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
                        @Override
                        public void failure() {
                            mPd.dismiss();
                            ToastUtils.l(NewSalesmanActivity.this, "图片上传失败");
                            // In add mode, index 0 is the avatar inserted just before the upload.
                            // Edit mode puts the avatar in storePhotoArr, so mImageList is kept.
                            if (getIntent().getIntExtra("requestCode", -1) != KEY_EDIT_STORE && mImageList.size() > 0) {
                                mImageList.remove(0);
                            }
                        }
                    });
                    // 编辑商家信息的时候需要过滤掉那些已经存在的图片
                    if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                        // A re-cropped avatar is a local path. It goes to the front of the upload
                        // list so that its hash comes back as result 0.
                        if (!certImage.startsWith("http")) {
                            storePhotoArr.add(0, certImage);
                        }
                        //没有需要上传的图片时直接提交
                        if (storePhotoArr.size() == 0) {
                            String shopAreaId = getShopAreaString();
                            String imageArrString = getImageArrString(editStorePhomos);
                                if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                                    editStoreData(mEditCertificatePhoto, productName, shopAreaId, imageArrString, storeName, storeIntroduction, storePlace, storePhone,
                                            mPd, jobTitile);
                                } else {
                                    submitAllData(mEditCertificatePhoto, productName, shopAreaId, imageArrString, storeName, storeIntroduction, storePlace, storePhone,
                                            mPd, jobTitile);
                                }
                        } else {
                            imageUpdateHepler.updateQiNiuImage(this, storePhotoArr);
                        }
                    } else {
                        // In add mode the avatar is inserted into mImageList itself. That is why
                        // submitAllData's error paths and the upload failure path remove index 0
                        // again.
                        mImageList.add(0, certImage);
                        imageUpdateHepler.updateQiNiuImage(this, mImageList);
                    }
                } else {
                    // Shown when any of the five required fields is empty.
                    ToastUtils.l(this, "请填写完整资料");
                }
                break;
            case R.id.img_arisan_head:
                //选择用户头像
                selectUserIcon();
                break;
            case R.id.linear_select:
                //选择商圈地址
                if (TextUtils.isEmpty(mLatitude)||TextUtils.isEmpty(mLongitude)){
                    ToastUtils.l(this,"请先选择商圈地址");
                    return;
                }
                break;
            case R.id.select_area://所在商圈
                   getShopArea();
                break;
            case R.id.select_city://所在城市
                   getLocation();//选择定位
                break;
            case R.id.select_time://营业时间时间
                initTimeSelect();
                break;
        }
    }

    /**
     * Sends a new salesman profile. cityAreaId is sent as the address id and the shop-area string
     * as the area. The business time is always "09:00-23:00". On success the activity returns
     * RESULT_OK to its caller and closes.
     */
    private void submitAllData(String headImageHash, String sellerName, String addressId, String imageArr,
                               String shopName, String signature, String location,
                               String contactPhone, final ProgressDialog pd,String jobTitle) {

        //图片前缀的http://我不要
        imageArr = imageArr.replaceAll(AppConfig.QINIU_HOST,"");

        // Reads the user cached by Hawk under "USER_INFO". Its user name becomes the contact phone
        // only when the phone field is empty and a user is stored.
        UserInfo.InfoBean userInfo = Hawk.get("USER_INFO", null);
        if (TextUtils.isEmpty(contactPhone) && userInfo!=null){
            //取用户的电话
            contactPhone = userInfo.getUserName();
        }
        // The value -1 is sent as the string "-1" when only a business-area id is known.
        int addressId1 = cityAreaId;
        Api.getShopServiceIml().AddSeller(MyApplication.Token,mBusinessType,sellerName,headImageHash,contactPhone,
                signature,shopName,"09:00-23:00",imageArr,addressId1+"",addressId,this.mLongitude,this.mLatitude,location,jobTitle, this, new ProgressSubscriber<NetBaseBeanV2>(false,this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 new_seller) {
                safeCancelPb(pd);
                if (new_seller.isSuccess()){
                    ToastUtils.l("资料提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // A rejected request shows the server's message and removes the avatar
                    // inserted at index 0, so the form can be submitted again.
                    ToastUtils.s(new_seller.getError().getMessage());
                    // As in onError: the avatar inserted at index 0 goes, so resubmitting does not
                    // duplicate it.
                    mImageList.remove(0);
                }
            }
            @Override
            public void onError(Throwable e) {
                safeCancelPb(pd);
                if (mImageList.size() > 0) {
                    mImageList.remove(0);
                }
            }
        }));
    }

    //编辑门店信息
    private void editStoreData(String headImageHash, final String sellerName, String addressId, String imageArr,
                              final String shopName, final String signature, final String location,
                              String contactPhone, final ProgressDialog pd, String jobTitle) {
        //图片前缀的http://我不要
        imageArr = imageArr.replaceAll(AppConfig.QINIU_HOST,"");

        UserInfo.InfoBean userInfo = Hawk.get("USER_INFO", null);
        if (TextUtils.isEmpty(contactPhone) && userInfo!=null){
            //取用户的电话
            contactPhone = userInfo.getUserName();
        }
        Api.getShopServiceIml().UpdateSelfSeller(MyApplication.Token,sellerName,
                headImageHash,contactPhone,signature,shopName,"09:00-23:00",imageArr,cityAreaId +"",addressId,this.mLongitude,this.mLatitude,location,jobTitle, this, new ProgressSubscriber<NetBaseBeanV2>(false,this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2  baseBean_v2) {
                safeCancelPb(pd);
                if (baseBean_v2.isSuccess()){
                    ToastUtils.l("资料提交成功");
                    finish();
                }else {
                    ToastUtils.s(baseBean_v2.getError().getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                safeCancelPb(pd);
                // Only add mode inserts the avatar into mImageList; here index 0 is a shop photo.
                if (getIntent().getIntExtra("requestCode", -1) != KEY_EDIT_STORE && mImageList.size() > 0) {
                    mImageList.remove(0);
                }
            }
        }));
    }

    /**
     * Turns shopAreaId into a string, or null when it is 0 or -1. For example, 57 becomes "57".
     */
    @Nullable //商圈
    private String getShopAreaString() {
        String addressId = null;
        if (shopAreaId != 0 && shopAreaId != -1) {
            addressId = shopAreaId  + "";
        }
        return addressId;
    }

    @NonNull
    private String getImageArrString(ArrayList<String> storePhotoArr) {
        String imageArr = "";
        for (int i = 0; i < storePhotoArr.size(); i++) {
            imageArr += storePhotoArr.get(i) + ",";
        }
        //去除最后一个逗号
        if (storePhotoArr.size() > 0) {
            imageArr = imageArr.substring(0, imageArr.length() - 1);
        }
        return imageArr;
    }


    /**
     * Swaps the chosen default photo with index 0. For example, [x, y, z] with position 2 becomes
     * [z, y, x]. The position must be below the list size, and 0 leaves the list as it is.
     */
    private void changeDefaultImage(int defaultPosition) {
        if (defaultPosition == 0) {
            return;
        }
        String defaultImage = mImageList.get(defaultPosition);
        String first = mImageList.get(0);
        mImageList.set(0, defaultImage);
        mImageList.set(defaultPosition, first);
    }
    /**
     * 安全cancel对话框
     * @param pd
     */
    private void safeCancelPb(ProgressDialog pd) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }


    /**
     * 选择定位城市
     */
    private void getLocation() {
            UsuallyPermissionsUtils.toSelectLocation(this);
    }

    /**
     * 获取地址的商圈信息
     */
    private void getShopArea() {
        if (locationId  == -1 ){
            ToastUtils.s("请先选择城市");
            getLocation();
            return;
        }
        //如果是编辑的，地址和上次是一致的，则使用上次的
        if (mOldLocationId != locationId&&locationId!=-1){
            Api.getUserServiceIml().GetAddressListByParentId(locationId, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<AreaAndBusinessBean>() {
                @Override
                public void onNext(AreaAndBusinessBean areaAndBusinessBean) {
                          ToastUtils.s("无法获取当前城市信息");
                }
            }));
        }else{
            mSelectShopAreaPic.show();
        }
    }


    /**
     * 选择后的地址的问题
     */
    private void initCityData(List<AreaAndBusinessBean.ResultBean.ItemsBean> data) {
        mOptions2Items = new ArrayList<>();
        for (AreaAndBusinessBean.ResultBean.ItemsBean item : data) {
            List<PickShopAreaBean2> items = new ArrayList<>();
            //有子地址
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                for (AreaAndBusinessBean.ResultBean.ItemsBean.ChildrenBean shopArea : item.getChildren()) {
                    items.add(new PickShopAreaBean2(shopArea.getName(), shopArea.getId()));
                }
            } else {
                items.add(new PickShopAreaBean2(item.getAreaName(), -1));
            }
            mOptions2Items.add(items);
        }
    }
    // 根据坐标信息获取到所在城市
    private void selectCity() {
        select_city.clearContent();
        select_area.clearContent();
        if (TextUtils.isEmpty(mLatitude)||TextUtils.isEmpty(mLongitude)){
            ToastUtils.l(this,"未获取到定位，请重新获取");
            return;
        }
        Api.getUserServiceIml().GetMapResult(MyApplication.Token,mLongitude, mLatitude, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<GetLocationBean>() {
            @Override
            public void onNext(GetLocationBean getLocationBean) {
                if (getLocationBean.getResult()!=null){
                        //初始化选择城市
                        locationId = -1;
                        cityAreaId = -1;
                        shopAreaId = -1;
                        String provinceName = "";
                        if (getLocationBean.getResult().getProvince() != null) {
                            provinceName = getLocationBean.getResult().getProvince().getAreaName();
                        }
                        if (!TextUtils.isEmpty(provinceName) && getLocationBean.getResult().getCity() != null) {
                            locationId = getLocationBean.getResult().getCity().getId();
                            select_city.setContent(provinceName + " " + getLocationBean.getResult().getCity().getAreaName());

                            // Without a shop area in the result, cityAreaId and shopAreaId stay
                            // -1. Submit then refuses with the address-incomplete toast.
                            if (getLocationBean.getResult().getShopArea() != null) {
                                select_area.setContent(getLocationBean.getResult().getDistrict().getAreaName() + " " + getLocationBean.getResult().getShopArea().getName());
                                cityAreaId = getLocationBean.getResult().getShopArea().getAddressId();
                                shopAreaId = getLocationBean.getResult().getShopArea().getId();
                            }
                        } else {

                            ToastUtils.s("无法获取当前准确定位");
                        }
                    }

            }
        }));
    }

    //    选择图片专用
    private void selectUserIcon() {
        // Picks a single image with no preselection. The result arrives under request code 999 and
        // is handed to the crop step.
        Album.album(NewSalesmanActivity.this)
                .title("图库") // Toolbar title.
                .selectCount(1)
                .columnCount(3) // Number of list columns.
                .camera(true) // Whether the camera is supported.
                .checkedList(new ArrayList<String>())
                .start(999);
    }


    //门店图片
    private void selectPic() {
        // The adapter shares this list instance, so reassigning mImageList elsewhere would leave
        // the adapter on the old list. Its add button picks the edit or add gallery flow by the
        // mode extra.
        mImageList = new ArrayList<>();
        mRv_tech_edit_add_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(NewSalesmanActivity.this, mImageList);
        mRv_tech_edit_add_pic.setAdapter(shopPicAdapter);

        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getContext(),"横屏拍摄效果更佳",Toast.LENGTH_SHORT).show();
                if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                    editStoreImage();//编辑的时候
                } else {
                    addStoreImage();
                }
            }
        });
    }

    private void addStoreImage() {
        // Allows up to five photos with the current list preselected. The result replaces
        // mImageList under request code 888.
        Album.album(NewSalesmanActivity.this)
                .title("选择照片") // Toolbar title.
                .selectCount(5)
                .columnCount(3) // Number of list columns.
                .camera(true) // Whether the camera is supported.
                .checkedList(mImageList)
                .start(888);
    }

    // 编辑门店图片的时候
    private void editStoreImage() {
        // Server images use up picker slots. For example, two kept images leave 5 − 2 = 3
        // selectable photos.
        int count = 0;
        for (int i = 0; i < mImageList.size(); i++) {
            if (mImageList.get(i).startsWith("http")) {
                count++;
            }
        }
        Album.album(NewSalesmanActivity.this)
                .title("选择照片")
                .selectCount(5 - count)
                .columnCount(3)
                .camera(true)
                .checkedList(mImageList)
                .start(888);
    }
    String certImage ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 888 shop photos, 999 avatar pick, 200 crop result,
        // REQUEST_SELECT_LOCATION coordinates, and 300 a store name.
        if (requestCode == 888 && resultCode == RESULT_OK) {// 选择门店图片
            // 编辑商家的时候需要先把已经上传过的图片过滤出来
            if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                // Keeps the server images first and appends the new picks. This preserves the
                // "http" entries that editStoreImage counted against the limit.
                ArrayList<String> oldPhotoArr = new ArrayList<>();
                // 过滤出所有已经上传过的图片
                for (int i = 0; i < mImageList.size(); i++) {
                    if (mImageList.get(i).startsWith("http")) {
                        oldPhotoArr.add(mImageList.get(i));
                    }
                }
                mImageList.clear();
                mImageList.addAll(oldPhotoArr);
                mImageList.addAll(Album.parseResult(data));
                shopPicAdapter.notifyDataSetChanged();
            } else {//新添加的时候
                mImageList.clear();
                mImageList.addAll(Album.parseResult(data));
                shopPicAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 999 && resultCode == RESULT_OK) {//选择头像
            ArrayList<String> strings = Album.parseResult(data);
            String path = "";
            // Only the last path is kept. With selectCount(1) there is at most one.
            for (int i = 0;i<strings.size();i++) {
                path =strings.get(i);
            }
            setImage(path);
        }
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> imgs = Durban.parseResult(data);
                // certImage is cleared before checking the crop output. An empty crop result
                // therefore leaves no avatar, and submit will ask for one.
                certImage = null;
                if (imgs == null || imgs.size() == 0) {
                    return;
                }
                certImage = imgs.get(imgs.size() - 1);
                if (!TextUtils.isEmpty(certImage)) {
                    //重新设置头像的大小
                    Glide.with(this).load(certImage)
                            .override(DensityUtils.dip2px(this, 100), DensityUtils.dip2px(this, 100))
                            .dontAnimate().transform(new GlideCircleTransform(this))
                            .into(mImg_arisan_head);
                }
            } else {
                Toast.makeText(mContext, "图片获取失败", Toast.LENGTH_SHORT).show();
            }
        }
        //地址选择返回
        if (resultCode == RESULT_OK && requestCode == UsuallyPermissionsUtils.REQUEST_SELECT_LOCATION) {
            // Both extras must be non-empty. Otherwise the earlier coordinates and the labels stay
            // as they were.
            if (!TextUtils.isEmpty(data.getStringExtra("Lantude")) && !TextUtils.isEmpty(data.getStringExtra("Longtitude"))) {
                mLatitude = data.getStringExtra("Lantude");
                mLongitude = data.getStringExtra("Longtitude");
                selectCity();//选取地址
            }
        }
        if (requestCode == 300&&resultCode==RESULT_OK){
            String name = data.getStringExtra("nameStore");
            tv_store_search1.setText(name);//当前门店的城市
        }
    }
    /**
     * Starts the crop for a non-empty path, capping the output at 800×600 with quality 90. Its
     * result returns under request code 200.
     */
    private void setImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            Durban.with(this)
                    //设置应用名称
                    .title(getResources().getString(R.string.app_name))
                    //设置最大裁剪尺寸
                    .maxWidthHeight(800, 600)
                    //原始地址路径
                    .inputImagePaths(path)
                    //裁剪框长宽比例
                    .aspectRatio(1, 0.8f)
                    //压缩图片格式
                    .compressFormat(0)
                    //压缩图片质量(有效值 0-100)
                    .compressQuality(90)
                    //设置裁剪手势
                    .gesture(1)
                    //启动
                    .requestCode(200)
                    .start();
        }
    }



    //隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when KeyBoardUtils reports the touch is
        // outside the focused input. The event is always passed on to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Builds the picker once and reuses it on later calls. It has 29 half-hour slots from "09:00"
     * to "23:00" in three columns: start, a fixed label and end. A pick is accepted only when the
     * start index is below the end index. For example, 0 ("09:00") and 4 ("11:00") are accepted.
     */
    private void initTimeSelect() {
        if (mTime_pick == null) {
            //选择时间
            tiemList.add("09:00");
            tiemList.add("09:30");
            tiemList.add("10:00");
            tiemList.add("10:30");
            tiemList.add("11:00");
            tiemList.add("11:30");
            tiemList.add("12:00");
            tiemList.add("12:30");
            tiemList.add("13:00");
            tiemList.add("13:30");
            tiemList.add("14:00");
            tiemList.add("14:30");
            tiemList.add("15:00");
            tiemList.add("15:30");
            tiemList.add("16:00");
            tiemList.add("16:30");
            tiemList.add("17:00");
            tiemList.add("17:30");
            tiemList.add("18:00");
            tiemList.add("18:30");
            tiemList.add("19:00");
            tiemList.add("19:30");
            tiemList.add("20:00");
            tiemList.add("20:30");
            tiemList.add("21:00");
            tiemList.add("21:30");
            tiemList.add("22:00");
            tiemList.add("22:30");
            tiemList.add("23:00");

            mTime_pick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (options1<options3){
                        mStartTime = tiemList.get(options1);
                        mEndTime = tiemList.get(options3);
                        select_time.setContent("09:00-23:00");
                    }else{
                        ToastUtils.s("上班时间需晚于下班时间");
                    }
                }
            })
                    .setTitleText("营业时间选择")
                    .setSubmitColor(getResources().getColor(R.color.master_color))
                    .setTitleSize(15)
                    .setSubCalSize(14)
                    .setSelectOptions(0, 0).build();
            List<String> items2 = new ArrayList<>();
            items2.add("上班-下班");
            // The first and third columns share tiemList, and options1 and options3 index into it.
            mTime_pick.setNPicker(tiemList, items2, tiemList);
        }
        mTime_pick.show();
    }
}
