/*
 * Fetches withdrawal records page by page from the shop service and passes each response to the
 * view. Page 1 replaces the list and later pages append to it. A refresh resets the page to 1 and
 * increments a generation counter. Every request captures that counter, so callbacks from requests
 * started before the latest refresh are dropped. Load-more advances the page before requesting,
 * and a failed load-more rolls it back.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.WithdrawalsListActivity;

public class WithdrawalistPresentelml extends BasePresenterIml<NetBean> {


    private String mIpAddress;
    private String MemberToken;
    public int mPage;
    private int PageSize = 10;
    /**
     * Only a refresh increments this counter, so load-more requests share the current value and
     * are invalidated by the next refresh.
     */
    private int mRequestGeneration;
    private Context mContext;


    public WithdrawalistPresentelml(WithdrawalsListActivity withdrawalsActivity, String memberToken, String ipAddress, Context context) {
        super(withdrawalsActivity);
        this.mIpAddress = ipAddress;
        this.MemberToken = memberToken;
        this.mPage = 1;
        this.mContext = context;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        mPage = 1;
        mRequestGeneration++;
        GetGetWithdrawByPage(mPage);
    }

    public void GetGetWithdrawByPage(final int page) {
        final int generation = mRequestGeneration;

        Api.getShopServiceIml().GetGetWithdrawByPage(MemberToken, mIpAddress, page, PageSize, null, new ProgressSubscriber(false,mContext,new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                // Responses from before the latest refresh are ignored; replace versus append
                // is decided from the page argument of this request.
                if (generation != mRequestGeneration) {
                    return;
                }
                if (page == 1) {
                    baseView.bindDataToView(netBean);
                } else {
                    baseView.bindMoreDataToView(netBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives its page back; the error view stops the list's spinner.
                if (generation != mRequestGeneration) {
                    return;
                }
                // The rollback happens only if no newer load-more has moved mPage. If page 3 fails
                // while mPage is 3, mPage becomes 2 and the next load-more retries page 3. If
                // mPage is already 4, it is left alone.
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                showErrorView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        mPage++;
        GetGetWithdrawByPage(mPage);
    }

}
