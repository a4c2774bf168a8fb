/*
 * Collects a craftsman's completion details for one application number and submits them. It loads
 * the category, nickname, style list, introduction templates and per-weekday schedule data from
 * the server. The user then fills in years of practice, prices, an introduction, weekly hours and
 * up to nine photos. Seven TechBusinessTimeFragment pages, one per weekday, share a single
 * work/rest CheckBox that applies to the selected page, with the wouldChange flag guarding that
 * link. Submitting validates the inputs, serializes the weekly schedule, moves the default photo
 * to the front, compresses the photos with Luban, uploads them in order, and then posts the form
 * with the upload results as JSON; any failure re-enables the button and restores the user's
 * original photo list.
 */
package com.example.meiyue.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.CompleteTechBean;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;
import com.example.meiyue.modle.net.bean.MostPicSubmitBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.UploadImageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.upload_image.ImageUploadUtils;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.shop_add.BaseFragmentAdapter;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.shop_add.TechBusinessTimeFragment;
import com.example.meiyue.widget.CompleteTextItemView;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/*
* 完善匠人信息
* */
public class NewCompleteTechInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The category and nickname rows are display-only and are filled by initData; open_time is the
     * editable years-of-practice row.
     */
    private CompleteTextItemView categray, name, open_time;
    private TabLayout tl_shop_edit_business_time_indicator;
    private ViewPager vp_shop_edit_business_time_content;
    private CheckBox atv_shop_edit_business_work;
    private AppCompatTextView atv_shop_edit_business_work_desc;
    private String mToken;
    private String mIpAddress;
    /**
     * A value of -1 means no application number was passed, and initData then refuses to load.
     */
    private int mApplyNo = -1;
    private TextView tech_style, select_moban, mTrue_tech_style;
    private int mIntroSelect = -1;//选择的介绍id
    private RecyclerView rv_tech_edit_add_pic;
    /**
     * Overwritten from the intent in init; any value other than "1" switches the form to
     * position-level mode and hides the price inputs.
     */
    private String mType = "1";//1是显示技术风格
    private View mMoneny_container1, mMoneny_container2;
    private Button mSubmit;
    private HeadView mHeadView;
    //技术风格列表
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechStyleForApplyTechBean> mLstTechStyleForApplyTech;
    //介绍模板列表
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> mLstTechIntroductionModel;
    /**
     * Set to false just before a programmatic setChecked(true), so the listener consumes it once,
     * resets it, and does not re-enable the page.
     */
    private boolean wouldChange = true;//在TabChanged时忽略OnCheckedChanger事件
    /**
     * One fragment per weekday, from index 0 (Sunday) to 6 (Saturday); the order matches the tab
     * titles and the order in which days are written into the submitted schedule string.
     */
    private List<TechBusinessTimeFragment> businessFragments = new ArrayList<>();

    /**
     * Callers must pass a non-null type because initView calls equals on it; applyNo is read back
     * with -1 as the default.
     */
    public static void startNewCompleteTechInfoActivity(Context context, int applyNo, String type) {
        Intent intent = new Intent(context, NewCompleteTechInfoActivity.class);
        intent.putExtra("applyNo", applyNo);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.newcomplete_techinfo_activity;
    }


    @Override
    protected void init() {
        // The login token is looked up through SPUtils using the saved user-phone entry and then
        // Base64-decoded; the token and the device IP go with every server call.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);

        mApplyNo = getIntent().getIntExtra("applyNo", -1);
        mType = getIntent().getStringExtra("type");

        // The dialog is built here, so this message is shown through the whole submit chain;
        // uploadImage only builds its own when this instance is absent.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }
        // Order matters: views must be bound before the schedule pager and the photo list use
        // them, and initData runs last because its response fills the weekday fragments that
        // initBusinessTime creates.
        initView();
        initBusinessTime();
        initPicRv();
        initEvent();
        initData();
    }

    /**
     * Binds every view, configures the fixed rows, and switches the labels and visibility for
     * non-style mode.
     */
    private void initView() {
        mTrue_tech_style = (TextView) findViewById(R.id.true_tech_style);
        mHeadView = (HeadView) findViewById(R.id.head);
        mHeadView.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog();
            }
        });
        mSubmit = (Button) findViewById(R.id.submit);
        categray = (CompleteTextItemView) findViewById(R.id.categray);
        name = (CompleteTextItemView) findViewById(R.id.name);
        open_time = (CompleteTextItemView) findViewById(R.id.open_time);
        title = (TextView) findViewById(R.id.tech_style_title);
        message = findViewById(R.id.message);
        goods_name = (CompleteTextItemView) findViewById(R.id.goods_name);
        how_money = (EditText) findViewById(R.id.how_money);
        specila_money = (EditText) findViewById(R.id.specila_money);
        select_moban = (TextView) findViewById(R.id.select_moban);
        tech_introduction = (EditText) findViewById(R.id.tech_introduction);
        atv_shop_edit_business_work_desc = (AppCompatTextView)
                findViewById(R.id.atv_shop_edit_business_work_desc);
        atv_shop_edit_business_work = (CheckBox) findViewById(R.id.atv_shop_edit_business_work);
        tl_shop_edit_business_time_indicator = (TabLayout)
                findViewById(R.id.tl_shop_edit_business_time_indicator);
        vp_shop_edit_business_time_content = (ViewPager)
                findViewById(R.id.vp_shop_edit_business_time_content);
        rv_tech_edit_add_pic = (RecyclerView) findViewById(R.id.rv_tech_edit_add_pic);
        mMoneny_container1 = findViewById(R.id.moneny_container1);
        mMoneny_container2 = findViewById(R.id.moneny_container2);
        tech_style = (TextView) findViewById(R.id.tech_style);

        categray.setTitle("匠人类别: ");
        categray.mMessage.setEnabled(false);
        name.setTitle("匠人昵称: ");
        name.mMessage.setEnabled(false);
        open_time.setTitle("从业年限: ");
        // Digits only, with at most two characters, so the typed years value ranges from 0 to 99.
        open_time.mMessage.setInputType(InputType.TYPE_CLASS_NUMBER);
        open_time.mMessage.setHint("请输入从业年限");
        open_time.mMessage.setTextColor(getResources().getColor(R.color.info_text));
        open_time.setMessage("");
        InputFilter filter = new InputFilter.LengthFilter(2);

        open_time.mMessage.setFilters(new InputFilter[]{filter});
        goods_name.setTitle("项目: ");
        goods_name.mMessage.setText("洗剪吹");

        // In non-style mode the price rows are set to GONE, which is also what lets the submit
        // check skip price validation.
        if (!mType.equals("1")) {
            mMoneny_container1.setVisibility(View.GONE);
            mMoneny_container2.setVisibility(View.GONE);
            title.setText("职位级别: ");
            tech_style.setText("选择级别");
            goods_name.setVisibility(View.GONE);
        }
        // The project row stays read-only in both modes.
        goods_name.mMessage.setEnabled(false);
    }

    /**
     * Builds the seven weekday pages, attaches them to the ViewPager and TabLayout, and keeps the
     * shared CheckBox in step with the selected tab.
     */
    private void initBusinessTime() {
        String[] titles = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        for (int i = 0; i < titles.length; i++) {
            TechBusinessTimeFragment fragment = new TechBusinessTimeFragment();
            Bundle bundle = new Bundle();
            // Each page receives its weekday index as a string and starts checked as a working
            // day.
            bundle.putString("data", i + "");
            bundle.putBoolean("isChecked", true);
            fragment.setArguments(bundle);
            businessFragments.add(fragment);
        }
        // A limit equal to the page count keeps all seven fragments created and retained while the
        // user switches tabs, so each one's schedule fields stay available at submit time.
        vp_shop_edit_business_time_content.setOffscreenPageLimit(businessFragments.size());
        vp_shop_edit_business_time_content.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), businessFragments, titles));
        tl_shop_edit_business_time_indicator.setupWithViewPager(vp_shop_edit_business_time_content);
        tl_shop_edit_business_time_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Copies the selected day's state into the shared CheckBox. For a working day with
                // the box unchecked, wouldChange is cleared first, so the listener call that
                // follows only records mIsChecked and leaves the page's enable state alone.
                if (businessFragments.get(tab.getPosition()).mIsChecked) {
                    if (!atv_shop_edit_business_work.isChecked()) {
                        wouldChange = false;
                        atv_shop_edit_business_work.setChecked(true);
                    }
                } else {
                    // A rest day disables its page and unchecks the box; if the box was checked,
                    // the listener then also marks the page as a rest day again.
                    businessFragments.get(tab.getPosition())
                            .setCheckedEnable(false);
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
     * Fetches the completion data for mApplyNo through a ProgressSubscriber and fills the
     * read-only rows, the picker lists and every weekday page.
     */
    private void initData() {
        // Without an application number nothing is requested.
        if (mApplyNo == -1) {
            Toast.makeText(mContext, "未获得applyNo", Toast.LENGTH_SHORT).show();
            return;
        }

        Api.getUserServiceIml()
                .getTechCompleteForInto(mToken, mApplyNo, mIpAddress, new ProgressSubscriber<>(this, new SubscriberOnNextListener<CompleteTechBean>() {
                    @Override
                    public void onNext(CompleteTechBean completeTechBean) {
                        // A false result is ignored silently; only a parsed view model with error
                        // code 00000000 counts as success, and anything else shows a load-failure
                        // toast.
                        if (completeTechBean.isResult()) {
                            Gson gson = new Gson();

                            CompleteTechViewModelBean bean = gson.fromJson(completeTechBean.getViewModel(), CompleteTechViewModelBean.class);
                            if ((bean != null) && (bean.getErrCode().equals("00000000"))) {
                                CompleteTechViewModelBean.ActionCodeBean actionCode = bean.getActionCode();
                                categray.setMessage(actionCode.getApplyTypeShow());
                                name.setMessage(actionCode.getApplyTechName());
                                // Kept for the style and template pickers; while it is null,
                                // clickSelectStyle and the template button request the data again
                                // instead.
                                mLstTechStyleForApplyTech = actionCode.getLstTechStyleForApplyTech();

                                mLstTechIntroductionModel = actionCode.getLstTechIntroductionModel();
                                // Every weekday page receives the same day-detail list.
                                for (int i = 0; i < businessFragments.size(); i++) {
                                    businessFragments.get(i).setDatas(actionCode.getLstTechDayDetailForApplyTech());
                                }

                            } else {
                                Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));

    }

    private ShopPicAdapter shopPicAdapter;
    private View message;
    private TextView title;
    private CompleteTextItemView goods_name;
    private EditText how_money, specila_money, tech_introduction;
    private ArrayList<String> mImageList;

    /**
     * The photo strip scrolls horizontally and shares mImageList with ShopPicAdapter, so list
     * edits show up after notifyDataSetChanged.
     */
    private void initPicRv() {
        mImageList = new ArrayList<>();
        rv_tech_edit_add_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        rv_tech_edit_add_pic.setAdapter(shopPicAdapter);
        // Opens the Album picker with the current list pre-checked, a cap of nine photos, three
        // columns and the camera enabled; the result comes back in onActivityResult under
        // GET_SHOP_PIC.
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();
                Album.album(NewCompleteTechInfoActivity.this)
                        .title("选择匠人照片")
                        .selectCount(9)
                        .columnCount(3)
                        .camera(true)
                        .checkedList(mImageList)
                        .start(GET_SHOP_PIC);
            }
        });
    }

    /**
     * Wires the template button, the work/rest CheckBox and the submit button.
     */
    private void initEvent() {
        select_moban.setOnClickListener(this);
        atv_shop_edit_business_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box always acts on the fragment of the currently selected tab.
                int position = tl_shop_edit_business_time_indicator.getSelectedTabPosition();
                if (isChecked) {
                    atv_shop_edit_business_work.setText("工作");
                    businessFragments.get(position).mIsChecked = true;
                    // A false flag means onTabSelected caused this change, so the call is consumed
                    // and the flag reset.
                    if (!wouldChange) {
                        wouldChange = true;
                    } else {
                        businessFragments.get(position).setCheckedEnable(true);
                    }
                } else {
                    atv_shop_edit_business_work.setText("休息");
                    businessFragments.get(position).mIsChecked = false;
                    businessFragments.get(position).setCheckedEnable(false);
                }

            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer;

                // The checks run in order and stop at the first failure: photos, years, prices
                // (only when the price rows are visible), introduction, and then selectValue,
                // whose message depends on mType.
                if (mImageList.size() == 0) {
                    Toast.makeText(mContext, "请选择图片", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(open_time.mMessage.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入从业年限", Toast.LENGTH_SHORT).show();
                } else if (mMoneny_container1.getVisibility() == View.VISIBLE &&
                        (TextUtils.isEmpty(how_money.getText().toString().trim())
                                || TextUtils.isEmpty(specila_money.getText().toString().trim()))) {
                    Toast.makeText(mContext, "请输入价格", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tech_introduction.getText().toString().trim())) {
                    Toast.makeText(mContext, "匠人介绍不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectValue)) {
                    if (mType.equals("1")) {
                        Toast.makeText(mContext, "请选择技术风格", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "请选择职位级别", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // 格式: 星期,是否工作,时段1:时段2...;下一天...
                    stringBuffer = new StringBuffer();
                    // Each day writes mDays, mIsWorkTime and its times joined by colons, and days
                    // are separated by semicolons with none after the last. For example, days with
                    // times a,b and then c begin "d0,w0,a:b;d1,w1,c". A day with no times ends in
                    // a bare comma.
                    for (int i = 0; i < businessFragments.size(); i++) {
                        stringBuffer.append(businessFragments.get(i).mDays + ","
                                + businessFragments.get(i).mIsWorkTime + ",");
                        for (int j = 0; j < businessFragments.get(i).mTimes.size(); j++) {
                            if (j == businessFragments.get(i).mTimes.size() - 1) {
                                stringBuffer.append(businessFragments.get(i).mTimes.get(j));
                            } else {
                                stringBuffer.append(businessFragments.get(i).mTimes.get(j) + ":");
                            }
                        }
                        if (i < businessFragments.size() - 1) {
                            stringBuffer.append(";");
                        }
                    }

                    mTime = stringBuffer.toString();
                    mYear = open_time.mMessage.getText().toString().trim();
                    // Both "0" and "00" are sent as "0"; other leading zeros, such as "05", are
                    // kept.
                    if (mYear.equals("00")) mYear = "0";
                    // The button stays disabled until the chain ends, and each failure path
                    // re-enables it.
                    mSubmit.setEnabled(false);
                    uploadImage();
                }
            }
        });

    }

/**
 * Captured at submit time and read later by submitImage, after the asynchronous compression and
 * upload.
 */
private String mTime, mYear;
    /**
     * A snapshot of the picked paths in the user's order, taken before the swap and compression so
     * that restorePickedImages can undo both on failure.
     */
    private ArrayList<String> mPickedImages;
    /**
     * Set only by a successful submit response; the submit's onCompleted finishes the activity
     * only when this is set.
     */
    MostPicSubmitBean mMostPicSubmitBean;
    private ProgressDialog mProgressDialog;
    /**
     * Request code for the Album picker, matched in onActivityResult.
     */
    private int GET_SHOP_PIC = 999;
    String TAG = "zgr";


    /**
     * Shows progress, snapshots the selection, moves the default photo to index 0, and starts
     * compression, which in turn leads to upload and submit.
     */
    private void uploadImage() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("资料上传中...");
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.show();
        // The copy must come before the swap and compression, because both rewrite mImageList in
        // place.
        mPickedImages = new ArrayList<>(mImageList);
        // The adapter's defaultPosition marks the photo the user chose as default.
        changeDefaultImage(shopPicAdapter.defaultPosition);
        compressImage(mImageList);
    }

    /**
     * Compression runs on the IO scheduler and its result arrives on the main thread. submitImage
     * is reached from both onCompleted and onError, so the upload goes ahead with compressed paths
     * when they exist and with the original paths otherwise.
     */
    private void compressImage(ArrayList<String> imageList) {
        Observable.just(imageList)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> call(ArrayList<String> strings) {
                        try {
                            // If Luban throws an IOException, the map returns an empty list, and
                            // onNext then keeps mImageList as it is.
                            return Luban.with(NewCompleteTechInfoActivity.this).load(strings).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return new ArrayList<>();
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<File>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        submitImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitImage();
                    }

                    @Override
                    public void onNext(List<File> compressFiles) {
                        if (compressFiles.isEmpty()) return;
                        // Replaces the stored paths with the absolute paths of the compressed
                        // files.
                        mImageList.clear();
                        for (int i = 0; i < compressFiles.size(); i++) {
                            mImageList.add(compressFiles.get(i).getAbsolutePath());
                        }
                    }

                });
    }

    /**
     * Uploads every image in mImageList and, once all have succeeded, posts the whole form.
     */
    private void submitImage() {

        List<Observable<UploadImageBean>> observables = new ArrayList<>();

        // One upload observable per path, in list order, so the default photo comes first.
        for (int i = 0; i < mImageList.size(); i++) {
            observables.add(ImageUploadUtils.imageUpload(this, mImageList.get(i)));
        }
        List<UploadImageBean> beans = new ArrayList<>();

        // concatEager subscribes to all uploads at once but emits results in source order, so
        // beans lines up with mImageList; the subscription is bound to the activity lifecycle
        // through BaseActivity.
        Observable.concatEager(observables)
                .compose(this.<UploadImageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadImageBean>() {
                    @Override
                    public void onCompleted() {
                        //上传后的beans
                        Gson gson = new Gson();
                        // Sent only after every upload has succeeded; beans is serialized as a
                        // JSON array, and mImageList.size() gives the photo count.
                        Api.getUserServiceIml().submitTechComplete(mToken, mApplyNo, mYear, selectValue,
                                tech_introduction.getText().toString().trim(), mTime, how_money.getText().toString().trim(),
                                specila_money.getText().toString().trim(), mImageList.size(), mIpAddress, gson.toJson(beans),
                                new Subscriber<NetBean>() {
                                    @Override
                                    public void onCompleted() {
                                        // onNext has already run by this point, and the activity
                                        // finishes only if it stored a successful response.
                                        if (mMostPicSubmitBean != null) {
                                            Toast.makeText(mContext, "资料上传成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mProgressDialog.dismiss();
                                        mSubmit.setEnabled(true);
                                        restorePickedImages();
                                        Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(NetBean netBean) {
                                        // Dismissed on every response; the failure branches also
                                        // re-enable submit and restore the picked photos.
                                        mProgressDialog.dismiss();
                                        if (netBean.isResult()) {
                                            MostPicSubmitBean bean = new Gson().fromJson(netBean.getViewModel(), MostPicSubmitBean.class);
                                            if ((bean != null) && (bean.getErrCode().equals("00000000"))) {
                                                mMostPicSubmitBean = bean;
                                            } else {
                                                mSubmit.setEnabled(true);
                                                restorePickedImages();
                                                Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            mSubmit.setEnabled(true);
                                            restorePickedImages();
                                            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        mSubmit.setEnabled(true);
                        restorePickedImages();
                        Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        // Results are collected here and sent in the submit request once the
                        // stream completes.
                        beans.add(uploadImageBean);
                    }
                });

    }

    // 把默认图片换到第一位
    private void changeDefaultImage(int defaultPosition) {
        // Position 0 is already first. Otherwise the default entry and the first entry swap
        // places: for [a, b, c] with default 2, the list becomes [c, b, a].
        if (defaultPosition == 0) return;
        String defaultImg = mImageList.get(defaultPosition);
        String img0 = mImageList.get(0);
        mImageList.set(0, defaultImg);
        mImageList.set(defaultPosition, img0);
    }

    // 恢复用户选择的原始图片顺序
    private void restorePickedImages() {
        // There is nothing to restore before the first submit attempt.
        if (mPickedImages == null) return;
        mImageList.clear();
        mImageList.addAll(mPickedImages);
        // Refreshes the adapter because the list it shows was rewritten.
        shopPicAdapter.notifyDataSetChanged();
    }


    /**
     * Only reloads when the style list has not arrived yet; once it has, this method does nothing.
     */
    public void clickSelectStyle(View view) {
        if (mLstTechStyleForApplyTech == null) {
            initData();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 600 and non-null data, whatever the request code, fills the
        // introduction text and stores the chosen template id (-1 when absent).
        if (resultCode == 600 && data != null) {
            introInfo = data.getStringExtra("intro_info");
            tech_introduction.setText(introInfo);
            mIntroSelect = data.getIntExtra("INTRO_SELECT", -1);
        }

        // The picker result replaces the whole list rather than adding to it.
        if (requestCode == GET_SHOP_PIC && resultCode == RESULT_OK) {
            mImageList.clear();
            mImageList.addAll(Album.parseResult(data));
            shopPicAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Must be non-empty for submit to pass validation; it is sent as the style or level choice.
     */
    String selectValue = "";
    String introInfo = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_moban:
                // If the templates have not loaded yet, the click reloads the data instead of
                // opening the picker.
                if (mLstTechIntroductionModel == null) {
                    initData();
                } else {
                    SelectTechIntroductionInfoActivity.startSelfActivity(this, mLstTechIntroductionModel);
                }
                break;
        }

    }

    /**
     * Confirming closes the dialog and finishes the activity, discarding everything entered.
     */
    public void backDialog() {
        LoginOutDialog backDialog = new LoginOutDialog(this);
        backDialog.setContentText("退出后,所填数据将会被清除!是否退出?")
                .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        backDialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the confirmation instead of passing the event to super, so the
        // activity closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
