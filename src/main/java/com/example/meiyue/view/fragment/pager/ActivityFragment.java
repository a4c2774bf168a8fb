/*
 * Shows a paged list of recommended activities with pull-to-refresh, load-more, a floating filter
 * button and a share sheet for each item. Every load goes through initData, which sends the
 * current page and the filter strings (mProductType, mSortyBy, mAreaValue) to RecommendedActivity.
 * A page-1 response also refreshes the cached filter options and the banner data. The filter
 * dialog is built lazily from those cached options, and confirming it writes the chosen values
 * back into the filter strings and triggers a refresh. The page counter is shared by the refresh,
 * load-more and response callbacks, and is rolled back when a later page fails.
 */
package com.example.meiyue.view.fragment.pager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RecommandActivityRvBean;
import com.example.meiyue.modle.net.bean.SelectItemBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.ActivityRvAdapter;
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

/**
 * 活动
 */
public class ActivityFragment extends BaseFragment {

    /**
     * One-based page number of the most recently requested page. Refresh resets it to 1 and
     * load-more increments it before the request is sent.
     */
    int page = 1;
    private View data_null;
    private ActivityRvAdapter mAdapter;
    private SelectDialog mDialog;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private String ipAddress;
    private String token;

    private int mCityId=1;
    /**
     * The filter option lists below are replaced only by non-empty lists from a page-1 response,
     * so the last good options survive an empty reply. The floating button needs the sort list to
     * be non-empty.
     */
    private List<RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean> mTypeList = new ArrayList<>();
    private List<RecommandActivityRvBean.ActionCodeBean.SortByShowBean> mSortList = new ArrayList<>();
    private List<RecommandActivityRvBean.ActionCodeBean.ListCityAreaBean> mAreaList = new ArrayList<>();

    //筛选后的筛选数据
    public String mSortyBy = "1";
    public String mProductType = "1";
    public String mAreaValue = "0";

    @Override
    public int getLayoutID() {
        return R.layout.frag_video_head;
    }

    @Override
    protected void init(View view) {
        initView(view);
    }

