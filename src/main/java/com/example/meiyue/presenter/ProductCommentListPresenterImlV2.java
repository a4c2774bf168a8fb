/*
 * Loads the evaluation list for one product of a business entity and binds it into the view.
 * Refresh resets page to 1 and load-more increments it, and the captured page decides whether the
 * result replaces or is appended to the list. The request does not carry page; each call asks by
 * type, entity id and product id alone.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetEvaluationListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Description: //商品详情界面的评论部分
 */

public class ProductCommentListPresenterImlV2 extends BasePresenterIml<GetEvaluationListBean> {
    private final int mType;
    private final int mBusinessEntityId;
    private final String mProductId;
    /**
     * Starts at 1, so a load-more before any refresh gives page 2 and appends.
     */
    private int page = 1;

    public ProductCommentListPresenterImlV2(BaseView baseView, int type, int businessEntityId, String productId) {
        super(baseView);
        mType = type;
        mBusinessEntityId = businessEntityId;
        mProductId = productId;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        requestCommentList(page);

    }

    private void requestCommentList(final int page) {

        Api.getUserServiceIml().GetEvaluationList(mType, mBusinessEntityId, mProductId
                , (RxAppCompatActivity) baseView
                , new ProgressSubscriber<GetEvaluationListBean>(false, null,
                        new SubscriberOnNextListener<GetEvaluationListBean>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Shows the error view only while a view is attached.
                                if (baseView != null)
                                    baseView.showErrorView();
                            }

                            @Override
                            public void onNext(GetEvaluationListBean productCommentListBeanV2) {
                                // Page 1 replaces the list and any higher page is appended, even
                                // though every request sends the same arguments.
                                if (page == 1) {
                                    bindDataToView(productCommentListBeanV2);
                                } else {
                                    bindMoreDataToView(productCommentListBeanV2);
                                }
                            }
                        }));
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        requestCommentList(page);
    }

}
