/*
 * A goods search screen whose results are split into category tabs. On creation it puts the
 * "fillter" extra into the search box and asks the shop API for all commodity types. When the
 * types arrive, each top-level type becomes a ShopTypeBean, and initTabData() builds an "all" tab
 * plus one AgentRepertoryFragment per type, each seeded with the initial filter. currentIndex
 * follows the selected page, so the search button and the keyboard's search action send new text
 * to that page's searchGoods(). A touch outside the input can hide the soft keyboard.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.view.fragment.AgentRepertoryFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back;
    private EditText edit_filter;
    private XTabLayout tab_layout;
    private ViewPager view_pager;
    private TextView tv_search;
    /**
     * Pages are added only after the type request succeeds, so until then getCount() is 0 and both
     * search paths find no fragment.
     */
    private PageAdapter mPageAdapter;
    //所有的分类
    List<ShopTypeBean> shopTitleList=new ArrayList<>();
    //每次传入的搜索内容
    private String fillter=null;
    /**
     * Holds the per-type fragments in the same order as shopTitleList. The "all" fragment is not
     * in this list, so adapter page i+1 is fragmentList entry i.
     */
    private List<AgentRepertoryFragment> fragmentList=new ArrayList<>();
    //当前viewpager选中的是
    private int currentIndex=0;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back=(ImageView) findViewById(R.id.img_back);
        edit_filter=(EditText) findViewById(R.id.edit_filter);
        tab_layout=(XTabLayout) findViewById(R.id.tab_layout);
        view_pager=(ViewPager) findViewById(R.id.view_pager);
        tv_search=(TextView) findViewById(R.id.tv_search);

        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        //设置当前搜索内容
        fillter=getIntent().getStringExtra("fillter");
        edit_filter.setText(fillter);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getAllType();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) { //滑动到了哪个
                // Kept up to date so the search handlers can find the visible page without asking
                // the ViewPager.
                currentIndex=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search, but true is returned for every
                // action, so each editor action counts as handled. Unlike the button, this path
                // neither trims nor rejects empty text.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String filter = v.getText().toString();
                    AppKeyBoardMgr.hideInputMethod(SearchGoodsActivity.this);
                    // The bounds check covers the period before tabs exist: with count 0 and
                    // currentIndex 0, the result is null and nothing is searched.
                    AgentRepertoryFragment mFragment  = currentIndex < mPageAdapter.getCount() ? (AgentRepertoryFragment)mPageAdapter.getItem(currentIndex) : null;
                    if (mFragment!=null){
                        mFragment.searchGoods(filter);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
               finish();
                break;
            case R.id.tv_search:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // triggers a toast asking the user to enter search content.
                String filter = edit_filter.getText().toString().trim();
                if(TextUtils.isEmpty(filter)){
                    ToastUtils.s("请输入搜索内容");
                }else{
                    AppKeyBoardMgr.hideInputMethod(SearchGoodsActivity.this);
                    AgentRepertoryFragment mFragment  = currentIndex < mPageAdapter.getCount() ? (AgentRepertoryFragment)mPageAdapter.getItem(currentIndex) : null;
                    if (mFragment!=null){
                        mFragment.searchGoods(filter);
                    }
                }
                break;
        }
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_good;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    /**
     * Supplies the text that initChildView() reads into the search box and passes to every
     * fragment.
     */
    public static void starActivity(Context mContext,String filter){
        Intent mIntent=new Intent(mContext,SearchGoodsActivity.class);
        mIntent.putExtra("fillter",filter);
        mContext.startActivity(mIntent);
    }
    /**
     * Keeps fragments and titles in two parallel lists; addFrag() appends to both, so
     * getPageTitle(i) always labels getItem(i).
     */
    static class PageAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        public void addFrag(Fragment mFragment, String s) {
            this.mFragmentList.add(mFragment);
            this.titleList.add(s);
        }
    }
    /**
     * Builds tabs only when at least one type exists. The "all" fragment gets a null category id;
     * each type fragment gets its parentid as a string, for example 12 becomes "12", and a type
     * with no usable child id gets "0".
     */
    private void initTabData() {

        if (shopTitleList!=null&&shopTitleList.size()>0){
           AgentRepertoryFragment mFragment0 = AgentRepertoryFragment.getInstance(null,fillter);

           for(int i=0;i<shopTitleList.size();i++){
                AgentRepertoryFragment mFragment = AgentRepertoryFragment.getInstance(""+shopTitleList.get(i).parentid,fillter);
                fragmentList.add(mFragment);
            }
            // Added first so page 0 is always the "all" tab and type pages follow in the server's
            // order.
            mPageAdapter.addFrag(mFragment0,"全部");

            for(int i=0;i<shopTitleList.size();i++){
                mPageAdapter.addFrag(fragmentList.get(i),shopTitleList.get(i).typeName);
            }
            view_pager.setAdapter(mPageAdapter);
            // More than 6 types switches to scrollable mode with 7 tabs visible at once. With
            // exactly 6 types there are 7 tabs including "all", and the layout's default mode is
            // kept.
            if (shopTitleList.size()>6){
                tab_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                tab_layout.setxTabDisplayNum(7);
            }

        tab_layout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            //设置 ViewPager
            tab_layout.setupWithViewPager(view_pager);
        }


    }

    private InputMethodManager mImm;
    private void getAllType() {
        // The response is handled in onNext(), which rebuilds the type list and then the tabs.
        Api.getShopServiceIml().GetAllType(MyApplication.Token, this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<GetAllCommodityTypeBean>() {
            @Override
            public void onNext(GetAllCommodityTypeBean bean) {

                // A null or empty item list leaves shopTitleList as it was and builds no tabs.
                if (bean.getResult().getItems()!=null && bean.getResult().getItems().size()>0){
                    shopTitleList.clear();
                    for (int i=0;i<bean.getResult().getItems().size();i++){
                        GetAllCommodityTypeBean.ResultBean.ItemsBean item=bean.getResult().getItems().get(i);
                        ShopTypeBean typeBean=new ShopTypeBean();
                        typeBean.typeName =item.getTypeName();
                        // parentid defaults to 0 and is replaced by the first child's parentId
                        // only when that value is nonzero, so types without children query with
                        // "0".
                        typeBean.parentid =0;
                        if (item.getChildren()!=null && item.getChildren().size()>0){
                            if (item.getChildren().get(0).getParentId()!=0){
                                typeBean.parentid=item.getChildren().get(0).getParentId();
                            }
                        }
                        shopTitleList.add(typeBean);
                    }

                    // initTabData() appends to the adapter and to fragmentList without clearing
                    // either; only shopTitleList is reset above.
                    initTabData();


                }

            }
        }));

    }



    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard test runs once at the start of each
        // gesture. The event still goes to super, so the touched view receives it either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
