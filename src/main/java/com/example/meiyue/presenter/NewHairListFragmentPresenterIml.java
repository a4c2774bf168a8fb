/*
 * Loads a paged list by type id, city and stored location, using a sort order and a together flag
 * that the view may change before loading. Refresh resets page to 1, and load-more increments it
 * before asking for that page. The callback uses its captured page to choose between replacing and
 * appending. A failed later page rolls page back by one.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxFragment;

public class NewHairListFragmentPresenterIml extends BasePresenterIml<HairIndexListBean> {

    private final int mId;
    public int page = 1;
    /**
     * order and isTogether are public so the view can change the sort and filter. They are read
     * when each request is built, so a change takes effect on the next request.
     */
    public String order = "1";
    public boolean isTogether = false;
    private RxFragment mRxFragment;

    public NewHairListFragmentPresenterIml(BaseView baseview, int type) {
        super(baseview);
        this.mId = type;
        if (baseview instanceof RxFragment) {
            mRxFragment = (RxFragment) baseview;
        }
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        loadCommodityNet(page);
    }

    public void loadCommodityNet(final int page) {
        Double lat = Hawk.get("LATITUDE", 0d);
        Double lng = Hawk.get("LONGITUDE", 0d);
        // The null checks guard against Hawk yielding null. Otherwise each coordinate is sent in
        // its toString form, such as "22.5".
        String mLat = lat == null ? null : lat.toString();
        String mLng = lng == null ? null : lng.toString();
        // Falls back to 440300 when no default city is stored.
        int city = Hawk.get("DEFAULT_CITY_ID", 440300);
        Api.getUserServiceIml().GetBeautifulHome2(MyApplication.Token, order, mLat, mLng, page, mId
                , city, "true", isTogether,
                mRxFragment, new ProgressSubscriber<HairIndexListBean>(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
                    // The view's error view is shown after the rollback below.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only while page still equals the failed page, so a newer
                        // refresh or load-more isn't undone. For example, if page 3 fails, page
                        // returns to 2.
                        if (page > 1 && NewHairListFragmentPresenterIml.this.page == page) {
                            NewHairListFragmentPresenterIml.this.page = page - 1;
                        }
                        baseView.showErrorView();
                    }

                    @Override
                    public void onNext(HairIndexListBean hairIndexListBean) {
                        if (page == 1) {
                            bindDataToView(hairIndexListBean);
                        } else {
                            bindMoreDataToView(hairIndexListBean);
                        }
                    }

                }));

    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        loadCommodityNet(page);
    }
}
