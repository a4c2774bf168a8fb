/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a PoiItem. The screen
 * starts at a latitude and longitude stored in Hawk and runs a nearby POI search around that
 * point. A map tap moves the search centre, and the IME search action switches to a keyword
 * search. Every search goes through doSearchQuery, and onPoiSearched fills poiItems and the
 * RecyclerView one page at a time. Tapping a list row, or the header's right text, finishes the
 * activity with the chosen item.
 */
package com.example.meiyue.view.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.example.meiyue.R
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.PoiSearchAdapter
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.GridItemDivider
import com.example.meiyue.widget.HeadView
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class MapActivity : BaseActivity(), AMap.OnMapClickListener, View.OnClickListener, PoiSearch.OnPoiSearchListener {

    /**
     * Each nullable view or map field is assigned in init, so it stays null until BaseActivity
     * calls init.
     */
    var aMap: AMap? = null
    /**
     * Only the tap marker is kept here; the current-location marker from init is never stored, so
     * onMapClick never removes it.
     */
    var marker: Marker? = null
    var markerOpt: MarkerOptions? = null
    var poiSearchAdapter: PoiSearchAdapter? = null
    lateinit var headView: HeadView
    var editTex: EditText? = null
    var mapView: MapView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * When false, doSearchQuery sends a null keyword and the search relies only on the bound
     * around lp.
     */
    var isSearchByKey = false //区分是不是按关键字搜索
    var query: PoiSearch.Query? = null//POI搜索条件
    /**
     * The page number is 1-based: it resets to 1 for each new search and grows by one for each
     * load-more.
     */
    var pageNumber = 1
    var poiItems: ArrayList<PoiItem>? = null
    var poiSearch: PoiSearch? = null
    /**
     * These fall back to 0.0 when Hawk holds no stored LATITUDE or LONGITUDE, which puts the first
     * camera and search at 0,0.
     */
    var lat: Double = Hawk.get<Double>("LATITUDE",0.0)
    var long: Double = Hawk.get<Double>("LONGITUDE",0.0)
    var lp: LatLonPoint? = LatLonPoint(lat, long)

    companion object {
        // Bundle key under which the chosen PoiItem is returned to the caller.
        var POIITEM = "poiItem"
    }

    override fun init() {
        headView = findViewById(R.id.headView)
        editTex = findViewById(R.id.editText)
        mapView = findViewById(R.id.map)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        headView.RightText?.setOnClickListener(this)
        // The MapView needs its onCreate call before mapView.map is read on the next line.
        mapView?.onCreate(saveInstanceState)
        aMap = mapView?.map
        aMap?.setOnMapClickListener(this@MapActivity)
        // The camera position here is zoom 18, tilt 30 and bearing 30 around the starting point.
        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, long), 18f, 30f, 30f)))

        // This template is reused for every tap marker; onMapClick sets a new position on it each
        // time.
        markerOpt = MarkerOptions()
        markerOpt?.draggable(true)
        markerOpt?.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_click_location))
        val marker = MarkerOptions()
        marker.draggable(true)
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_location))
        aMap?.addMarker(marker.position(LatLng(lat, long)))
        poiItems = ArrayList()
        poiSearchAdapter = PoiSearchAdapter(this@MapActivity, this.poiItems, this)
        recyclerView?.layoutManager = LinearLayoutManager(this@MapActivity)
        val divider = GridItemDivider.Builder(this)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(0)
                .setColorResource(R.color.color_f6f6f6)
                .setShowLastLine(false)
                .build()
        recyclerView?.addItemDecoration(divider)
        recyclerView?.adapter = poiSearchAdapter

        // The list stays hidden until a search returns at least one POI.
        showRecyclerView(false)
        //提交搜索
        editTex?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                hideSoftInput(editTex)
                isSearchByKey = true
                pageNumber = 1
                // 发起搜索
                doSearchQuery();
                // Returns true only for the search action; any other editor action goes on to the
                // default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                object : OnRefreshListener {
                    override fun onRefresh(refreshlayout: RefreshLayout?) {
                        pageNumber = 1
                        doSearchQuery()
                        this@MapActivity.refreshLayout?.finishRefresh()
                    }
                }
            }
        })
        refreshLayout?.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                pageNumber += 1
                //加载下一页
                doSearchQuery()
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                pageNumber = 1
                doSearchQuery()
            }

        })
        // Runs a first search with no keyword around the stored point, so the list fills without
        // any user input.
        doSearchQuery();
    }

    override fun onMapClick(p0: LatLng?) {
        marker?.remove()
        // The tap becomes the new search centre through lp, and isSearchByKey turns false, so the
        // keyword box is ignored until the next IME search.
        lat = p0!!.latitude
        long = p0.longitude
        marker = aMap?.addMarker(markerOpt?.position(p0))
        lp = LatLonPoint(lat, long)
        pageNumber = 1
        isSearchByKey = false
        doSearchQuery()
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    override fun onClick(v: View?) {
        // With no results there is nothing to return, so both the header button and the row taps
        // do nothing.
        if (null == this.poiItems || poiItems?.size == 0) {
            return
        }
        when (v?.id) {
            R.id.right_text -> {
                var bundle = Bundle()
                // The header button always returns the first result, which is the top of the
                // current list.
                bundle.putParcelable(POIITEM, poiItems?.get(0))
                intent?.putExtras(bundle)
                setResult(Activity.RESULT_OK, getIntent())
                finish()
            }
            R.id.layContainer -> {
                // The tapped row passes its PoiItem in the view tag.
                val item = v?.tag as? PoiItem
                var bundle = Bundle()
                bundle.putParcelable(POIITEM, item)
                intent?.putExtras(bundle)
                setResult(Activity.RESULT_OK, getIntent())
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    /**
     * 开始进行poi搜索
     */
    fun doSearchQuery() {
        var keyWord: String? = null
        if (isSearchByKey) {
            // The text is read when the search runs, so a later load-more or refresh reuses
            // whatever is in the box at that moment.
            keyWord = editTex?.text.toString()
        }
        // A fresh Query is built on each call, and onPoiSearched compares against this field to
        // spot stale replies.
        query = PoiSearch.Query(keyWord, null)
        // 设置每页最多返回多少条poiitem
        query?.pageSize = 10
        query?.pageNum = pageNumber//设置查询页码
        poiSearch = PoiSearch(this, query)
        poiSearch?.setOnPoiSearchListener(this)
        if (lp != null) {
            // Limits results to a circle of radius 20000 around lp, sorted by distance.
            poiSearch?.bound = PoiSearch.SearchBound(lp, 20000, true)
        }
        poiSearch?.searchPOIAsyn()// 异步poi查询
    }

    override fun onPoiSearched(result: PoiResult?, p1: Int) {
        if (refreshLayout?.isRefreshing!!) {
            refreshLayout?.finishRefresh()
        }
        if (refreshLayout?.isLoading!!) {
            refreshLayout?.finishLoadmore()
        }
        if (p1 == AMapException.CODE_AMAP_SUCCESS) {
            // A reply to an older query is dropped here, so quick repeated taps cannot mix pages
            // from different searches.
            if (result?.query == query) {// 是否是同一条
                val poiItems = result?.pois// 取得本页的poiitem数据
                val suggestionCities = result?.searchSuggestionCitys// 建议城市信息

                if (poiItems != null && poiItems.size > 0) {
                    showRecyclerView(true)
                    // For example, page 1 gives 10 items after the clear, and page 2 adds 10 more
                    // for 20 in all.
                    if (pageNumber == 1) {
                        this.poiItems?.clear()
                    }
                    this.poiItems?.addAll(poiItems)
                    poiSearchAdapter?.notifyDataSetChanged()
                    // Only a new keyword search moves the camera, to its first hit; location
                    // searches leave the view where the user tapped.
                    if (isSearchByKey && pageNumber == 1) {
                        val item = this.poiItems?.get(0) as PoiItem
                        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude), 18f, 30f, 30f)))
                    }
                } else {
                    // An empty page 1 means nothing was found, while an empty later page means the
                    // list has reached its end.
                    ToastUtils.s(if (pageNumber == 1) "没有搜索到地理位置" else "没有更多数据了")
                }
            }
        } else if (pageNumber > 1) {
            // On a failed load-more the page number is rolled back, so the next load-more asks for
            // the same page again.
            pageNumber -= 1
        }
    }

    override fun onResume() {
        super.onResume()
        // MapView has to get the activity's lifecycle calls itself; onResume, onPause, onDestroy
        // and onSaveInstanceState below each forward to it.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

}
