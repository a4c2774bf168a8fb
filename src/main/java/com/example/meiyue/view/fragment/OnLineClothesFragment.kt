/*
 * Shows one commodity type parent id as a paged, two-column staggered grid with pull-to-refresh,
 * load-more and a back-to-top button. init reads the arguments, wires the list and the refresh
 * layout, then loadData calls autoRefresh, so the first request runs through the refresh listener.
 * With isNeedTop the refresh loads the type data before the items; otherwise it asks only for
 * items. pageindex is shared state: refresh sets it to 1, load-more raises it, and a failed
 * request lowers it again. closeRefresh stops whichever indicator is running once a response or an
 * error arrives.
 */
package com.example.meiyue.view.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import com.example.meiyue.R
import com.example.meiyue.app.AppConfig
import com.example.meiyue.app.MyApplication
import com.example.meiyue.modle.net.bean.AgentRepertoryBean
import com.example.meiyue.modle.net.bean.CommodityType
import com.example.meiyue.modle.net.bean.HotImageBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.modle.utils.StaggerItemDecorationCommodity
import com.example.meiyue.view.activity.base.BaseFragment
import com.example.meiyue.view.adapter.PublicClothesProductAdapter
import com.example.meiyue.view.short_video.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OnLineClothesFragment : BaseFragment() {

    companion object {
        /**
         * isShowSortTab is nullable but forced with !!, so passing null throws; the key
         * "isShowSortTap" must match the one init reads.
         */
        fun getInstance(commodityTypeParentId: String, isNeedTop: Boolean,isShowSortTab: Boolean?): OnLineClothesFragment {
            val frg = OnLineClothesFragment()

            val bundle = Bundle()
            bundle.putString("id", commodityTypeParentId)
            bundle.putBoolean("isNeedTop", isNeedTop)
            bundle.putBoolean("isShowSortTap", isShowSortTab!!)
            frg.arguments = bundle
            return frg
        }
    }

    /**
     * Chooses whether each refresh fetches the type data before the item page.
     */
    private var isNeedTop = true


    private var commodityTypeParentId: String? = null

    private var mPublicProductAdapter: PublicClothesProductAdapter? = null

    private var mCommodityType: CommodityType? = null
    /**
     * One-based page number sent with every item request.
     */
    private var pageindex = 1
    /**
     * A later page holding fewer than this many items turns load-more off.
     */
    private val pageSize = 15
    private val dataList = ArrayList<AgentRepertoryBean.ResultBean.ItemsBean>()
    /**
     * Sent with both requests; load-more resets it to false, and nothing here sets it to true.
     */
    private var random: Boolean? = false
    private val bannerList = ArrayList<HotImageBean.ResultBean.ItemsBean>()
    private var mSortingStr: String? = null
    private var isShowSortTab: Boolean? = false

    /**
     * Reassigning this field later does not change the list the adapter got at construction; fresh
     * type data reaches the adapter through mCommodityType in setData.
     */
    private var typeList: List<CommodityType.ResultBean.ChildrenBeanX> = ArrayList()

    override fun init(view: View) {
        // Missing arguments fall back to true for isNeedTop and false for the sort tab.
        isNeedTop = arguments!!.getBoolean("isNeedTop", true)
        commodityTypeParentId = arguments!!.getString("id")
        isShowSortTab = arguments!!.getBoolean("isShowSortTap")


        ivReturnTop = view.findViewById(R.id.iv_return_top) as ImageView
        recycler_view = view.findViewById(R.id.recycler_view) as RecyclerView
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler_view!!.layoutManager = manager
        recycler_view!!.addItemDecoration(StaggerItemDecorationCommodity(AppConfig.STAGGE_SPACE, 2, 0))
        mPublicProductAdapter = PublicClothesProductAdapter(activity!!, dataList, typeList,bannerList)
        recycler_view!!.adapter = mPublicProductAdapter

        smart_refresh = view.findViewById(R.id.smart_refresh) as SmartRefreshLayout

        smart_refresh!!.setReboundDuration(200)
        // Load-more is turned back on because an empty or short page may have turned it off.
        smart_refresh!!.setOnRefreshListener {
            pageindex = 1
            smart_refresh!!.setEnableLoadmore(true)
            if (isNeedTop) {
                getProductType()
            } else {
                getHotShopData(false)
            }
        }

        smart_refresh!!.setOnLoadmoreListener {
            pageindex += 1
            random = false
            getHotShopData(false)
        }

        // This must come after both listeners are set, because autoRefresh is what fires the first
        // request.
        loadData()

        setReturnTopView()

    }







    private var ivReturnTop: ImageView? = null
    private var recycler_view: RecyclerView? = null
    private var smart_refresh: SmartRefreshLayout ? = null


    private fun setReturnTopView() {
        // back-to-top button
        recycler_view!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    try {
                        // show the button only once the list has scrolled past the first items
                        var lastVisibleItems = (recyclerView!!.layoutManager  as StaggeredGridLayoutManager).findFirstVisibleItemPositions(IntArray(2))

                        ivReturnTop!!.visibility = if (lastVisibleItems[0] < 2) View.GONE else View.VISIBLE

                    } catch (e: Exception) {

                        // Any failure in the lookup is swallowed, so the button just keeps its
                        // current visibility.
                        e.stackTrace
                    }
                }
            }
        })

        ivReturnTop!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Scrolling back only happens once the adapter holds at least two items.
                if (recycler_view!!.adapter!!.itemCount >= 2) {

                    recycler_view!!.scrollToPosition(0)
                    ivReturnTop!!.visibility = View.GONE

                }


            }
        })

    }


    /**
     * Public way to restart from page 1 with a refresh.
     */
    fun requestData(){
        this.loadData()
    }

    private fun closeRefresh() {
        // Refresh is checked first, so only one indicator is finished per call.
        if (smart_refresh!!.isRefreshing) {
            smart_refresh!!.finishRefresh()
        } else if (smart_refresh!!.isLoading) {
            smart_refresh!!.finishLoadmore()
        }
    }

    override fun getLayoutID(): Int {

        return R.layout.fragment_online_other_type
    }

    private fun getProductType() {
        Api.getShopServiceIml().getCommodityType(MyApplication.Token, commodityTypeParentId, random!!,
                ProgressSubscriber(false, activity, object : SubscriberOnNextListener<CommodityType>() {
                    // On success the type data is stored before the item page is requested, so
                    // setData can pass it on; on failure no item request is made.
                    override fun onNext(commodityType: CommodityType) {
                        if (commodityType.isSuccess) {
                            mCommodityType = commodityType
                            typeList = commodityType.result.children
                            getHotShopData(false)
                        } else {
                            closeRefresh()
                            ToastUtils.s(commodityType.error.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        closeRefresh()
                        super.onError(e)
                    }
                }))
    }

    private fun getHotShopData(hasPb: Boolean?) {
        // hasPb is forced with !!, and every call shown passes false, so no progress dialog
        // appears.
        Api.getShopServiceIml().GetAgentShopData(MyApplication.Token, null, null, mSortingStr, commodityTypeParentId, pageSize,
                pageindex, random, this, ProgressSubscriber(hasPb!!, activity, object :
                SubscriberOnNextListener<AgentRepertoryBean>() {
            override fun onNext(shopBean: AgentRepertoryBean) {
                // The indicator is closed before any data check, so a failed response also ends
                // the spinner.
                closeRefresh()
                if (shopBean.isSuccess) {

                    // An empty first page clears the adapter, turns off load-more and returns
                    // before the list visibility is touched.
                    if (pageindex == 1) {
                        // An empty first page still reaches setData, which clears old items.
                        if (shopBean.result.items.size < 1)
                        {
                            mPublicProductAdapter!!.setData(shopBean.result.items,mCommodityType,bannerList)
                            smart_refresh!!.setEnableLoadmore(false)
                            return
                        }
                    }

                    recycler_view!!.visibility = View.VISIBLE

                    // Page 1 replaces the adapter data; later pages append.
                    if (pageindex == 1) {
                        mPublicProductAdapter!!.setData(shopBean.result.items,mCommodityType,bannerList)
                    } else {
                        val listSize = shopBean.result.items.size

                        // For example, 9 items on page 3 is below 15, so load-more is turned off
                        // and the 9 are still appended.
                        if (listSize < pageSize) {
                            smart_refresh!!.setEnableLoadmore(false)
                        }
                        if (listSize > 0) {
                            mPublicProductAdapter!!.addData(shopBean.result.items)
                        }
                    }


                }
            }

            override fun onError(e: Throwable) {
                closeRefresh()
                super.onError(e)
                // Rolling back means the next load-more asks for the same page again; page 1 stays
                // at 1.
                if (pageindex > 1) pageindex--
            }
        }))
    }

    private fun loadData() {
        // autoRefresh fires the refresh listener, which sets pageindex to 1 again.
        pageindex = 1
        smart_refresh!!.autoRefresh()
    }
}
