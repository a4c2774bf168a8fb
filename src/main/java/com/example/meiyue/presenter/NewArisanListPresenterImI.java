/*
 * Fetches an unpaged application list with the global token and binds the whole result on every
 * refresh. Load-more does nothing because the request takes no page. The view passed in also
 * serves as the progress subscriber's Context.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NewArisanListBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class NewArisanListPresenterImI extends BasePresenterIml<NewArisanListBeanV2> {
    private String mMemberToken;
    private String OperateIP;
    private Context mContext;
    public NewArisanListPresenterImI(BaseView baseview, String MemberToken, String ip) {
        super(baseview);
        this.OperateIP = ip;
        this.mMemberToken = MemberToken;
        // The cast requires the BaseView to be a Context, such as an Activity. Any other view
        // throws ClassCastException at construction.
        mContext=(Context)baseview;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestNetWorld();
    }

    public void requestNetWorld() {
        Api.getShopServiceIml().GetApplyList(MyApplication.Token,
               new ProgressSubscriber<NewArisanListBeanV2>(false, mContext, new SubscriberOnNextListener<NewArisanListBeanV2>() {
                    @Override
                    public void onNext(NewArisanListBeanV2 newArisanListBean) {
                            // Each response replaces the list through bindDataToView and is never
                            // appended.
                            bindDataToView(newArisanListBean);
                    }


                }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
