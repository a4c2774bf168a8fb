/*
 * A screen of four tappable rows, each opening another screen, where three of them first check
 * MyApplication.ISLOGIN and send logged-out users to login through checkLogin. Setup runs in init,
 * which binds the rows and asks for location permission. Once that is granted, it starts AmapUtil
 * and then asks for contacts and storage permissions. The public hasfocus, not called within this
 * class, sets whether the stylist and hairdresser rows are visible: it hides them when logged out,
 * and otherwise lets a followed-shop query decide. init must run first, because hasfocus and
 * onClick rely on the view fields it fills.
 */
package com.example.meiyue.view.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.meiyue.R
import com.example.meiyue.app.MyApplication
import com.example.meiyue.modle.net.bean.StoreHairBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.modle.utils.AmapUtil
import com.example.meiyue.view.activity.GoodsCouponsActivity
import com.example.meiyue.view.activity.HairerDetailActivity
import com.example.meiyue.view.activity.NearPreferentialActivity
import com.example.meiyue.view.activity.ProductRecommendActivity
import com.example.meiyue.view.activity.StoreDetailHairActivity
import com.example.meiyue.view.activity.base.BaseFragment
import com.example.meiyue.view.activity.user.UserLoginActivity
import com.example.meiyue.view.adapter.FindHairerAdapter
import com.yanzhenjie.permission.AndPermission

/**
 * As a FindHairerAdapter item listener, it turns an item tap into opening HairerDetailActivity.
 */
class DiscountFragment : BaseFragment(), View.OnClickListener,FindHairerAdapter.ItemClickListener {

    private var rela_stylist: RelativeLayout? = null
    private var rela_hairdresser: RelativeLayout? = null
    private var rela_coupon: RelativeLayout? = null
    private var rela_goods: RelativeLayout? = null
    private var tv_title: TextView? = null
    override fun getLayoutID(): Int = R.layout.fragment_discount


    /**
     * Each !! assumes the layout from getLayoutID contains that id; a missing id throws
     * NullPointerException during setup.
     */
    override fun init(rootView: View) {
        rela_stylist = rootView.findViewById(R.id.rela_stylist)
        rela_stylist!!.setOnClickListener(this)
        rela_hairdresser = rootView.findViewById(R.id.rela_hairdresser)
        rela_hairdresser!!.setOnClickListener(this)
        rela_coupon = rootView.findViewById(R.id.rela_coupon)
        rela_coupon!!.setOnClickListener(this)
        rela_goods = rootView.findViewById(R.id.rela_goods)
        rela_goods!!.setOnClickListener(this)
        tv_title = rootView.findViewById(R.id.title)
        AndPermission.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION")
                .onGranted { permissions ->
                    AmapUtil.init(activity)
                    AmapUtil.start()
                    // The second request sits inside onGranted, so contacts and storage are asked
                    // for only after location is granted; the empty onDenied means a refusal skips
                    // AmapUtil and that second request.
                    AndPermission.with(activity!!)
                            .permission("android.permission.WRITE_CONTACTS","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                            .start()
                }
                .onDenied { }
                .start()
    }

    fun hasfocus() {
        // Logged out, both rows are hidden at once with no network call.
        if (MyApplication.ISLOGIN) requestFocusList() else {
            rela_stylist?.visibility = View.GONE
            rela_hairdresser?.visibility = View.GONE
        }
    }

    private fun requestFocusList() {
        Api.getShopServiceIml().getShopSubAttentionList(1, 10, this,
                ProgressSubscriber(false, activity!!, object : SubscriberOnNextListener<StoreHairBean>() {
                    override fun onNext(dataBean: StoreHairBean) {
                        // A null or empty items list hides both rows, and one or more items shows
                        // both, so visibility follows the latest successful response.
                        if (dataBean.result.items == null || dataBean.result.items.size == 0) {
                            rela_stylist?.visibility = View.GONE
                            rela_hairdresser?.visibility = View.GONE
                        } else {
                            rela_stylist?.visibility = View.VISIBLE
                            rela_hairdresser?.visibility = View.VISIBLE
                        }
                    }

                    // This and onCompleted only delegate to ProgressSubscriber's listener, so a
                    // failed request leaves the rows as they were.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                    }
                }))
    }

    override fun clickItemListener(id: Int, subuserid: Int, distance: String) {
        HairerDetailActivity.startActivity(activity!!,id,subuserid,distance)
    }

    /**
     * Stylist, hairdresser and coupon rows return early into the login screen when logged out; the
     * goods row opens regardless of login.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rela_stylist ->  {
                if(!MyApplication.ISLOGIN){
                    checkLogin()
                    return
                }
                NearPreferentialActivity.startSelfActivity(activity!!,NearPreferentialActivity.STYLIST)
            }
            R.id.rela_hairdresser ->  {
                if(!MyApplication.ISLOGIN){
                    checkLogin()
                    return
                }
                NearPreferentialActivity.startSelfActivity(activity!!,NearPreferentialActivity.HAIRDRESSER)
            }
            R.id.rela_coupon ->  {
                if(!MyApplication.ISLOGIN){
                    checkLogin()
                    return
                }
                GoodsCouponsActivity.startSelfActivity(activity!!)
            }
            R.id.rela_goods ->  {
                startActivity(Intent(activity,ProductRecommendActivity::class.java))
            }
            R.id.title ->  {
                // Opens the store detail with fixed arguments rather than any data from this
                // screen.
                StoreDetailHairActivity.startActivity(context!!, 7730, "100", false)
            }
        }
    }

    private fun checkLogin() {
        UserLoginActivity.starActivity(activity)
        // Called right after starting the login activity, so the enter and exit animations apply
        // to that transition.
        activity!!.overridePendingTransition(R.anim.activity_enter_anim,R.anim.activity_exit)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        val TYPE_FOOD = 1
        val TYPE_DRINK  = 63
        val TYPE_COSMETICS = 2
    }
}
