/*
 * Loads a paged list of services of one type near the location stored in Hawk, and hands each page
 * to the base presenter's bind methods. Refresh resets page to 1, and load-more advances it before
 * requesting. requestNetWorld captures the page it was called with, so the callback binds page 1
 * as fresh data and appends any later page. A failed later page is rolled back, so the next
 * load-more asks for that page again.
 */
package com.example.meiyue.presenter;

import android.app.Activity;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class NearbyRecomArisanPresenterImI extends BasePresenterIml<GetServiceListBean> {
    /**
     * The last page requested. It is public, so callers can read or set it, and both refresh and
     * load-more write it before a request is sent.
     */
    public int page = 1;
    private int mType;
    private Activity mActivity;

    public NearbyRecomArisanPresenterImI(BaseView baseview, int type, Activity activity) {
        super(baseview);
        mType = type;
        mActivity = activity;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        requestNetWorld(page);
    }


    public void requestNetWorld(final int page) {
        // Missing coordinates fall back to 0.0, and concatenation sends each one as a string such
        // as "0.0".
        Double latitude = Hawk.get("LATITUDE", 0d);
        Double longitude = Hawk.get("LONGITUDE", 0d);
        // mActivity must implement LifecycleProvider, or this cast throws ClassCastException.
        Api.getShopServiceIml().GetServiceListByTypeId(MyApplication.Token, mType, latitude + "", longitude + "",
                page, (LifecycleProvider) mActivity, new ProgressSubscriber<GetServiceListBean>(false, mActivity, new SubscriberOnNextListener<GetServiceListBean>() {
                    @Override
                    public void onNext(GetServiceListBean getServiceListBean) {
                        if (page == 1) {
                            bindDataToView(getServiceListBean);
                        } else {
                            bindMoreDataToView(getServiceListBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The rollback happens only if no newer request has moved page since. For
                        // example, load-more sets page to 3, the request fails, and page drops
                        // back to 2, so the next load-more retries 3. Page 1 is never decremented.
                        if (page > 1 && NearbyRecomArisanPresenterImI.this.page == page) {
                            NearbyRecomArisanPresenterImI.this.page = page - 1;
                        }
                        baseView.showErrorView();
                    }
                }));
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        requestNetWorld(page);
    }

    @Override
    protected void initChildData() {

    }
}
