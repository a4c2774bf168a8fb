/*
 * Shows a paged list of production items fetched from the user service, with a banner header, a
 * floating filter button and a share sheet for each item. The refresh layout drives loading: a
 * pull-to-refresh or an auto-refresh asks for page 1, and a load-more asks for the next page, both
 * through doFirstNet. Each page-1 response can replace the product-type and sort options. Those
 * options back the SelectDialog, whose confirmed choices are stored in mProductType and mSortyBy
 * and sent with every later request. Any video playback is released whenever the fragment pauses,
 * is hidden, becomes invisible or loses its view.
 */
package com.example.meiyue.view.fragment.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.IntoProductionBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SelectItemBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.ProducitonFragAdapater;
import com.example.meiyue.view.dialogg.SelectDialog;
import com.example.meiyue.widget.DragFloatActionButton;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Set-up runs through init, which calls initView and then initListener; initListener relies on
 * mRefreshLayout having been assigned in initView.
 */
public class ProductionFragment extends BaseFragment {

    /**
     * Read again before each request in doFirstNet, so a token stored after the view was created
     * is still picked up.
     */
    private String mToken;
    private String mOperateIp;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private Context mContext;
    private ProducitonFragAdapater mAdapter;
    private View data_null;
    private SelectDialog mDialog;

    /**
     * Filter options from the last page-1 response that carried them; an empty or null list in a
     * response never replaces them.
     */
    List<IntoProductionBean.ActionCodeBean.LstProductTypeBean> mProductTypeData = new ArrayList<>();
    List<IntoProductionBean.ActionCodeBean.SortByShowBean> mSortData = new ArrayList<>();
    /**
     * One-based page number that the refresh listeners keep; a failed later page is undone by
     * rollBackPage.
     */
    private int paging = 1;

    /**
     * Both start as "1" and are sent on every request; only a confirmed filter dialog changes
     * them.
     */
    public String mSortyBy = "1";
    public String mProductType = "1";

    @Override
    public int getLayoutID() {
        return R.layout.frag_video_head;
    }

    @Override
    protected void init(View view) {
        initView(view);
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This and the other lifecycle hooks below call releaseAllVideos, so playback never goes
        // on once the list is off screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the hosting activity, but the call still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(View view) {
        // The header view is shown only when the arguments carry hasHead set to true; with no
        // arguments it stays as the layout defines it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean hasHead = bundle.getBoolean("hasHead", false);
            if (hasHead) {
                final HeadView headView = (HeadView) view.findViewById(R.id.video_head);
                headView.setVisibility(View.VISIBLE);
                headView.CenterText.setText("作品");
            }
        }

