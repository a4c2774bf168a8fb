/*
 * Shows one adapter built from two coin totals, fetched one after another from the same cash
 * coupon record endpoint. Each onResume starts the chain. initEvent requests with 0 as the second
 * argument and stores the total as cashcoin; only on success does it call getCouponCoin.
 * getCouponCoin requests with 1, stores couponcoin and installs a new GoodsCouponsAdapter built
 * from both values. Pull-to-refresh and load-more are turned off in init, so resuming the screen
 * is the only way the totals reload. startSelfActivity launches the screen with no extras.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.example.meiyue.R
import com.example.meiyue.app.MyApplication
import com.example.meiyue.modle.dao.entity.ResultV2Bean
import com.example.meiyue.modle.net.bean.MyCashCouponInfo
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.GoodsCouponsAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GoodsCouponsActivity : BaseActivity() {
    protected var recyclerView: RecyclerView? = null
    protected var mRefreshLayout: SmartRefreshLayout? = null
    protected var mData_null: RelativeLayout? = null

    private var mSearchTechAdapterV2: GoodsCouponsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_coupons
    }

    /**
     * Looks up the views; the casts throw if the ids resolve to other view types.
     */
    override fun init() {
        mRefreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView?.let {
            recyclerView?.layoutManager = LinearLayoutManager(this)
        }
        mData_null = findViewById(R.id.data_null)
        mRefreshLayout?.let {
            mRefreshLayout?.setEnableLoadmore(false)
        }
        mRefreshLayout?.let {
            mRefreshLayout?.setEnableRefresh(false)
        }
    }

    /**
     * Because the requests start here, both totals reload and the adapter is replaced each time
     * the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initEvent()
    }

    private fun initEvent() {
        ShopServiceIml.getInstance().apiInterface
                .getCashCouponRecord(MyApplication.Token, 0, 1, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResultV2Bean<MyCashCouponInfo>>() {
                    override fun onCompleted() {}

                    // Network errors are logged. The screen keeps whatever adapter it had, or
                    // none on first load.
                    override fun onError(e: Throwable) {
                        Log.e("GoodsCouponsActivity", "cash coin request failed", e)
                    }

                    override fun onNext(t: ResultV2Bean<MyCashCouponInfo>?) {
                        try {
                            // A null response or null result becomes a NullPointerException that
                            // the catch below absorbs. In that case getCouponCoin is not called
                            // and no adapter is installed.
                            val b=t?.isSuccess ?: throw NullPointerException()
                            if (b) {
                                // cashcoin must be set before getCouponCoin runs, because that
                                // method reads it when it builds the adapter.
                                cashcoin = t.result?.totalCoinNumber ?: throw NullPointerException()
                                getCouponCoin()
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                })
    }

    /**
     * Both totals start at 0.0 and keep their values between resumes; each is overwritten only by
     * a successful reply to its own request.
     */
    private var cashcoin=0.0
    private var couponcoin=0.0
    fun getCouponCoin(){
        ShopServiceIml.getInstance().apiInterface
                .getCashCouponRecord(MyApplication.Token, 1, 1, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ResultV2Bean<MyCashCouponInfo>>() {
                    override fun onCompleted() {}

                    // Unlike the first request, errors here are not logged, and whatever adapter
                    // is already set stays in place.
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: ResultV2Bean<MyCashCouponInfo>?) {
                        try {
                            val b=t?.isSuccess ?: throw NullPointerException()
                            if (b) {
                                couponcoin = t.result?.totalCoinNumber ?: throw NullPointerException()
                                // Because the totals are constructor arguments, a new adapter is
                                // created on every successful pass instead of updating the old
                                // one.
                                mSearchTechAdapterV2 =
                                        GoodsCouponsAdapter(this@GoodsCouponsActivity,cashcoin,couponcoin)
                                recyclerView?.let {
                                    recyclerView?.adapter = mSearchTechAdapterV2
                                }
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                })
    }

    /**
     * Finishes whichever refresh or load-more animation is running; the !! calls require init to
     * have found the layout.
     */
    private fun closeResreshLayout() {
        if (mRefreshLayout!!.isRefreshing()) {
            mRefreshLayout?.let {
                mRefreshLayout?.finishRefresh()
            }
        }
        if (mRefreshLayout!!.isLoading()) {
            mRefreshLayout?.let {
                mRefreshLayout?.finishLoadmore()
            }
        }
    }

    companion object {
        /**
         * No extras are needed, since both requests take the token from MyApplication.
         */
        fun startSelfActivity(activity: Context){
            val intent = Intent(activity, GoodsCouponsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
