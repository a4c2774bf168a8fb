/*
 * Shows one tab of free-admission goods as a refreshable list. FreeAdmissionPresenterImI drives
 * the list, with its type taken from the fragment arguments. The base list fragment supplies the
 * refresh layout, the list and the empty view. Results arrive through bindDataToView for a fresh
 * page and bindMoreDataToView for appended pages, and both end the refresh indicator. Tapping an
 * item either continues an order already in progress or runs login and ownership checks and a
 * confirmation dialog, then creates an order and opens the payment screen.
 */
package com.example.meiyue.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.AddOrderBean;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.presenter.FreeAdmissionPresenterImI;
import com.example.meiyue.view.activity.HelpFreePayActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.adapter.FreeAdmissionAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class FreeAdmissionChildFragment extends BaseListFragment<GetHelpFreeGoodsListBean> implements FreeAdmissionAdapter.ClickItemListener {
    int mType;
    private FreeAdmissionAdapter mAdmissionAdapter;
    private FreeAdmissionPresenterImI mFreeAdmissionPresenterImI;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter starts with no data; the first refresh fills it through setData, and taps
        // come back to clickItem.
        mAdmissionAdapter = new FreeAdmissionAdapter(getActivity(), null);
        mAdmissionAdapter.setClickItemListener(this);
        return mAdmissionAdapter;
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        // autoRefresh is posted to the view's queue so it runs after initChildView returns, which
        // starts the first load with no user action.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Puts an 8dp divider in the c_f2f2f2 color between items.
        recyclerView.addItemDecoration(new DividerColorItemDecoration(getContext(), 0,
                DensityUtils.dip2px(getContext(), 8), getResources().getColor(R.color.c_f2f2f2)));
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle bundle = getArguments();
        // The type is 1 when there are no arguments, but 0 when arguments exist without the
        // bussinessType key.
        mType = 1;
        if (bundle != null) {
            // 业务类型
            mType = bundle.getInt("bussinessType", 0);

        }
        mFreeAdmissionPresenterImI = new FreeAdmissionPresenterImI(this, mType);
        return mFreeAdmissionPresenterImI;
    }

    @Override
    public void bindDataToView(GetHelpFreeGoodsListBean mData) {
        // A failure or an empty result shows the empty view; on success the adapter's data is
        // replaced rather than appended.
        if (mData.isSuccess()) {
            if (mData.getResult() != null && mData.getResult().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mAdmissionAdapter.setData(mData.getResult());
            } else {
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
        }
        closeRefresh();
    }

    @Override
    public void bindMoreDataToView(GetHelpFreeGoodsListBean mData) {
        // Failed or empty pages add nothing, but the loading indicator still ends.
        if (mData.isSuccess()) {
            if (mData.getResult() != null && mData.getResult().size() > 0) {
                mAdmissionAdapter.addData(mData.getResult());
            }
        }
        closeRefresh();
    }


    /**
     * Ends whichever of refresh or load-more is running, checking refresh first.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void clickItem(GetHelpFreeGoodsListBean.ResultBean data) {
        // Login is checked twice, by the global flag and by the stored USER_INFO; if either fails,
        // WelcomeActivity opens.
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(getContext());
            return;
        }

        // 需要登陆
        final UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", null);
        if (infoBean == null) {
            WelcomeActivity.star(getContext());
            return;
        }
        // An item already in progress goes straight to payment with its existing order id,
        // skipping the ownership check and the dialog.
        if (data.isIsConduct()) {
            HelpFreePayActivity.start(getContext(), data.getOrderId());
        } else {
            //1.是否自己发布的
            if (infoBean.getId() == data.getBusinessId()) {
                ToastUtils.s("无法对自己的项目进行帮帮免费团");
                return;
            }
            //2.开团
            AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.loginOutDialog)
                    .setTitle("帮帮免费团")
                    .setMessage("是否参与该项目的帮帮免费拿活动?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The host activity is cast to LifecycleProvider, so this fragment
                            // must sit in an activity that implements it, or the cast throws
                            // ClassCastException.
                            Api.getShopServiceIml().AddOrder(MyApplication.Token,
                                    data.getId(),
                                    ((LifecycleProvider) getActivity()),
                                    new ProgressSubscriber(true, getContext(), new SubscriberOnNextListener<AddOrderBean>() {
                                        @Override
                                        public void onNext(AddOrderBean bean) {
                                            // On success the result is passed to
                                            // HelpFreePayActivity in the same place an order id
                                            // goes for in-progress items; otherwise the server
                                            // error is shown in a toast.
                                            if (bean.isSuccess()) {
                                                HelpFreePayActivity.start(getContext(),bean.getResult());
                                            } else {
                                                ToastUtils.s("帮帮免费团开团失败 " + bean.getError());
                                            }
                                        }
                                    }));
                        }
                    }).create();
            dialog.show();
        }
    }
}
