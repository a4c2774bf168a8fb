/*
 * Shows a followed-users list through BaseListFragment, with ArisanAttentionPresenterImI fetching
 * pages and calling back into bindDataToView for the first page and bindMoreDataToView for later
 * ones. getPresenter reads the "id" and "type" arguments and loads the stored phone, token and
 * device IP before it builds the presenter. First-page results replace the adapter data or show
 * the empty view, and later pages only append. A tap either opens the user's profile directly or,
 * when type is "1", first looks the user up by attention id.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.AttentionListBean;
import com.example.meiyue.modle.net.bean.UserDetailIdBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.ArisanAttentionPresenterImI;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.view.activity.UserinfoHomeActivity;
import com.example.meiyue.view.adapter.ArisanAttentionTechAdapter;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 */
public class ArisanAttentionTechF extends BaseListFragment<AttentionListBean> implements ArisanAttentionTechAdapter.ItemClickListener {

    private ArisanAttentionTechAdapter mAdapter;
    private List<AttentionListBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private ArisanAttentionPresenterImI mArisanAttentionPresenterImI;
    /**
     * enterType starts as "0" but is overwritten from the "type" argument in getPresenter;
     * clickItem calls equals on it, so getInstance should get a non-null type.
     */
    private String userid, mPhone, mToken, mIpAddress,enterType="0";

    public static ArisanAttentionTechF getInstance(String id,String type) {
        ArisanAttentionTechF fragment = new ArisanAttentionTechF();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The fragment registers itself as the item click listener, so taps arrive in clickItem.
        mAdapter = new ArisanAttentionTechAdapter(getActivity(), dataList);
        mAdapter.setItemListener(this);
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Refreshes the adapter if getChildAdapter has already created it.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        userid = getArguments().getString("id");

        enterType = getArguments().getString("type");
        mPhone = SPUtils.getString("UserPhone", "UserPhone");
        // The token is stored in Base64 under the user's phone number and is decoded here.
        mToken = Base64Utils.decodeToString(SPUtils.getString(mPhone, "token"));
        mIpAddress = GetPhoneIP.getIPAddress(getActivity());
        mArisanAttentionPresenterImI = new ArisanAttentionPresenterImI(this, userid, "1", getActivity());
        return mArisanAttentionPresenterImI;
    }

    @Override
    public void bindDataToView(AttentionListBean bean) {
        // A failed response and an empty first page both lead to the same state: list hidden,
        // empty view shown.
        if (bean.isSuccess()) {
            if (bean.getResult() != null && bean.getResult().getItems().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mData_null.setVisibility(View.GONE);
                // dataList now points at the response list rather than the list the adapter was
                // built with.
                dataList = bean.getResult().getItems();
                mAdapter.setData(bean.getResult().getItems());
                mAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            mData_null.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void bindMoreDataToView(AttentionListBean bean) {
        // An empty or failed later page leaves the current list unchanged.
        if (bean.isSuccess()) {
            if (bean.getResult() != null && bean.getResult().getItems().size() > 0) {
                mAdapter.addData(bean.getResult().getItems());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initChildView(View v) {
        super.initChildView(v);
        // The first load is started by posting autoRefresh after the base views are set up, and
        // load-more is turned on for later pages.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
    }


    @Override
    public void clickItem(int position, AttentionListBean.ResultBean.ItemsBean bean) {
        // Example: with type "1" and an attention id of 42, GetUserInfoById is called with "42".
        // Any other type opens the profile of the item's user id directly.
        if(enterType.equals("1")){
            getUserInfo(bean.getAttentionId());
        }else {
            UserinfoHomeActivity.startActivity(getActivity(), bean.getUserId());
        }
    }

    /**
     * 根据id获取用户信息
     */
    private void getUserInfo(int id) {
        Api.getShopServiceIml().GetUserInfoById(id + "", this
                , new ProgressSubscriber<>(true, getActivity(), new SubscriberOnNextListener<UserDetailIdBean>() {
                    @Override
                    public void onNext(UserDetailIdBean bean) {
                        if (bean.isSuccess()) {
                            // The looked-up id is compared as a string with the "id" argument. If
                            // they match, the profile page opens; otherwise a peer-to-peer chat
                            // starts, keyed by the result's barcode.
                            if ((bean.getResult().getId()+"").equals(userid)) {
                                UserinfoHomeActivity.startActivity(getActivity(), bean.getResult().getId());

                            } else {
                                NimUIKit.startP2PSession(getActivity(), bean.getResult().getBarcode() + "");
                            }
                        }else {
                            ToastUtils.s(bean.getError().getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }
}
