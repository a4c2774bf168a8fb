/*
 * Lists the user's bean income and expense records with pull-to-refresh and load-more paging
 * through GetBeansRecordPresenter. initPresenter builds the adapter, registers the fragment as
 * both refresh listeners and requests the first page. The presenter holds the page index, which
 * the fragment sets before each request and steps back after a failed load-more. Success replaces
 * rows on refresh and appends them on load-more, and the total count is passed on through
 * totalNeanListener.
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
import com.example.meiyue.modle.net.bean.UserBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.presenter.GetBeansRecordPresenter;
import com.example.meiyue.presenter.view.IGetBeansRecordView;
import com.example.meiyue.view.activity.base.BasePFragment;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户豆收支记录列表
 */
public class MyBeansFragment extends BasePFragment<IGetBeansRecordView, GetBeansRecordPresenter> implements IGetBeansRecordView, OnRefreshListener, OnRefreshLoadmoreListener {
    @Nullable
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvdate;
    @Nullable
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @Nullable
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @Nullable
    @BindView(R.id.data_null)
    RelativeLayout dataNull;
    @Nullable
    @BindView(R.id.iamge)
    ImageView iamge;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private CommonAdapter<UserBean.UserRecordNeanListBean> beansAdapter;
    /**
     * Optional receiver of the total; when it is unset, getTotalNean discards the value.
     */
    private totalNeanListener totalNeanListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_beans;
    }

    /**
     * The flag is stored under "PARAM_1001" in the arguments; nothing in this class reads it.
     */
    public static MyBeansFragment newInstance(int flat) {
        Bundle args = new Bundle();
        args.putInt("PARAM_1001", flat);
        MyBeansFragment fragment = new MyBeansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void settotalNeanListener(totalNeanListener totalNeanListener) {
        this.totalNeanListener = totalNeanListener;
    }

    @Override
    public void initPresenter(View view) {
        beansAdapter = new CommonAdapter<UserBean.UserRecordNeanListBean>(getMContext(), R.layout.item_beans_record, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, UserBean.UserRecordNeanListBean list, int position) {
                try {
                    holder.setText(R.id.tv_desc, list.getShopName());
                    holder.setText(R.id.tv_date, list.getCreateTime());
                    TextView tv_number = holder.getView(R.id.tv_number);
                    // A neanFlag of 1 shows the plus icon and any other value the minus icon, as a
                    // start drawable; the number itself is shown without a sign.
                    tv_number.setCompoundDrawablesRelativeWithIntrinsicBounds(list.getNeanFlag() == 1 ? R.mipmap.nean_plus_icon : R.mipmap.nean_reduce_icon, 0, 0, 0);// 方法参数：左上右下
                    tv_number.setCompoundDrawablePadding(DensityUtils.dip2px(8));
                    tv_number.setText(list.getNeanNum() + "");
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        };
        rvData.setLayoutManager(new LinearLayoutManager(getMContext()));
        rvData.setAdapter(beansAdapter);
        smartRefresh.setOnLoadmoreListener(this);
        smartRefresh.setOnRefreshListener(this);
        // The first page is fetched directly with the presenter's current index, with no refresh
        // animation.
        presenter.getUserBeanRecord();
        tvMessage.setText("暂无记录");
    }

    @Override
    public GetBeansRecordPresenter createPresenter() {
        return new GetBeansRecordPresenter();
    }

    @Override
    public void getSelfNeansRecordFail(String msg) {
        // isRefreshing tells which request failed. A refresh simply finishes, while a failed
        // load-more steps the page back but never below 1. For example, index 3 becomes 2, and
        // index 1 stays 1.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(false);
        } else {
            presenter.setPageIndex(presenter.getPageIndex() - 1 >= 1 ? presenter.getPageIndex() - 1 : 1);
            smartRefresh.finishLoadmore(false);
        }
    }

    @Override
    public void gettUserBeanRecordSuccess(List<UserBean.UserRecordNeanListBean> list, int pageIndex) {
        // A refresh clears the old rows before the new ones are appended; a load-more keeps them.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(true);
            beansAdapter.getDatas().clear();
        } else {
            smartRefresh.finishLoadmore(true);
        }
        if (list != null && list.size() > 0) {
            setEmptyViewVisibility(View.GONE);
            beansAdapter.getDatas().addAll(list);
        } else {
            // An empty page after the first keeps the existing rows; the empty view is shown only
            // for an empty first page.
            if (pageIndex <= 1) {
                setEmptyViewVisibility(View.VISIBLE);
            }
        }
        beansAdapter.notifyDataSetChanged();

    }

    @Override
    public void getTotalNean(double totalNean) {
        if (totalNeanListener != null) {
            totalNeanListener.totalNeanListenerListener(totalNean);
        }
    }

    private void setEmptyViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            dataNull.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            dataNull.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When the presenter reports the last page, paging stops and is marked as finished;
        // onRefresh clears that mark.
        if (presenter.isLast()) {
            smartRefresh.finishLoadmoreWithNoMoreData();
        } else {
            presenter.setPageIndex(presenter.getPageIndex() + 1);
            presenter.getUserBeanRecord();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state so load-more works again after the list is reloaded from
        // page 1.
        smartRefresh.resetNoMoreData();
        presenter.setPageIndex(1);
        presenter.getUserBeanRecord();
    }

    public interface totalNeanListener {
        void totalNeanListenerListener(double totalNean);
    }
}
