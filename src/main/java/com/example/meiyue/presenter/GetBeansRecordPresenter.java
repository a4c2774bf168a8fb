/*
 * Fetches one page of the user's bean records, ten per page, on an IO thread and handles the reply
 * on the main thread. It sends the total and that page's list to the view. Callers set pageIndex
 * before each request, and isLast is updated from every successful reply. View callbacks are
 * skipped once isOnAttach reports that the view is detached.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.UserBean;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.presenter.view.IGetBeansRecordView;
import com.example.meiyue.view.activity.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBeansRecordPresenter extends BasePresenter<IGetBeansRecordView> {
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



    public void getUserBeanRecord() {
        addSubscribe(UserServiceIml.getInstance().apiInterface
                .GetUserBean(MyApplication.Token,10,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultV2Bean<UserBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isOnAttach()){
                            // A network error sends an empty message, unlike the server-busy text
                            // sent when the server rejects the request or the reply cannot be
                            // read.
                            mView.getSelfNeansRecordFail("");
                        }
                    }

                    @Override
                    public void onNext(ResultV2Bean<UserBean> userBeanInfoResultV2Bean) {
                        try {
                            if (!isOnAttach()){
                                return;
                            }
                            if (userBeanInfoResultV2Bean.isSuccess()){
                                List<UserBean.UserRecordNeanListBean> beanList=userBeanInfoResultV2Bean.getResult().getUserRecordNeanList();
                                // A page with fewer than 10 records marks the end. For example, 7
                                // records sets isLast to true, but exactly 10 leaves it false even
                                // on the final page, so one more request returns an empty page
                                // that then sets it.
                                isLast=beanList.size()<10;
                                mView.getTotalNean(userBeanInfoResultV2Bean.getResult().getTotalNean());
                                    // pageIndex is read when the reply arrives, so changing it
                                    // before then reports the new value alongside this list.
                                    mView.gettUserBeanRecordSuccess(beanList,pageIndex);
                            }else {
                                mView.getSelfNeansRecordFail("服务器繁忙,请稍后重试");
                            }
                        }catch (Exception e){
                            // A null result or null record list lands here and gets the same
                            // failure message as an unsuccessful reply.
                            e.getStackTrace();
                            mView.getSelfNeansRecordFail("服务器繁忙,请稍后重试");
                        }
                    }
                })
        );

    }
}
