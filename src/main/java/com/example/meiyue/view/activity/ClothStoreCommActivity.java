/*
 * Activity form that either adds a new commodity or edits an existing one, choosing the mode from
 * the "requestCode" extra compared with KEY_EDIT_STORE. In add mode a category list comes from a
 * Hawk cache or the network and is shown as radio buttons. In edit mode the fields are filled from
 * a serialized item passed in the Intent. Two text watchers keep the current price equal to
 * original price × discount / 10. mImageList is one list shared by the picture adapter, the album
 * picker result and Submit. Submit validates, uploads local pictures through ImageUpdateHepler,
 * joins the image keys with commas and calls AddCommodityLibrary or UpdateCommodityLibrary.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.modle.net.bean.MerchandiseLibraryBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.WritingTypeBean;
import com.example.meiyue.modle.net.bean.WritingTypeChildBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.DecimalInputFilter;
import com.example.meiyue.widget.FlowRadioGroup;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.TextAddEditView;
import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClothStoreCommActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra value that marks edit mode; the start helpers for editing put it in, and init, Submit,
     * selectPic and onActivityResult all compare the "requestCode" extra against it.
     */
    private static final int KEY_EDIT_STORE = 0x24;
    /**
     * Current price; the watchers in initEvent fill it from original price and discount, and
     * Submit reads it as nowPrice.
     */
    public TextAddEditView now_price_of_project/*现价*/;
    public TextAddEditView project_name;
    private RecyclerView mRv_tech_edit_add_pic;
    private Button mBtu_arisan_submit;
    /**
     * Same list instance as the one given to ShopPicAdapter, so every change needs
     * notifyDataSetChanged. Entries starting with "http" are treated as already uploaded; other
     * entries are local paths from the album and get uploaded on submit.
     */
    private ArrayList<String> mImageList;
    private ShopPicAdapter shopPicAdapter;
    /**
     * True while the discount radio is chosen; Submit and the two send methods use it to decide
     * whether discount and original price are validated and sent.
     */
    private boolean flag = true;
    /**
     * True for the new-style radio; sent to the server as the isNew value and copied into mBean on
     * edit.
     */
    private boolean styleFlag = true;
    private FlexboxLayout flex_box;
    /**
     * Type id of the chosen category, found by matching its name; stays 0 until a category is
     * picked and is sent only when adding.
     */
    private int bussinessType;
    /**
     * Name of the chosen category; in add mode Submit refuses to continue while it is empty.
     */
    private String mText;
    private RadioButton mYes_discount;
    private RelativeLayout mRelat_yes;
    private EditText mDiscount;
    private RadioButton mNo_discount;
    private TextView mTv_name;
    /**
     * Holds the original price, not a name: Submit reads it as OldStylePrice and the watchers
     * multiply it by the discount.
     */
    private EditText mEt_product_name;
    private RadioButton mNew_style;
    private RadioButton mOld_style;
    /**
     * Created anew on each submit that passes validation; closed on upload or request failure and
     * in onDestroy.
     */
    private ProgressDialog mPd;
    /**
     * Item being edited; editStoreData writes the new values into it and returns it to the caller
     * in the result Intent.
     */
    private MerchandiseLibraryBean.ResultBean.ItemsBean mBean;
    /**
     * Id of the edited item, passed to UpdateCommodityLibrary.
     */
    private int mID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloth_store;
    }

    /**
     * Order matters here: selectPic must create mImageList and the adapter before bindData adds
     * pictures. initEvent must also attach the watchers before bindData sets texts, so the current
     * price it sets last is the one that stays.
     */
    @Override
    protected void init() {
        //菜单
        flex_box = findViewById(R.id.flex_box);
        //图片展示
        mRv_tech_edit_add_pic = findViewById(R.id.rv_tech_edit_add_pic);
        //提交
        mBtu_arisan_submit = findViewById(R.id.btu_arisan_submit);
        project_name = findViewById(R.id.project_name);
        project_name.setTitleAndHint("项目名称:","请输入项目名称");
        // Project name is limited to 30 characters.
        project_name.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        now_price_of_project = findViewById(R.id.now_price_of_project);
        now_price_of_project.setTitleAndHint("项目现价: ￥","请输入项目现价");
        now_price_of_project.et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        now_price_of_project.et.setFilters(new InputFilter[]{new DecimalInputFilter(10,3)});

        mEt_product_name = findViewById(R.id.et_product_name);

        // Gets the same decimal keyboard and filter as the current price because it holds the
        // original price.
        mEt_product_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEt_product_name.setFilters(new InputFilter[]{new DecimalInputFilter(10,3)});


        //是否有优惠
        RadioGroup rg = findViewById(R.id.rg);
        mRelat_yes = findViewById(R.id.relat_yes);
        //折扣
        mDiscount = findViewById(R.id.discount);
        // The discount field gets a decimal keyboard but no DecimalInputFilter.
        mDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTv_name = findViewById(R.id.tv_name);
        mYes_discount = findViewById(R.id.yes_discount);
        mNo_discount = findViewById(R.id.no_discount);
        // Shows or hides mRelat_yes and keeps flag in step with the discount choice; setChecked
        // calls in bindData also pass through here.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.yes_discount:
                        mRelat_yes.setVisibility(View.VISIBLE);
                        flag = true;
                        break;
                    case R.id.no_discount:
                        flag = false;
                        mRelat_yes.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //新旧款
        RadioGroup rg_style = findViewById(R.id.rg_style);
        mNew_style = (RadioButton) findViewById(R.id.new_style);
        mOld_style = (RadioButton) findViewById(R.id.old_style);
        // Only updates styleFlag; nothing else depends on the style choice until submit.
        rg_style.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.new_style:
                        styleFlag = true;
                        break;
                    case R.id.old_style:
                        styleFlag = false;
                        break;
                }
            }
        });
        //选择图片
        selectPic();
        initEvent();
        HeadView mSuper_head = findViewById(R.id.super_head);
        // Defaults to -1 when absent, so both start overloads that take a type open the add mode.
        int requestCode = getIntent().getIntExtra("requestCode", -1);
        if (requestCode == KEY_EDIT_STORE) {
            mSuper_head.CenterText.setText("商品库编辑");
            findViewById(R.id.tv_cc).setVisibility(View.GONE);
            initStoreData();
        } else {
            mSuper_head.CenterText.setText("商品库上传");
            initData();
        }
    }

    /**
     * A cached category list is reused only when its parentId equals the "type" extra (default 0)
     * and it is at most 30 minutes old. For example, cached at time T in ms, it is reused while
     * now ≤ T + 1,800,000; otherwise the list is requested again.
     */
    private void initData() {
        WritingTypeBean writingTypeBean = Hawk.get("COMMODITY_TYPE");
        Long mCacheTime = Hawk.get("COMMODITY_TYPE_TIME", 0L);
        int type = getIntent().getIntExtra("type",0);
        if (writingTypeBean!=null && writingTypeBean.getParentId()==type){
            if (System.currentTimeMillis() <= mCacheTime + 1000 * 60 * 30){
                //加载
                manageDataToType(writingTypeBean);
                return;
            }
        }
        Api.getUserServiceIml().GetByParentId(type,
                new ProgressSubscriber<GetSellerProductTypeBean>(ClothStoreCommActivity.this, new SubscriberOnNextListener<GetSellerProductTypeBean>() {
                    @Override
                    public void onNext(GetSellerProductTypeBean sellerProductType) {
                        // Builds a WritingTypeBean whose parentId is the result id and whose
                        // entries are the result's children as id/name pairs.
                        if (sellerProductType.isSuccess() && sellerProductType.getResult() != null) {
                            //请求结果
                            List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX> children = sellerProductType.getResult().getChildren();
                            WritingTypeBean writingTypeBean = new WritingTypeBean();
                            writingTypeBean.setParentId(sellerProductType.getResult().getId());
                            List<WritingTypeChildBean> writingTypeChildBeans = new ArrayList<>();
                            for (GetSellerProductTypeBean.ResultBean.ChildrenBeanX item : children) {
                                writingTypeChildBeans.add(new WritingTypeChildBean(item.getId(), item.getTypeName()));
                            }
                            writingTypeBean.setTypeList(writingTypeChildBeans);
                            // Only a non-empty list is cached and shown; an empty result leaves
                            // the old cache and an invisible flex_box.
                            if (writingTypeChildBeans.size()>0){
                                // Stores the list and its time together so the next open within 30
                                // minutes can skip the request.
                                Hawk.put("COMMODITY_TYPE", writingTypeBean);
                                Hawk.put("COMMODITY_TYPE_TIME",System.currentTimeMillis());
                                manageDataToType(writingTypeBean);
                            }

                        }
                    }
                }));
    }

    /**
     * Creates one RadioButton per category inside a new FlowRadioGroup and adds that group to
     * flex_box. The buttons carry only text, so the listener maps the checked button's text back
     * to a type id.
     */
    private void manageDataToType(WritingTypeBean writingTypeBean) {
        FlowRadioGroup flowRadioGroupMutil = new FlowRadioGroup(this);
        // With an empty list the group is never added to flex_box, so no category can be chosen.
        if (writingTypeBean.getTypeList().size() > 0) {
            for (int i = 0; i < writingTypeBean.getTypeList().size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setTextColor(Color.parseColor("#333333"));
                radioButton.setText(writingTypeBean.getTypeList().get(i).getTypeName());
                flowRadioGroupMutil.addView(radioButton);
            }
            flex_box.addView(flowRadioGroupMutil);
            flex_box.setVisibility(View.VISIBLE);
        }
        // 添加类型点击事件
        flowRadioGroupMutil.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks the checked button up through the activity's view tree, which works
                // because the group was added to flex_box.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                mText = rb.getText().toString();
                // The loop does not stop at the first match, so with duplicate names the last
                // matching typeId wins.
                for (int i = 0; i < writingTypeBean.getTypeList().size(); i++) {
                    if (mText.equals(writingTypeBean.getTypeList().get(i).getTypeName())) {
                        bussinessType = writingTypeBean.getTypeList().get(i).getTypeId();
                    }
                }
            }
        });
    }

    /**
     * Requires the "MerchandiseBean" extra; fills every field from it and loads its pictures into
     * mImageList.
     */
    private void bindData() {
        mBean = (MerchandiseLibraryBean.ResultBean.ItemsBean) getIntent().getSerializableExtra("MerchandiseBean");
        mID = mBean.getId();
        project_name.setTitleAndContent("项目名称:",mBean.getCommodityName());

        // Equal price and discount price mean no discount. The setChecked calls fire the rg
        // listener, which also sets flag, so flag matches the bean. For example, price 100 and
        // discount price 100 give flag false; 100 and 80 give flag true.
        if (mBean.getPrice() == mBean.getDiscountPrice()) {
            //原价跟现价相同
            mRelat_yes.setVisibility(View.GONE);
            mYes_discount.setChecked(false);
            mNo_discount.setChecked(true);
        } else {
            mYes_discount.setChecked(true);
            mNo_discount.setChecked(false);
            mRelat_yes.setVisibility(View.VISIBLE);
        }
        // The double is written as its text form, e.g. 8.5 becomes "8.5". This fires the discount
        // watcher, whose computed price is then overwritten at the next steps.
        mDiscount.setText(mBean.getDiscount() + "");

        mEt_product_name.setText(Utils.subZeroAndDot(mBean.getPrice()) + "");
        // Set after the original price and discount so the stored current price replaces whatever
        // the watchers computed.
        now_price_of_project.setTitleAndContent("项目现价: ￥", Utils.subZeroAndDot(mBean.getDiscountPrice()) + "");

        if (mBean.isIsNew()) {
            mNew_style.setChecked(true);
            mOld_style.setChecked(false);
        } else {
            mNew_style.setChecked(false);
            mOld_style.setChecked(true);
        }

        // Stored picture keys are prefixed with AppConfig.QINIU_HOST for display. Submit and
        // editStoreImage treat entries beginning with "http" as already uploaded.
        List<String> contentUrlArray = mBean.getContentUrlArray();
        if (null != contentUrlArray && contentUrlArray.size() > 0) {
            List<String> faceAuthUrlList = new ArrayList<>();
            for (int i = 0; i < contentUrlArray.size(); i++) {
                String faceAuthUrl = AppConfig.QINIU_HOST + contentUrlArray.get(i);
                faceAuthUrlList.add(faceAuthUrl);
            }
            mImageList.addAll(faceAuthUrlList);
            shopPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The submit button is the only view registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btu_arisan_submit:
                Submit();
                break;
        }
    }

    /**
     * 提交
     **/
    private void Submit() {
        // Validation runs in a fixed order and each failure shows a toast and returns. The order
        // is the leading-dot check, then name and current price, then at least one picture, then
        // discount and prices, then the category in add mode.
        final String projectName = project_name.getContent();
        final String nowPrice = now_price_of_project.getContent();
        final String discount = mDiscount.getText().toString();
        String OldStylePrice = mEt_product_name.getText().toString();
        // A discount or original price that starts with "." is rejected; for example ".5" is
        // refused, but "0.5" passes.
        if (discount.length() > 0) {
            String substring = discount.charAt(0) + "";
            if (".".equals(substring)) {
                ToastUtils.l("折扣输入不正确");
                return;
            }
        }
        if (OldStylePrice.length() > 0) {
            String substring = OldStylePrice.charAt(0) + "";
            if (".".equals(substring)) {
                ToastUtils.l("原价输入不正确");
                return;
            }
        }

        if (TextUtils.isEmpty(projectName) || TextUtils.isEmpty(nowPrice)) {
            ToastUtils.l(this, "请填写完整资料");
            return;
        } else if (mImageList != null && mImageList.size() > 0) {
            // With a discount chosen, the discount must be filled. An empty original price falls
            // back to the current price. An original price below the current price is refused,
            // e.g. original 80 with current 100.
            if (flag && TextUtils.isEmpty(mDiscount.getText().toString())) {
                ToastUtils.l(this, "折扣产品,请输入折扣");
                return;
            } else {
                if (flag) {
                    if (TextUtils.isEmpty(OldStylePrice)) {
                        OldStylePrice = nowPrice;
                    } else if (Double.parseDouble(OldStylePrice) < Double.parseDouble(nowPrice)) {
                        ToastUtils.l(this, "现价不能大于原价");
                        return;
                    }
                }
            }
            // Only add mode needs a category; edit mode does not send a type.
            if (getIntent().getIntExtra("requestCode", -1) != KEY_EDIT_STORE) {
                if (TextUtils.isEmpty(mText)) {
                    ToastUtils.l(this, "请选择类别");
                    return;
                }
            }

            mPd = new ProgressDialog(this);
            mPd.setMessage("上传图片中...");
            mPd.setCancelable(true);
            mPd.show();
            // Moves the picture at the adapter's default position to index 0, because the first
            // image key becomes the cover imageUrl.
            changeDefaultImage(shopPicAdapter.defaultPosition);
            final ArrayList<String> dontUpdate = new ArrayList<>();
            ArrayList<String> localImages = new ArrayList<>();
            int requestCode = getIntent().getIntExtra("requestCode", -1);
            // In edit mode, remote entries go into dontUpdate and local paths into localImages. In
            // add mode both lists stay empty and the whole mImageList is uploaded.
            if (requestCode == KEY_EDIT_STORE){
                for (int i = 0; i < mImageList.size(); i++) {
                    if (!mImageList.get(i).startsWith("http")) {
                        localImages.add(mImageList.get(i));
                    } else {
                        dontUpdate.add(mImageList.get(i));
                    }
                }
            }
            ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();
            // Final copy, because OldStylePrice may have been reassigned and the anonymous
            // listener needs an effectively final value.
            final String finalOriginalPrice = OldStylePrice;
            imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
                @Override
                public void success(List<QiNiuBean> data) {
                    // In edit mode, the new hashes are appended after the kept remote entries and
                    // all are joined. For example, kept [A, B] plus hash h1 give "A,B,h1" with
                    // cover A. In add mode only the hashes are joined and the first hash is the
                    // cover.
                    if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE || (data != null && data.size() > 0 )) {
                        String imgKey = "";
                        String imageArrString;
                        if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                            //拍照上传的图片转成hash
                            for (int i = 0; i < data.size(); i++) {
                                dontUpdate.add(data.get(i).getHash());
                            }
                            for (int i = 0; i < dontUpdate.size(); i++) {
                                imgKey += dontUpdate.get(i) + ",";
                            }
                            // Drops the trailing comma that the loop leaves after the last key.
                            imageArrString = imgKey.substring(0, imgKey.length() - 1);

                            String imageUrl = dontUpdate.get(0);
                            editStoreData(imageArrString, projectName, nowPrice, discount, finalOriginalPrice, mPd, imageUrl);
                        } else {
                            //拍照上传的图片转成hash
                            for (int i = 0; i < data.size(); i++) {
                                imgKey += data.get(i).getHash() + ",";
                            }
                            imageArrString = imgKey.substring(0, imgKey.length() - 1);

                            String imageUrl = data.get(0).getHash();
                            submitAllData(imageArrString, projectName, nowPrice, discount, finalOriginalPrice, mPd, imageUrl);
                        }
                    } else {
                        ToastUtils.s("图片上传失败");
                        safeCancelPb(mPd);
                    }
                }
            });
            // Closes the dialog and reports the failure; the form stays open so the user can
            // retry.
            imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
                @Override
                public void failure() {
                    mPd.dismiss();
                    ToastUtils.l(ClothStoreCommActivity.this, "图片上传失败");
                }
            });

            // When editing without new local pictures, nothing is uploaded and the kept keys are
            // sent directly.
            if (requestCode == KEY_EDIT_STORE) {
                if (localImages.size() == 0) {
                    String imageArrString = getImageArrString(dontUpdate);
                    String imageUrl = dontUpdate.get(0);
                    int getRequestCode = getIntent().getIntExtra("requestCode", -1);
                    if (getRequestCode == KEY_EDIT_STORE) {
                        editStoreData(imageArrString, projectName, nowPrice, discount, OldStylePrice, mPd, imageUrl);
                    } else {
                        submitAllData(imageArrString, projectName, nowPrice, discount, OldStylePrice, mPd, imageUrl);
                    }
                } else {
                    imageUpdateHepler.updateQiNiuImage(this, localImages);
                }
            } else {
                imageUpdateHepler.updateQiNiuImage(this, mImageList);
            }
        } else {
            ToastUtils.l(this, "请上传门店相片");
        }
    }

    private void initStoreData() {
        mBtu_arisan_submit.setText("保存");
        bindData();
    }

    /**
     * Swaps the chosen picture with the first one, e.g. [a, b, c] with position 2 becomes [c, b,
     * a]; position 0 needs no change.
     */
    private void changeDefaultImage(int defaultPosition) {
        if (defaultPosition == 0) {
            return;
        }
        String data = mImageList.get(defaultPosition);
        String data0 = mImageList.get(0);

        mImageList.set(0, data);
        mImageList.set(defaultPosition, data0);

    }

    /**
     * Both watchers compute current price = original × discount × 0.1, formatted with "#.00". For
     * example, original 200 and discount 8.5 give 170.00.
     */
    private void initEvent() {
        mBtu_arisan_submit.setOnClickListener(this);
        mEt_product_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double edit_text = 0;
                String trim = mEt_product_name.getText().toString();
                // An empty or "." original price clears the current price. A zero value leaves
                // edit_text at 0, so nothing is recomputed.
                if (TextUtils.isEmpty(trim) || ".".equals(trim)) {
                    now_price_of_project.setContent("");
                } else {
                    edit_text = Double.parseDouble(trim.trim());
                }
                if (edit_text != 0) {
                    // Recomputes only when the discount holds a number; an empty or "." discount
                    // leaves the current price as it is.
                    if (!TextUtils.isEmpty(mDiscount.getText().toString()) && !".".equals(mDiscount.getText().toString())) {
                        double discount = Double.parseDouble(mDiscount.getText().toString());
                        DecimalFormat df = new DecimalFormat("#.00");
                        String format = df.format(edit_text * discount * 0.1);
                        now_price_of_project.setContent(format);
                    }
                }
            }
        });

        mDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule in reverse: an empty, "." or zero discount leaves the current price
                // untouched, and an original price is needed to recompute.
                double discount = 0;
                String trim = mDiscount.getText().toString();
                if (TextUtils.isEmpty(trim) || ".".equals(trim)) {

                } else {
                    discount = Double.parseDouble(trim.trim());
                }
                if (discount != 0) {
                    if (!TextUtils.isEmpty(mEt_product_name.getText().toString()) && !".".equals(mEt_product_name.getText().toString())) {
                        double edit_text = Double.parseDouble(mEt_product_name.getText().toString());
                        DecimalFormat df = new DecimalFormat("#.00");
                        String format = df.format(edit_text * discount * 0.1);
                        now_price_of_project.setContent(format);
                    }
                }
            }
        });
    }

    /**
     * Creates the shared list and a horizontal adapter over it. The add-picture callback opens the
     * album with an edit-mode or add-mode limit.
     */
    private void selectPic() {
        mImageList = new ArrayList<>();
        mRv_tech_edit_add_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        mRv_tech_edit_add_pic.setAdapter(shopPicAdapter);
        shopPicAdapter.setPreviewEnable(false);
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                //调用拍照 此处to  门店
                Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();
                int requestCode = getIntent().getIntExtra("requestCode", -1);
                if (requestCode == KEY_EDIT_STORE) {
                    editStoreImage();
                } else {
                    addStoreImage();
                }
            }
        });
    }

    /**
     * Add mode allows five pictures in total. Passing mImageList as checkedList preselects what is
     * already chosen; onActivityResult then replaces the list with the result.
     */
    private void addStoreImage() {
        Album.album(this)
                .title("选择照片")
                .selectCount(5)
                .columnCount(3)
                .camera(true)
                .checkedList(mImageList)
                .start(888);
    }

    /**
     * Already uploaded pictures count against the limit of five; for example, three remote
     * pictures leave room for two more.
     */
    private void editStoreImage() {
        int qiNiuImageCount = 0;
        for (int i = 0; i < mImageList.size(); i++) {
            if (mImageList.get(i).startsWith("http")) {
                qiNiuImageCount++;
            }
        }

        Album.album(this)
                .title("选择照片")
                .selectCount(5 - qiNiuImageCount)
                .columnCount(3)
                .camera(true)
                .checkedList(mImageList)
                .start(888);
    }

    /**
     * Only results for request 888 with RESULT_OK are handled. Edit mode keeps the remote entries
     * first and appends the album picks; add mode replaces the list with the picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == RESULT_OK) {
            int getRequestCode = getIntent().getIntExtra("requestCode", -1);
            if (getRequestCode == KEY_EDIT_STORE) {
                ArrayList<String> qiNiuImageList = new ArrayList<>();
                for (int i = 0; i < mImageList.size(); i++) {
                    if (mImageList.get(i).startsWith("http")) {
                        qiNiuImageList.add(mImageList.get(i));
                    }
                }
                mImageList.clear();
                mImageList.addAll(qiNiuImageList);
                mImageList.addAll(Album.parseResult(data));

                for (int i = 0; i < mImageList.size(); i++) {
                    String anArrString = mImageList.get(i);
                }
                shopPicAdapter.notifyDataSetChanged();
            } else {
                mImageList.clear();
                mImageList.addAll(Album.parseResult(data));
                shopPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On each touch down, hides the soft keyboard when KeyBoardUtils decides the touch falls
     * outside the focused input. The event is still passed on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cancels the dialog only if it exists and is showing, so it can be called after the dialog
     * was already closed.
     */
    private void safeCancelPb(ProgressDialog pd) {
        if (pd != null && pd.isShowing())
            pd.cancel();
    }

    @NonNull
    private String getImageArrString(ArrayList<String> dontUpdate) {
        String imageArrString = "";
        for (int i = 0; i < dontUpdate.size(); i++) {
            imageArrString += dontUpdate.get(i) + ",";
        }
        if (!TextUtils.isEmpty(imageArrString))
            return imageArrString.substring(0, imageArrString.length() - 1);
        return imageArrString;
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing when the activity goes away, including after a successful
        // add, where the dialog is not closed before finish.
        super.onDestroy();
        if (mPd != null && mPd.isShowing()) {
            mPd.dismiss();
        }
    }

    /**
     * 新增商品
     **/
    private void submitAllData(String imageArrString, String projectName, String nowPrice, String discount, String mEt_OldStylePrice, final ProgressDialog pd, String imageUrl) {
        // Strips the host prefix from the key list before sending. replaceAll reads
        // AppConfig.QINIU_HOST as a regular expression.
        String originalPrice = mEt_OldStylePrice;
        imageArrString = imageArrString.replaceAll(AppConfig.QINIU_HOST, "");

        // Without a discount, the current price is sent as the original price and the discount is
        // sent as an empty string.
        if (!flag) {
            //没有打折
            originalPrice = nowPrice;
            discount = "";
        }

        // Sends bussinessType, which add mode guarantees was set because Submit requires a chosen
        // category name.
        Api.getShopServiceIml().AddCommodityLibrary(MyApplication.Token, imageUrl, imageArrString, projectName, originalPrice, nowPrice,
                discount, styleFlag, bussinessType,this, new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBean) {
                        // On success, RESULT_OK is set only when "nameType" is "listData", as
                        // passed by the start overload for results, and then the activity
                        // finishes. On failure, the dialog is closed and the server's error
                        // message is shown.
                        if (netBaseBean.isSuccess()) {
                            ToastUtils.l("资料提交成功");
                            String stringExtra = getIntent().getStringExtra("nameType");
                            if ("listData".equals(stringExtra)) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            safeCancelPb(pd);
                            ToastUtils.s(netBaseBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        safeCancelPb(pd);
                    }
                }));


    }

    /**
     * Strips the host from the key list and the cover, and splits the list back into entries for
     * mBean. It then copies the new values into mBean, sends them with mID, and on success returns
     * mBean and the original "position" extra to the caller.
     */
    private void editStoreData(String imageArrString, String projectName, String nowPrice, String discount, String mEt_OldStylePrice, final ProgressDialog pd, String imageUrl) {
        String originalPrice = mEt_OldStylePrice;
        imageArrString = imageArrString.replaceAll(AppConfig.QINIU_HOST, "");
        imageUrl = imageUrl.replace(AppConfig.QINIU_HOST, "");
        String[] split = imageArrString.split(",");
        ArrayList<String> faceAuthUrlList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            faceAuthUrlList.add(split[i]);
        }

        if (!flag) {
            //没有打折
            originalPrice = nowPrice;
            discount = "";
        }

        // Empty values are stored as 0. With no discount, price equals discount price, so bindData
        // will show this item as undiscounted when it is opened again.
        if (!TextUtils.isEmpty(discount)) {
            mBean.setDiscount(Double.parseDouble(discount));
        } else {
            mBean.setDiscount(0);
        }
        if (!TextUtils.isEmpty(nowPrice)) {
            mBean.setDiscountPrice(Double.parseDouble(nowPrice));
        } else {
            mBean.setDiscountPrice(0);
        }
        if (!TextUtils.isEmpty(originalPrice)) {
            mBean.setPrice(Double.parseDouble(originalPrice));
        } else {
            mBean.setPrice(0);
        }

        mBean.setCommodityName(projectName);
        mBean.setContentUrlArray(faceAuthUrlList);
        mBean.setCoverPictureUrl(imageUrl);
        mBean.setIsNew(styleFlag);

        Api.getShopServiceIml().UpdateCommodityLibrary(MyApplication.Token, imageUrl, imageArrString, projectName, originalPrice, nowPrice,
                discount, styleFlag, mID, this,new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBean) {
                        // Closes the dialog before checking the outcome; on failure the form stays
                        // open and shows the server message.
                        safeCancelPb(pd);
                        if (netBaseBean.isSuccess()) {
                            ToastUtils.l("资料提交成功");
                            Intent intent = new Intent();
                            intent.putExtra("resultBean", mBean);
                            intent.putExtra("position", getIntent().getIntExtra("position", 0));
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            ToastUtils.s(netBaseBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        safeCancelPb(pd);
                    }
                }));
    }

    /**
     * Opens the add mode for the given category parent id without waiting for a result.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, ClothStoreCommActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Opens the add mode for result 0x12c; a nameType of "listData" makes a successful add return
     * RESULT_OK.
     */
    public static void start(Activity context,int type, String nameType) {
        Intent intent = new Intent(context, ClothStoreCommActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("nameType",nameType);
        context.startActivityForResult(intent, 0x12c);
    }

    /**
     * Opens the edit mode for the given item without waiting for a result.
     */
    public static void start(Context context, MerchandiseLibraryBean.ResultBean.ItemsBean item) {
        Intent intent = new Intent(context, ClothStoreCommActivity.class);
        intent.putExtra("requestCode", KEY_EDIT_STORE);
        intent.putExtra("MerchandiseBean",item);
        context.startActivity(intent);
    }

    /**
     * Opens the edit mode for result 888. The given number travels as the "position" extra and
     * comes back in the result Intent with the updated item.
     */
    public static void startSelfActivity(Activity context, MerchandiseLibraryBean.ResultBean.ItemsBean item, int reqeustCode) {
        Intent intent = new Intent(context,ClothStoreCommActivity.class);
        intent.putExtra("requestCode",KEY_EDIT_STORE);
        intent.putExtra("MerchandiseBean",item);
        intent.putExtra("position",reqeustCode);
        context.startActivityForResult(intent,888);
    }
}
