/*
 * Shows search results for one keyword across four pager tabs: all, goods, recommended and users.
 * The keyword is seeded from the "content" intent extra, and each tab's fragment is built with it.
 * Later searches, from the keyboard action or the search button, go only to the fragment on the
 * selected tab. A keyboard-aware root layout and a touch hook manage focus, so the edit box loses
 * focus when the keyboard closes and a tap outside it hides the keyboard.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.example.meiyue.view.fragment.MeiyueSearchAllFragment;
import com.example.meiyue.view.fragment.ProxyAllGoodsFragment;
import com.example.meiyue.view.fragment.UserQueryFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.KeyboardLayout;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeiyueSearchResultActivity extends BaseFrameActivity implements View.OnClickListener {

    private MyPageAdapter mMyPageAdapter;
    private ImageView img_back;
    private ClearableEditTextWithIcon edit_filter;
    private XTabLayout tab_layout;
    private ViewPager view_pager;
    private KeyboardLayout key_layout;
    private TextView tv_search;
    /**
     * Initial keyword from the intent; it seeds the search box and every tab's fragment, and is
     * null when the extra is absent.
     */
    private String filter = null;
    private MeiyueSearchAllFragment mMeiyueSearchAllFragment;
    private ProxyAllGoodsFragment mProxyAllGoodsFragment;
    /**
     * Set while the keyboard is up, so focus is moved away only on the change from shown to
     * hidden, not on every hidden report.
     */
    private boolean isShow = false;
    /**
     * The same fragment class serves two tabs; the boolean passed to getInstance tells the
     * recommended query from the user query.
     */
    private UserQueryFragment mRecommendQueryFragment,mUserQueryFragment;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter here; results are loaded by the fragments, so bindDataToView and
        // bindMoreDataToView stay empty.
        return null;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_meiyueshow_search_result;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        edit_filter = (ClearableEditTextWithIcon) findViewById(R.id.edit_filter);
        edit_filter.setDeleteImage(R.drawable.press_cancel);
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        key_layout = (KeyboardLayout) findViewById(R.id.key_layout);
        tv_search = (TextView) findViewById(R.id.tv_search);
        filter = getIntent().getStringExtra("content");
        edit_filter.setText(filter);
        key_layout.setFocusable(true);//去掉默认焦点
        // The adapter must exist before initFragment fills it.
        mMyPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        initFragment();

    }

    private void initFragment() {

        // Insertion order fixes the tab indices: 0 all, 1 goods, 2 recommended, 3 users.
        // SearchGoods relies on these exact positions.
        mMeiyueSearchAllFragment = MeiyueSearchAllFragment.getInstance(filter);
        mMyPageAdapter.addFrag(mMeiyueSearchAllFragment, "全部");

        mProxyAllGoodsFragment = ProxyAllGoodsFragment.getInstance(null,null,filter,false);
        mMyPageAdapter.addFrag(mProxyAllGoodsFragment, "商品");

        mRecommendQueryFragment = UserQueryFragment.getInstance(true,filter);
        mUserQueryFragment = UserQueryFragment.getInstance(false,filter);
        mMyPageAdapter.addFrag(mRecommendQueryFragment, "推荐");
        mMyPageAdapter.addFrag(mUserQueryFragment, "用户");

        tab_layout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        tab_layout.setTabMode(XTabLayout.MODE_FIXED);
        view_pager.setAdapter(mMyPageAdapter);
        tab_layout.setupWithViewPager(view_pager);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        key_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    isShow = true;
                } else {
                    if (isShow) {
                        //键盘没时，将焦点转移
                        edit_filter.clearFocus();
                        key_layout.setFocusable(true);
                        isShow = false;
                    }
                }
            }
        });


        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and its text is passed
                // untrimmed, unlike the search button path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索逻辑
                    String keyword = v.getText().toString();
                    //请求接口
                    SearchGoods(keyword);
                    AppKeyBoardMgr.hideInputMethod(MeiyueSearchResultActivity.this);
                }
                // Returning true marks every editor action as handled, not only the search action.
                return true;
            }
        });

    }


    /**
     * Sends the keyword only to the fragment on the selected tab; the other tabs keep showing
     * results for their earlier keyword.
     */
    private void SearchGoods(String keyword) {
        // Empty text shows a prompt and sends nothing. Because the button path trims, "  " is
        // rejected there but passed on from the keyboard action.
        if(TextUtils.isEmpty(keyword)){
            ToastUtils.s("请输入搜索内容");
            return;
        }

        if (tab_layout.getSelectedTabPosition()==0){
            // instantiateItem returns the fragment the pager currently holds for that position.
            // After the state adapter restores pages this can be a different instance from the one
            // built in initFragment, so the field is refreshed before use.
            mMeiyueSearchAllFragment = (MeiyueSearchAllFragment) mMyPageAdapter.instantiateItem(view_pager, 0);
            mMeiyueSearchAllFragment.searchGoods(keyword);
        }else if (tab_layout.getSelectedTabPosition()==1){
            mProxyAllGoodsFragment = (ProxyAllGoodsFragment) mMyPageAdapter.instantiateItem(view_pager, 1);
            mProxyAllGoodsFragment.requestData(keyword);
        }else if (tab_layout.getSelectedTabPosition()==2){
            mRecommendQueryFragment = (UserQueryFragment) mMyPageAdapter.instantiateItem(view_pager, 2);
            mRecommendQueryFragment.requestData(keyword);
        }else if (tab_layout.getSelectedTabPosition()==3){
            mUserQueryFragment = (UserQueryFragment) mMyPageAdapter.instantiateItem(view_pager, 3);
            mUserQueryFragment.requestData(keyword);
        }
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Reads the box text at click time, so the button searches whatever is typed now
                // rather than the initial extra.
                SearchGoods(edit_filter.getText().toString().trim());
                break;
            default:
                break;
        }
    }


    /**
     * Holds fragments and titles in two parallel lists kept in step by addFrag, so one position
     * indexes both; no page is ever removed from them.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment rather than creating one, so the pager uses the
            // instances made in initFragment when it first needs each page.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }




    //跳转到这个页面
    public static  void  starActivity(Context context,String content,int type,String commodityTypeParentId){
        // The content extra becomes the initial keyword for the search box and all four tabs.
        Intent intent = new Intent(context, MeiyueSearchResultActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("type",type);
        intent.putExtra("commodityTypeParentId", commodityTypeParentId);
        context.startActivity(intent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag or a lift does not trigger hiding again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // KeyBoardUtils decides from the focused view and the touch point whether the keyboard
            // should close. The event is passed to super either way, so the tapped view still
            // receives it.
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
