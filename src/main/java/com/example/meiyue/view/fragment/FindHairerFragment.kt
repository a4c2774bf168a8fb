/*
 * Shows a paged list from getShopSubAttentionList inside a SmartRefreshLayout, 10 rows per page,
 * and opens a detail screen when a row is tapped. Pull-to-refresh resets pageIndex to 1 and
 * replaces the adapter data. Load-more bumps pageIndex first and appends, and the error path rolls
 * that bump back. Both paths share pageIndex and go through requestGetPaged, whose callbacks stop
 * the spinner and switch between the list and the data_null placeholder. A tap requires a login
 * first, and onDestroyView strips drawable callbacks and child views from the view tree.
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
import com.example.meiyue.modle.net.bean.StoreHairBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.HairerDetailActivity
import com.example.meiyue.view.activity.base.BaseFragment
import com.example.meiyue.view.activity.user.UserLoginActivity
import com.example.meiyue.view.adapter.FindHairerAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FindHairerFragment : BaseFragment(), FindHairerAdapter.ItemClickListener {
    lateinit var mAdapter: FindHairerAdapter
    private var refreshLayout: SmartRefreshLayout? = null
    private var recycler_view: RecyclerView? = null
    /**
     * Page number sent with the next request; it starts at 1 and is shared by the refresh and
     * load-more paths.
     */
    private var pageIndex = 1
    private val pageSize = 10
    private var mRootView: View? = null
    /**
     * Handed to the adapter at construction and reassigned to the first page's items in onNext,
     * while the adapter itself is updated through setData.
     */
    private var mlist: MutableList<StoreHairBean.ResultBean.ItemsBean>? = ArrayList()
    private var typeId: String? = null
    private var data_null: RelativeLayout? = null

    override fun init(rootView: View) {
        mRootView = rootView
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        recycler_view = rootView.findViewById(R.id.recycler_view)
        rootView.findViewById<View>(R.id.rl_root).setBackgroundResource(R.color.white)
        data_null = rootView.findViewById(R.id.data_null)

        val manager = LinearLayoutManager(activity)
        recycler_view?.layoutManager = manager
        mAdapter= FindHairerAdapter(activity!!,mlist)
        mAdapter.setListener(this)
        recycler_view?.adapter = mAdapter
        // Posting defers autoRefresh until after init returns, by which time the refresh listener
        // below is registered, so the first page loads through the same onRefresh path.
        refreshLayout?.post {
            refreshLayout?.autoRefresh()
        }

        refreshLayout?.setOnRefreshListener{
            pageIndex = 1
            // Re-enables load-more, which an empty or short earlier result may have switched off.
            refreshLayout?.setEnableLoadmore(true)
            requestGetPaged()
        }

        refreshLayout?.setOnLoadmoreListener{
            // Incremented before the request; onError decrements it again if this page fails, so
            // the next load-more asks for the same page.
            pageIndex++
            requestGetPaged()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_findshop_index
    }

    private fun requestGetPaged() {
        Api.getShopServiceIml().getShopSubAttentionList(pageIndex,pageSize,this, ProgressSubscriber<StoreHairBean>(false,
                activity,object : SubscriberOnNextListener<StoreHairBean>() {
            override fun onNext(dataBean: StoreHairBean) {
                closeRefresh()
                if(pageIndex==1){
                    // An empty first page disables load-more and shows the placeholder, then
                    // returns before the adapter is touched, so rows from an earlier refresh stay
                    // in the adapter behind the hidden list.
                    if (dataBean.result.items.size<1){
                        refreshLayout?.setEnableLoadmore(false)
                        data_null?.visibility = View.VISIBLE
                        recycler_view?.visibility = View.GONE
                        return
                    }
                }
                refreshLayout?.setEnableLoadmore(true)
                if (pageIndex == 1){
                    mlist = dataBean.result.items
                    if (mlist?.size == 0){
                        data_null?.visibility = View.VISIBLE
                        recycler_view?.visibility = View.GONE
                    }else{
                        data_null?.visibility = View.GONE
                        recycler_view?.visibility = View.VISIBLE
                    }
                    mAdapter.setData(dataBean.result.items)
                }else{
                    // A page shorter than pageSize is taken as the last one, e.g. 7 rows on page 3
                    // turn load-more off. A full page of exactly 10 leaves it on, and if the next
                    // page is empty, 0 < 10 turns it off then.
                    if (dataBean.result.items.size<pageSize){
                        refreshLayout?.setEnableLoadmore(false)

                    }
                    mAdapter.addData(dataBean.result.items)
                }
            }
            // A failed first page hides the list behind the placeholder; a failed later page keeps
            // the loaded rows. The spinner is stopped first so it does not keep running.
            override fun onError(e: Throwable) {
                closeRefresh()
                if (pageIndex > 1) {
                    pageIndex--
                    return
                }
                super.onError(e)
                data_null?.visibility = View.VISIBLE
                recycler_view?.visibility = View.GONE
            }

            override fun onCompleted() {
                super.onCompleted()
            }
        }))
    }

    override fun clickItemListener(id: Int, subuserid: Int, distance: String) {
        // Without a login the login screen opens instead, and the detail screen is not started for
        // this tap.
        if (!MyApplication.ISLOGIN) {
            checkLogin()
            return
        }
        HairerDetailActivity.startActivity(activity!!,id,subuserid,distance)
    }

    //跳转登录页
    private fun checkLogin() {
        UserLoginActivity.starActivity(activity)
        // Called right after starting the login activity so these animations apply to that
        // transition.
        activity!!.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit)
    }


    /**
     * Ends whichever indicator is active, checking refresh first; both the success and error
     * callbacks use it. The !! calls assume init has run.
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
        // Copied to a local val so the null check smart-casts the mutable property.
        val rootView = mRootView
        if (rootView != null) {
            unbindDrawables(rootView)
        }
    }

    // 解除背景回调并移除子视图,避免内存泄漏
    private fun unbindDrawables(view: View) {
        if (view.background != null) {
            view.background.callback = null
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException,
        // so its children keep their drawable callbacks.
        if (view is ViewGroup && view !is AdapterView<*>) {
            // Children are cleared depth-first before this group removes them.
            for (i in 0 until view.childCount) {
                unbindDrawables(view.getChildAt(i))
            }
            view.removeAllViews()
        }
    }
}
