/*
 * Lists recommended products in scrollable tabs, one tab per category fetched from the server.
 * init binds the views and the back button, creates the adapter and calls getTitleList. The
 * request callback fills list, and only when the result is non-empty does initViewPage build one
 * ProductRecommentFragment per category and attach the adapter and tabs. Until that callback
 * succeeds, the pager has no adapter and shows nothing.
 */
package com.example.meiyue.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.ProductRecomBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.fragment.ProductRecommentFragment
import com.example.meiyue.widget.x_tab.XTabLayout

/**
 * 产品推荐
 */
class ProductRecommendActivity:BaseActivity(){
    private var tab_layout: XTabLayout? = null
    private var view_pager: ViewPager? = null
    private var myPageAdapter: ViewPagerAdapter? = null
    /**
     * Holds the categories from the server response; initViewPage turns each entry into one tab,
     * in the order the server returned them.
     */
    private var list : MutableList<ProductRecomBean.ResultBean> = mutableListOf()

    override fun init() {
        tab_layout = findViewById(R.id.tab_layout) as XTabLayout
        view_pager = findViewById(R.id.view_pager) as ViewPager
        findViewById<View>(R.id.img_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        myPageAdapter = ViewPagerAdapter(getSupportFragmentManager())
        getTitleList()
    }

    fun getTitleList(){
        Api.getShopServiceIml().getBoutAreaCate(ProgressSubscriber(true,null,object : SubscriberOnNextListener<ProductRecomBean>() {
            override fun onNext(bean: ProductRecomBean) {
                // A failed response or an empty result leaves the pager without an adapter and the
                // tab layout empty.
                if (bean.isSuccess){
                    val result = bean.result
                    if (!result.isEmpty()){
                        list.addAll(result)
                        // The tab mode is set before setupWithViewPager, so the tabs created from
                        // the page titles scroll instead of being squeezed to fit.
                        tab_layout!!.setTabMode(XTabLayout.MODE_SCROLLABLE)
                        tab_layout!!.setCalculateScrollXToZero(true)
                        initViewPage()
                    }
                }
            }
        }))
    }

    fun initViewPage(){
        // Keeps one page on each side of the current one alive.
        view_pager!!.offscreenPageLimit = 1
        // For example, three categories give three fragments and three tabs, and each fragment
        // carries its category's id and banner image as arguments.
        for (mutableList in list){
            val fragment: Fragment = ProductRecommentFragment()
            val bundle = Bundle()
            bundle.putInt("id",mutableList.id)
            bundle.putString("img",mutableList.bannerImg)
            fragment.arguments = bundle
            myPageAdapter!!.addFrag(fragment, mutableList.name)
        }
        //viewPage
        view_pager!!.setAdapter(myPageAdapter)
        //tab和viewpage绑定
        tab_layout!!.setupWithViewPager(view_pager)
    }



    /**
     * Unlike the adapter in NearPreferentialActivity, this one is a nested class and holds no
     * reference to the activity. Titles and fragments stay index-aligned because addFrag appends
     * to both lists.
     */
    class ViewPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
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

    override fun getLayoutId(): Int {
        return R.layout.activity_hotstyle
    }
}
