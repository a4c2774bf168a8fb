/*
 * Shows a dialog for picking a category in two levels: a tab strip of the child categories under
 * parent id mId, and a five-column grid of the sub-categories under the selected tab. Data comes
 * from the Hawk cache when the cached result belongs to the same parent id and is under 30 minutes
 * old. Otherwise it comes from GetByParentId, which starts when onCreate calls autoRefresh on the
 * pull-to-refresh layout. bindDataToView stores the child list, which both the tab adapter and the
 * tab selection listener read, fills the grid with the first tab's children and writes the cache
 * again. A click in the grid dismisses the dialog through the runnable given to SelectTypeAdapter.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.view.adapter.SelectTypeAdapter;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.Indicator;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Runs as an AlertDialog rather than an Activity, so callers open it through start(), which builds
 * it, shows it and then sizes it, instead of starting it with an Intent.
 */
public class TypeSelectActivity extends AlertDialog {
    /**
     * These state codes are only stored and handed to SelectTypeAdapter, which acts on them. state
     * defaults to JUMP_JIAOMAI but is always overwritten by a constructor.
     */
    public static final int JUMP_BRAND = 656;
    public static final int JUMP_JIAOMAI = 1;
    public static final int JUMP_NORMAL = 2;
    public static final int JUMP_WRITING = 3;
    private Indicator.IndicatorAdapter mIndicatorAdapter;
    /**
     * Stays null until the first successful bind, and both the tab adapter and the tab select
     * listener guard against that.
     */
    private List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX> mChildren;
    private SelectTypeAdapter mAdapter;
    private ScrollIndicatorView tabLayout;
    public RecyclerView rv;
    public SmartRefreshLayout refreshLayout;
    /**
     * The parent type id. It is sent to GetByParentId and compared with the cached result's id to
     * decide whether the cache can be reused.
     */
    private int mId;
    private int state = JUMP_JIAOMAI;
    /**
     * Stays 0 when the three-argument constructor or start() overload is used.
     */
    private int mBrandId;

