/*
 * Shows and edits one profile, identified by the "techNo" extra: nickname, category, style, years
 * of experience, introduction, pictures and a seven-day work schedule. The presenter built in
 * getPresenter loads the profile, and bindDataToView fills the form from the server's JSON. Each
 * weekday is an EditTechBussinessTimeFragment in a ViewPager. One shared CheckBox shows the
 * selected tab's work or rest state, and the wouldChange flag keeps it in step with tab changes.
 * clickSubmit checks the form, reads every fragment's fields into a single schedule string and
 * posts it with Api TechEdit. On success it finishes with RESULT_OK.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseNormalActivity;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;
import com.example.meiyue.modle.net.bean.EditTechBean;
import com.example.meiyue.modle.net.bean.EditTechInfoBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.FullyLinearLayoutManager;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.presenter.EditTechPresenterIml;
import com.example.meiyue.view.adapter.EditTechImageAdapter;
import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment;
import com.example.meiyue.view.shop_add.BaseFragmentAdapter;
import com.example.meiyue.widget.CompleteTextItemView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the submit button, the template link and the style row; bindDataToView
 * receives the NetBean type parameter.
 */
public class EditTechActivity extends BaseNormalActivity<NetBean> implements View.OnClickListener{
    public CompleteTextItemView name;
    private ImageView mTech_image;
    private RecyclerView mRv;
    public CompleteTextItemView categray;
    public AppCompatTextView atv_shop_edit_business_work_desc;
    public CheckBox atv_shop_edit_business_work;
    public TabLayout tl_shop_edit_business_time_indicator;
    public ViewPager vp_shop_edit_business_time_content;
    public Button submit;
    public TextView tech_style_title;
    public TextView true_tech_style;
    public TextView tech_style;
    public CompleteTextItemView open_year;
    public TextView select_moban;
    public EditText tech_introduction;
    /**
     * Request code that addImage passes to Album, and that onActivityResult matches to tell a
     * picked image apart from other results.
     */
    private static final int GET_SHOP_PIC = 1322;
    private Context mContext;
    private EditTechImageAdapter mAdapter;
    public RelativeLayout style_container;

    private String mToken;
    private String mIpAddress;
    private String mTechNo;
    private EditTechPresenterIml mPresenterIml;

    /**
     * Seven fragments, indexes 0 to 6 starting with 星期日. The same index picks the tab, the lstBDOW
     * entry in bindDataToView and the position in the submitted schedule string.
     */
    private List<EditTechBussinessTimeFragment> businessFragments = new ArrayList<>();
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechStyleForApplyTechBean> mLstTechStyleForApplyTech;
    /**
     * Set from the "INTRO_SELECT" extra of the template result, or -1 when that extra is absent.
     */
    int mIntroSelect;
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> mLstTechIntroductionModel;

    /**
     * Normally true, so a user tap that checks the box also re-enables editing for that day; it is
     * false only between onTabSelected and the listener call that its setChecked triggers.
     */
    private boolean wouldChange = true;
    /**
     * Style id sent on submit; its default "1" holds only until a successful load replaces it with
     * the server's techStyleId. An empty value from the server stops submission.
     */
    private String selectValue = "1";
    String introInfo ;

    @Override
    protected int getChildView() {
        return R.layout.activity_edit_tech;
    }

