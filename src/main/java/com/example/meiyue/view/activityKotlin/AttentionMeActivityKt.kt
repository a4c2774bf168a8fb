/*
 * Shows a screen with a tab strip over a paged view of fragments supplied by
 * AttentionMeFragPageAdapter, plus a back button. init loads two drawables and then calls initTab,
 * which wires the click listeners, attaches the adapter and links the tabs to the pager.
 */
package com.example.meiyue.view.activityKotlin

import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.view.View

import com.example.meiyue.R
import com.example.meiyue.modle.utils.TabLayoutUtils
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.AttentionMeFragPageAdapter

import kotlinx.android.synthetic.main.activity_attention_me.*

import org.greenrobot.eventbus.EventBus

class AttentionMeActivityKt : BaseActivity(), View.OnClickListener {
    var mNewAdd: Drawable? = null
    var mNoAdd: Drawable? = null
    lateinit var pagerAdapter: AttentionMeFragPageAdapter

    override fun init() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mNewAdd = resources.getDrawable(R.drawable.have_add_attention)
        mNoAdd = resources.getDrawable(R.drawable.add_attention)
        initTab()
    }

    fun initTab() {
        back.setOnClickListener(this)
        add_iv.setOnClickListener(this)
        pagerAdapter = AttentionMeFragPageAdapter(supportFragmentManager, this)
        // Keeps up to two pages on each side of the current one alive, so switching between tabs
        // does not rebuild their fragments.
        attention_me_vp.offscreenPageLimit = 2
        attention_me_vp.adapter = pagerAdapter
        // Tabs are built from the adapter's pages, so this runs after the adapter is set.
        attention_me_tb.setupWithViewPager(attention_me_vp)
        attention_me_tb.tabMode = TabLayout.MODE_FIXED
        // Posted so the indicator width is adjusted after the tab strip has been laid out.
        attention_me_tb.post { TabLayoutUtils.setIndicatorWidth(attention_me_tb, mContext, 16, 16) }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> finish()
            R.id.add_iv -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attention_me
    }


}
