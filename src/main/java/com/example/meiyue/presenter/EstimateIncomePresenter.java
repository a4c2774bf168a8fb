/*
 * Requests the estimated-income list through one of three getEstimateIncomeList overloads and
 * passes the items or a failure to the attached view. Callers set pageIndex through setPageIndex
 * before a request. After each successful reply, isLast records whether the page just loaded
 * reaches the server's total count. All three overloads handle replies the same way: a network
 * error, an unsuccessful result, or an exception while reading the reply each end in
 * getIncomeListFail("error").
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.IncomeBean;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.presenter.view.IEstimateIncomeView;
import com.example.meiyue.view.activity.base.BasePresenter;

import java.util.Map;

import rx.Subscriber;

public class EstimateIncomePresenter extends BasePresenter<IEstimateIncomeView> {
    /**
     * pageIndex is 1-based, and isLast stays false until the first successful reply.
     */
    private int pageIndex = 1;
    private boolean isLast=false;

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

    /**
     * This overload sends paging only inside the query map, but isLast is still computed from the
     * pageIndex field and a page size of 10.
     */
    public void getEstimateIncomeList(Map<String,String> query) {
        addSubscribe(ShopServiceIml.getInstance().apiInterface
                .getEstimatedIncomeList(MyApplication.Token,query), new Subscriber<ResultV2Bean<IncomeBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.getIncomeListFail("error");
            }

            @Override
            public void onNext(ResultV2Bean<IncomeBean> incomeBeanResultV2Bean) {
                try {
                    if (incomeBeanResultV2Bean.isSuccess()){
                        // With pageIndex 3 and a total of 25, 30 >= 25 sets isLast to true; with
                        // pageIndex 2, 20 < 25 leaves more pages. A total of 0 makes even page 1
                        // the last.
                        isLast=pageIndex*10>=incomeBeanResultV2Bean.getResult().getTotalCount();
                        mView.getIncomeListSuccess(incomeBeanResultV2Bean.getResult().getItems());
                    }else{
                        mView.getIncomeListFail("error");
                    }
                }catch (Exception e){
                    mView.getIncomeListFail("error");
                }
            }
        });

    }
    public void getEstimateIncomeList(String Token,String sort) {
        // The page size is fixed at 10 to match the isLast formula, and pageIndex is read when
        // this call builds the request.
        addSubscribe(ShopServiceIml.getInstance().apiInterface
                .getEstimatedIncomeList(Token,10,pageIndex,sort), new Subscriber<ResultV2Bean<IncomeBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.getIncomeListFail("error");
            }

            @Override
            public void onNext(ResultV2Bean<IncomeBean> incomeBeanResultV2Bean) {
                try {
                    if (incomeBeanResultV2Bean.isSuccess()){
                        isLast=pageIndex*10>=incomeBeanResultV2Bean.getResult().getTotalCount();
                        mView.getIncomeListSuccess(incomeBeanResultV2Bean.getResult().getItems());
                    }else{
                        mView.getIncomeListFail("error");
                    }
                }catch (Exception e){
                    mView.getIncomeListFail("error");
                }
            }
        });

    }

    /**
     * This overload pages the same way as the one above and adds filters: store type, time range,
     * sort, sid and commode are passed to the API unchanged.
     */
    public void getEstimateIncomeList(String token,int storeType, String startTime,String endTime,String sort, String sid,int commode ) {
        addSubscribe(ShopServiceIml.getInstance().apiInterface
                .getEstimatedIncomeList(token,10,pageIndex,storeType,startTime,endTime,sort,sid,commode)
                ,
                new Subscriber<ResultV2Bean<IncomeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getIncomeListFail("error");
                    }

                    @Override
                    public void onNext(ResultV2Bean<IncomeBean> incomeBeanResultV2Bean) {
                        try {
                            if (incomeBeanResultV2Bean.isSuccess()){
                                // pageIndex is read again when the reply arrives, so changing it
                                // between the request and the reply changes how isLast is
                                // computed.
                                isLast=pageIndex*10>=incomeBeanResultV2Bean.getResult().getTotalCount();
                                mView.getIncomeListSuccess(incomeBeanResultV2Bean.getResult().getItems());
                            }else{
                                mView.getIncomeListFail("error");
                            }
                        }catch (Exception e){
                            e.getStackTrace();
                            mView.getIncomeListFail("error");
                        }
                    }
                });

    }
}