    /**
     * Binds the views and sets titles, hints and input limits. It then builds the weekday pager,
     * the empty picture list and the checkbox listener, in that order, before starting the first
     * load.
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mContext = this;
        mSuperHead.setVisibility(View.VISIBLE);
        mSuperHead.CenterText.setText("匠人编辑");

        name = (CompleteTextItemView) findViewById(R.id.name);
        name.setTitle("匠人昵称:  ");
        name.mMessage.setHint("请输入匠人昵称");

        mTech_image = (ImageView) findViewById(R.id.tech_image);


        categray = (CompleteTextItemView) findViewById(R.id.categray);
        categray.setTitle("匠人类别:  ");
        categray.setEnabled(false);
        categray.mMessage.setEnabled(false);

        tech_style_title = (TextView) findViewById(R.id.tech_style_title);
        true_tech_style = (TextView) findViewById(R.id.true_tech_style);
        tech_style = (TextView) findViewById(R.id.tech_style);
        style_container = (RelativeLayout) findViewById(R.id.style_container);
        style_container.setOnClickListener(this);

        open_year = (CompleteTextItemView) findViewById(R.id.open_year);
        open_year.setTitle("从业年限:  ");
        open_year.mMessage.setInputType(InputType.TYPE_CLASS_NUMBER);
        open_year.mMessage.setHint("请输入从业年限");
        open_year.mMessage.setTextColor(getResources().getColor(R.color.info_text));
        open_year.setMessage("");
        // Number input type together with a two-character limit keeps the years field between 0
        // and 99.
        open_year.mMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        select_moban = (TextView) findViewById(R.id.select_moban);
        select_moban.setOnClickListener(this);

        tech_introduction = (EditText) findViewById(R.id.tech_introduction);

        atv_shop_edit_business_work_desc = (AppCompatTextView) findViewById(R.id.atv_shop_edit_business_work_desc);
        atv_shop_edit_business_work = (CheckBox) findViewById(R.id.atv_shop_edit_business_work);
        tl_shop_edit_business_time_indicator = (TabLayout) findViewById(R.id.tl_shop_edit_business_time_indicator);
        vp_shop_edit_business_time_content = (ViewPager) findViewById(R.id.vp_shop_edit_business_time_content);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        atv_shop_edit_business_work.setText("工作");
        atv_shop_edit_business_work_desc.setText("设定工作日期");
        initBusinessTime();
        initPicRv();
        initClickEvent();

        // Posted so that autoRefresh runs on the UI thread after the current layout pass, not
        // while the views are still being set up.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void initClickEvent() {
        // Writes the checkbox state into the fragment of the selected tab: checking marks it as a
        // work day ("工作"), unchecking marks it as rest ("休息") and always disables that day's
        // editing.
        atv_shop_edit_business_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int selectedTabPosition = tl_shop_edit_business_time_indicator.getSelectedTabPosition();
                if (b){
                    atv_shop_edit_business_work.setText("工作");
                    businessFragments.get(selectedTabPosition).mIsChecked= true;
                    // onTabSelected clears wouldChange before its setChecked, so that call only
                    // marks the day checked and sets the flag again.
                    if (wouldChange){
                        businessFragments.get(selectedTabPosition).setCheckedEnable(true);
                    }else {
                        wouldChange = true;
                    }
                }else {
                    atv_shop_edit_business_work.setText("休息");
                    businessFragments.get(selectedTabPosition).mIsChecked= false;
                    businessFragments.get(selectedTabPosition).setCheckedEnable(false);
                }
            }
        });
    }

    /**
     * Starts with an empty adapter so the list has one before data arrives; bindDataToView
     * replaces it once pictures are loaded.
     */
    private void initPicRv() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new FullyLinearLayoutManager(this,FullyLinearLayoutManager.HORIZONTAL,false));
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new EditTechImageAdapter(this, mToken, mIpAddress, mTechNo, new ArrayList<EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean>());
        mRv.setAdapter(mAdapter);
    }

    /**
     * Creates one fragment per weekday, with "data" set to its index as a string ("0" to "6") and
     * "isChecked" true, so every day starts as a work day.
     */
    private void initBusinessTime() {
        String[] strings = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
        for (int i = 0; i<strings.length;i++){
            EditTechBussinessTimeFragment fragment = new EditTechBussinessTimeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", i+"");
            bundle.putBoolean("isChecked", true);
            fragment.setArguments(bundle);
            businessFragments.add(fragment);
        }
        // A limit of seven keeps every fragment alive, so setDatas and clickSubmit can reach the
        // fields of days never shown.
        vp_shop_edit_business_time_content.setOffscreenPageLimit(businessFragments.size());
        vp_shop_edit_business_time_content.setAdapter(new BaseFragmentAdapter(0, getSupportFragmentManager(), businessFragments, strings));
        tl_shop_edit_business_time_indicator.setupWithViewPager(vp_shop_edit_business_time_content);
        tl_shop_edit_business_time_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (businessFragments.get(tab.getPosition()).mIsChecked) {
                    if (!atv_shop_edit_business_work.isChecked()) {
                        wouldChange = false;
                        atv_shop_edit_business_work.setChecked(true);
                    }
                }else {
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

    @Override
    protected BasePresenter getPresenter() {
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString(
                "UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        mTechNo = getIntent().getStringExtra("techNo");
        mPresenterIml = new EditTechPresenterIml(this, mToken, mIpAddress, mTechNo);
        return mPresenterIml;
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    @Override
    public void bindDataToView(NetBean netBean) {
        Gson gson = new Gson();
        EditTechInfoBean info = gson.fromJson(netBean.getViewModel(), EditTechInfoBean.class);
        if ((info != null) && ("00000000".equals(info.getErrCode()))){
            EditTechInfoBean.ActionCodeBean actionCode = info.getActionCode();
            mLstTechStyleForApplyTech = actionCode.getLstTechStyleForApplyTech();
            mLstTechIntroductionModel = actionCode.getLstTechIntroductionModel();
            name.setMessage(actionCode.getTechNickName());
            // Replaces the default style id, so later submits send the id the server returned.
            selectValue = actionCode.getTechStyleId();
            introInfo = actionCode.getTechIntroductionShow();
            categray.setMessage(actionCode.getProductTypeShow());
            true_tech_style.setText(actionCode.getTechStyleShow());
            open_year.setMessage(actionCode.getExperienceYear());
            tech_introduction.setText(actionCode.getTechIntroductionShow());
            if (actionCode.getLstTechPicDetailForEdit()==null){
                Toast.makeText(mContext, "未获取到图片", Toast.LENGTH_SHORT).show();
            }else {
                for (EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean entity : actionCode.getLstTechPicDetailForEdit()) {
                    // Each entry flagged IsDefault == 1 loads into the main image, so when there
                    // are several, the last one in the list is shown.
                    if (entity.IsDefault==1){
                        ImageLoader.loadImage(mContext,entity.getImageFullPath(),mTech_image,0,200);
                    }
                }

                // Rebuilds the adapter with the loaded pictures. Its add callback opens the
                // picker, and its default-image callback shows the chosen URL as the main image.
                mAdapter = new EditTechImageAdapter(this, mToken, mIpAddress, mTechNo, actionCode.getLstTechPicDetailForEdit());

                mAdapter.addPicClickListener(new Runnable() {
                    @Override
                    public void run() {
                        addImage();
                    }
                });

                mAdapter.setDefalutListener(new EditTechImageAdapter.DefalutImageClickListener() {
                    @Override
                    public void defalutImageClick(String url) {
                        ImageLoader.loadImage(mContext, url, mTech_image,0,200);
                    }
                });
                mRv.setAdapter(mAdapter);
            }

            // lstBDOW must hold at least seven entries in the tabs' weekday order, because it is
            // indexed by fragment position 0 to 6.
            for (int i = 0; i<businessFragments.size();i++){
                businessFragments.get(i).setDatas(actionCode.getLstBDOW().get(i));

            }
        }else {
            Toast.makeText(this, "数据加载失败,请刷新", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The caller chooses the request code; a successful save returns RESULT_OK under it.
     */
    public static void startSelfActivity(Activity activity,String techNo,int result){
        Intent intent = new Intent(activity, EditTechActivity.class);
        intent.putExtra("techNo", techNo);
        activity.startActivityForResult(intent, result);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit:
                clickSubmit();
                break;
            case R.id.select_moban:
                clickMoban();
                break;
            case R.id.style_container:
                clickSelectStyle();
                break;

        }
    }

    /**
     * Opens the picker for one image in a three-column grid with camera capture allowed; the
     * choice comes back to onActivityResult under GET_SHOP_PIC.
     */
    private void addImage() {
        Toast.makeText(MyApplication.getContext(), "横屏拍摄效果更佳", Toast.LENGTH_SHORT).show();

        Album.album(this)
                .title("选择门店图片") // Config title.
                .selectCount(1)
                .columnCount(3)
                .camera(true) // Whether use camera.
                .start(GET_SHOP_PIC);
    }

    /**
     * Checks nickname, years, introduction and style id in that order; the first empty one shows a
     * toast and stops before any request is sent.
     */
    private void clickSubmit() {
        String name = this.name.mMessage.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toast.makeText(EditTechActivity.this.mContext, "请输入匠人昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        String year = open_year.mMessage.getText().toString().trim();
        if (TextUtils.isEmpty(year)){
            Toast.makeText(EditTechActivity.this.mContext, "请输入从业年限", Toast.LENGTH_SHORT).show();
            return;
        }
        String doc = tech_introduction.getText().toString().trim();
        if (TextUtils.isEmpty(doc)){
            Toast.makeText(EditTechActivity.this.mContext, "匠人介绍不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String stylyId = selectValue;
        if (TextUtils.isEmpty(stylyId)){
            Toast.makeText(mContext, "请选择匠人风格", Toast.LENGTH_SHORT).show();
            return;
        }
        // For each day, with mDays d, mIsWorkTime w and mTimes [t1, t2], it appends "d,w,t1:t2".
        // Days are joined with ";" and no trailing separator is added, so an empty mTimes leaves
        // just "d,w,".
        StringBuffer workTime = new StringBuffer();
        for (int i = 0; i <businessFragments.size(); i++) {
            workTime.append(businessFragments.get(i).mDays+","+businessFragments.get(i).mIsWorkTime+",");
            for (int j = 0; j < businessFragments.get(i).mTimes.size(); j++) {
                if (j == businessFragments.get(i).mTimes.size()-1){
                    workTime.append(businessFragments.get(i).mTimes.get(j));
                }else {
                    workTime.append(businessFragments.get(i).mTimes.get(j)+":");
                }
            }
            if (i<businessFragments.size()-1){
                workTime.append(";");
            }
       }
        String jobDay = workTime.toString();
        String introduction = tech_introduction.getText().toString().trim();
        String years = open_year.mMessage.getText().toString().trim();
        // Only "00" is turned into "0"; other leading-zero forms such as "05" are sent as typed.
        if (years.equals("00")){
            years = "0";
        }
        // Disabled so repeated taps cannot send the edit twice; both onNext and onError enable it
        // again.
        submit.setEnabled(false);
        Api.getUserServiceIml()
                .TechEdit(
                        mToken, mIpAddress,years,introduction, name, mTechNo, stylyId, jobDay,
                        new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBean>() {
                            @Override
                            public void onNext(NetBean netBean) {
                                Gson gson = new Gson();
                                submit.setEnabled(true);
                                EditTechBean info = gson.fromJson(netBean.getViewModel(), EditTechBean.class);
                                // A success code closes the screen with RESULT_OK for the caller;
                                // any other result keeps the form open for another try.
                                if ((info != null) && ("00000000".equals(info.getErrCode()))){
                                    Toast.makeText(EditTechActivity.this.mContext, "资料修改成功", Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                }else {
                                    Toast.makeText(EditTechActivity.this.mContext, "资料修改失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                submit.setEnabled(true);
                            }
                        }));

    }

    /**
     * If the template list has not loaded yet, it refreshes instead of opening the picker.
     * Otherwise the selected template comes back to onActivityResult with result code 600.
     */
    private void clickMoban() {
        if (mLstTechIntroductionModel==null){
            Toast.makeText(this, "数据未加载成功", Toast.LENGTH_SHORT).show();
            refreshLayout.autoRefresh();
            return;
        }
        SelectTechIntroductionInfoActivity.startSelfActivity(this,mLstTechIntroductionModel);
    }

    /**
     * Shows a toast and starts a new load while the style list is still null.
     */
    private void clickSelectStyle() {
        if (mLstTechStyleForApplyTech==null){
            Toast.makeText(this, "数据未加载成功", Toast.LENGTH_SHORT).show();
            refreshLayout.autoRefresh();
            return;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode==600&&data!=null){
            introInfo = data.getStringExtra("intro_info");
            tech_introduction.setText(introInfo);
            mIntroSelect = data.getIntExtra("INTRO_SELECT", -1);
        }
        // The picked image becomes the main image and is appended to the adapter.
        if (requestCode == GET_SHOP_PIC && resultCode == RESULT_OK) {
            // Only the first path is used, matching selectCount(1).
            ImageLoader.loadImage(mContext,Album.parseResult(data).get(0),mTech_image,0,200);

            mAdapter.addNewPic(Album.parseResult(data).get(0));
        }
    }
}
