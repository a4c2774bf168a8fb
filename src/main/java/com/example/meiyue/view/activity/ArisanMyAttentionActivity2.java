/*
 * Shows, for the user id given in the "id" extra, a two-tab pager: a technician list and a people
 * list, each built from that id. The header title depends on whether that id equals the "userid"
 * stored with Hawk. The tab indicator width is set after layout by posting to the tab layout.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.utils.TabLayoutUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ArisanAttentionFragPageAdapter;
import com.example.meiyue.view.fragment.ArisanAttentionTechF;
import com.example.meiyue.view.fragment.SalesAttionManFragment;
import com.example.meiyue.widget.HeadView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ArisanMyAttentionActivity2 extends BaseActivity {

    private ViewPager mViewPager;
    private String[] tabTitles = {"用户", "标签"};
    private TabLayout tabLayout;
    private ArisanAttentionFragPageAdapter pagerAdapter;
    private List<BaseListFragment> mFragments;
    private ArisanAttentionTechF mTechFrag;
    private SalesAttionManFragment mManFrag;
    private HeadView mHeadView;
    private int userid;

    @Override
    protected void init() {
        mViewPager = (ViewPager) findViewById(R.id.my_attention_vp);
        tabLayout = (TabLayout) findViewById(R.id.my_attention_tb);
        mHeadView = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);

        // -1 is used when the extra is missing, so it would not match a stored id that is never
        // negative.
        userid = getIntent().getIntExtra("id",-1);
        // Equal ids show the "own" header title; any other id shows the title for another user.
        Boolean isselfmessage=userid==(int)Hawk.get("userid");
        mHeadView.CenterText.setText(isselfmessage?"我的关注":"Ta的关注");
        mFragments = new ArrayList<>();
        // Both fragments receive the id as a string, so each loads its list for the same user.
        mTechFrag = ArisanAttentionTechF.getInstance(userid+"","0");
        mManFrag = SalesAttionManFragment.getInstance(userid+"");
        mFragments.add(mTechFrag);
        mFragments.add(mManFrag);
        pagerAdapter = new ArisanAttentionFragPageAdapter(getSupportFragmentManager(), mContext, mFragments, tabTitles);
        // With a limit equal to the fragment count, both pages stay alive and are not rebuilt when
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so it runs after the tab layout has been laid out, when its tab views exist to
        // resize.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(tabLayout, mContext, 16, 16);
            }
        });
    }

    /**
     * The id given here becomes the "id" extra read in init.
     */
    public static void startActivity(Context context,int id){
        Intent intent=new Intent();
        intent.setClass(context,ArisanMyAttentionActivity2.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arsian_my_attention;
    }
}
