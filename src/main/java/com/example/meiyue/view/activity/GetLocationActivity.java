/*
 * Lets the user pick a place and register it with the shop service. The list starts from the
 * address list passed in the "data" intent extra. If that extra is missing or empty, an AMap POI
 * keyword search runs in the cached "CURRENT_CITY" for the cached "POINAME". Typing in the filter
 * box starts a new search, and onPoiSearched turns its answer into AddressBean rows. The query
 * field is written by SearchedPoi and read by onPoiSearched to tell the latest search apart from
 * earlier ones. Tapping a row sends it to the server, and on success the activity returns it to
 * the caller and closes.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.AddNotesTag;
import com.example.meiyue.modle.net.bean.AddressBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.LocationAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述 定位
 */

public class GetLocationActivity extends BaseFrameActivity implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, LocationAdapter.ItemClickListener {
    private RecyclerView recycler_view;
    private EditText edit_filter;
    private TextView tv_cancel;
    private SmartRefreshLayout smart_refresh;


    /**
     * 逆地理编码
     */
    private GeocodeSearch geocodeSearch;
    /**
     * 搜索POI信息
     */
    private PoiSearch poiSearch;
    /**
     * 搜索条件
     */
    private PoiSearch.Query query;

    private List<AddressBean> dataList = new ArrayList<>();
    private LocationAdapter mAdapter;


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        edit_filter = (EditText) findViewById(R.id.edit_filter);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);

        // This replaces the empty list from the field initializer and is null when the intent has
        // no "data" extra. The adapter is built on whatever this returns.
        dataList = (List<AddressBean>) getIntent().getSerializableExtra("data");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        mAdapter = new LocationAdapter(GetLocationActivity.this, dataList);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        // Only when nothing usable was passed in does the screen fill itself from a search using
        // the cached city and place name.
        if(dataList==null||dataList.size()<1)
            SearchedPoi((String) Hawk.get("CURRENT_CITY"),(String) Hawk.get("POINAME"));


    }


    @Override
    protected void initChildEvent() {

        // Cancel closes the screen without setting a result.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        super.initChildEvent();
        edit_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search in the cached city. Results arrive in
                // onPoiSearched, and each answer to the latest search replaces the list.
                String cityName = (String) Hawk.get("CURRENT_CITY");
                SearchedPoi(cityName, s.toString());
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_getlocation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object advertBean) {

    }

    @Override
    public void bindMoreDataToView(Object advertBean) {

    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //搜索数据回掉
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        // Answers for a query other than the latest one are ignored.
        if (poiResult != null && !query.equals(poiResult.getQuery())) {
            return;
        }
        // The list is null here when the activity was opened without a "data" extra.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (dataList.size() > 0) {
            dataList.clear();
        }

        // At most one page of up to 20 items, as set in SearchedPoi. A failed search (an error
        // code and no result) leaves the list empty.
        List<PoiItem> pois = i != AMapException.CODE_AMAP_SUCCESS || poiResult == null
                ? new ArrayList<PoiItem>() : poiResult.getPois();
        int size = pois.size();
        // Each PoiItem becomes one row: title as poiname, snippet as address, and latitude and
        // longitude taken from its LatLonPoint.
        for (int k = 0; k < size; k++) {
            PoiItem poiItem = pois.get(k);
            AddressBean addressBean = new AddressBean();
            addressBean.poiname = poiItem.getTitle();
            addressBean.address = poiItem.getSnippet();
            addressBean.lat = poiItem.getLatLonPoint().getLatitude();
            addressBean.lng = poiItem.getLatLonPoint().getLongitude();
            dataList.add(addressBean);
        }
        // The refilled list goes to the adapter. After a failed search this is an empty list, so
        // old rows disappear.
        mAdapter.setData(dataList);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * pos indexes dataList, which is the same list last handed to the adapter, so a row's position
     * matches its bean.
     */
    @Override
    public void onItemClick(int pos) {
        AddressBean bean = new AddressBean();
        bean = dataList.get(pos);
        AddNotesTag(bean);
    }

    /**
     * Sends the bean's coordinates, name and address plus the fixed "1" to the shop service. On
     * success the result intent carries the chosen bean under "data" and the server-assigned id
     * under "addressid", with RESULT_OK, and the activity finishes. On error the base subscriber
     * handles it and the screen stays open.
     */
    private void AddNotesTag(final AddressBean bean) {
        Api.getShopServiceIml().AddNotesTag(bean.lat, bean.lng, bean.poiname, bean.address, "1", this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<AddNotesTag>() {
            @Override
            public void onNext(AddNotesTag bean2) {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                intent.putExtra("addressid", bean2.getResult().getId());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * 搜索周边地点
     */
    public void SearchedPoi(String cityName, String fuzzy) {
        // The new query is stored in the field before the search starts. Any answer still in
        // flight for an older query then fails the equality check in onPoiSearched and is dropped.
        query = new PoiSearch.Query(fuzzy, "", cityName);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        //构造 PoiSearch 对象，并设置监听
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the result arrives later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }


}
