/*
 * Loads a user's collected note tags in pages of 15, keyed by the user id given to the
 * constructor. Refresh resets mPage to 1 and load-more increments it. requestNetData binds the
 * request to the view's lifecycle, which requires the view to be a LifecycleProvider, and then
 * replaces or appends the results depending on the page.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.CollectionNoteTagBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class SalesAttionPresenterImI extends BasePresenterIml<CollectionNoteTagBean>{
    /**
     * mPage starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int mPage = 1, pageSize = 15;
    private String userid;
    private Context mContext;


    /**
     * The Context for the progress subscriber is passed in separately, but the view is still cast
     * to LifecycleProvider on every request.
     */
    public SalesAttionPresenterImI(BaseView baseView, String userId, Context context) {
        super(baseView);
        userid = userId;
        mContext = context;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        mPage = 1;
        requestNetData(mPage);
    }

    @Override
    protected void loadChildMoreNetData() {
        mPage += 1;
        requestNetData(mPage);
    }

    @Override
    protected void initChildData() {

    }

    private void requestNetData(final int page) {
        Api.getShopServiceIml().getCollectionNotesTag(userid, page, pageSize, (LifecycleProvider) baseView, new ProgressSubscriber<CollectionNoteTagBean>(false, mContext, new SubscriberOnNextListener<CollectionNoteTagBean>() {
            @Override
            public void onNext(CollectionNoteTagBean collectionNoteTagBean) {
                // Unsuccessful responses are dropped without touching the view. The
                // replace-or-append choice reads the page argument of this request, not the
                // mPage field when the response arrives.
                if(collectionNoteTagBean.isSuccess()){
                    if(page == 1){
                        bindDataToView(collectionNoteTagBean);
                    }else{
                        bindMoreDataToView(collectionNoteTagBean);
                    }
                }
            }
        }));
    }
}
