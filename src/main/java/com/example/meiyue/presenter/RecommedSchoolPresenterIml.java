/*
 * Loads a paged list from one of two endpoints, chosen by the integer given at construction: 1
 * selects the school list call and any other value selects the doctor search call. Refresh resets
 * the page to 1 and load-more increments it. Both go through getNetData, whose callback replaces
 * the view's data for page 1 and appends it for any other page.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;

public class RecommedSchoolPresenterIml extends BasePresenterIml<NetBean> {
    /**
     * Read once, when the field initializer runs for each new instance, from two nested SPUtils
     * lookups (the inner one keyed by "UserPhone"), then Base64-decoded. A token saved after the
     * presenter is built is not seen by this instance.
     */
    private final String mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
    private int page = 1;

    public RecommedSchoolPresenterIml(BaseView baseView, int data) {
        super(baseView);
        mData = data;
    }

    private final int mData;

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        getNetData(page);
    }

    @Override
    protected void initChildData() {

    }

    /**
     * The parameter is final so the callback checks the page this request asked for, not the
     * field. For example, a load-more for page 3 still appends even if a refresh has since set the
     * field back to 1.
     */
    public void getNetData(final int page) {
        if (mData == 1) {
            Api.getShopServiceIml().GetHomeSchoolForInfo(page, "Meiyue20", mToken, "1", "1", MyApplication.IpAddress, "0", 1, 0, "0", new ProgressSubscriber<NetBean>(false, null, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean netBean) {
                    if (page == 1) {
                        bindDataToView(netBean);
                    } else {
                        bindMoreDataToView(netBean);
                    }
                }

            }));
        } else {
            Api.getShopServiceIml().GetSearchHomeDoctor(mToken, 1, page, "", MyApplication.IpAddress, "", "", "Meiyue20", new ProgressSubscriber<NetBean>(false, null, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean netBean) {
                    if (page == 1) {
                        bindDataToView(netBean);
                    } else {
                        bindMoreDataToView(netBean);
                    }
                }
            }));
        }

    }

    @Override
    protected void loadChildMoreNetData() {
        // The counter is advanced before the request is sent and stays advanced whatever the
        // outcome.
        page++;
        getNetData(page);
    }
}
