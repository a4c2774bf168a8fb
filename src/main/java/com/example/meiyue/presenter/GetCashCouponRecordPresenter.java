/*
 * Fetches one page of cash-coupon records, ten per page, for a given type and id on an IO thread
 * and handles the reply on the main thread. On success it sends the total coin number and count,
 * then the page's items. Callers set pageIndex before each request, and isLast is updated from
 * every successful reply. View callbacks are skipped once isOnAttach reports that the view is
 * detached.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.MyCashCouponInfo;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.presenter.view.IGetCashCouponRecordView;
import com.example.meiyue.view.activity.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCashCouponRecordPresenter extends BasePresenter<IGetCashCouponRecordView> {
    private int pageIndex=1;
    private boolean isLast;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }



    public void getCashCouponRecord(int type,int id) {
        // The API receives id before type, the reverse of this method's parameter order. After
        // those come the page size 10 and the current pageIndex.
        addSubscribe(ShopServiceIml.getInstance().apiInterface
                .getCashCouponRecord(MyApplication.Token,id,type,10,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultV2Bean<MyCashCouponInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isOnAttach()){
                            // A network error sends an empty message, unlike the server-busy text
                            // sent when the server rejects the request or the reply cannot be
                            // read.
                            mView.getCashCouponRecordFail("");
                        }
                    }

                    @Override
                    public void onNext(ResultV2Bean<MyCashCouponInfo> myCashCouponInfoResultV2Bean) {
                        try {
                            if (!isOnAttach()){
                                return;
                            }
                            if (myCashCouponInfoResultV2Bean.isSuccess()){
                                // The totals reach the view before the list is read. If the record
                                // list or its items are null, the totals have already been sent by
                                // the time the catch reports failure.
                                mView.getTotalCoinNumber(myCashCouponInfoResultV2Bean.getResult().getTotalCoinNumber());
                                mView.getCount(myCashCouponInfoResultV2Bean.getResult().getCount());
                                // Fewer than 10 items marks the last page. For example, 4 items
                                // sets isLast to true, while exactly 10 leaves it false until a
                                // later request comes back shorter.
                                isLast=myCashCouponInfoResultV2Bean.getResult().getUserRecordCoinList().getItems().size() <10;
                                List<MyCashCouponInfo.ItemsBean> beanList=myCashCouponInfoResultV2Bean.getResult().getUserRecordCoinList().getItems();
                                    // pageIndex is read when the reply arrives, so changing it
                                    // before then reports the new value with this list.
                                    mView.getCashCouponRecordSuccess(beanList,pageIndex);
                            }else {
                                mView.getCashCouponRecordFail("服务器繁忙,请稍后重试");
                            }
                        }catch (Exception e){
                            e.getStackTrace();
                            mView.getCashCouponRecordFail("服务器繁忙,请稍后重试");
                        }
                    }
                })
        );

    }
}
