/*
 * Hosts a tabbed ViewPager whose only page is a StoreDetailHair1Fragment titled 预约项目.
 * startSelfActivty puts the store id, distance and shop name into the Intent. init copies them
 * into the fragment's arguments, adds the fragment to ViewPagerAdapter, and links the XTabLayout
 * to the pager. The activity closes itself when an EventBus MessageEvent with stateCode 689
 * arrives.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.fragment.StoreDetailHair1Fragment
import com.example.meiyue.widget.x_tab.XTabLayout

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

class StoreHairerListActivity : BaseActivity(), View.OnClickListener {
    private var Xttabs: XTabLayout? = null
    private var view_pager: ViewPager? = null
    private var myPageAdapter: ViewPagerAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_storehairerlist
    }

    /**
     * The when has no real branches, so clicks do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

            else -> {
            }
        }
    }

    override fun init() {
        Xttabs = findViewById(R.id.tabs) as XTabLayout?
        view_pager = findViewById(R.id.view_pager) as ViewPager?

        val fm = supportFragmentManager
        myPageAdapter = ViewPagerAdapter(fm)

        //预约项目
        val fragment1 = StoreDetailHair1Fragment()
        // The Intent values are copied into the fragment's arguments before it is added, with id
        // defaulting to 0. This lets the fragment read them, and FragmentStatePagerAdapter keeps
        // arguments when it restores a fragment.
        val bundle1 = Bundle()
        bundle1.putInt("id", intent.getIntExtra("id", 0))
        bundle1.putString("distance", intent.getStringExtra("distance"))
        bundle1.putString("shopname", intent.getStringExtra("shopname"))
        fragment1.arguments = bundle1

        // addFrag appends to two parallel lists indexed by page position, so the title at each
        // index belongs to the fragment at the same index.
        myPageAdapter!!.addFrag(fragment1, "预约项目")

        // A limit of 1 keeps one page on each side of the current one; 1 is also ViewPager's
        // minimum.
        view_pager!!.offscreenPageLimit = 1// 预加载页面
        view_pager!!.adapter = myPageAdapter

        Xttabs!!.setupWithViewPager(view_pager)
        initdata()
    }

    /**
     * 是否需要接收event广播
     * @return true:注册，false:不注册广播
     */
    override fun isReceiveEvent(): Boolean {
        return true
    }

    /**
     * With no threadMode given, EventBus uses POSTING, so this runs on the thread that posted the
     * event, which is not necessarily the main thread.
     */
    @Subscribe
    fun onEventMainThread(messageEvent: MessageEvent<*, *>) {
        when (messageEvent.stateCode) {
            // Only stateCode 689 closes this screen; every other code is ignored.
            689 -> finish()
            else -> {
            }
        }
    }

    /**
     * 加载数据
     */
    private fun initdata() {}

    /**
     * The adapter owns its fragment list. getItem returns the stored instance instead of creating
     * a new one.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    companion object {
        /**
         * The store id goes in as an Int under "id", which matches the getIntExtra call in init.
         */
        fun startSelfActivty(context: Context, storeid: Int, distance: String, shopname: String) {
            val intent = Intent(context, StoreHairerListActivity::class.java)
            intent.putExtra("id", storeid)
            intent.putExtra("distance", distance)
            intent.putExtra("shopname", shopname)
            context.startActivity(intent)
        }
    }

}
