/*
 * Lists coupons of one kind in three tabs: unused, used and expired. Each tab is a
 * MyCashCouponFragment built from the tab index and the coupon type read from the intent. The type
 * picks the titles and what the top banner tap does. The first tab's fragment reports the total
 * amount and the unused count back through its listener, which updates the amount text and the
 * first tab title.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.view.adapter.CustomFragmentPagerAdapter;
import com.example.meiyue.view.fragment.MyCashCouponFragment;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCashCouponActivity extends BaseFrameActivity
{
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    private MyCashCouponFragment mMyCashCouponFragment;
    /**
     * Set from the "coupontype" extra in onCreate. Any non-zero value gives the coupon titles and
     * the browse action in onClick.
     */
    private int coupontype=0;//0,代表现金券

    @Override
    public void bindDataToView(Object data)
    {

    }

    @Override
    public void bindMoreDataToView(Object data)
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_cashcoupon;
    }

    @Override
    protected BasePresenter getPresenter()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        coupontype=intent.getIntExtra("coupontype",0);
        if(coupontype==0)
        {
            tvTitle.setText("我的现金券");
            tv_subtitle.setText("我的现金券");
        }else
        {
            tvTitle.setText("我的优惠券");
            tv_subtitle.setText("我的优惠券");
        }
        ButterKnife.bind(this);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("未使用");
        titles.add("使用记录");
        titles.add("已过期");

        // Each tab index i is also the fragment's index argument, so tab 0 gets newInstance(0,
        // coupontype), and so on up to 2.
        for (int i = 0; i < titles.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)));
            if(i==0)
            {
                // Only the first fragment is kept, because it alone receives the listener below.
                mMyCashCouponFragment=MyCashCouponFragment.newInstance(i,coupontype);
                fragments.add(mMyCashCouponFragment);
            }else
            {
                fragments.add(MyCashCouponFragment.newInstance(i,coupontype));
            }
        }
        // A limit of 3 covers all three pages, so none of them is destroyed while switching tabs.
        vpContent.setOffscreenPageLimit(3);

        vpContent.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after the adapter is set, so the tabs follow the pager.
        tabTitle.setupWithViewPager(vpContent);
        mMyCashCouponFragment.setCountClickListener(new MyCashCouponFragment.CountClickListener()
        {
            @Override
            public void totalCoinNumberListener(double count)
            {
                // A total of 3.5 shows as "3.5".
                tvAmount.setText(count+"");
            }

            @Override
            public void countListener(int count)
            {
                // For a count of 5, tab 0 text becomes "未使用(5)".
                tabTitle.getTabAt(0).setText("未使用("+count+")");
            }
        });
    }
    @OnClick({R.id.relat, R.id.tv_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.relat:
                // For cash coupons, a MessageEvent carrying 673 goes to the default EventBus
                // before this screen closes. Other types open FlashSaleActivity with fixed
                // arguments and keep this screen open.
                if(coupontype==0)
                {
                    EventBus.getDefault().post(new MessageEvent<>(673));
                    finish();
                }else
                {
                    FlashSaleActivity.starActivity(MyCashCouponActivity.this,"0", "精选推荐","636939476211018902/5adff0d5-946c-31e9-1777-d8a8eb72df6c.jpg", "0", false);
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
    /**
     * The type passed here is the only input onCreate reads.
     */
    public static void startActivity(Context context,int coupontype)
    {
        Intent intent=new Intent(context,MyCashCouponActivity.class);
        intent.putExtra("coupontype",coupontype);
        context.startActivity(intent);
    }
}
