/*
 * Loads a paged list of orders for one member token and address. Status is fixed at 1 and the page
 * size at 10. Refresh requests page 1, and load-more requests the page after the last successful
 * one. The mPage field changes only when a response arrives, so a failed load-more asks for the
 * same page again next time. Page 1 replaces the bound data and every other page is appended.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class InvalidOrderPresenterIml extends BasePresenterIml<NetBean> {

    /**
     * Handed to ProgressSubscriber with each request.
     */
    private final Context mContext;
    private String MemberToken;
    private String mIpAddress;
    private int PageSize;
    private int Status;
    public int mPage;

    public InvalidOrderPresenterIml(BaseView baseView, String MemberToken, String mIpAddress, Context context) {
        super(baseView);
        mContext = context;

        this.mIpAddress = mIpAddress;
        this.MemberToken = MemberToken;
        // Status and page size are set once here and sent with every request.
        Status = 1;
        PageSize = 10;

    }

    @Override
    protected void loadChildeRefreshNetData() {
        // Set before the request, so a failed refresh still leaves mPage at 1.
        mPage=1;
        requestNetData(mPage);
    }

    @Override
    protected void loadChildMoreNetData() {
        // The page is advanced only once the request succeeds.
        requestNetData(mPage + 1);
    }

    /**
     * The parameter shadows the mPage field, which is why the success callback assigns the field
     * through the qualified name.
     */
    public void requestNetData(final int mPage) {
        // The fourth argument is always 1; only the page number changes between calls.
        Api.getShopServiceIml().GetOrderAccountNo(MemberToken, mIpAddress, Status, 1, mPage, PageSize, new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                baseView.showSuccessView();
                // The field is updated only after a successful response. For example, with mPage
                // at 2, a failed request for page 3 leaves it at 2.
                InvalidOrderPresenterIml.this.mPage = mPage;
                // The page number chooses between replacing and appending.
                if (mPage == 1) {
                    baseView.bindDataToView(netBean);
                } else {
                    baseView.bindMoreDataToView(netBean);
                }
            }
        }));
    }

    @Override
    protected void initChildData() {
    }

}
