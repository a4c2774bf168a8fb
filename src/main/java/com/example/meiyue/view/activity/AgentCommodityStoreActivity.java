/*
 * Shows one agent's store: it loads the agent's details by store id, fills the header, builds one
 * commodity tab per category, and handles sharing, search, the store QR code and following.
 * Loading runs as a chain: initChildView calls initData, which calls obtainAgentMsg; a successful
 * response goes to bindData, then setCommodityType, then initTabLayout. Category titles come from
 * the application-wide mShopTitleList when it is set, and otherwise are fetched and stored there.
 * In associated-commodity mode, selection events add to or remove from a list shared with every
 * tab fragment, and that list is returned to the caller with result code 101.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.AgentDetailBean;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.QRCodeShareBean;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.dialogg.StoreQRCodeDialog;
import com.example.meiyue.view.fragment.AgentCommodityStoreFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 代理个人店铺商品详情
 */
public class AgentCommodityStoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read back in initData; the store id defaults to -1 and the associated flag
     * to false when absent.
     */
    public static final String KEY_USER_STORE_ID = "user_id";
    public static final String KEY_IS_ASSOCIATED_COMODITY = "is_associated_commodity";//判断是是不是关联商品

    private ImageView imgBack,imgHead,imgMore,imgQRCode,imgSearch;
    private TextView tvStoreName,tvStoreFans,tvAttention;
    private XTabLayout xTabLayout;
    private ViewPager viewPager;

    private int mUserStoreId;
    /**
     * The flag is read back with getBooleanExtra, so a caller that passes null gets the default
     * false on the receiving side.
     */
    public static void startSelfActivity(Context context,int userId,Boolean isAssociatedCommodity){
        Intent i =new Intent();
        i.setClass(context, AgentCommodityStoreActivity.class);
        i.putExtra(KEY_USER_STORE_ID,userId);
        i.putExtra(KEY_IS_ASSOCIATED_COMODITY,isAssociatedCommodity);
        context.startActivity(i);

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        imgBack =  findViewById(R.id.imgBack);
        imgHead =  findViewById(R.id.imgHead);
        tvStoreName =  findViewById(R.id.tvStoreName);
        tvStoreFans =  findViewById(R.id.tvStoreFans);
        tvAttention =  findViewById(R.id.tvAttention);
        xTabLayout =  findViewById(R.id.xTabLayout);
        viewPager =  findViewById(R.id.viewPager);
        imgMore =  findViewById(R.id.imgMore);
        imgQRCode =  findViewById(R.id.imgQRCode);
        imgSearch =  findViewById(R.id.imgSearch);
        initData();
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }
    /**
     * mDetailBean and mAgentDetailBean end up holding the same response object, set in onNext and
     * bindData respectively.
     */
    private PageAdapter mPageAdapter;
    private ShareDialog mShareDialog;      // 更多弹框
    private List<Fragment>      mFragmentList;
    /**
     * Taken from the details response, then flipped only after a successful follow or unfollow
     * request, so the button label tracks server state.
     */
    private Boolean mIsAttention;          //判断是否已关注改代理人店铺
    private UserInfo            mUserInfo;
    /**
     * Stays null until bindData runs; it is passed to every tab fragment as its self-store flag.
     */
    private Boolean isSelfStore; //设置是自己店铺
    private AgentDetailBean mAgentDetailBean;


    private Boolean isAssociatedCommodity = false;
    private List<SelectCommodityBean> mSelectCommodityBeanList = new ArrayList<>();
    private void initData() {
        // A missing extra leaves -1, which is still sent as the store id in the details request
        // and the search screen.
        mUserStoreId=  getIntent().getIntExtra(KEY_USER_STORE_ID,-1);
        isAssociatedCommodity = getIntent().getBooleanExtra(KEY_IS_ASSOCIATED_COMODITY, false);
        // When the extra is present, it replaces the empty list from the field initializer. The same list object is then
        // handed to every tab fragment and put into the result intent.
        List<SelectCommodityBean> selectList = (List<SelectCommodityBean>) getIntent().getSerializableExtra("select_commodity");
        if (selectList != null) {
            mSelectCommodityBeanList = selectList;
        }
        mUserInfo = MyApplication.getInstance().mUserInfo;
        obtainAgentMsg();    // 获取代理人的信息
    }
    /**
     * 1.获取代理人的信息
     */
    private void obtainAgentMsg() {
        // Only a response whose isSuccess is true is stored and bound; an unsuccessful response or
        // an error leaves mDetailBean null and the header and tabs empty.
        Api.getUserServiceIml().obtainAgentDetail(MyApplication.Token, mUserStoreId,this
                , new ProgressSubscriber<AgentDetailBean>(false, this, new SubscriberOnNextListener<AgentDetailBean>() {
                    @Override
                    public void onNext(AgentDetailBean mDetailBean) {
                        if(mDetailBean.isSuccess()){
                            AgentCommodityStoreActivity.this.mDetailBean = mDetailBean;
                            bindData(mDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * Null until the first successful details response; the share button checks for this before
     * reading the agent's id, name and avatar.
     */
    AgentDetailBean mDetailBean = null;
    /**
     *  2. 将数据绑定到视图
     */
    private void bindData(AgentDetailBean entity) {
        mAgentDetailBean=entity;
        // Requests a 52x52 version of the avatar through QiNiuImageUtils before loading it as a
        // circle.
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(entity.getResult().getUserInfoDto().getHeadImage(),52,52), imgHead);
        tvStoreName.setText(entity.getResult().getUserInfoDto().getName()+"的推荐");
        int id = entity.getResult().getUserInfoDto().getId();
        // The agent is the current user when its id equals the "userid" value stored in Hawk, read
        // with 0 as the default.
        int mFromUserId  = Hawk.get("userid",0);
        mIsAttention = entity.getResult().isIsAttention();
        isSelfStore = id == mFromUserId;
        // A user's own store hides the follow button and shows the QR code button instead; other
        // stores show the follow button labelled from isIsAttention.
        if(isSelfStore){//如果是商家店铺Id与用户Id相等表示是自己登录的店铺
            tvAttention.setVisibility(View.GONE); //不需要关注自己的店铺
            imgQRCode.setVisibility(View.VISIBLE);
        }else{
            //判断代理是否已经关注了
            tvAttention.setVisibility(View.VISIBLE);
            if(mIsAttention){
                tvAttention.setSelected(true);
                tvAttention.setText("已关注");
            }else{
                tvAttention.setText("关注");
            }
        }
        int attCount = entity.getResult().getAttentionCount();
        // The fan count is shown only from 50 upward: 49 hides the label, 50 shows "50粉丝".
        if(  attCount>= 50){//判断粉丝的数量
            tvStoreFans.setVisibility(View.VISIBLE);
            tvStoreFans.setText(attCount+"粉丝");
        }else{
            tvStoreFans.setVisibility(View.GONE);
        }
        setCommodityType(entity);   // 设置Tab布局

    }

    /**
     * A cached list, even an empty one, builds tabs at once; only a null cache triggers the
     * category request.
     */
    private void setCommodityType(AgentDetailBean entity) {
        List<ShopTypeBean> mShopTitleList = MyApplication.getInstance().mShopTitleList;
        if(mShopTitleList!=null){
            initTabLayout(entity,mShopTitleList);
        }else {
            getAllType(entity);
        }
    }

    /**
     * Every call makes a new adapter and refills mFragmentList, so the pager always reflects the
     * last list passed in. Each fragment receives the agent id, the self-store and associated
     * flags, and the same mSelectCommodityBeanList object, so selections made in any tab land in
     * one list.
     */
    private void initTabLayout(AgentDetailBean entity, List<ShopTypeBean> mShopTitleList) {
        int id = entity.getResult().getUserInfoDto().getId();

        new ShopTypeBean();
        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }
        // The first tab, "全部", uses type id 0; each following tab uses its category's parentid.
        AgentCommodityStoreFragment fragment = AgentCommodityStoreFragment.getInstance(0, null, id, isSelfStore,isAssociatedCommodity,mSelectCommodityBeanList);
        mFragmentList.add(fragment);
        mPageAdapter.addFrag(fragment, "全部");
        for (int i = 0; i < mShopTitleList.size(); i++) {
            ShopTypeBean garyName = mShopTitleList.get(i);
            AgentCommodityStoreFragment agentCommodityStoreFragment = AgentCommodityStoreFragment.getInstance(garyName.parentid, null, id, isSelfStore,isAssociatedCommodity,mSelectCommodityBeanList);
            mPageAdapter.addFrag(agentCommodityStoreFragment, garyName.typeName);
            mFragmentList.add(agentCommodityStoreFragment);
        }

        viewPager.setAdapter(mPageAdapter);
        // Keeping as many offscreen pages as there are fragments keeps every tab's fragment alive;
        // for example 5 categories give 6 fragments and a limit of 6.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // More than 6 fragments, that is 6 or more categories, switches the tab bar to scrolling
        // with 7 tabs visible at a time.
        if (mFragmentList.size() > 6) {//标签过多时改为可滚动
            xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            xTabLayout.setxTabDisplayNum(7);
        }
        xTabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        xTabLayout.setupWithViewPager(viewPager);


    }

    private void getAllType(AgentDetailBean entity ) {
        // Requests the first page of categories; a null or empty item list builds no tabs at all.
        Api.getShopServiceIml().GetAllTypeFirstPage(
                1
                , this
                , new ProgressSubscriber<GetAllCommodityTypeBean>(false, this, new SubscriberOnNextListener<GetAllCommodityTypeBean>() {
                    @Override
                    public void onNext(GetAllCommodityTypeBean allCommodityTypeBean) {
                        if (allCommodityTypeBean.getResult().getItems() != null && allCommodityTypeBean.getResult().getItems().size() > 0) {
                            List<ShopTypeBean> mShopBeans = new ArrayList<>();
                            for (int i = 0; i < allCommodityTypeBean.getResult().getItems().size(); i++) {
                                GetAllCommodityTypeBean.ResultBean.ItemsBean itemsBean = allCommodityTypeBean.getResult().getItems().get(i);
                                ShopTypeBean titleData = new ShopTypeBean();
                                titleData.typeName = itemsBean.getTypeName();
                                // Each category starts with parentid 0 and takes its first child's
                                // parentId only when that child exists and its parentId is
                                // non-zero; for example a first child with parentId 12 gives the
                                // tab type id 12, and a category without children gives 0.
                                titleData.parentid = 0;//用于区分是否为一级目录
                                if (itemsBean.getChildren() != null && itemsBean.getChildren().size() > 0 && itemsBean.getChildren().get(0).getParentId() != 0) {
                                    titleData.parentid = itemsBean.getChildren().get(0).getParentId();//parentid话用于区分是否为子目录
                                }
                                mShopBeans.add(titleData);
                                MyApplication.getInstance().mShopTitleList=mShopBeans;
                                initTabLayout(entity,mShopBeans);

                            }

                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_commodity_store;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgQRCode.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId() ){
            case R.id.imgBack:
                // In associated mode the current selection list goes back to the caller under
                // "select_commodity" with result code 101; otherwise the screen simply closes.
                if(isAssociatedCommodity){
                    Intent intent=new Intent();
                    intent.setClass(this, getIntent().getClass());
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                    intent.putExtras(bundle);
                    setResult(101,intent);
                    finish();

                }else {
                    finish();
                }
                break;
            case R.id.imgMore:/* 处理更多的动作 */
                // Sharing needs the agent's id, name and avatar, so the button does nothing until
                // the details request has succeeded.
                if(mDetailBean==null||mDetailBean.getResult()==null){
                    return;
                }
                // Reads the user info again at click time rather than using the mUserInfo field
                // captured in initData.
                UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
                if (mUserInfo == null) {
                    ToastUtils.s("个人信息获取失败,请重新登录");
                    return;
                }
                String proxyLevel = mUserInfo.getResult().getProxyLevel();
                // The query part stays "?" unless the current user has a non-empty proxy level;
                // for example a proxy user with id 7 sharing agent 30's store gets H5_HOST +
                // "?fromProxyId=7#/merchantstore/30/true".
                String param="?";
                if(!TextUtils.isEmpty(proxyLevel)){
                    param="?fromProxyId="+mUserInfo.getResult().getId();
                }
                String shareUrl = AppConfig.H5_HOST+param+"#/merchantstore/"+mDetailBean.getResult().getUserInfoDto().getId()+"/true";
                // Created on first use and reused for later clicks; the listener passed to
                // showShareDialog is replaced each time.
                if (mShareDialog == null) {
                    mShareDialog =new ShareDialog(this,true);
                }
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                    @Override
                    public void onItemShareClickListener(View view) {
                        // The mini-program path is built when a share target is tapped, passing
                        // the agent's id as proxyUserId, and goes to UMShareUtils alongside the
                        // web URL, name and avatar.
                        String mSharePath = "pages/mallPage/merchantStore/main?isShare=true&proxyUserId="+mDetailBean.getResult().getUserInfoDto().getId();
                        UMShareUtils.goToShare(
                                AgentCommodityStoreActivity.this,
                                view.getId(),
                                shareUrl,
                                mDetailBean.getResult().getUserInfoDto().getName(),
                                "",
                                QiNiuImageUtils.setUrl(mDetailBean.getResult().getUserInfoDto().getHeadImage()),
                                mSharePath,
                                "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                    }
                });
                break;

            case R.id.imgQRCode:

                // The QR button is made visible only for the user's own store in bindData, so
                // mAgentDetailBean has been set by the time this runs.
                showStoreQRCode();

                break;

            case R.id.imgSearch:
                // Opens search with an empty keyword, mode 1 and this store's id.
                PublicSearchActivity.starActivity(AgentCommodityStoreActivity.this,"",1,mUserStoreId);
                break;

            case R.id.tvAttention://进行关注

                // A user who is not logged in is sent to the login screen and the follow state is
                // left unchanged.
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                // mIsAttention picks the request; each request flips the flag only after the
                // server reports success.
                if(mIsAttention){//取消关注
                    cancelAttention();
                }else {//关注
                    gotoAttention();
                }

                break;
        }
    }

    /**
     * 弹出店铺二维码弹窗
     */
    private void showStoreQRCode() {
        QRCodeShareBean data = new QRCodeShareBean();
        // Type 1 is what this screen passes to the QR dialog for a store; the dialog gets the
        // agent's avatar, name and id.
        data.setType(1);
        data.setHeadUrl(mAgentDetailBean.getResult().getUserInfoDto().getHeadImage());
        data.setName(mAgentDetailBean.getResult().getUserInfoDto().getName());
        data.setProxyId(mAgentDetailBean.getResult().getUserInfoDto().getId());
        StoreQRCodeDialog dialog = new StoreQRCodeDialog(this, true, data);
        dialog.showDialog();

    }
    /**
     * 关注别人的店
     */
    private void gotoAttention() {
        // The agent id is sent as a string built by concatenation; on success the label, selected
        // state and mIsAttention switch to followed, and on failure only a toast appears.
        Api.getShopServiceIml().AddMyAttention(
                MyApplication.Token
                ,""+mDetailBean.getResult().getUserInfoDto().getId()
                ,new ProgressSubscriber<AddAtentionBean>(false, this, new SubscriberOnNextListener<AddAtentionBean>() {
                    @Override
                    public void onNext(AddAtentionBean addAtentionBean) {
                        if(addAtentionBean.isSuccess()){
                            ToastUtils.l(AgentCommodityStoreActivity.this,"关注成功");
                            tvAttention.setText("已关注");
                            tvAttention.setSelected(true);
                            mIsAttention = true;
                        }else{
                            ToastUtils.l(AgentCommodityStoreActivity.this,"关注失败");
                        }
                    }
                }));

    }
    /**
     * 取消关注别人的店
     */
    private void cancelAttention() {
        // Mirrors gotoAttention: success resets the label, clears the selected state and sets
        // mIsAttention to false, while failure only shows a toast.
        Api.getShopServiceIml().CancelAttentionByWhere(
                MyApplication.Token
                ,""+mDetailBean.getResult().getUserInfoDto().getId()
                ,new ProgressSubscriber<NoneDataBean>(false, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean o) {
                        if(o.isSuccess()){
                            ToastUtils.l(AgentCommodityStoreActivity.this,"取消关注成功");
                            tvAttention.setText("关注");
                            tvAttention.setSelected(false);
                            mIsAttention = false;
                        }else{
                            ToastUtils.l(AgentCommodityStoreActivity.this,"取消关注失败");
                        }
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In associated mode the back key sets the same 101 result as the back button and
        // finishes; super.onKeyDown still runs afterwards, and outside that mode back is left to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAssociatedCommodity) {
                Intent intent = new Intent();
                intent.setClass(this, getIntent().getClass());
                Bundle bundle = new Bundle();
                bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                intent.putExtras(bundle);
                setResult(101, intent);
                finish();

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(SelectCommodityBean selectCommodityBean) {
        // A selected item is appended without a duplicate check; a deselected one removes every
        // entry with the same commodity id, so an item added twice is fully removed by one
        // deselect.
        if (selectCommodityBean.getSelect()) {
            mSelectCommodityBeanList.add(selectCommodityBean);
        } else {
            Iterator<SelectCommodityBean> iterator = mSelectCommodityBeanList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCommodityId() == selectCommodityBean.getCommodityId()) {
                    iterator.remove();
                }
            }
        }

        // In associated mode each toggle ends the screen at once, returning the updated list under
        // "select_commodity" with result code 101.
        if (isAssociatedCommodity) {
            Intent intent = new Intent();
            intent.setClass(this, getIntent().getClass());
            Bundle bundle = new Bundle();
            bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
        }
    }

    /**
     *  ViewPager适配器
     */
    class PageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String>   titleList    = new ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager within 0..getCount()-1; any other index would throw
            // from the list lookup.
            return fragmentList.get(position);

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
