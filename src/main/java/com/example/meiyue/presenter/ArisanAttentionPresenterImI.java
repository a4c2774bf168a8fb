/*
 * Keeps a page counter for a paged follow list: refresh resets it to 1, load-more advances it, and
 * each request carries the page it was built for. The answer for page 1 goes to bindDataToView and
 * any later page goes to bindMoreDataToView. When a later page fails, the counter steps back so
 * that the same page is requested next time.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.AttentionListBean;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Who one user follows, of one kind (type "1": users), from attention/GetAttentionListByWhere,
 * fifteen per page. Refresh loads page 1 and replaces the list; load-more appends the next page.
 */
public class ArisanAttentionPresenterImI extends BasePresenterIml<AttentionListBean> {
    private static final int PAGE_SIZE = 15;

    private final String mUserId;
    private final String mType;
    private final Context mContext;
    /**
     * Last page requested: refresh sets it to 1, load-more adds 1, and a failed later page takes 1
     * off.
     */
    private int mPage = 1;

    public ArisanAttentionPresenterImI(BaseView baseView, String userId, String type, Context context) {
        super(baseView);
        mUserId = userId;
        mType = type;
        mContext = context;
    }

    @Override
    protected void initChildData() {
        // The list starts with an automatic refresh.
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

    private void requestNetData(final int page) {
        rx.Observable<AttentionListBean> observable = ShopServiceIml.getInstance().create().apiInterface
                .GetAttentionListByWhere(MyApplication.Token, mUserId, mType, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (baseView instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) baseView).<AttentionListBean>bindToLifecycle());
        }
        observable.subscribe(new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<AttentionListBean>() {
            @Override
            public void onNext(AttentionListBean bean) {
                // Tests the captured page, not mPage, because a refresh or load-more may change
                // mPage before this answer arrives.
                if (page == 1) {
                    bindDataToView(bean);
                } else {
                    bindMoreDataToView(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed further page is asked again by the next load-more.
                if (page > 1) {
                    // If page 3 fails, the counter is set to 2, so the next load-more adds 1 and
                    // asks for page 3 again; a failed page 1 leaves the counter at 1.
                    mPage = page - 1;
                }
                showErrorView();
            }
        }));
    }
}
