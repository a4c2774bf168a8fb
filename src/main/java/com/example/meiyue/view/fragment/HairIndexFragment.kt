/*
 * Lists results from GetUserAppointment in a SmartRefreshLayout, 15 per page. Refresh resets
 * pageIndex to 1 and replaces the adapter data, load-more increments it and appends, and a failed
 * later page rolls the increment back. Both paths go through requestGetPaged, whose callbacks stop
 * the spinner via closeRefresh and choose between the list and the data_null placeholder. On
 * destroy, drawable callbacks and child views under rl_root are released.
 */
package com.example.meiyue.view.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairIndexBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.base.BaseFragment
import com.example.meiyue.view.adapter.HairIndexOrderAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HairIndexFragment : BaseFragment() {
    private var mMyOrderGoodsAdapter: HairIndexOrderAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recycler_view: RecyclerView? = null
    private var pageIndex = 1
    private val pageSize = 15
    private var mRootView: View? = null
    private var data_null: RelativeLayout? = null

    override fun init(rootView: View) {
        mRootView = rootView
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        recycler_view = rootView.findViewById(R.id.recycler_view)
        data_null = rootView.findViewById(R.id.data_null)

        val manager = LinearLayoutManager(activity)
        recycler_view?.layoutManager = manager
        mMyOrderGoodsAdapter = HairIndexOrderAdapter(activity!!)
        recycler_view?.adapter = mMyOrderGoodsAdapter
        // autoRefresh runs after init returns, so the refresh listener below is already set and
        // loads page 1.
        refreshLayout?.post {
            refreshLayout?.autoRefresh()
        }

        refreshLayout?.setOnRefreshListener{
            pageIndex = 1
            refreshLayout?.setEnableLoadmore(true)
            requestGetPaged()}

        refreshLayout?.setOnLoadmoreListener {
            pageIndex++
            requestGetPaged()
        }
    }


    override fun getLayoutID(): Int {
        return R.layout.fragment_findshop_index
    }

    private fun requestGetPaged() {
        // This call takes pageSize before pageIndex.
        Api.getShopServiceIml().GetUserAppointment(pageSize,pageIndex,this, ProgressSubscriber<HairIndexBean>(false,
                activity,object : SubscriberOnNextListener<HairIndexBean>() {
            override fun onNext(dataBean: HairIndexBean) {
                closeRefresh()
                // Any successful response, even an empty one, hides the placeholder and shows the
                // list, which undoes the state left by an earlier first-page error.
                data_null!!.visibility = View.GONE
                recycler_view!!.visibility = View.VISIBLE
                if(pageIndex==1){
                    // An empty first page turns load-more off and clears the adapter with the
                    // empty list; the list stays visible and empty rather than showing data_null.
                    if (dataBean.data.items.size<1){
                        refreshLayout!!.setEnableLoadmore(false)

                        mMyOrderGoodsAdapter!!.setData(dataBean.data.items)
                        return

                    }
                }
                refreshLayout!!.setEnableLoadmore(true)
                if (pageIndex == 1){
                    mMyOrderGoodsAdapter!!.setData(dataBean.data.items)
                }else{
                    // Fewer than 15 rows marks the last page, e.g. 9 rows on page 2 stop further
                    // load-more; exactly 15 leaves it on until a later short or empty page.
                    if (dataBean.data.items.size<pageSize){
                        refreshLayout!!.setEnableLoadmore(false)
                    }
                    mMyOrderGoodsAdapter!!.addData(dataBean.data.items)
                }
            }
            // A failed first page hides the list and shows the placeholder; a failed later page
            // keeps the loaded rows.
            override fun onError(e: Throwable) {
                closeRefresh()
                if (pageIndex > 1) {
                    pageIndex--
                    return
                }
                super.onError(e)
                data_null!!.visibility = View.VISIBLE
                recycler_view!!.visibility = View.GONE
            }

            override fun onCompleted() {
                super.onCompleted()
            }
        }))
    }

    /**
     * Stops the refresh indicator if it is running, otherwise the load-more one; the !! calls
     * assume init has run.
     */
    private fun closeRefresh() {
        if (refreshLayout!!.isRefreshing) {
            refreshLayout!!.finishRefresh()
        } else if (refreshLayout!!.isLoading) {
            refreshLayout!!.finishLoadmore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Starts from rl_root found under the saved root; mRootView!! assumes init ran before the
        // view is destroyed.
        unbindDrawables(mRootView!!.findViewById<View>(R.id.rl_root))
    }

    /**
     * Takes a nullable view because findViewById returns null when rl_root is absent. AdapterView
     * subtrees are not descended into, because removeAllViews is unsupported there.
     */
    private fun unbindDrawables(view: View?) {
        if (view != null) { //解除ondraw引用
            if (view.background != null) {
                view.background.callback = null
            }
            if (view is ViewGroup &&  view !is AdapterView<*>) {
                for (i in 0 until view.childCount) unbindDrawables(view.getChildAt(i))
                view.removeAllViews()
            }
        }
    }

}
