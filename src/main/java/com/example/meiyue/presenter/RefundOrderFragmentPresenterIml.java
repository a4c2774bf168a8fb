/*
 * Loads pages of 10 order records, with a status derived from a type string. "refund" maps to
 * status 4 and "pay" to status 1; any other value leaves the status at 0. Refresh sets mPage to 1
 * and load-more increments it. requestNetData sends 9 or 0 as the fourth argument depending on the
 * status, and its callback shows the success view, then replaces the data on page 1 or appends it
 * otherwise.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.umeng.socialize.utils.Log;

public class RefundOrderFragmentPresenterIml extends BasePresenterIml<NetBean> {

    private final Context mContext;
    private int Status, PageSize;
    private String mIpAddress, MemberToken;
    /**
     * Public and starting at 0. A load-more before any refresh therefore requests page 1, which
     * the callback treats as a first page and uses to replace the data.
     */
    public int mPage;

    public RefundOrderFragmentPresenterIml(BaseView baseView, String mMemberToken, String mIpAddress, String type, Context context) {
        super(baseView);
        mContext = context;
        this.mIpAddress = mIpAddress;
        MemberToken = mMemberToken;
        // An unknown type logs nothing and keeps the int default of 0, which takes the non-refund
        // branch in requestNetData.
        if ("refund".equals(type)) {
            Status = 4;
        } else if ("pay".equals(type)) {
            Status = 1;
            Log.d("type",type);
        }
        PageSize = 10;
    }

    @Override
    protected void loadChildMoreNetData() {
        mPage += 1;
        requestNetData(mPage);
    }

    @Override
    protected void loadChildeRefreshNetData() {
        mPage = 1;
        requestNetData(mPage);
    }

    @Override
    protected void initChildData() {

    }

    /**
     * The parameter shadows the field. The callbacks compare this request's page, not the field's
     * value when the response arrives.
     */
    public void requestNetData(final int mPage) {

        if (Status == 4) {
            // Status 4 sends 9 as the extra argument and every other status sends 0; apart from
            // that, the two branches are identical.
            Api.getShopServiceIml().GetOrderAccountNo(MemberToken, mIpAddress, Status, 9, mPage, PageSize, new ProgressSubscriber<NetBean>(false, mContext, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean netBean) {
                    baseView.showSuccessView();
                    if (mPage == 1) {
                        baseView.bindDataToView(netBean);
                    } else {
                        baseView.bindMoreDataToView(netBean);
                    }
                }
            }));
        } else {
            Api.getShopServiceIml().GetOrderAccountNo(MemberToken, mIpAddress, Status, 0, mPage, PageSize, new ProgressSubscriber<NetBean>(false, mContext, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean netBean) {
                    baseView.showSuccessView();
                    if (mPage == 1) {
                        baseView.bindDataToView(netBean);
                    } else {
                        baseView.bindMoreDataToView(netBean);
                    }
                }
            }));
        }
    }
}
