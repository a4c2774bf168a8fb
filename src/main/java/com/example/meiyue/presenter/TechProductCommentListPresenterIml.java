/*
 * Loads paged comments for the number given at construction, with the endpoint chosen by the key.
 * Refresh sets the page to 1 and load-more adds one, and both call getDoctorListComment. Page 1
 * replaces the view's data and later pages are appended. Only successful responses reach the view.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.TechProductCommentListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class TechProductCommentListPresenterIml extends BasePresenterIml<TechProductCommentListBean> {
    /**
     * Set to 1 in the constructor and reset to 1 on every refresh.
     */
    private int page;
    private final String mDoctorNo;
    private final int mKey;

    public TechProductCommentListPresenterIml(BaseView baseView, String doctorNo, int key) {
        super(baseView);
        mDoctorNo = doctorNo;
        page = 1;
        mKey = key;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        getDoctorListComment(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getDoctorListComment(page);
    }

    private void getDoctorListComment(final int page) {
        // A key of 63 selects GetDoctorListComment and any other key selects GetTechComment. Both
        // endpoints receive mDoctorNo and the page and share the same bind logic.
        if (mKey == 63) {
            Api.getUserServiceIml().GetDoctorListComment(mDoctorNo, page
                    , new ProgressSubscriber<>(false, (Context) baseView, new SubscriberOnNextListener<TechProductCommentListBean>() {
                        @Override
                        public void onNext(TechProductCommentListBean bean) {
                            // The check uses the final parameter, not the field, so each response
                            // is placed by the page it asked for. If load-more requests page 2 and
                            // a refresh resets the field before that response arrives, the page-2
                            // response is still appended.
                            if (page == 1) {
                                bindDataToView(bean);
                            } else {
                                bindMoreDataToView(bean);
                            }
                        }
                    }));
        } else {
            Api.getUserServiceIml().GetTechComment(mDoctorNo, page
                    , new ProgressSubscriber<>(false, (Context) baseView, new SubscriberOnNextListener<TechProductCommentListBean>() {
                        @Override
                        public void onNext(TechProductCommentListBean bean) {
                            if (page == 1) {
                                bindDataToView(bean);
                            } else {
                                bindMoreDataToView(bean);
                            }
                        }
                    }));
        }
    }

}
