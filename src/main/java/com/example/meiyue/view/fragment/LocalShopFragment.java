/*
 * Shows a header page for one tag: its name in a toolbar over a collapsing app bar. When the tag
 * has an address, it also shows a tab pager with a single share tab that hosts LocalShareFragment.
 * initChildView reads the tag from the arguments and binds the views. initChildEvent attaches
 * click handling and an offset listener that fades the toolbar in as the app bar collapses.
 * changeAlpha scales a color's alpha, and onClick finishes the activity when the back button is
 * tapped.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LocalShopFragment extends BaseFrameFragment implements View.OnClickListener {
    private XTabLayout tabs;
    private ViewPager viewpager;
    private AppBarLayout app_bar_layout;
    private ImageView img_share;
    private Toolbar toolbar;
    private TextView tv_title;
    private String notesTagId;
    private BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean tagBean = null;
    private ImageView iv_bg;

    private TextView tv_share;
    private ImageView back_this;

    @Override
    protected void initChildEvent() {
        img_share.setOnClickListener(this);
        back_this.setOnClickListener(this);
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // This is the fraction of the app bar that has collapsed. verticalOffset is zero
                // or negative, so an offset of -150 with a scroll range of 300 gives 0.5.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
                // The title turns black only past half collapse; at exactly 0.5 it stays white.
                if (alpha > 0.5) {
                    tv_title.setTextColor(getActivity().getResources().getColor(R.color.black));
                } else {
                    tv_title.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected void initChildView(View view) {
        Bundle bundle = getArguments();
        // The tag must be present under "data", because its id and name are used right away.
        tagBean = (BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean) bundle.getSerializable("data");
        tv_share = (TextView) view.findViewById(R.id.tv_share);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        notesTagId = "" + tagBean.getId();
        tv_title.setText(tagBean.getName());
        img_share = (ImageView) view.findViewById(R.id.img_share);
        app_bar_layout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        tabs = (XTabLayout) view.findViewById(R.id.tabs);
        iv_bg = (ImageView) view.findViewById(R.id.iv_bg);

        back_this = (ImageView) view.findViewById(R.id.back_this);
        back_this.setOnClickListener(this);

        // Without an address no adapter is set, so the pager and the tabs stay empty.
        if (!TextUtils.isEmpty(tagBean.getAddress())) {
            initPagerAdapter();
        }
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initPagerAdapter() {
        //设置ViewPager适配器
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        adapter.addFrag(LocalShareFragment.getInstance(tagBean), "分享");
        viewpager.setAdapter(adapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFrag appends
     * to both, so they stay the same length.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mtitleList = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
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
            return mtitleList.get(position);
        }

        public void addFrag(Fragment frags, String title) {
            mFragmentList.add(frags);
            mtitleList.add(title);
        }
    }

    /**
     * Keeps the color's RGB and multiplies its alpha by fraction. For opaque white and 0.5, alpha
     * becomes (int)(255*0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back_this:
                getActivity().finish();
                break;
        }
    }
}