        DragFloatActionButton dragFloatActionButton = (DragFloatActionButton) view.findViewById(R.id.float_btn);
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is built once, on the first click made after the filter options have
                // arrived; later clicks reuse it, and doFirstNet pushes fresh options into it with
                // setData.
                if (mDialog == null) {
                    List<String> mTitle = new ArrayList<>();
                    mTitle.add("作品类型");
                    mTitle.add("排序方式");
                    // With no options yet, the click only shows a toast and mDialog stays null, so
                    // the next click tries to build it again.
                    if (mSortData.size() == 0 || mProductTypeData.size() == 0) {
                        Toast.makeText(MyApplication.getContext(), "筛选参数有误,请重新刷新", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<SelectItemBean> mSort = new ArrayList<>();
                    for (IntoProductionBean.ActionCodeBean.SortByShowBean bean : mSortData) {
                        mSort.add(new SelectItemBean(bean.getK(), bean.getV(), bean.getD()));
                    }
                    List<SelectItemBean> mType = new ArrayList<>();
                    for (IntoProductionBean.ActionCodeBean.LstProductTypeBean bean : mProductTypeData) {
                        mType.add(new SelectItemBean(bean.getK(), bean.getV(), bean.getD()));
                    }
                    mDialog = new SelectDialog(v.getContext(), mTitle, mType, mSort);
                    mDialog.show();
                    mDialog.setListener(new SelectDialog.OnDialogConfirmSelectListener() {
                        @Override
                        public void dialogConfirm(List<SelectItemBean> items) {
                            if (items == null) {
                                return;
                            }
                            // Index 0 carries the product type and index 1 the sort order, in the
                            // same order as the titles; autoRefresh makes the refresh listener
                            // reset paging to 1 and reload with the new values.
                            for (int i = 0; i < items.size(); i++) {
                                if (i == 0) {
                                    mProductType = items.get(0).getValue();
                                }
                                if (i == 1) {
                                    mSortyBy = items.get(1).getValue();
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.autoRefresh();
                                }
                            }
                        }
                    });
                    // The size is set after show() on the newly built dialog, as 0.9 and 0.4
                    // fractions passed to DialogSizeUtils.
                    DialogSizeUtils.setDialogPersent(mDialog, v.getContext(), 0.9, 0.4);
                } else {
                    mDialog.show();
                }
            }
        });


        mContext = getContext();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        data_null = view.findViewById(R.id.data_null);


        // The inner lookup result is used as the first argument of the outer lookup, and the
        // stored value is Base64-decoded before use.
        mToken = SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token");
        mToken = Base64Utils.decodeToString(mToken);
        // The IP is taken once here and reused for every request the fragment sends.
        mOperateIp = GetPhoneIP.getIPAddress(getContext());

        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        data_null = view.findViewById(R.id.data_null);
        mAdapter = new ProducitonFragAdapater(new ArrayList(), false);
        mAdapter.setOnShareListener(new ProducitonFragAdapater.ShareListener() {
            @Override
            public void share(final IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean bean) {
                new QMUIBottomSheet.BottomGridSheetBuilder(mContext)
                        .addItem(R.drawable.wechat_share, "分享到微信", TAG_SHARE_WECHAT_MOMENT, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .addItem(R.drawable.wechat_friend, "分享到朋友圈", TAG_SHARE_WECHAT_FRIEND, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .addItem(R.mipmap.weibo, "分享到微博", TAG_SHARE_WEIBO, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView) {
                                dialog.dismiss();
                                // The tag read here is the one given to addItem, which is how the
                                // switch below picks the platform.
                                int tag = (int) itemView.getTag();
                                // Every platform gets the same UMVideo, built from the item's
                                // first image path; the thumbnail URL is that path with a fixed
                                // query suffix appended.
                                UMVideo video = new UMVideo(bean.getLstWritingImage().get(0).getImageFullPath());
                                video.setTitle(bean.getTechName());
                                video.setThumb(new UMImage(getContext(), bean.getLstWritingImage().get(0).getImageFullPath() + "?vframe/png/offset/1/w/360/h/480"));
                                video.setDescription(bean.getWritingDetail());
                                switch (tag) {
                                    case TAG_SHARE_WECHAT_MOMENT:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(video).share();
                                        break;
                                    case TAG_SHARE_WECHAT_FRIEND:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(video).share();
                                        break;
                                    case TAG_SHARE_WEIBO:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(video).share();
                                        break;
                                }
                            }
                        }).build().show();
            }
        });
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * The sheet identifies its items with these tags, so each value must stay distinct from the
     * others used in the switch.
     */
    public static final int TAG_SHARE_WECHAT_MOMENT = 45;
    public static final int TAG_SHARE_WECHAT_FRIEND = 5;
    public static final int TAG_SHARE_QQ = 48;
    public static final int TAG_SHARE_QQ_ZONE = 58;
    public static final int TAG_SHARE_WEIBO = 15;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The location is sent as "longitude,latitude" built from Hawk values that default to 0.0, so
     * with nothing stored the string is "0.0,0.0". The paging argument is final so the callbacks
     * can compare it with the field when they run.
     */
    private void doFirstNet(final int paging) {
        String LATITUDE = Hawk.get("LATITUDE", 0.0) + "";
        String LONGITUDE = Hawk.get("LONGITUDE", 0.0) + "";
        mToken = SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token");
        mToken = Base64Utils.decodeToString(mToken);
        Api.getUserServiceIml().RecommendedWriting(mToken, mOperateIp, LONGITUDE + "," + LATITUDE, paging, mProductType, mSortyBy, new Subscriber<NetBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The indicators are stopped and a failed later page is given back. The list and
                // the filter options stay as they were.
                closeRefresh();
                rollBackPage(paging);
            }

            @Override
            public void onNext(NetBean netBean) {
                // The indicators are stopped before the response is checked, so they end on the
                // error path as well.
                closeRefresh();
                Gson gson = new Gson();
                String data = netBean.getViewModel();
                IntoProductionBean bean = gson.fromJson(data, IntoProductionBean.class);
                // A missing actionCode, or any errCode other than "00000000", takes this path: the
                // page is given back, and the empty view shows only when the adapter reports
                // exactly one item.
                if (bean.getActionCode() == null
                        || !"00000000".equals(bean.getErrCode())) {
                    rollBackPage(paging);
                    if (mAdapter.getItemCount() == 1) {
                        data_null.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Only page-1 responses replace the banner and the filter options, so a load-more
                // never resets them.
                if (paging == 1) {
                    if (bean.getActionCode().getBannerList() != null && bean.getActionCode().getBannerList().size() > 0) {
                        mAdapter.setHeadData(bean.getActionCode().getBannerList());
                    }
                    List<IntoProductionBean.ActionCodeBean.LstProductTypeBean> lstProductType = bean.getActionCode().getLstProductType();
                    if (lstProductType != null && lstProductType.size() > 0) {
                        mProductTypeData = lstProductType;
                    }
                    List<IntoProductionBean.ActionCodeBean.SortByShowBean> sortByShow = bean.getActionCode().getSortByShow();
                    if (sortByShow != null && sortByShow.size() > 0) {
                        mSortData = sortByShow;
                    }
                    // If the dialog does not exist yet, nothing is pushed; the first click builds
                    // it from these same stored lists.
                    if (mSortData.size() != 0 && mProductTypeData.size() != 0) {
                        if (mDialog != null) {
                            List<SelectItemBean> mSort = new ArrayList<>();
                            for (IntoProductionBean.ActionCodeBean.SortByShowBean bean1 : mSortData) {
                                mSort.add(new SelectItemBean(bean1.getK(), bean1.getV(), bean1.getD()));
                            }
                            List<SelectItemBean> mType = new ArrayList<>();
                            for (IntoProductionBean.ActionCodeBean.LstProductTypeBean bean1 : mProductTypeData) {
                                mType.add(new SelectItemBean(bean1.getK(), bean1.getV(), bean1.getD()));
                            }
                            List<String> mTitle = new ArrayList<>();
                            mTitle.add("作品类型");
                            mTitle.add("排序方式");
                            mDialog.setData(mTitle, mType, mSort);
                        }
                    }

                }
                // An empty page 1 clears the list, but an empty later page leaves loaded items in
                // place. The paging counter is not rolled back here.
                if (bean.getActionCode().getLstRecommendedWriting() == null ||
                        bean.getActionCode().getLstRecommendedWriting().size() <= 0) {
                    if (paging == 1) {
                        mAdapter.clearData();
                    }
                    if (mAdapter.getItemCount() == 1) {
                        data_null.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Page 1 replaces the adapter data and later pages append, so item order
                    // follows page order.
                    data_null.setVisibility(View.GONE);
                    if (paging == 1) {
                        mAdapter.setData(bean.getActionCode().getLstRecommendedWriting());
                    } else {
                        mAdapter.addAll(bean.getActionCode().getLstRecommendedWriting());
                    }
                }
            }
        });
    }

    private void initListener() {
        // paging is changed before the request is sent. For example, after page 1 a load-more sets
        // it to 2 and asks for page 2.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                paging = 1;
                doFirstNet(paging);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                paging++;
                doFirstNet(paging);
            }
        });
        // Posting delays autoRefresh until after init returns, and the refresh it starts loads the
        // first page through the listener above.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }


    /**
     * Gives back a later page that failed, so the next load-more asks for it again.
     */
    private void rollBackPage(int failedPage) {
        // If page 2 fails while paging is still 2, paging drops to 1, so the next load-more asks
        // for page 2 again. If a refresh has meanwhile reset paging to 1, the values differ and
        // nothing changes. Page 1 is never rolled back.
        if (failedPage > 1 && paging == failedPage) {
            paging--;
        }
    }

    /**
     * Either indicator, or both, may be running; each is finished only if it is active.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }
}
