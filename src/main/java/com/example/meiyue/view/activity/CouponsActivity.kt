/*
 * Shows a list of coupons whose source depends on an integer mode passed in the launch intent.
 * Mode 1 loads a store's coupons by id, mode 2 loads the current user's store coupons, and mode 3
 * loads coupons using both id and subuserid. initChildView reads the extras, wires the
 * RecyclerView to a CouponHairAdapter backed by the shared listcoupon list, then calls getCoupon,
 * which refills that list in place on each successful response. Tapping an item either claims the
 * coupon and reloads the list (any mode but 2) or opens the store detail screen and closes this
 * one (mode 2). starActivity is the entry point that packs the three extras.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseFrameActivity
import com.example.meiyue.modle.net.bean.GetHairCouponBean
import com.example.meiyue.modle.net.bean.UserCouponDTOBean
import com.example.meiyue.modle.net.bean.UserCouponHairBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.adapter.CouponHairAdapter
import com.example.meiyue.view.short_video.ToastUtils

class CouponsActivity : BaseFrameActivity<Any>(), View.OnClickListener {
    private var img_back: ImageView? = null
    private var data_null: RelativeLayout? = null
    private var title: TextView? = null
    /**
     * This single list instance is shared with the adapter; getCoupon clears and refills it in
     * place, so the adapter is notified rather than replaced.
     */
    private val listcoupon = ArrayList<UserCouponDTOBean.DataBean>()
    private var mCouponsAdapter: CouponHairAdapter? = null
    private var recycler_view: RecyclerView? = null
    /**
     * Mode from the "type" extra, 0 when absent; it selects the title, the adapter flag, the
     * request in getCoupon and what an item tap does.
     */
    internal var type: Int = 0
    /**
     * Value of the "id" extra; modes 1 and 3 send it with their request, and mode 2 does not use
     * it.
     */
    private var id: Int = 0
    private var subuserid: Int = 0
    private var ll_confirm: LinearLayout? = null

    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        // The extras are read first because the title, the adapter flag and the first request
        // below all depend on type.
        id = intent.getIntExtra("id", 0)
        subuserid = intent.getIntExtra("subuserid", 0)
        type = intent.getIntExtra("type", 0)

        img_back = findViewById(R.id.img_back)
        title = findViewById(R.id.title)
        data_null = findViewById(R.id.data_null)
        recycler_view = findViewById(R.id.recycler_view)
        // Only mode 2 gets its own title; every other value, including the default 0, gets the
        // other title.
        if (type == 2) {
            if (title != null) {
                title!!.setText("我的门店优惠券")
            }
        } else {
            if (title != null) {
                title!!.setText("领取优惠券")
            }
        }
        ll_confirm = findViewById(R.id.ll_confirm)
        if (ll_confirm != null) {
            // The confirm bar from the layout is hidden, so this screen acts only on item taps.
            ll_confirm!!.setVisibility(View.GONE)
        }
        val manager = LinearLayoutManager(this)
        if (recycler_view != null) {
            recycler_view!!.setLayoutManager(manager)
        }
        // The boolean passed to the adapter is true only for mode 2, the same case in which a tap
        // navigates instead of claiming.
        if (type == 2) {
            mCouponsAdapter = CouponHairAdapter(this, listcoupon, true)
        } else {
            mCouponsAdapter = CouponHairAdapter(this, listcoupon, false)
        }
        if (recycler_view != null) {
            recycler_view!!.setAdapter(mCouponsAdapter)
        }
        // getCoupon fills listcoupon asynchronously; the listener attached below only matters once
        // rows are shown.
        getCoupon()
        if (mCouponsAdapter != null) {
            mCouponsAdapter!!.setListener(object : CouponHairAdapter.ItemClickListener {
                // Here id is the coupon to claim, and leaderIdBean is passed on as the store id
                // for the detail screen.
                override fun clickItemListener(id: Int, leaderIdBean: Int) {
                    if (type != 2) {
                        Api.getShopServiceIml().AddCutShopCoupon(id, ProgressSubscriber(true, this@CouponsActivity, object : SubscriberOnNextListener<GetHairCouponBean>() {
                            override fun onNext(netBean: GetHairCouponBean) {
                                // There are two success levels: the outer flag covers the call and
                                // the inner result covers the claim itself. Only an inner failure
                                // shows the server's message.
                                if (netBean.isSuccess) {
                                    val result = netBean.getResult()
                                    if (result.isSuccess) {
                                        ToastUtils.l(this@CouponsActivity, "领取成功")
                                        // Reloads the list for the same mode, so the rows show
                                        // fresh server data after the claim.
                                        getCoupon()
                                    } else {
                                        ToastUtils.l(this@CouponsActivity, netBean.getResult().getMsg())
                                    }
                                } else {
                                    ToastUtils.l(this@CouponsActivity, "领取失败")
                                }
                            }
                        }))
                    } else {
                        // 我的门店优惠券：跳转到门店详情
                        StoreDetailHairActivity.startActivity(this@CouponsActivity, leaderIdBean, "", false)
                        // finish removes this screen, so going back from the store detail does not
                        // return here.
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Sends one request chosen by type. On a successful reply with items, it clears listcoupon,
     * copies the items in and notifies the adapter. A successful reply with a null or empty
     * payload hides the list and shows the empty-state view, and an unsuccessful reply changes
     * nothing. Any type other than 1, 2 or 3 sends no request, leaving the list empty.
     */
    fun getCoupon() {
        if (type == 1) {
            //获取门店通用优惠券
            Api.getShopServiceIml().GetStoreAllCoupon(id, this, ProgressSubscriber(true, this, object : SubscriberOnNextListener<UserCouponDTOBean>() {
                override fun onNext(dataBean: UserCouponDTOBean) {
                    if (dataBean.success) {
                        val data = dataBean.getData()
                        if (data != null && data.size > 0) {
                            listcoupon.clear()
                            listcoupon.addAll(data)
                            mCouponsAdapter!!.notifyDataSetChanged()
                        } else {
                            if (recycler_view != null) recycler_view!!.setVisibility(View.GONE)
                            if (data_null != null) data_null!!.setVisibility(View.VISIBLE)
                        }
                    }
                }

                // Both of these overrides only delegate to ProgressSubscriber, which was created
                // with its first flag true.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                }

            }))
        } else if (type == 2) {
            //获取门店美发优惠券
            Api.getShopServiceIml().GetMineStoreAllCoupon(this, ProgressSubscriber(true, this, object : SubscriberOnNextListener<UserCouponHairBean>() {
                override fun onNext(dataBean: UserCouponHairBean) {
                    if (dataBean.success) {
                        // A mode 2 reply wraps its items in a result object instead of exposing
                        // them directly, but they go into the same list.
                        val result = dataBean.getResult()
                        val data = result.getItems()
                        if (data != null && data.size > 0) {
                            listcoupon.clear()
                            listcoupon.addAll(data)
                            mCouponsAdapter!!.notifyDataSetChanged()
                        } else {
                            if (recycler_view != null) recycler_view!!.setVisibility(View.GONE)
                            if (data_null != null) data_null!!.setVisibility(View.VISIBLE)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                }

            }))
        } else if (type == 3) {
            //获取该项目优惠券
            Api.getShopServiceIml().GetServiceCoupon(id, subuserid, this, ProgressSubscriber(true, this, object : SubscriberOnNextListener<UserCouponDTOBean>() {
                override fun onNext(dataBean: UserCouponDTOBean) {
                    if (dataBean.success) {
                        val data = dataBean.getData()
                        if (data != null && data.size > 0) {
                            listcoupon.clear()
                            listcoupon.addAll(data)
                            mCouponsAdapter!!.notifyDataSetChanged()
                        } else {
                            if (recycler_view != null) recycler_view!!.setVisibility(View.GONE)
                            if (data_null != null) data_null!!.setVisibility(View.VISIBLE)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                }

            }))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupons
    }

    override fun bindDataToView(o: Any) {

    }

    override fun bindMoreDataToView(o: Any) {

    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initChildEvent() {
        super.initChildEvent()
        // This relies on initChildView having already assigned img_back; if it is null, the !!
        // throws.
        img_back!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.img_back) {
            finish()
        }
    }

    companion object {


        /**
         * The extra keys must match those read in initChildView. For example, starActivity(ctx, 3,
         * 42, 7) makes getCoupon call GetServiceCoupon with id 42 and subuserid 7.
         */
        fun starActivity(mContext: Context, type: Int, id: Int, subuserid: Int) {
            val intent = Intent()
            intent.setClass(mContext, CouponsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            intent.putExtra("subuserid", subuserid)
            mContext.startActivity(intent)
        }
    }


}
