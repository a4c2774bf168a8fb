/*
 * Shows two swipeable pages, a ZanFragment first and then a CommentFragment, under two header
 * buttons with labels and indicator views. A header tap and a swipe both end in setSelect.
 * setSelect updates the labels' selected flags and the indicator visibility, then moves the pager,
 * so the header and the page stay in step whichever way the user switches. The adapter must be
 * filled before it is set on the pager, and initChildEvent does it in that order.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.CommentFragment;
import com.example.meiyue.view.fragment.ZanFragment;

import java.util.ArrayList;
import java.util.List;

//我的关注---评论点赞
public class MyAttentionMessageActivity extends BaseFrameActivity implements View.OnClickListener
{
    private LinearLayout ll_zan,ll_comment;
    private View view_zan,view_comment;
    private TextView tv_zan_num,tv_comment_num,tv_zan,tv_comment;
    private ImageView img_back;
    private ViewPagerAdapter mPagerAdapter;
    private ViewPager viewpager;
    @Override
    public void bindDataToView(Object data)
    {

    }

    @Override
    public void bindMoreDataToView(Object data)
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_myattention_message;
    }

    @Override
    protected BasePresenter getPresenter()
    {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        view_comment = findViewById(R.id.view_comment);
        view_zan = findViewById(R.id.view_zan);
        tv_zan_num = (TextView) findViewById(R.id.tv_zan_num);
        tv_comment_num = (TextView) findViewById(R.id.tv_comment_num);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        // Starts with the comment label selected and the zan label not, which are the same flags
        // setSelect(0) applies, since page 0 is shown first.
        tv_zan.setSelected(false);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_comment.setSelected(true);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        ll_zan.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        img_back.setOnClickListener(this);
        // Page order follows the addFrag order: position 0 is ZanFragment and position 1 is
        // CommentFragment. These match the indexes onClick passes to setSelect.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFrag(new ZanFragment());
        mPagerAdapter.addFrag(new CommentFragment());
        viewpager.setAdapter(mPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)  {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reaches setSelect through this listener, while a header tap reaches it
                // directly. The tap's setCurrentItem can lead back here, which only reapplies the
                // same state.
                MyAttentionMessageActivity.this.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)  {

            }
        });
    }

    public static void starActivity(Context context)
    {
        Intent intent=new Intent(context,MyAttentionMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ll_zan:
                setSelect(0);
                break;
            case R.id.ll_comment:
                setSelect(1);
                break;
            case R.id.img_back:
                finish();
                break;
        }

    }
    /**
     * Any id other than 0 is treated as page 1. For 0, the zan indicator is visible and the
     * comment label is selected; for 1, the comment indicator is visible and the zan label is
     * selected.
     */
    private void setSelect(int id){
        if(id==0){
            tv_zan.setSelected(false);
            tv_comment.setSelected(true);
            view_zan.setVisibility(View.VISIBLE);
            view_comment.setVisibility(View.INVISIBLE);

        }else{
            tv_zan.setSelected(true);
            tv_comment.setSelected(false);
            view_zan.setVisibility(View.INVISIBLE);
            view_comment.setVisibility(View.VISIBLE);
        }
        // The pager is moved last, so the header state is set even when the page is already
        // current.
        viewpager.setCurrentItem(id);
    }

    /**
     * Holds the fragments in a plain list, so position n returns the n-th added fragment and the
     * count is the list size. Fragments here are added only before the adapter is attached to the
     * pager.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager fm) {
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
        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
