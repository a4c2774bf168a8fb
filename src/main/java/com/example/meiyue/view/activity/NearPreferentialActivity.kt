/*
 * Shows a single-tab pager of nearby listings, chosen by the "type" extra that a caller passes
 * through one of the companion startSelfActivity overloads. init binds the views and reads "type"
 * and "iscoupon" from the intent. getFindTypeList then builds the one fragment that matches the
 * type, registers it with the inner ViewPagerAdapter and binds the XTabLayout to the pager. The
 * "iscoupon" flag both reveals the coupon card and is forwarded to the hairdresser fragment, so
 * the two always agree. A MessageEvent delivered on the main thread can close the screen.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.fragment.DiscountFragment
import com.example.meiyue.view.fragment.FindHairShopFragment
import com.example.meiyue.view.fragment.FindHairerFragment
import com.example.meiyue.view.fragment.FindIndexFragment
import com.example.meiyue.widget.x_tab.XTabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NearPreferentialActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_nearpreferential
    }

    override fun isReceiveEvent(): Boolean {
        return true
    }


    private var img_back: ImageView? = null
    private var img_search: RelativeLayout? = null
    private var scroll_view: XTabLayout? = null
    private var view_pager: ViewPager? = null
    private var myPageAdapter: ViewPagerAdapter? = null
    private var store_coupon_mine: CardView? = null  //门店代金券
    /**
     * Null when the activity is started without a "type" extra, in which case none of the branches
     * in getFindTypeList match.
     */
    private var type: String? = null
    /**
     * Defaults to false when the one-argument startSelfActivity was used, because that overload
     * never puts this extra.
     */
    private var iscoupon: Boolean = false   //判断是否显示门店代金券按钮

    override fun init() {
        img_back = findViewById(R.id.back_image) as ImageView?
        img_back!!.setOnClickListener(this)
        img_search = findViewById(R.id.search_view) as RelativeLayout?
        img_search!!.setOnClickListener(this)
        store_coupon_mine = findViewById(R.id.store_coupon_mine) as CardView?
        scroll_view = findViewById(R.id.scroll_view) as XTabLayout?
        view_pager = findViewById(R.id.view_pager) as ViewPager?
        myPageAdapter = ViewPagerAdapter(supportFragmentManager)
        type = intent.getStringExtra("type")
        iscoupon = intent.getBooleanExtra("iscoupon", false)
        // When false, the card keeps whatever visibility the layout gives it and gets no click
        // listener, so the store_coupon_mine branch of onClick cannot fire.
        if (iscoupon) {
            store_coupon_mine!!.visibility = View.VISIBLE
            store_coupon_mine!!.setOnClickListener(this)
        }
        // Must run after type, iscoupon and the adapter are set, because it reads all three.
        getFindTypeList()
    }

    private fun getFindTypeList() {
        view_pager!!.offscreenPageLimit = 2
        // Strings are compared by value. An unknown or null type adds no fragment, which leaves
        // the pager with a count of zero and no tabs. For example, type "drink" skips the first
        // two branches and adds one FindIndexFragment.
        if (type == STYLIST) {
            val fragment = FindHairerFragment()
            myPageAdapter!!.addFrag(fragment, "专属造型师")
        } else if (type == HAIRDRESSER) {
            val fragment = FindHairShopFragment()
            // The same flag that shows the coupon card is passed to the fragment as an argument
            // and also picks the tab title, so the tab reads as the coupon list instead of the
            // plain shop list.
            if (iscoupon) {
                fragment.arguments = Bundle().apply {
                    putBoolean("iscoupon", true)
                }
                myPageAdapter!!.addFrag(fragment, "门店优惠券")
            } else {
                fragment.arguments = Bundle().apply {
                    putBoolean("iscoupon", false)
                }
                myPageAdapter!!.addFrag(fragment, "美发店")
            }
        } else if (type == DRINK) {
            val fragment = FindIndexFragment()
            fragment.arguments = Bundle().apply {
                // The fragment receives the drink category as a string, converted from
                // DiscountFragment.TYPE_DRINK with toString.
                putString("id", DiscountFragment.TYPE_DRINK.toString())
            }
            myPageAdapter!!.addFrag(fragment, "饮品店")
        }
        // The adapter is attached only after its fragment was added, so the pager sees the final
        // count when it first lays out.
        view_pager!!.setAdapter(myPageAdapter)
        // Tab titles come from ViewPagerAdapter.getPageTitle, so each tab shows the title that was
        // given to addFrag.
        scroll_view!!.setupWithViewPager(view_pager)
    }


    /**
     * These are the keys compared against the "type" extra. Their setters are private, so other
     * classes can read them but cannot reassign them.
     */
    companion object {
        @JvmStatic
        var HAIRDRESSER: String = "hairdresser" //美发店
            private set
        var STYLIST: String = "stylist" //专属造型师
            private set
        var DRINK: String = "drink" //饮品店
            private set
        /**
         * @param type stylist 专属造型师   hairdresser 美发店
         */
        @JvmStatic
        fun startSelfActivity(context: Context, type: String) {
            val starter = Intent(context, NearPreferentialActivity::class.java)
            // The one-argument overload sets only "type", so the coupon card stays hidden.
            starter.putExtra("type", type)
            context.startActivity(starter)
        }

        /**
         * @param type stylist 专属造型师   hairdresser 美发店
         * @param iscoupon 是否包含优惠券按钮
         */
        @JvmStatic
        fun startSelfActivity(context: Context, type: String, iscoupon: Boolean) {
            val starter = Intent(context, NearPreferentialActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("iscoupon", iscoupon)
            context.startActivity(starter)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_image -> {
                finish()
            }
            R.id.store_coupon_mine -> {//门店礼券
                CouponsActivity.starActivity(this,2,0,0)
            }
            R.id.search_view -> {//搜索
                PublicSearchActivity.starActivity(this,"",4,null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<*, *>) {
        when (event.stateCode) {
            // Only this state code closes the screen; every other MessageEvent is received and
            // ignored.
            673 -> {
                this@NearPreferentialActivity.finish()
            }
        }
    }

    /**
     * Declared inner, so each instance holds a reference to the enclosing activity.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter {
        /**
         * The two lists are parallel: addFrag appends to both, so index i of one always matches
         * index i of the other.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        constructor(fm: FragmentManager) : super(fm)

        /**
         * Returns the stored instance rather than creating a new fragment, so the pager reuses the
         * object built in getFindTypeList.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList.get(position)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList.get(position)
        }
    }
}