    private void initView(View view) {
        Bundle arguments = getArguments();
        //如果有头布局
        if (arguments!=null&&arguments.getBoolean("hasHead",false)){
            HeadView head=view.findViewById(R.id.video_head);
            head.setVisibility(View.VISIBLE);
            head.CenterText.setText("活动");
        }

        DragFloatActionButton floatActionButton = (DragFloatActionButton) view.findViewById(R.id.float_btn);
        //悬浮球(筛选)
        floatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is created on the first tap only. Later taps reuse it, and its data
                // is refreshed from page-1 responses in onNext.
                if (mDialog==null) {
                    List<String> list = new ArrayList<>();
                    list.add("活动类型");
                    list.add("排序方式");
                    list.add("选择区域");
                    // Creation needs a non-empty sort list and at least one of the area and type
                    // lists. Otherwise the toast asks for a reload, and mDialog stays null so the
                    // next tap tries again.
                    if ((mAreaList.size() != 0 || mTypeList.size() != 0) && mSortList.size() != 0) {

                        List<SelectItemBean> mTypeData = new ArrayList<>();
                        for (RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean typeBean : mTypeList) {
                            mTypeData.add(new SelectItemBean(typeBean.getK(), typeBean.getV(), typeBean.getD()));
                        }

                        List<SelectItemBean> mSortData = new ArrayList<>();
                        // isClould becomes true when any sort option has d == 1 and value "2". In
                        // that case the dialog is built without the area column, which matches
                        // initData forcing the area to "0" whenever the sort is "2".
                        boolean isClould = false;
                        for (RecommandActivityRvBean.ActionCodeBean.SortByShowBean sortBean : mSortList) {
                            if (sortBean.getD() == 1 && "2".equals(sortBean.getV())) {
                                isClould = true;
                            }
                            mSortData.add(new SelectItemBean(sortBean.getK(), sortBean.getV(), sortBean.getD()));
                        }

                        if (isClould) {
                            mDialog = new SelectDialog(v.getContext(), list, mTypeData, mSortData);
                        } else {
                            if (mAreaList.size() == 0) {
                                mDialog = new SelectDialog(v.getContext(), list, mTypeData, mSortData);
                            } else {
                                List<SelectItemBean> mAreaData = new ArrayList<>();
                                for (RecommandActivityRvBean.ActionCodeBean.ListCityAreaBean areaBean : mAreaList) {
                                    // An empty or null isDefault counts as 0, so only a numeric
                                    // string from the server marks an area as the default.
                                    int isDefault = !TextUtils.isEmpty(areaBean.getIsDefault()) ? Integer.parseInt(areaBean.getIsDefault()) : 0;
                                    mAreaData.add(new SelectItemBean(areaBean.getAcaShow(), areaBean.getAcaValue(), isDefault));
                                }
                                mDialog = new SelectDialog(v.getContext(), list, mTypeData, mSortData, mAreaData);
                            }
                        }

                        mDialog.show();
                        mDialog.setListener(new SelectDialog.OnDialogConfirmSelectListener() {
                            @Override
                            public void dialogConfirm(List<SelectItemBean> selectItems) {
                                // Result positions map in a fixed order: 0 is the type, 1 is the
                                // sort and 2 is the area. A two-column dialog therefore leaves
                                // mAreaValue unchanged. autoRefresh then reloads from page 1 with
                                // the new values.
                                if (selectItems != null) {
                                    for (int i = 0; i < selectItems.size(); i++) {
                                        if (i == 0) {
                                            //活动类型
                                            mProductType = selectItems.get(0).getValue();
                                        } else if (i == 1) {
                                            //排序方式
                                            mSortyBy = selectItems.get(1).getValue();
                                        } else if (i == 2) {
                                            //地区
                                            mAreaValue = selectItems.get(2).getValue();
                                        }
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.autoRefresh();
                                        }
                                    }
                                }
                            }
                        });
                        // The dialog is sized to 90% of the width and 70% of the height after it
                        // is shown.
                        DialogSizeUtils.setDialogPersent(mDialog, v.getContext(), 0.9, 0.7);

                    } else {
                        Toast.makeText(MyApplication.getContext(), "筛选参数有误,请重新刷新", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    mDialog.show();
                    // A reused dialog that holds fewer than three columns gets a shorter height
                    // (40% instead of 70%).
                    if (mDialog.mArgs!=null&&mDialog.mArgs.length<3) {
                        DialogSizeUtils.setDialogPersent(mDialog, v.getContext(), 0.9, 0.4);
                    }else{
                        DialogSizeUtils.setDialogPersent(mDialog, v.getContext(), 0.9, 0.7);
                    }
                }
            }
        });

        //登录ID
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        //获取IP
        ipAddress = GetPhoneIP.getIPAddress(getContext());

        data_null = view.findViewById(R.id.data_null);

        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, and initData fills it through setData or addData.
        mAdapter = new ActivityRvAdapter(getContext(), new ArrayList<>());

        mAdapter.setOnShareListener(new ActivityRvAdapter.ShareListener() {
            @Override
            public void share(final RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean bean) {
                final QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(getContext());
                // The numbers 45, 5 and 15 are item tags. The click handler reads them back
                // through itemView.getTag() to choose SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE or SINA.
                builder.addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView) {
                                dialog.dismiss();
                                int tag = (int) itemView.getTag();

                                // The first entry of getLstActivityImage supplies both the video
                                // URL and the thumbnail, so the share assumes that list is
                                // non-empty. The thumbnail URL is the same path with a fixed query
                                // string appended.
                                UMVideo umVideo=new UMVideo(bean.getLstActivityImage().get(0).getImageFullPath());
                                umVideo.setTitle(bean.getStoreName());
                                umVideo.setThumb(new UMImage(getContext(),bean.getLstActivityImage().get(0).getImageFullPath()+ "?vframe/png/offset/1/w/360/h/480"));//视频的缩略图
                                umVideo.setDescription(bean.getActivityDetail());


                                switch (tag) {
                                    case 45:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                                .withMedia(umVideo)
                                                .share();//执行分享
                                        break;
                                    case 15:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                                .withMedia(umVideo)
                                                .share();//执行分享
                                        break;
                                    case 5:
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                                .withMedia(umVideo)
                                                .share();//执行分享
                                        break;
                                }
                            }
                        }).build().show();
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        initListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every show or hide of the fragment.
        getLastCityID();

    }

    private void getLastCityID() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground. onDestroyView does the
        // same when the view is torn down.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JZVideoPlayer.releaseAllVideos();
    }

    private void initListener() {

        // Pull-to-refresh always restarts at page 1. Page-1 responses replace the list and reload
        // the filter options and banner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(page);
            }
        });

        // The counter is advanced before the request. If the request fails, onError or the
        // non-success branch steps it back.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData(page);
            }
        });

        // autoRefresh is posted rather than called directly, so it runs once the layout is in the
        // view queue. It fires onRefresh, which performs the first load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void initData(final int page) {
        // Sort value "2" always sends area "0" and overwrites any area the user chose. For
        // example, picking sort "2" with area "5" sends "0", and mAreaValue keeps "0" afterwards.
        if ("2".equals(mSortyBy)) {
            mAreaValue = "0";
        }
        Api.getShopServiceIml().RecommendedActivity(
                mAreaValue,
                Hawk.get(AppConfig.NEARBY_CITY_ID,1),
                token,
                Hawk.get("LONGITUDE")+","+Hawk.get("LATITUDE"),
                ipAddress,
                page,
                mProductType,
                mSortyBy,
                new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rollback applies only when this request is still the latest page.
                        // Example: a load-more for page 3 fails while page is still 3, so page
                        // drops to 2 and the next load-more asks for 3 again. If a refresh has
                        // already reset page to 1, nothing changes.
                        if (page > 1 && ActivityFragment.this.page == page) {
                            ActivityFragment.this.page--;
                        }
                        closeRefresh();
                    }

                    @Override
                    public void onNext(NetBean netBean) {
                        // Closes whichever spinner is active before parsing, so a parse failure
                        // cannot leave the spinner running.
                        closeRefresh();
                        RecommandActivityRvBean bean = new Gson().fromJson(netBean.getViewModel(), RecommandActivityRvBean.class);
                        // "00000000" is the only errCode treated as success. Any other code goes
                        // to the rollback branch at the end.
                        if ("00000000".equals(bean.getErrCode())) {
                            // Filter options and banners are read only from the first page, so
                            // load-more responses cannot change the dialog or the header.
                            if (page == 1) {
                                List<RecommandActivityRvBean.ActionCodeBean.ListCityAreaBean> listCityArea = bean.getActionCode().getListCityArea();
                                if (listCityArea != null && listCityArea.size() > 0) {
                                    mAreaList = listCityArea;
                                }

                                List<RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean> lstProductType = bean.getActionCode().getLstProductType();
                                if (lstProductType != null && lstProductType.size() > 0) {
                                    mTypeList = lstProductType;
                                }

                                List<RecommandActivityRvBean.ActionCodeBean.SortByShowBean> sortByShow = bean.getActionCode().getSortByShow();
                                if (sortByShow != null && sortByShow.size() > 0) {
                                    mSortList = sortByShow;
                                }

                                //设置选择Dialog的数据
                                if (mTypeList != null && mSortList.size() != 0) {
                                    if (mDialog!=null) {

                                    List<String> list = new ArrayList<>();
                                    list.add("活动类型");
                                    list.add("排序方式");
                                    list.add("选择区域");

                                    List<SelectItemBean> mTypeData = new ArrayList<>();
                                    for (RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean typeBean : mTypeList) {
                                        mTypeData.add(new SelectItemBean(typeBean.getK(), typeBean.getV(), typeBean.getD()));
                                    }

                                    List<SelectItemBean> mSortData = new ArrayList<>();
                                    boolean isClould = false;
                                    for (RecommandActivityRvBean.ActionCodeBean.SortByShowBean sortBean : mSortList) {
                                        if (sortBean.getD() == 1 && "2".equals(sortBean.getV())) {
                                            isClould = true;
                                        }
                                        mSortData.add(new SelectItemBean(sortBean.getK(), sortBean.getV(), sortBean.getD()));
                                    }

                                    if (isClould) {
                                        mDialog.setData(list, mTypeData, mSortData);
                                    } else {
                                        if (mAreaList.size() == 0) {
                                            mDialog.setData(list, mTypeData, mSortData);
                                        } else {
                                            List<SelectItemBean> mAreaData = new ArrayList<>();
                                            for (RecommandActivityRvBean.ActionCodeBean.ListCityAreaBean areaBean : mAreaList) {
                                                int isDefault = !TextUtils.isEmpty(areaBean.getIsDefault()) ? Integer.parseInt(areaBean.getIsDefault()) : 0;
                                                mAreaData.add(new SelectItemBean(areaBean.getAcaShow(), areaBean.getAcaValue(), isDefault));
                                            }
                                            mDialog.setData(list, mTypeData, mSortData, mAreaData);
                                        }
                                    }
                                    }
                                }


                                // The banner is set only when the list is non-empty, so an empty
                                // reply keeps the previous banner.
                                if (bean.getActionCode().getBanerList()!=null&&bean.getActionCode().getBanerList().size()>0){
                                    mAdapter.setHeadData(bean.getActionCode().getBanerList());
                                }

                            }

                            if (bean.getActionCode().getLstRecommendedActivity() != null && bean.getActionCode().getLstRecommendedActivity().size() > 0) {
                                data_null.setVisibility(View.GONE);

                                // Page 1 replaces the adapter contents and later pages append.
                                if (page == 1) {
                                    mAdapter.setData(bean.getActionCode().getLstRecommendedActivity());
                                } else {
                                    mAdapter.addData(bean.getActionCode().getLstRecommendedActivity());
                                }
                            } else {
                                if (page == 1) {
                                    // An empty first page clears the list, while an empty later
                                    // page leaves the loaded items in place.
                                    mAdapter.setData(new ArrayList());
                                }
                                //判断是否显示EmptyView
                                boolean empty = mAdapter.getItemCount() == 1;
                                if (empty) {
                                    data_null.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            // Same rollback rule as onError, so a rejected later page can be
                            // requested again.
                            if (page > 1 && ActivityFragment.this.page == page) {
                                ActivityFragment.this.page--;
                            }
                            //判断是否显示EmptyView
                            boolean empty = mAdapter.getItemCount() == 1;
                            if (empty) {
                                data_null.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));
    }

    /**
     * Called from both onNext and onError. It finishes whichever of load-more or refresh is in
     * progress and leaves the layout alone if neither is active.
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
