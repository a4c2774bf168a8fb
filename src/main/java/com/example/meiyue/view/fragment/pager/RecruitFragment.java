/*
 * Shows a paginated, filterable list of recruitment entries in a pull-to-refresh layout, fetching
 * each page directly through the Api service instead of a presenter. Every refresh or load-more
 * goes through requestNet. Its callback fills the adapter and, on page 1, stores the product-type,
 * sort and area option lists that the filter dialog is built from. The floating button creates
 * that dialog lazily from those lists; confirming writes mProductType, mSortyBy and mAreaValue and
 * triggers a refresh that sends them. A city change, read from Hawk when visibility changes or
 * taken from the dialog after an activity result, updates cityId and refreshes again, while videos
 * are released on hide and pause.
 */
package com.example.meiyue.view.fragment.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RecruitmentDataBean;
import com.example.meiyue.modle.net.bean.SelectItemBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.view.adapter.NewRecruitAdapter;
import com.example.meiyue.view.dialogg.SelectRecuitDialog;
import com.example.meiyue.widget.DragFloatActionButton;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * NetBean is the base type argument, but data reaches the list through requestNet's callbacks
 * rather than the bind methods, which stay empty.
 */
public class RecruitFragment extends BaseFrameFragment<NetBean> {


    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View data_null;
    private NewRecruitAdapter mAdapter;
    private SelectRecuitDialog mDialog;
    /**
     * Coordinates sent with every request; they keep these initial values until getLastCityID sees
     * a stored city different from cityId and replaces them with the stored LATITUDE and LONGITUDE
     * (0.00 when absent).
     */
    private Double latitude = 22.544165,longitude = 113.955823;
    /**
     * Page of the latest request: refresh resets it to 1, load-more increments it, and a failed
     * load-more decrements it again so the same page is retried.
     */
    int page =1;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_video;
    }

    @Override
    protected void initChildView(View root) {

        DragFloatActionButton dragFloatActionButton = root.findViewById(R.id.float_btn);
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built once, on the first click after the option lists have
                // arrived; later clicks only show it again, and requestNet refills it whenever
                // page 1 reloads.
                if (mDialog == null){
                    // The option lists start empty and are filled only by a successful page-1
                    // response, so a click before that shows a toast asking for a refresh instead
                    // of building an empty dialog.
                    if (mSortList.size() == 0||mStylesBeanList.size() == 0||mTypeList.size() == 0){
                        Toast.makeText(MyApplication.getContext(), "筛选参数有误,请重新刷新", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Tab order is product type, sort order, area, matching the positions read
                    // back in dialogConfirm.
                    List<String> tabLists = new ArrayList<>();
                    tabLists.add("招聘类型");
                    tabLists.add("排序方式");
                    tabLists.add("选择区域");

                    List<SelectItemBean> oneList = new ArrayList<>();
                    for (RecruitmentDataBean.ActionCodeBean.ListProductTypeBean itemStatesBean : mTypeList) {
                        int isDefault = 0;
                        // A blank isDefault counts as 0; any other value is parsed with
                        // Integer.parseInt, which throws NumberFormatException on non-numeric
                        // text.
                        if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                            isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                        }
                        SelectItemBean itemBean = new SelectItemBean(itemStatesBean.getRpShow(),itemStatesBean.getRpValue(),isDefault);
                        oneList.add(itemBean);
                    }

                    List<SelectItemBean> threeList = new ArrayList<>();
                    boolean isDistance  = false;
                    for (RecruitmentDataBean.ActionCodeBean.ListSortBean itemStatesBean : mSortList) {
                        int isDefault = 0;
                        if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                            isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                            // A default sort option (isDefault 1) whose value is "Distance" means
                            // distance sorting, in which case no area list is built, consistent
                            // with requestNet forcing the area to "0" for that sort.
                            if (isDefault ==1&&"Distance".equals(itemStatesBean.getRsValue())){
                                isDistance = true;
                            }
                        }
                        SelectItemBean itemBean = new SelectItemBean(itemStatesBean.getRsShow(),itemStatesBean.getRsValue(),isDefault);
                        threeList.add(itemBean);
                    }

                    // The three-list constructor leaves out the area choices; the four-list one
                    // passes them as the last argument.
                    if (isDistance){
                        mDialog = new SelectRecuitDialog(getActivity(), tabLists, oneList, threeList);
                    }else {
                        List<SelectItemBean> twoList = new ArrayList<>();
                        for (RecruitmentDataBean.ActionCodeBean.ListCityAreaBean itemStatesBean : mStylesBeanList) {
                            int isDefault = 0;
                            if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                                isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                            }
                            SelectItemBean itemBean = new SelectItemBean(itemStatesBean.getRcaShow(),itemStatesBean.getRcaValue(),isDefault);
                            twoList.add(itemBean);
                        }
                        mDialog = new SelectRecuitDialog(getActivity(), tabLists, oneList, threeList, twoList);
                    }

                    mDialog.show();
                    // Results map by position: index 0 to product type, 1 to sort order, 2 to
                    // area, so a shorter list leaves the remaining filters unchanged. autoRefresh
                    // is called inside the loop, so the next request carries the new values.
                    mDialog.setListener(new SelectRecuitDialog.OnDialogConfirmSelectListener() {
                        @Override
                        public void dialogConfirm(List<SelectItemBean> result) {
                            if (result != null) {
                                for (int i = 0; i < result.size(); i++) {
                                    if (i == 0){
                                        mProductType = result.get(0).getValue();
                                    }else if(i == 1){
                                        mSortyBy = result.get(1).getValue();
                                    }else if (i == 2){
                                        mAreaValue = result.get(2).getValue();
                                    }
                                    if (mRefreshLayout != null){
                                        mRefreshLayout.autoRefresh();
                                    }
                                }
                            }
                        }
                    });
                    mDialog.setSelectListener(new SelectRecuitDialog.OnSelectCityListener() {
                        @Override
                        public void selectCity() {

                        }
                    });
                    // Passes 0.9 and 0.6 to DialogSizeUtils to size the dialog once it is showing.
                    DialogSizeUtils.setDialogPersent(mDialog, v.getContext(), 0.9, 0.6);
                }else {
                    mDialog.show();
                }
            }
        });

        data_null = root.findViewById(R.id.data_null);
        mRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        // Resets to page 1 through initNetData; initListener, called at the end of this method,
        // sets another refresh listener that does the same reset.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initNetData();
            }
        });

        mRecyclerView = (RecyclerView) root.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mAdapter = new NewRecruitAdapter(new ArrayList<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean>());
        mRecyclerView.setAdapter(mAdapter);

        // Must run after mRefreshLayout and mAdapter are assigned above, because its listeners and
        // the posted first refresh use both.
        initListener();
    }


    /**
     * Filter values sent with each request; dialogConfirm overwrites them, and mAreaValue goes
     * back to "0" on a city change or whenever the sort is "Distance".
     */
    public String mAreaValue = "0";
    public String mSortyBy = "";
    public String mProductType = "1";

    private void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestNet(page);
            }
        });
        // Load-more advances the shared page counter before requesting; requestNet's callbacks
        // step it back if that page fails.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                requestNet(page);
            }
        });

        // Posting defers the first automatic refresh to the view's message queue, after the
        // current setup, and it triggers the initial page-1 load through the refresh listener.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The parameter page shadows the field and is captured by the callbacks, which compare against
     * the requested page and write RecruitFragment.this.page when they roll the counter back.
     */
    private void requestNet(int page){

        // Distance sorting drops the area filter, and the reset to "0" persists for later requests
        // until the dialog sets an area again.
        if ("Distance".equals(mSortyBy)){
            mAreaValue = "0";
        }
        Api.getUserServiceIml().recruitment(mAreaValue, cityId, latitude, longitude, MyApplication.IpAddress, page, mProductType, mSortyBy, new ProgressSubscriber<>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                closeRefresh();
                Gson gson = new Gson();
                // The payload is a JSON string in NetBean's viewModel; only an errCode of
                // "00000000" is handled as success, and anything else, including a null parse,
                // goes to the else branch.
                RecruitmentDataBean serviceDataBean = gson.fromJson(netBean.getViewModel(), RecruitmentDataBean.class);
                if (serviceDataBean != null && "00000000".equals(serviceDataBean.getErrCode())) {

                    //只能第一次进入加载筛选条件
                    if (page == 1){
                        // Each option list is replaced only when the response carries a non-empty
                        // one, so a first page without filter data keeps the previous options.
                        List<RecruitmentDataBean.ActionCodeBean.ListCityAreaBean> listCityArea = serviceDataBean.getActionCode().getListCityArea();
                        if (listCityArea != null) {
                            if (listCityArea.size() > 0) {
                                mStylesBeanList = listCityArea;
                            }
                        }

                        List<RecruitmentDataBean.ActionCodeBean.ListSortBean> listSort = serviceDataBean.getActionCode().getListSort();
                        if (listSort != null) {
                            if (listSort.size() > 0) {
                                mSortList = listSort;
                            }
                        }

                        List<RecruitmentDataBean.ActionCodeBean.ListProductTypeBean> listProductType = serviceDataBean.getActionCode().getListProductType();
                        if (listProductType != null) {
                            if (listProductType.size() > 0) {
                                mTypeList = listProductType;
                            }
                        }

                        // If the dialog already exists it is refilled with the same three or four
                        // lists the button click builds, so reopening it shows the latest options;
                        // before the first click nothing is built here.
                        if (mTypeList != null&&mSortList.size() != 0&&mStylesBeanList.size() != 0&&mDialog!=null) {
                            List<String> tabLists = new ArrayList<>();
                            tabLists.add("招聘类型");
                            tabLists.add("排序方式");
                            tabLists.add("选择区域");

                            List<SelectItemBean> oneList = new ArrayList<>();
                            for (RecruitmentDataBean.ActionCodeBean.ListProductTypeBean itemStatesBean : mTypeList) {
                                int isDefault = 0;
                                if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                                    isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                                }
                                SelectItemBean itemBean =new SelectItemBean(itemStatesBean.getRpShow(),itemStatesBean.getRpValue(),isDefault);
                                oneList.add(itemBean);
                            }

                            List<SelectItemBean> threeList = new ArrayList<>();
                            boolean isDistance  = false;
                            for (RecruitmentDataBean.ActionCodeBean.ListSortBean itemStatesBean : mSortList) {
                                int isDefault = 0;
                                if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                                    isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                                    if (isDefault ==1&&"Distance".equals(itemStatesBean.getRsValue())){
                                        isDistance = true;
                                    }
                                }
                                SelectItemBean itemBean = new SelectItemBean(itemStatesBean.getRsShow(),itemStatesBean.getRsValue(),isDefault);
                                threeList.add(itemBean);
                            }

                            if (isDistance){
                                mDialog.setData(tabLists, oneList, threeList);
                            }else {
                                List<SelectItemBean> twoList = new ArrayList<>();
                                for (RecruitmentDataBean.ActionCodeBean.ListCityAreaBean itemStatesBean : mStylesBeanList) {
                                    int isDefault = 0;
                                    if (!TextUtils.isEmpty(itemStatesBean.getIsDefault())){
                                        isDefault = Integer.parseInt(itemStatesBean.getIsDefault());
                                    }
                                    SelectItemBean itemBean = new SelectItemBean(itemStatesBean.getRcaShow(),itemStatesBean.getRcaValue(),isDefault);
                                    twoList.add(itemBean);
                                }
                                mDialog.setData(tabLists, oneList, threeList, twoList);
                            }
                        }

                        // The banner header is set only on page 1 and only from a non-empty list;
                        // otherwise the previous header stays.
                        if (serviceDataBean.getActionCode().getBannerList() != null&&serviceDataBean.getActionCode().getBannerList().size()>0){
                            //头部数据
                            mAdapter.setHeadData(serviceDataBean.getActionCode().getBannerList());
                        }
                    }

                    if (serviceDataBean.getActionCode().getLstRecruitData() != null&&serviceDataBean.getActionCode().getLstRecruitData().size()>0){
                        data_null.setVisibility(View.GONE);
                        // The title reaches the adapter through the first record of this batch, so
                        // on a load-more page it lands on the first appended record, not the top
                        // of the list.
                        if (serviceDataBean.getActionCode().getRecruitTitle() != null&&!TextUtils.isEmpty(serviceDataBean.getActionCode().getRecruitTitle().getUrlLink())){
                            //更新标题
                            serviceDataBean.getActionCode().getLstRecruitData().get(0).setTitleBean(serviceDataBean.getActionCode().getRecruitTitle());
                        }

                        // Page 1 replaces the adapter contents; later pages append to them.
                        if (page == 1){
                            mAdapter.setDatas(serviceDataBean.getActionCode().getLstRecruitData());
                        }else {
                            mAdapter.addDatas(serviceDataBean.getActionCode().getLstRecruitData());
                        }
                    }else {
                        if (page == 1){
                            mAdapter.setDatas(new ArrayList<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean>());
                        }

                        // The empty view appears only when the adapter reports exactly one item;
                        // after an empty later page the existing rows keep the count above one and
                        // the view stays hidden.
                        if (mAdapter.getItemCount() == 1){
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }
                }else {

                    // A failed page 1 clears the list; a failed later page keeps the rows and
                    // steps the counter back, e.g. load-more to page 3 failing sets the field to
                    // 2, so the next load-more asks for page 3 again.
                    if (page == 1){
                        mAdapter.setDatas(new ArrayList<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean>());
                    } else {
                        RecruitFragment.this.page = page - 1;
                    }

                    if (mAdapter.getItemCount() == 1){
                        data_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Network errors also stop the spinner and undo a load-more increment, while a failed
            // page 1 leaves the list as it was.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                if (page > 1) {
                    RecruitFragment.this.page = page - 1;
                }
            }
        }));
    }

    /**
     * Ends whichever animation is running, so one method serves both refresh and load-more
     * responses.
     */
    private void closeRefresh() {
        //停止加载
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }

        //停止刷新
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    protected void initChildEvent() {

    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    /**
     * No presenter is used: this fragment makes its own calls in requestNet, and the bind
     * callbacks are left empty.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    private void initNetData() {
        page = 1;
        requestNet(page);
    }

    /**
     * Area options (despite the field name), sort options and product-type options, filled from
     * page-1 responses and read when building the filter dialog.
     */
    private List<RecruitmentDataBean.ActionCodeBean.ListCityAreaBean> mStylesBeanList = new ArrayList<>();
    private List<RecruitmentDataBean.ActionCodeBean.ListSortBean> mSortList = new ArrayList<>();
    private List<RecruitmentDataBean.ActionCodeBean.ListProductTypeBean> mTypeList = new ArrayList<>();
    /**
     * City sent with each request; getLastCityID compares it with the stored DEFAULT_CITY_ID, and
     * onActivityResult copies SelectRecuitDialog's static cityId into it.
     */
    private int cityId = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies a city only for request code 12 with RESULT_OK and only while the dialog is
        // showing; the dialog is dismissed, the area filter reset to "0" and the list refreshed
        // with the new city.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            //Dialog未创建时，不进行取值
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    cityId = SelectRecuitDialog.cityId;
                    mAreaValue = "0";
                    //修改筛选内容
                    mRefreshLayout.autoRefresh();

                }
            }
        }
    }

    /**
     * Hiding the fragment stops all video playback; the stored-city check runs on both hide and
     * show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            JZVideoPlayer.releaseAllVideos();
        }
        getLastCityID();
    }

    /**
     * The same checks for pager visibility; this can be called before the view exists, which is
     * why getLastCityID tests mRefreshLayout for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
        getLastCityID();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Stored values default to 440300 for the city and 0.00 for the coordinates. Because cityId
     * starts at 1, the first call usually differs: with nothing stored, 440300 ≠ 1, so cityId
     * becomes 440300, both coordinates become 0.00 and a refresh is posted.
     */
    private void getLastCityID() {
        int lastCityID = Hawk.get("DEFAULT_CITY_ID", 440300);
        if (lastCityID != cityId) {
            latitude = Hawk.get("LATITUDE", 0.00);
            longitude = Hawk.get("LONGITUDE", 0.00);
            cityId = lastCityID;
            if (mRefreshLayout!=null){
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });
            }
        }
    }

    /**
     * The home (up) button finishes the host activity, then the default handling still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
