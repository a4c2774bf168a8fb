/*
 * Shows a paged proxy list in a pull-to-refresh RecyclerView, with an empty-state layout when the
 * first page has no items. initChildView binds the views, then initChildEvent attaches the adapter
 * and listeners and starts an automatic refresh. Every refresh or load-more calls requestNet with
 * the shared page counter, and the result replaces or extends the list the adapter reads.
 */
package com.example.meiyue.view.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.basefrg.BaseFrameFragment
import com.example.meiyue.modle.net.bean.MyProxyBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.view.adapter.MyProxyAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import rx.Subscriber

class MyProxyFragment : BaseFrameFragment<Any>() {

    /**
     * 1-based page index: reset to 1 by refresh, raised by load-more and rolled back on error.
     */
    private var page = 1
    /**
     * The adapter holds this same list instance, so clear/addAll followed by notifyDataSetChanged
     * is what updates the screen.
     */
    private var list = mutableListOf<MyProxyBean.ResultBean.ItemsBean>()
    private lateinit var myadpter: MyProxyAdapter
    private lateinit var lin_top: RelativeLayout
    private lateinit var top_line: View
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var data_null: RelativeLayout//没数据显示的布局


    override fun initChildView(rootview: View) {
        lin_top = rootview.findViewById(R.id.lin_top) as RelativeLayout
        top_line = rootview.findViewById(R.id.top_line) as View
        mRecyclerView = rootview.findViewById(R.id.recycler_view) as RecyclerView
        mRefreshLayout = rootview.findViewById(R.id.smart_refresh) as SmartRefreshLayout
        data_null = rootview.findViewById(R.id.data_null) as RelativeLayout

    }

    override fun initChildEvent() {
        lin_top.visibility = View.GONE
        top_line.visibility = View.GONE
        myadpter = MyProxyAdapter(activity, list)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = myadpter

        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                // Turns load-more back on, since an earlier short page may have switched it off.
                mRefreshLayout.setEnableLoadmore(true)
                requestNet()

            }
        })
        mRefreshLayout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                page++
                requestNet()

            }
        })
        // Posting waits until the layout is attached, and autoRefresh then triggers onRefresh,
        // which loads page 1.
        mRefreshLayout.post(Runnable {
            mRefreshLayout.autoRefresh()
        })
    }

    // Loads one page (15 items) of the proxy list
    private fun requestNet() {
        Api.getUserServiceIml().GetMyProxyList(15, page, object : Subscriber<MyProxyBean>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                closeRefresh()
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 is never decremented.
                if (page > 1) page--
            }

            override fun onNext(netBean: MyProxyBean) {
                closeRefresh()
                var pageItems = netBean.result.items
                if (pageItems != null && pageItems.size > 0) {
                    // Only a full page of 15 keeps load-more enabled; for example, a page of 9
                    // items disables it.
                    mRefreshLayout.setEnableLoadmore(pageItems.size >= 15)
                    data_null.visibility = View.GONE
                    if (page == 1)
                        list.clear()
                    list.addAll(pageItems)
                    myadpter.notifyDataSetChanged()
                    var logText = list.size.toString() + "aa dd"
                    Log.i("mylog", logText)
                } else {
                    // An empty later page leaves the loaded items as they are, while an empty
                    // first page clears them and shows the empty layout.
                    if (page == 1) {
                        list.clear()
                        myadpter.notifyDataSetChanged()
                        data_null.visibility = View.VISIBLE
                    }
                }

            }
        })
    }

    /**
     * Stops whichever spinner is active, so both the success and error paths end the refresh or
     * load-more animation.
     */
    private fun closeRefresh() {
        if (mRefreshLayout.isLoading)
            mRefreshLayout.finishLoadmore()
        if (mRefreshLayout.isRefreshing)
            mRefreshLayout.finishRefresh()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_estimatrdincome
    }

    /**
     * No presenter is supplied, because this fragment fetches its data through Api directly.
     */
    override fun getPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun bindDataToView(t: Any?) {
    }

    override fun bindMoreDataToView(t: Any?) {
    }


}
