/*
 * Fetches a temporary list in one request on each refresh and passes a successful response to
 * bindDataToView. There is no paging, and a failure gets only ProgressSubscriber's handling.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.TemporaryListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class TempormaryPresenterIml extends BasePresenterIml<TemporaryListBean> {

    public TempormaryPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        // Because ProgressSubscriber is used as a raw type, its listener's type is not checked
        // against what Temporary expects.
        Api.getUserServiceIml().Temporary(new ProgressSubscriber(false, null, new SubscriberOnNextListener<TemporaryListBean>() {
            @Override
            public void onNext(TemporaryListBean bean) {
                bindDataToView(bean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
