/*
 * Shows a paged list of nearby hair shops inside a SmartRefreshLayout. init wires the views and
 * adapter and starts an automatic refresh. Pull-to-refresh and load-more both call
 * requestGetPaged, sharing pageIndex. The response either replaces the list, appends to it or
 * shows the empty view, and closeRefresh ends whichever gesture is running. Tapping a row requires
 * login, then opens the coupons or store detail screen depending on iscoupon, and view teardown
 * detaches drawables recursively.
 */
package com.example.meiyue.view.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout

import com.example.meiyue.R
import com.example.meiyue.app.MyApplication
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.CouponsActivity
import com.example.meiyue.view.activity.StoreDetailHairActivity
import com.example.meiyue.view.activity.base.BaseFragment
import com.example.meiyue.view.activity.user.UserLoginActivity
import com.example.meiyue.view.adapter.FindHairShopAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 发现理发店
 */
class FindHairShopFragment : BaseFragment(), FindHairShopAdapter.ItemClickListener{
    private var refreshLayout: SmartRefreshLayout? = null
    private var recycler_view: RecyclerView? = null
    private var data_null: RelativeLayout? = null
    lateinit var mFindHairShopAdapter: FindHairShopAdapter
    private var typeId = DiscountFragment.TYPE_COSMETICS.toString()

    /**
     * Backing list given to the adapter; page 1 replaces this reference with the response items,
     * and click handling reads rows from it by position.
     */
    private var itemList: MutableList<FindNearbyshopDataBean.ResultBean.ItemsBean> = arrayListOf()
    //待处理页
    private var pageIndex = 1 //需要请求的页
    private val pageSize = 10 //列表数量
    /**
     * 是否为优惠
     */
    private var iscoupon:Boolean=false
    override fun init(rootView: View) {
        if (arguments != null){
            // Read once per init; stays false when no arguments were supplied.
            iscoupon =  arguments!!.getBoolean("iscoupon")
        }
        mRootView = rootView
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        recycler_view = rootView.findViewById(R.id.recycler_view)

        rootView.findViewById<View>(R.id.rl_root).setBackgroundResource(R.color.white)
        data_null  = rootView.findViewById(R.id.data_null)

        //设置布局管理器
        val layoutManager = LinearLayoutManager(activity)
        recycler_view?.layoutManager = layoutManager
        mFindHairShopAdapter = FindHairShopAdapter(activity, itemList)

        mFindHairShopAdapter.setListener(this)
        recycler_view?.adapter = mFindHairShopAdapter
        //自动刷新
        refreshLayout?.post { refreshLayout?.autoRefresh() }

        // Load-more is re-enabled here because an empty first page or a short last page may have
        // turned it off.
        refreshLayout?.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(layout: RefreshLayout?) {
                pageIndex = 1
                refreshLayout?.setEnableLoadmore(true)
                requestGetPaged()
            }
        })
        refreshLayout?.setOnLoadmoreListener(object :OnLoadmoreListener{
            override fun onLoadmore(layout: RefreshLayout?) {
                // Raised before the request; onError undoes this if the page fails.
                pageIndex++
                requestGetPaged()
            }
        })
    }
    /**
     * 接口 美发列表
     */
    private fun requestGetPaged() {
        Api.getShopServiceIml().getFindNearbyCutShopData(pageIndex, pageSize,iscoupon,
                this@FindHairShopFragment, ProgressSubscriber<FindNearbyshopDataBean>(false,
                activity, object : SubscriberOnNextListener<FindNearbyshopDataBean>() {
            //成功回调
            override fun onNext(dataBean: FindNearbyshopDataBean) {
                closeRefresh()
                // An empty first page disables load-more and swaps the list for the empty
                // placeholder, leaving the adapter's old rows untouched.
                if (pageIndex == 1 && dataBean.result.items.size < 1) {
                    refreshLayout?.setEnableLoadmore(false)
                    data_null?.visibility = View.VISIBLE
                    recycler_view?.visibility = View.GONE
                    return
                }
                refreshLayout?.setEnableLoadmore(true)
                //刷新 加载更多 的切换
                if (pageIndex == 1) {
                    data_null?.visibility = View.GONE
                    recycler_view?.visibility = View.VISIBLE
                    itemList =  dataBean.result.items
                    mFindHairShopAdapter.setData(dataBean.result.items)
                } else {
                    // A short page ends paging, e.g. 7 items with pageSize 10 disables load-more,
                    // while a full page of 10 keeps it on even if the next page turns out empty.
                    if (dataBean.result.items.size < pageSize) {
                        //全部获取
                        refreshLayout?.setEnableLoadmore(false)
                    }
                    mFindHairShopAdapter.addData(dataBean.result.items)
                }
            }

            // closeRefresh runs first so the spinner stops whether or not the base handler reports
            // the error.
            override fun onError(e: Throwable) {
                closeRefresh()
                super.onError(e)
                // A failed later page keeps the rows already shown; only a failed first page
                // switches to the empty view.
                if (pageIndex > 1) {
                    pageIndex--
                    return
                }
                data_null?.visibility = View.VISIBLE
                recycler_view?.visibility = View.GONE
            }

            override fun onCompleted() {
                super.onCompleted()
            }
        }))
    }

    override fun clickItemListener(position: Int, distance: String) {
        // Without login the tap only opens the login screen and the row is not opened.
        if (!MyApplication.ISLOGIN){
            checkLogin()
            return
        }
        // Coupon mode opens coupons by the shop's leaderId; otherwise the store detail screen gets
        // the shop id and the distance passed from the adapter.
        if(iscoupon){
            CouponsActivity.starActivity(context,1,itemList.get(position).leaderId,0)
        }else{
            StoreDetailHairActivity.startActivity(context, itemList.get(position).id,distance, false)
        }
    }

    private fun checkLogin() {
        UserLoginActivity.starActivity(activity)
        activity.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit)
    }

    private fun closeRefresh() {
        // Requires init to have set refreshLayout; only the gesture that is actually running is
        // finished.
        if (refreshLayout!!.isRefreshing) {//finishRefresh
            refreshLayout!!.finishRefresh()
        } else if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadmore()
        }
    }

    private var mRootView: View? = null
    override fun getLayoutID(): Int
        = R.layout.fragment_findshop_index

    override fun onDestroyView() {
        super.onDestroyView()
        (mRootView)?.let { unbindDrawables(it) }
    }

    /**
     * Clears each background's callback so drawables stop referring to views, then recurses into
     * child views. AdapterView is skipped because its removeAllViews throws.
     */
    private fun unbindDrawables(view: View) {
        if (view.background != null) {
            view.background.callback = null
        }
        if (view is ViewGroup && view !is AdapterView<*>) {
            for (i in 0 until view.childCount) {
                unbindDrawables(view.getChildAt(i))
            }
            view.removeAllViews()
        }
    }

}