    protected TypeSelectActivity(@NonNull Context context, int id, int state) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        this.mId = id;
        this.state = state;
    }

    protected TypeSelectActivity(@NonNull Context context, int id, int state, int brandId) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        this.mId = id;
        this.state = state;
        this.mBrandId = brandId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);

        tabLayout = findViewById(R.id.tab);
        // The selection bar sits behind the tab text as a background, 12dp shorter than the tab
        // item and exactly as wide.
        tabLayout.setScrollBar(new DrawableBar(getContext(), R.drawable.round_border_white_selector2, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabItemHeight) {
                return tabItemHeight - dipToPix(12);
            }

            @Override
            public int getWidth(int tabItemWidth) {
                return tabItemWidth;
            }
        });
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getContext().getResources().getColor(R.color.info_text)));

        rv = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);

        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Load-more is off, so the refresh layout only serves to trigger the first fetch and to
        // let the user pull again after an empty or failed load.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getType();
            }
        });
        // state and mBrandId are fixed when the dialog is created, so the adapter is built once
        // with them.
        mAdapter = new SelectTypeAdapter(state, mBrandId);

        mAdapter.setClickListener(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });

        rv.setAdapter(mAdapter);
        tabLayout.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // A selection can arrive before data is bound or with an index past the list, and
                // in that case the grid is left unchanged.
                if (mChildren != null && mChildren.size() > select) {
                    GetSellerProductTypeBean.ResultBean.ChildrenBeanX childrenBeanX = mChildren.get(select);
                    mAdapter.setData(childrenBeanX.getChildren());
                }
            }
        });
        final int padding = dipToPix(10);
        mIndicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs until mChildren is set, so the indicator draws nothing before
                // bindDataToView calls notifyDataSetChanged.
                return mChildren != null ? mChildren.size() : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView keeps its padding and gravity, so only new views get them.
                // Every view then gets the text for its position.
                if (convertView == null) {
                    convertView = new TextView(parent.getContext());
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    convertView.setPadding(padding, 0, padding, 0);
                    ((TextView) convertView).setGravity(Gravity.CENTER);
                }
                ((TextView) convertView).setText(mChildren.get(position).getTypeName());
                return convertView;
            }
        };
        tabLayout.setAdapter(mIndicatorAdapter);
        GetSellerProductTypeBean pickup = (GetSellerProductTypeBean) Hawk.get("SELLER_PRODUCT_TYPE");
        //缓存的分类数据半小时内有效，否则重新请求
        long iMe = Hawk.get("SELLER_PRODUCT_TYPE_IME", Long.valueOf(0));
        // The window is 30 * 60 * 1000 = 1,800,000 ms, so a cache written at time T is used until
        // T + 1,800,000. When no time is stored the default 0 fails this test, and the network
        // path runs.
        if (pickup != null && pickup.getResult().getId() == mId && System.currentTimeMillis() <= iMe + 30 * 60
                * 1000) {
            bindDataToView(pickup);
            Hawk.put("SELLER_PRODUCT_TYPE_IME", iMe);
        } else {
            // Posted to the view's message queue, so autoRefresh runs after onCreate returns. The
            // refresh listener then calls getType().
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Fetches the children of mId. On both success and error the refresh animation is closed
     * first, and on success the result is bound, which also refreshes the cache.
     */
    private void getType() {
        Api.getUserServiceIml().GetByParentId(mId, new ProgressSubscriber<GetSellerProductTypeBean>(false, null, new SubscriberOnNextListener<GetSellerProductTypeBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(GetSellerProductTypeBean getSellerProductTypeBean) {
                closeRefresh();
                bindDataToView(getSellerProductTypeBean);
            }

        }));
    }

    /**
     * Guards the call because bindDataToView can also run from the cache path, where no refresh
     * was started.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Sizing happens after show(); here DialogSizeUtils receives 0.9 and 0.5.
     */
    public static void start(Context context, int id, int state) {
        TypeSelectActivity activity = new TypeSelectActivity(context, id, state);
        activity.setCancelable(true);
        activity.show();
        DialogSizeUtils.setDialogPersent(activity, context, 0.9, 0.5);
    }

    public static void start(Context context, int id, int state, int brandId) {
        TypeSelectActivity activity = new TypeSelectActivity(context, id, state, brandId);
        activity.setCancelable(true);
        activity.show();
        DialogSizeUtils.setDialogPersent(activity, context, 0.9, 0.5);
    }

    /**
     * When the result has no children, nothing is stored and refresh stays enabled, so the user
     * can pull to try again. When children exist, the first tab's sub-list fills the grid and the
     * cache plus its time are rewritten.
     */
    public void bindDataToView(GetSellerProductTypeBean getSellerProductTypeBean) {
        if (getSellerProductTypeBean.getResult().getChildren() != null && getSellerProductTypeBean.getResult().getChildren().size() > 0) {
            // Once categories are shown, pull-to-refresh is turned off, so no second request can
            // replace them.
            refreshLayout.setEnableRefresh(false);
            mChildren = getSellerProductTypeBean.getResult().getChildren();
            mIndicatorAdapter.notifyDataSetChanged();
            //默认选中第一个子项
            mAdapter.setData(getSellerProductTypeBean.getResult().getChildren().get(0).getChildren());
            Hawk.put("SELLER_PRODUCT_TYPE", getSellerProductTypeBean);
            // Binding from the cache also rewrites this time; onCreate then puts back the stored
            // time, so the 30-minute window is not restarted.
            Hawk.put("SELLER_PRODUCT_TYPE_IME", System.currentTimeMillis());
        }
    }

    /**
     * Converts dp to pixels at the screen density and truncates. For example, 12dp at density 2.0
     * gives 24 px, and 10dp at density 1.5 gives 15 px.
     */
    public int dipToPix(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

}
