/*
 * Pages through the comments for the store identified by the number given at construction. Refresh
 * resets the page to 1 and load-more increments it. The callback replaces the data for page 1 and
 * appends it otherwise. The view is cast to Context for the progress subscriber, so it has to be
 * one.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.TechProductCommentListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class SchoolProductCommentListPresenterIml extends BasePresenterIml<TechProductCommentListBean> {
    private final String mDoctorNo;
    private final int mKey;
    private int page;

    public SchoolProductCommentListPresenterIml(BaseView baseView, String mDoctorNo, int key) {
        super(baseView);
        this.mDoctorNo = mDoctorNo;
        // Starting at 1 means a load-more before any refresh requests page 2.
        page = 1;
        mKey = key;
    }


    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        getDoctorListComment(page);
    }


    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getDoctorListComment(page);
    }

    /**
     * The final parameter lets the callback decide between replacing and appending using this
     * request's page, even if the field changes before the response arrives.
     */
    private void getDoctorListComment(final int page) {
        Api.getUserServiceIml().GetStoreComment(mDoctorNo, page, new ProgressSubscriber<TechProductCommentListBean>(false, (Context) baseView, new SubscriberOnNextListener<TechProductCommentListBean>() {
            @Override
            public void onNext(TechProductCommentListBean techProductCommentListBean) {
                if (page == 1) {
                    bindDataToView(techProductCommentListBean);
                } else {
                    bindMoreDataToView(techProductCommentListBean);
                }
            }
        }));
    }


}
