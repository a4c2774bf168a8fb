/*
 * Lists school entries in a pull-to-refresh list with paging and a draggable filter button. Each
 * page is requested with the current filter values, a token decoded from preferences and the
 * device IP. Refresh resets the page to 1 and load-more advances it, and both go through
 * requestData. The first-page response also supplies banners and the three filter option lists.
 * The filter dialog is built from those lists on the first tap, and later first-page responses
 * push fresh options into it. Confirming the dialog updates the filter fields and triggers a
 * refresh. Video playback is released when the fragment is paused, hidden or made invisible, and
 * when its view is destroyed.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.IntoHairBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.net.bean.SelectItemBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.SchoolIndexListAdapter;
import com.example.meiyue.view.dialogg.SelectDialog;
import com.example.meiyue.widget.DragFloatActionButton;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolIndexFragment extends BaseFragment {


    /**
     * Created lazily on the first filter tap and reused afterwards. A null value also tells
     * requestData that there is no dialog to update yet.
     */
    private SelectDialog mDialog;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private SchoolIndexListAdapter mAdapter ;
    private String mToken;
    private String mIpAddress;

    /**
     * These three option lists are filled only from first-page responses. The filter button
     * refuses to open the dialog while any of them is empty.
     */
    List<SchoolIndexListBean.ActionCodeBean.LstStyle> mCityData = new ArrayList<>();
    List<IntoHairBean.ActionCodeBean.LstProductTypeBean> mProductTypeData = new ArrayList<>();
    List<IntoHairBean.ActionCodeBean.LstSortProductTypeBean> mSortData = new ArrayList<>();
    private View data_null;
    /**
     * The filter values are sent with every request. They keep these defaults until the user
     * confirms the dialog.
     */
    String productType = "1";
    String ProductSortType = "1";
    private String styleID = "0";
    /**
     * One-based page number. Refresh resets it to 1 and each load-more raises it before
     * requesting.
     */
    private int mPage = 1;







    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the players here, and in the hidden, visibility and pause handlers, stops
        // playback once the list leaves the screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            JZVideoPlayer.releaseAllVideos();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){

            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getLayoutID() {
        return R.layout.frag_video;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item finishes the hosting activity, and the base handler still runs
        // afterwards.
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(View view) {
        DragFloatActionButton float_btn = (DragFloatActionButton) view.findViewById(R.id.float_btn);
        float_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDialog == null){
                    List<String> titleList = new ArrayList<>();
                    titleList.add("学院类型");
                    titleList.add("排序方式");
                    titleList.add("选择城市");
                    // Returning before mDialog is assigned means the next tap tries to build the
                    // dialog again, for example after a refresh has filled the lists.
                    if(mCityData.size()==0||mSortData.size()==0||mProductTypeData.size()==0){
                        Toast.makeText(MyApplication.getContext(), "筛选参数有误,请重新刷新", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The product-type and city entries map to SelectItemBean in the same argument
                    // order as the sort entries: shown text, value, default flag.
                    List<SelectItemBean> tagTitleData1 = new ArrayList<>();

                    for (IntoHairBean.ActionCodeBean.LstProductTypeBean item : mProductTypeData) {
                        tagTitleData1.add(new SelectItemBean(item.getK(),item.getV(),item.getD()));
                    }
                    List<SelectItemBean> tagTitleData2 = new ArrayList<>();
                    for (IntoHairBean.ActionCodeBean.LstSortProductTypeBean item : mSortData) {
                        tagTitleData2.add(new SelectItemBean(item.getProductSortTypeShow(),item.getProductSortTypeValue(),item.getIsDefault()));
                    }

                    List<SelectItemBean> tagTitleData3 = new ArrayList<>();
                    for (SchoolIndexListBean.ActionCodeBean.LstStyle item : mCityData) {
                        tagTitleData3.add(new SelectItemBean(item.getK(),item.getV(),item.getD()));
                    }
                    // Titles and option lists pair up by position. The first title goes with
                    // tagTitleData1, the second with tagTitleData2 and the third with
                    // tagTitleData3.
                    mDialog = new SelectDialog(v.getContext(),titleList,tagTitleData1,tagTitleData2,tagTitleData3);
                    mDialog.show();
                    mDialog.setListener(new SelectDialog.OnDialogConfirmSelectListener(){

                        @Override
                        public void dialogConfirm(List<SelectItemBean> dataList) {
                            // Confirmed selections are positional. Index 0 sets productType, 1
                            // sets ProductSortType and 2 sets styleID, and entries past index 2
                            // change nothing.
                            if (dataList!= null){
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (i ==0){
                                        //一级标签
                                        productType = dataList.get(0).getValue();
                                    }else if (i ==1){
                                        //二级标签
                                        ProductSortType = dataList.get(1).getValue();
                                    }else if (i ==2){
                                        //三级标签
                                        styleID = dataList.get(2).getValue();
                                    }
                                    if(mRefreshLayout!=null){

                                        mRefreshLayout.autoRefresh();
                                    }
                                }
                            }

                        }
                    });

                    // The dialog size is given as fractions of the screen, 0.9 and 0.5.
                    DialogSizeUtils.setDialogPersent(mDialog,v.getContext(),0.9,0.5);
                }else {
                    mDialog.show();
                }
            }
        });


        data_null=view.findViewById(R.id.data_null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void init(View view) {
        initView(view);
        // The phone value stored under "UserPhone" selects where the token is read from, and the
        // stored token is then Base64-decoded before use in requests.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"),"token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        // initListener needs mRefreshLayout from initView. The adapter is attached before the
        // posted auto refresh triggers the first request.
        initListener();
        mAdapter = new SchoolIndexListAdapter(getActivity(),new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        //更新数据
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }



    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();

            }
        });


        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so the first load-more asks for page 2.
                mPage++;
                requestData(styleID,mPage,productType,ProductSortType,mToken,mIpAddress);
            }
        });
    }

    private void initData() {
        mPage=1;
        requestData(styleID,mPage,productType,ProductSortType,mToken,mIpAddress);
    }

    /**
     * The callback reads page, the requested page number, to decide between replacing and
     * appending. Because of this, a late response is handled by the page it asked for and not by
     * the current mPage.
     */
    private void requestData(String styleId, int page, String productType, String productSortType, String token, String ipAddress) {
        Api.getUserServiceIml().HomeSchoolForInfo(0, page, productType, productSortType, token, ipAddress, "0", styleId, new ProgressSubscriber<>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean bean) {
                Gson gson = new Gson();
                // The refresh or load-more indicator is closed before the body is checked, so it
                // also stops on error codes and empty results.
                closeRefresh();
                SchoolIndexListBean entity = gson.fromJson(bean.getViewModel(), SchoolIndexListBean.class);
                // Only an error code equal to "00000000" counts as success. Anything else, or an
                // unparsable body that yields null, is handled like an empty result.
                if (entity != null&&entity.getErrCode().equals("00000000")) {
                    //头数据，筛选数据
                    if(page==1){
                    if (entity.getActionCode().getBannerList() != null && entity.getActionCode().getBannerList().size() > 0) {
                        mAdapter.setHeadData(entity.getActionCode().getBannerList());
                    }
                    if (entity.getActionCode().getLstSortProductType() != null && entity.getActionCode().getLstSortProductType().size() > 0  ) {
                        mSortData = entity.getActionCode().getLstSortProductType();
                    }
                    if (entity.getActionCode().getLstCountryData() != null && entity.getActionCode().getLstCountryData().size() > 0) {
                        mCityData = entity.getActionCode().getCityFilter();
                    }
                    if (entity.getActionCode().getLstProductType() != null && entity.getActionCode().getLstProductType().size() > 0) {
                        mProductTypeData = entity.getActionCode().getLstProductType();
                    }

                        // The existing dialog is refreshed only once it has been built and all
                        // three option lists are non-empty. It uses the same mapping and titles as
                        // the first build.
                        if (mSortData.size() != 0&&mCityData.size() != 0&&mProductTypeData.size() != 0&&mDialog != null){
                            List<SelectItemBean> tagTitleData1 = new ArrayList<>();
                            for (IntoHairBean.ActionCodeBean.LstProductTypeBean item : mProductTypeData) {
                                tagTitleData1.add(new SelectItemBean(item.getK(),item.getV(),item.getD()));
                            }
                            List<SelectItemBean> tagTitleData2 = new ArrayList<>();
                            for (IntoHairBean.ActionCodeBean.LstSortProductTypeBean item : mSortData) {
                                tagTitleData2.add(new SelectItemBean(item.getProductSortTypeShow(),item.getProductSortTypeValue(),item.getIsDefault()));
                            }

                            List<SelectItemBean> tagTitleData3 = new ArrayList<>();
                            for (SchoolIndexListBean.ActionCodeBean.LstStyle item : mCityData) {
                                tagTitleData3.add(new SelectItemBean(item.getK(),item.getV(),item.getD()));
                            }
                            List<String> titleList = new ArrayList<>();

                            titleList.add("学院类型");
                            titleList.add("排序方式");
                            titleList.add("选择城市");
                            mDialog.setData(titleList,tagTitleData1,tagTitleData2,tagTitleData3);
                        }
                    }
                    //集合数据
                    if (entity.getActionCode().getLstSchoolPageForInto() != null && entity.getActionCode().getLstSchoolPageForInto().size() > 0) {
                        data_null.setVisibility(View.GONE);
                        // Later pages append to the adapter, and page 1 replaces its contents.
                        if (page > 1) {
                            mAdapter.addData(entity.getActionCode().getLstSchoolPageForInto());
                        } else {
                            mAdapter.setData(entity.getActionCode().getLstSchoolPageForInto());
                        }

                    } else {

                        // An empty later page leaves the loaded items in place. Only an empty
                        // first page clears the list and shows the empty view.
                        if (page == 1) {
                            setRvDataNull();
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        setRvDataNull();
                        data_null.setVisibility(View.VISIBLE);
                    }
                }

            }

        }));
    }






    private void setRvDataNull() {
        mAdapter.clearData();
    }

    //关闭刷新动作
    private void closeRefresh() {
        // One callback serves both refresh and load-more, so both states are checked and whichever
        // one is active is finished.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }




}
