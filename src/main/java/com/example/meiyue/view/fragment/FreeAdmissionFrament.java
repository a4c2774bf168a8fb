/*
 * Shows a pager of child fragments, one per class returned by a class-list request, with the tab
 * strip bound to that pager and a button that opens a dialog of activity rules. `init` wires the
 * rule button, finds the pager and tab views, fixes the tab mode and only then starts the request,
 * because the callback needs those views. On a successful, non-empty reply `onNext` builds one
 * child per result entry, in reply order. It then hands the same list to the adapter as tab
 * titles, so tab i and page i describe the same class.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetClassListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.FreeViewPargeAdapter;
import com.example.meiyue.view.dialogg.GameRuleDialog;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;

/**
 * 免费入场界面
 */

public class FreeAdmissionFrament extends BaseFragment {

    private ViewPager mCoupon_viewpager;
    private XTabLayout tabLayout;
    /**
     * Filled only by the request callback, one child per class, in the order the server returned
     * them.
     */
    private ArrayList<Fragment> mFragments;
    private FreeViewPargeAdapter mFreeViewPargeAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_free_admission;
    }

    @Override
    protected void init(View v) {
        // Created before the request starts so the callback always has a list to add to.
        mFragments = new ArrayList<>();

        v.findViewById(R.id.img_game_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the clicked view's context each time, so every tap
                // creates a fresh dialog.
                GameRuleDialog bean = new  GameRuleDialog(view.getContext(), 0);
                bean.show();
                bean.setCanceledOnTouchOutside(true);
                bean.setHintText("活动规则");
                bean.setTitles("1.邀请好友帮忙支付，在24小时内完成，自己可以免费预约服务,成团后在“我的团”中填写预约信息，免费下单；\n" +
                        "\n" +
                        "2.所有帮忙支付的团员不享受免费预约服务，但是可以免费开团拉好友帮忙支付成团；\n" +
                        "\n" +
                        "3.不同的商品，团人数也会不同，每人需要支付的金额也有可能不同；\n" +
                        "\n" +
                        "4.成功后在“我的团”中填写预约信息，免费下单，可前往“个人中心”-“已预约”中查看订单详情；\n" +
                        "\n" +
                        "5.24小时内团未成，已支付的用户进行退款处理，退款最慢1-3个工作日内到账；\n" +
                        "\n" +
                        "6.成团后订单暂不支持退款，售后问题可联系平台客服处理，若是商家的原因导致用户利益受到损失，我们将会对该问题进行售后服务处理，为用户提供最好的体验。平台客服电话：400 000 0000。");
            }
        });
        mCoupon_viewpager = (ViewPager) v.findViewById(R.id.coupon_viewpager);
        tabLayout = (XTabLayout) v.findViewById(R.id.coupon_sliding_tabs);
        // Tabs are laid out in fixed mode rather than scrolling.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Must come after the views are found: the callback dereferences `mCoupon_viewpager` and
        // `tabLayout`.
        initRequest();
    }

    private void initRequest() {
        Api
                .getShopServiceIml()
                .GetClassList(MyApplication.Token, this, new ProgressSubscriber<GetClassListBean>(true, MyApplication.getContext(), new SubscriberOnNextListener<GetClassListBean>() {
                    @Override
                    public void onNext(GetClassListBean dataBean) {
                        // A failed reply or an empty or null result list leaves the pager with no
                        // adapter and the tab strip empty.
                        if (dataBean.isSuccess()) {
                            if (dataBean.getResult() != null && dataBean.getResult().size() > 0) {
                                for (int i = 0; i < dataBean.getResult().size(); i++) {
                                    FreeAdmissionChildFragment freeAdmissionChildFragment = createFragment(dataBean.getResult().get(i).getClassId());
                                    mFragments.add(freeAdmissionChildFragment);
                                }
                                mFreeViewPargeAdapter = new FreeViewPargeAdapter(getChildFragmentManager(), mFragments);
                                // Titles come from the same result list as the fragments, so index
                                // i matches on both sides.
                                mFreeViewPargeAdapter.tabTitles = dataBean.getResult();
                                // The limit equals the page count; with 4 classes the limit is 4,
                                // so every page is kept alive while the user switches tabs.
                                mCoupon_viewpager.setOffscreenPageLimit(mFragments.size());
                                mCoupon_viewpager.setAdapter(mFreeViewPargeAdapter);
                                // Called after `setAdapter` so the tabs are generated from the
                                // adapter's pages and titles.
                                tabLayout.setupWithViewPager(mCoupon_viewpager);


                            }
                        }
                    }
                }));
    }

    @NonNull
    private FreeAdmissionChildFragment createFragment(int classId) {
        FreeAdmissionChildFragment freeAdmissionChildFragment = new FreeAdmissionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bussinessType", classId);
        freeAdmissionChildFragment.setArguments(bundle);
        return freeAdmissionChildFragment;
    }
}
