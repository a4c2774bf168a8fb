/*
 * Shows a paged, pull-to-refresh list of cash-coupon records loaded through
 * GetCashCouponRecordPresenter. newInstance stores the record kind and coupon kind in the
 * arguments, and initPresenter reads them back, builds the row adapter, attaches the refresh and
 * load-more listeners and requests the first page. The presenter's success and failure callbacks
 * end whichever gesture is running, replace or append rows, and switch between the list and the
 * empty placeholder. The page index lives in the presenter: the fragment advances it before a
 * load-more request, resets it on refresh and steps it back after a failed load. Count and total
 * callbacks are passed on to an optional CountClickListener.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyCashCouponInfo;
import com.example.meiyue.presenter.GetCashCouponRecordPresenter;
import com.example.meiyue.presenter.view.IGetCashCouponRecordView;
import com.example.meiyue.view.activity.base.BasePFragment;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCashCouponFragment extends BasePFragment<IGetCashCouponRecordView, GetCashCouponRecordPresenter> implements IGetCashCouponRecordView, OnRefreshListener, OnRefreshLoadmoreListener{

    @Nullable
    @BindView(R.id.rv_data)
    RecyclerView rvData;



    @Nullable
    @BindView(R.id.iamge)
    ImageView iamge;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvdate;

    @Nullable
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @Nullable
    @BindView(R.id.data_null)
    RelativeLayout dataNull;
    @Nullable
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private int type;//1-代表我的优惠券  2-使用记录  3-过期记录
    private CommonAdapter<MyCashCouponInfo.ItemsBean> beansAdapter;
    private int coupontype;


    /**
     * Both values travel in the argument Bundle; the record kind goes in unshifted and is only
     * incremented after initPresenter reads it.
     */
    public static MyCashCouponFragment newInstance(int type,int coupontype) {
        Bundle args = new Bundle();
        args.putInt("PARAM_1001", type);
        args.putInt("coupontype", coupontype);
        MyCashCouponFragment myCashCouponFragment = new MyCashCouponFragment();
        myCashCouponFragment.setArguments(args);
        return myCashCouponFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_beans;
    }

    @Override
    public void initPresenter(View rootView) {
        // getArguments() is non-null only for instances built by newInstance; any other instance
        // fails here with a NullPointerException.
        type= getArguments().getInt("PARAM_1001");
        coupontype= getArguments().getInt("coupontype");
        // The argument is zero-based while the row code expects 1 to 3, so an argument of 0
        // becomes 1 (start and end dates, plus icon), 1 becomes 2 (usage time, used badge) and 2
        // becomes 3 (expired badge). The shifted value is also what every presenter request sends.
        type++;

        // The adapter starts with an empty list, and the success callback fills it through
        // getDatas().
        beansAdapter=new CommonAdapter<MyCashCouponInfo.ItemsBean>(getMContext(),R.layout.item_cashcoupon,new ArrayList<MyCashCouponInfo.ItemsBean>()) {
            @Override
            protected void
            convert(ViewHolder holder, MyCashCouponInfo.ItemsBean bean, int position) {

                // Any exception while binding a row, such as a null create or dead time reaching
                // split, is caught here, so the rest of that row's setters are skipped.
                try {
                    holder.setText(R.id.tv_name, bean.getShopName());
                    holder.setText(R.id.tv_coupon_name, bean.getCoinNum() + "");
                    String startTime=bean.getCreateTime();
                    // Splitting on a single space keeps only the part before it when there are
                    // exactly two pieces, so "A B" shows "A"; a value with no space, or with two
                    // or more spaces, is shown whole.
                    String[] start= startTime.split(" ");
                    if (start.length == 2) {//只显示日期部分
                        startTime = start[0];
                    }
                    String endTime=bean.getDeadTime();
                    String[] end= endTime.split(" ");
                    if (end.length == 2) {//只显示日期部分
                        endTime = end[0];
                    }
                    if (type == 1) {
                        holder.setText(R.id.tv_date, "开始:" + startTime);
                        holder.setText(R.id.tv_date2, "截止:" +endTime);
                        TextView tv = holder.getView(R.id.tv_coupon_name);
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.nean_plus_icon,0,0,0);
                    } else if(type == 2) {
                        // The usage-record row prints the untrimmed create time rather than the
                        // date-only startTime.
                        holder.setText(R.id.tv_date, "使用时间:" +bean.getCreateTime());
                        holder.setText(R.id.tv_date2, "" );
                        // The img_use badge is set only for kinds 2 and 3; kind 1 leaves it
                        // unchanged.
                        holder.setBackgroundRes(R.id.img_use, R.drawable.used_icon);
                        TextView tv = holder.getView(R.id.tv_coupon_name);
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.nean_reduce_icon,0,0,0);

                    } else if (type == 3) {
                        holder.setText(R.id.tv_date, "开始:" + startTime);
                        holder.setText(R.id.tv_date2, "截止:" +endTime);
                        holder.setBackgroundRes(R.id.img_use, R.drawable.expired_icon);
                        TextView tv = holder.getView(R.id.tv_coupon_name);
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.nean_reduce_icon,0,0,0);

                    }

                } catch (Exception e) {
                  e.getStackTrace();
                }
            }
        };
        rvData.setLayoutManager(new LinearLayoutManager(getMContext()));
        rvData.setAdapter(beansAdapter);
        // The listeners are attached before the first request so that later gestures reach
        // onRefresh and onLoadmore.
        smartRefresh.setOnLoadmoreListener(this);
        smartRefresh.setOnRefreshListener(this);
        // The first request uses whatever page index the presenter already holds; this method does
        // not set it.
        presenter.getCashCouponRecord(type,coupontype);

        tvMessage.setText("暂无记录");
    }

    @Override
    public GetCashCouponRecordPresenter createPresenter() {
        return new GetCashCouponRecordPresenter();
    }


    @Override
    public void getCashCouponRecordFail(String msg) {
        // The running gesture decides the cleanup: a failed refresh only ends the animation, while
        // a failed load-more also undoes the page increment made in onLoadmore.
        if (smartRefresh.isRefreshing())
            smartRefresh.finishRefresh(false);
        else {
            // The index drops by one but never below 1, so page 3 goes back to 2 and page 1 stays
            // at 1.
            presenter.setPageIndex(presenter.getPageIndex() - 1 >= 1 ? presenter.getPageIndex() - 1 : 1);
            smartRefresh.finishLoadmore(false);
        }
    }

    @Override
    public void getCashCouponRecordSuccess(List<MyCashCouponInfo.ItemsBean> data, int pageIndex) {
        // The rows are cleared only when a refresh finishes, so a load-more result is appended
        // after the existing rows.
        if (smartRefresh.isRefreshing()){
            smartRefresh.finishRefresh(true);
            beansAdapter.getDatas().clear();
        }
        else
            smartRefresh.finishLoadmore(true);

        if (null != data && data.size() > 0){
            setEmptyViewVisibility(View.GONE);
            beansAdapter.getDatas().addAll(data);
        }else{
            // An empty result on a later page keeps the rows already shown; only an empty first
            // page (index 1 or lower) shows the placeholder.
            if (pageIndex <= 1){
                setEmptyViewVisibility(View.VISIBLE);
            }
        }
        beansAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTotalCoinNumber(double totalCoinNumber) {
        // The listener is optional, and the value is dropped when none has been set.
        if (null!=mCountClickListener){
            mCountClickListener.totalCoinNumberListener(totalCoinNumber);
        }
    }

    @Override
    public void getCount(int count) {
        if (null!=mCountClickListener){
            mCountClickListener.countListener(count);
        }
    }



    /**
     * Exactly one of the placeholder and the list is visible after each call.
     */
    private void setEmptyViewVisibility(int visibilityType){
        if (visibilityType == View.VISIBLE) {
            dataNull.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            dataNull.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When the presenter reports the last page, no request is sent and the layout shows its
        // no-more-data state.
        if (presenter.isLast()){
            smartRefresh.finishLoadmoreWithNoMoreData();
        }else{
            presenter.setPageIndex(presenter.getPageIndex()+1);
            presenter.getCashCouponRecord(type,coupontype);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing the no-more-data state lets load-more work again after a refresh that starts
        // back at page 1.
        smartRefresh.resetNoMoreData();
        presenter.setPageIndex(1);
        presenter.getCashCouponRecord(type,coupontype);
    }



    /**
     * Set by the host through setCountClickListener and used only by getCount and
     * getTotalCoinNumber.
     */
    private CountClickListener mCountClickListener;

    public void setCountClickListener(CountClickListener countClickListener) {
        mCountClickListener = countClickListener;
    }


    public interface CountClickListener {
        void countListener(int count);
        void totalCoinNumberListener(double totalCoinNumber);

    }

}
