/*
 * Shows the user's orders from MyFreeAdmissionBean in a pull-to-refresh list and lets them switch
 * between two tabs. Each tab writes a boolean that the presenter reads on its next load. Responses
 * arrive in bindDataToView, which fills the adapter or shows the empty-state view. Taps on a row
 * come back through clickItem and are routed by the row's state. State 3 opens a bottom popup
 * where a booking time and person are chosen in BookServiceDialogV2, then sent with a FreeOrder
 * request. While the popup is open, the activity window is dimmed.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.net.bean.OrderInfo;
import com.example.meiyue.modle.net.bean.ResultClearingBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.MyFreeAdmissionPresenterImI;
import com.example.meiyue.view.activity.ArisanOrderDetailV2Activity;
import com.example.meiyue.view.activity.HelpFreePayActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.adapter.MyFreeAdmissionAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * Acts as the click listener for the two tab views and as the adapter's row-tap callback.
 */
public class MyFreeAdmissionFragment extends BaseListFragment<MyFreeAdmissionBean> implements View.OnClickListener, MyFreeAdmissionAdapter.ClickItemListener {
    private TextView mTv_order_conduct;
    private TextView mTv_order_complete;
    /**
     * True selects the tv_order_conduct tab and false the tv_order_complete tab. The adapter and
     * presenter each receive it once, when they are created; after that, onClick writes the
     * presenter's mType directly.
     */
    private boolean Type = true;
    private PopupWindow mWindow;
    /**
     * The row the cached popup was built for. It is compared by reference, so only the same object
     * re-shows the old window.
     */
    private MyFreeAdmissionBean.ResultBean mWindowBean;
    private MyFreeAdmissionPresenterImI mMyFreeAdmissionPresenterImI;
    private MyFreeAdmissionAdapter mMyFreeAdmissionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_free_admiss;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter starts with null data; bindDataToView supplies the rows later.
        mMyFreeAdmissionAdapter = new MyFreeAdmissionAdapter(getActivity(), null, Type);
        mMyFreeAdmissionAdapter.setClickItemListener(this);
        return mMyFreeAdmissionAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The reference is kept so that onClick can change the presenter's mType when the tab
        // changes.
        mMyFreeAdmissionPresenterImI = new MyFreeAdmissionPresenterImI(this, Type);
        return mMyFreeAdmissionPresenterImI;
    }

    @Override
    public void bindDataToView(MyFreeAdmissionBean myFreeAdmissionBean) {
        // A failed response and a null or empty result both hide the list and show mData_null.
        // Only a non-empty result replaces the adapter's data; for example, a result of size 0
        // leaves the old rows in the adapter but hidden.
        if (myFreeAdmissionBean.isSuccess()) {
            if (myFreeAdmissionBean.getResult() != null && myFreeAdmissionBean.getResult().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mData_null.setVisibility(View.GONE);
                mMyFreeAdmissionAdapter.setData(myFreeAdmissionBean.getResult());
            } else {
                recyclerView.setVisibility(View.GONE);
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            mData_null.setVisibility(View.VISIBLE);
        }

        // Runs on every outcome, so the refresh indicator stops even when nothing is shown.
        closeRefresh();
    }

    /**
     * Left empty; load-more is switched off in initChildView.
     */
    @Override
    public void bindMoreDataToView(MyFreeAdmissionBean myFreeAdmissionBean) {

    }

    @Override
    protected void initChildView(View inflate) {
        super.initChildView(inflate);
        mTv_order_conduct = (TextView) inflate.findViewById(R.id.tv_order_conduct);
        mTv_order_complete = (TextView) inflate.findViewById(R.id.tv_order_complete);
        TextView view00 = (TextView) inflate.findViewById(R.id.view00);
        TextView view0 = (TextView) inflate.findViewById(R.id.view0);
        // Fills the two texts of the shared empty-state view for this list.
        view0.setText("还没有帮帮订单哦");
        view00.setText("赶快去下单邀请好友吧");
        // The first autoRefresh is posted to the layout's queue, so it runs after view setup has
        // finished rather than inside it.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadmore(false);
        // Puts an 8dp divider in c_f2f2f2 between rows.
        recyclerView.addItemDecoration(new DividerColorItemDecoration(getContext(), 0, DensityUtils.dip2px(getContext(), 8f), getResources().getColor(R.color.c_f2f2f2)));
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        mTv_order_conduct.setOnClickListener(this);
        mTv_order_complete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both branches do the same steps: set Type and the presenter's mType, swap the highlight
        // colours of the tabs, end any running refresh, then post a new autoRefresh so the reload
        // uses the new type. The adapter keeps the Type it was built with.
        switch (v.getId()) {
            case R.id.tv_order_conduct:
                Type = true;
                mMyFreeAdmissionPresenterImI.mType = true;
                mTv_order_conduct.setBackgroundColor(Color.WHITE);
                mTv_order_conduct.setTextColor(getResources().getColor(R.color.price_color));
                mTv_order_complete.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTv_order_complete.setTextColor(getResources().getColor(R.color.info_text));
                // Finishing the earlier refresh first lets the posted autoRefresh start a new load
                // for the tab just chosen.
                closeRefresh();
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.tv_order_complete:
                Type = false;
                mMyFreeAdmissionPresenterImI.mType = false;
                mTv_order_conduct.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTv_order_conduct.setTextColor(getResources().getColor(R.color.info_text));
                mTv_order_complete.setTextColor(getResources().getColor(R.color.price_color));
                mTv_order_complete.setBackgroundColor(Color.WHITE);
                closeRefresh();
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });
                break;
        }
    }

    @Override
    public void clickItem(MyFreeAdmissionBean.ResultBean resultBean) {
        // States 1 and 4 open HelpFreePayActivity with the row id, state 2 defers to the parent
        // fragment, and state 3 opens the booking popup. Any other state does nothing.
        int id = resultBean.getId();
        if (resultBean.getState() == 1) {
            HelpFreePayActivity.start(getContext(), id);
        } else if (resultBean.getState() == 2) {
            againRegnment(resultBean);
        } else if (resultBean.getState() == 3) {
            showPopwindow(resultBean);
        } else if (resultBean.getState() == 4) {
            HelpFreePayActivity.start(getContext(), id);
        }
    }

    /**
     * This requires the parent fragment to be an AssistantExemptFragment. Any other parent throws
     * ClassCastException, and no parent throws NullPointerException.
     */
    public void againRegnment(MyFreeAdmissionBean.ResultBean resultBean) {
        ((AssistantExemptFragment) getParentFragment()).updateMyBargain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before getChildAdapter has run.
        if (mMyFreeAdmissionAdapter != null) {
            mMyFreeAdmissionAdapter.clearCountDownMap();
        }
    }

    /**
     * The window is built and wired whenever a different item is passed. Calls for the same item
     * just dim and re-show it, so its views and listeners stay bound to that item.
     */
    private void showPopwindow(final MyFreeAdmissionBean.ResultBean resultBean) {
        // Only the else branch attaches this freshly inflated view. The re-show branch keeps the
        // view already held by mWindow.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_show_freehelp, null);
        if (mWindow != null && mWindowBean == resultBean) {
            backgroundAlpha(0.5f);
            mWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowBean = resultBean;
            mWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setFocusable(true);
            // The popup uses a translucent black background drawable together with
            // setFocusable(true).
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            mWindow.setBackgroundDrawable(dw);
            mWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            mWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            // Dims the whole activity window to half opacity; the dismiss listener sets it back to
            // 1.
            backgroundAlpha(0.5f);
            ImageView img_show = (ImageView) contentView.findViewById(R.id.img_show);
            TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
            TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
            ImageView tech_image = (ImageView) contentView.findViewById(R.id.tech_image);
            TextView tech_name = (TextView) contentView.findViewById(R.id.tech_name);
            TextView tech_job = (TextView) contentView.findViewById(R.id.tech_job);
            // The image URL is requested at the same 100 by 100 size that the loader draws, and
            // the avatar at 35 by 35.
            ImageLoader.loadRoundImage(getActivity(), QiNiuImageUtils.setUrl(resultBean.getGoodsImage(), 100, 100), img_show, 100, 100);
            tv_name.setText(resultBean.getGoodsName());
            ImageLoader.loadCircleImage(getActivity(), QiNiuImageUtils.setUrl(resultBean.getHeadImg(), 35, 35), tech_image, 35, 35);
            tech_name.setText(resultBean.getBusinessName());
            tech_job.setText(resultBean.getTitle());
            final TextAddEditAndSelectView selectTime = (TextAddEditAndSelectView) contentView.findViewById(R.id.select_time);
            final TextAddEditAndSelectView select_msg = (TextAddEditAndSelectView) contentView.findViewById(R.id.select_msg);
            TextView btu_complete_order = (TextView) contentView.findViewById(R.id.btu_complete_order);
            selectTime.setTitleAndHint("预约时间　　", "请选择预约时间");
            select_msg.setTitleAndHint("预约人　　　", "");
            // The anonymous listeners cannot assign captured locals, so each one-element array
            // holds the latest choice from the dialog. Both picker rows and the submit button
            // share these arrays.
            final String[] numValue = new String[1];
            final String[] timeValue = new String[1];
            final String[] genderValue = new String[1];
            final String[] nameValue = new String[1];

            // Both rows open the same dialog and handle bookMsg the same way. Whichever row is
            // used, a later choice overwrites all four values and both row texts.
            select_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookServiceDialogV2 dialog = new BookServiceDialogV2(getActivity(), resultBean.getBusinessId(), resultBean.getGoodsId());
                    dialog.show();
                    dialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                        @Override
                        public void bookMsg(String num, String time, String gender, String name) {
                            selectTime.setContent(time);
                            select_msg.setVisibility(View.VISIBLE);
                            select_msg.setContent(name + "  " + num);
                            numValue[0] = num;
                            timeValue[0] = time;
                            genderValue[0] = gender;
                            nameValue[0] = name;
                        }
                    });
                }
            });

            // The time row mirrors the person row, so either row alone is enough to fill every
            // value the submit button checks.
            selectTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookServiceDialogV2 dialog = new BookServiceDialogV2(getActivity(), resultBean.getBusinessId(), resultBean.getGoodsId());
                    dialog.show();
                    dialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                        @Override
                        public void bookMsg(String num, String time, String gender, String name) {
                            selectTime.setContent(time);
                            select_msg.setVisibility(View.VISIBLE);
                            select_msg.setContent(name + "  " + num);
                            numValue[0] = num;
                            timeValue[0] = time;
                            genderValue[0] = gender;
                            nameValue[0] = name;
                        }
                    });
                }
            });
            btu_complete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Number, time and gender must be non-empty; the name is not checked. For
                    // example, if no dialog choice has been made yet, all three are null and the
                    // toast is shown instead.
                    if (!TextUtils.isEmpty(numValue[0]) && !TextUtils.isEmpty(timeValue[0]) && !TextUtils.isEmpty(genderValue[0])) {
                        OrderInfo info = new OrderInfo();
                        info.ProductId = resultBean.getGoodsId();
                        info.ProductNumber = 1;
                        // The popup is dismissed before the request is sent, so the dismiss
                        // listener has already restored the window alpha while the request runs.
                        mWindow.dismiss();
                        // The request is tied to the activity's lifecycle by casting it to
                        // LifecycleProvider, so the hosting activity must implement that interface
                        // or a ClassCastException is thrown.
                        Api.getShopServiceIml().FreeOrder(MyApplication.Token, resultBean.getGoodsId(), nameValue[0], numValue[0], genderValue[0], timeValue[0], (LifecycleProvider) getActivity(), new ProgressSubscriber<>(true, MyApplication.getContext(), new SubscriberOnNextListener<ResultClearingBean>() {
                            @Override
                            public void onNext(ResultClearingBean resultClearingBean) {
                                // A positive result is used as an order id: the list reloads and
                                // the order detail opens for that id. A failed request or a result
                                // of 0 or less does nothing here.
                                if (resultClearingBean.isSuccess() && resultClearingBean.getResult() > 0) {
                                    mRefreshLayout.autoRefresh();
                                    ArisanOrderDetailV2Activity.startSelfActivity(getContext(),resultClearingBean.getResult(),0,true,false);

                                }
                            }
                        }));
                    } else {
                        ToastUtils.s("请选择预约信息!");
                    }
                }
            });


            // Every way the popup closes passes through this listener, so the dimming is always
            // undone.
            mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 设置背景遮罩透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the activity's own window attributes, which dims everything
        // behind the popup.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Stops at most one indicator, and a running refresh takes priority over load-more. If neither
     * is active, nothing happens.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }


}
