/*
 * Loads a paged list of orders for one store and hands each page to the view. Page 1 replaces the
 * view's list and later pages are appended to it. The constructor reads the saved phone number and
 * token through SPUtils, decodes the token, and turns the type string into a status code. Refresh
 * sets mPage to 1 and load-more increments it, and each then calls requestNetData.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;

public class CollegeListPresenterImI extends BasePresenterIml<NetBean>{
    private final Context mContext;
    private String mStore;
    private int Status;
    private int PageSize;
    private String MemberToken,mIpAddress;
    public int mPage;

    public CollegeListPresenterImI(BaseView baseView, String type,Context context, String store) {
        super(baseView);
        mContext = context;
        mStore = store;
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        MemberToken = Base64Utils.decodeToString(token);
        mIpAddress = GetPhoneIP.getIPAddress(context);
        // The type "pay" maps to status 1 and "tui" maps to 4; any other type leaves Status at the
        // int default 0, and that 0 is sent with every request.
        if ("pay".equals(type)){
            Status = 1;
        }else if ("tui".equals(type)){
            Status = 4;
        }
        PageSize = 10;
    }
    @Override
    protected void loadChildMoreNetData() {
        mPage++;
        requestNetData(mPage);
    }

    @Override
    protected void loadChildeRefreshNetData() {
        mPage = 1;
        requestNetData(mPage);
    }

    /**
     * The parameter hides the field mPage, so the callback checks the page this request asked for
     * and not whatever the field holds when the reply arrives.
     */
    public void requestNetData(final int mPage) {
        Api.getShopServiceIml().GetOrderByStoreNo(MemberToken, mIpAddress,
                mStore, 1, mPage, PageSize, Status, 100, new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                baseView.showSuccessView();
                // A reply for page 1, whether from refresh or a direct call, replaces the view's
                // data; pages 2 and up are appended.
                if (mPage == 1){
                    baseView.bindDataToView(netBean);
                }else {
                    baseView.bindMoreDataToView(netBean);
                }
            }
        }));
    }
    @Override
    protected void initChildData() {

    }
}
