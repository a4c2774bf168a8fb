/*
 * Shows a two-column staggered grid of hairstyle posts with pull-to-refresh and paged load-more,
 * either for the user's own posts (id == -1) or for a given stylist id. init reads the intent
 * extras, sets the title or the add-button visibility, finds the views and then calls initEvent.
 * initEvent wires the grid, the adapter and the refresh listeners, then triggers autoRefresh,
 * which reaches requestData. requestData picks one of two endpoints and splits each item's
 * comma-separated image URLs into one grid entry per URL. It then replaces or appends the adapter
 * data depending on pageindex, which the listeners and callbacks share and which is rolled back
 * when a load-more fails.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.app.MyApplication
import com.example.meiyue.modle.net.bean.HairerShowBean
import com.example.meiyue.modle.net.bean.StroeReleaseEventBean
import com.example.meiyue.modle.net.bean.UserInfo
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.StaggerItemDecorationCommodity
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.HairershowAdapter
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.HeadView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HairerShowActivity : BaseActivity(), View.OnClickListener {

    private var head_view: HeadView? = null
    private var tv_title: TextView? = null
    private var img_add: ImageView? = null
    private var smart_refresh: SmartRefreshLayout? = null//上下拉刷新控件
    private var recycler_view: RecyclerView? = null//发型日记
    private var data_null: RelativeLayout? = null//空页面
    private var mHairershowAdapter: HairershowAdapter? = null
    /**
     * Guards against stacking a second item decoration when initEvent runs again from onEvent,
     * which would add the spacing twice.
     */
    private var decorationAdded = false
    /**
     * -1 selects own-posts mode; 0 if the extra is missing.
     */
    private var id: Int = 0//发型师ID

    override fun getLayoutId(): Int {
        return R.layout.activity_hair_show
    }

    /**
     * In own mode this is the owner whose posts are queried; otherwise it is compared with the
     * logged-in user's id to decide whether the add button stays visible.
     */
    private var userid: Int = 0//用户ID

    /**
     * Views must be found before initEvent, because initEvent dereferences img_add, recycler_view
     * and smart_refresh with !!.
     */
    override fun init() {
        id = intent.getIntExtra("id", 0)
        userid = intent.getIntExtra("userid", 0)
        tv_title = findViewById<View>(R.id.center_text) as TextView
        val mUserInfo: UserInfo? = MyApplication.getInstance().mUserInfo
        img_add = findViewById<View>(R.id.img_add) as ImageView
        head_view = findViewById<View>(com.meiyue.yuesa.R.id.head_view) as HeadView
        // In own mode the add button always stays visible. Otherwise it shows only for the
        // matching owner: id=5, userid=7 and logged-in id 7 keeps it, while logged-in id 8 or no
        // login hides it.
        if (id == -1) {
            head_view!!.setCenterText("发型日记")
        } else if (mUserInfo == null || mUserInfo.result == null || userid != mUserInfo.result.id) {
            img_add!!.visibility = View.GONE
        }
        smart_refresh = findViewById(R.id.smart_refresh)
        recycler_view = findViewById(R.id.recycler_view)
        data_null = findViewById(R.id.data_null)
        initEvent()

    }


    /**
     * Runs on the main thread; re-running initEvent builds a fresh adapter and autoRefresh reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StroeReleaseEventBean?) {
        initEvent()
    }

    /**
     * Can run more than once. Each run replaces the layout manager, adapter and listeners; only
     * the decoration is guarded.
     */
    private fun initEvent() {
        //加号
        img_add!!.setOnClickListener(this)
        //评论列表
        val linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler_view!!.layoutManager = linearLayoutManager
        if (!decorationAdded) {
            decorationAdded = true
            recycler_view!!.addItemDecoration(
                StaggerItemDecorationCommodity(
                    DensityUtils.dip2px(6f), 2, Color.WHITE
                )
            )
        }

        // img_list is the same list that requestData clears and appends to. The field mlist is
        // never filled, because requestData builds a local list for each page and hands it over
        // with setDatas/addDatas.
        mHairershowAdapter = HairershowAdapter(this, mlist, img_list)
        recycler_view!!.adapter = mHairershowAdapter
        //上下拉刷新控件
        smart_refresh!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Restart at page 1 and re-enable load-more, in case an earlier load reached the
                // last page and turned it off.
                pageindex = 1
                smart_refresh!!.setEnableLoadmore(true)
                requestData()
            }

        })
        smart_refresh!!.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Incremented before the request; onError steps it back if the load fails.
                pageindex++
                requestData()
            }

        })
        // The first load goes through the same onRefresh path as a manual pull.
        smart_refresh!!.autoRefresh()

    }

    override fun onClick(v: View) {
        when (v.id) {
        //加号
            R.id.img_add -> {
                //-1--表示自己页面用户自己点击
                if (id == -1) {
                    // Own mode passes the user id with 2, otherwise the stylist id with 1.
                    HairerShowPostActivity.startActivity(this, userid, 2)
                } else {
                    HairerShowPostActivity.startActivity(this, id, 1)
                }
            }
        }
    }

    /**
     * 1-based page number used by both endpoints.
     */
    private var pageindex = 1
    private val pageSize = 15
    private var mlist: MutableList<HairerShowBean.ResultItem.AgentUser> = mutableListOf()
    /**
     * One URL per displayed grid entry across all loaded pages; it is cleared only when page 1
     * arrives.
     */
    private var img_list: java.util.ArrayList<String> = java.util.ArrayList()

    private fun requestData() {
        if (id == -1) {
            // The own-posts endpoint also takes the activity. This branch copies desc onto split
            // entries, while the stylist branch copies content; the two branches are otherwise the
            // same.
            Api.getShopServiceIml().getMyHairComment(userid, pageSize, pageindex, this, ProgressSubscriber(false, this, object : SubscriberOnNextListener<HairerShowBean>() {
                override fun onNext(hairbean: HairerShowBean) {
                    // Called first, so the spinner stops even on the early empty return and on an
                    // unsuccessful result.
                    closeRefresh()
                    if (hairbean.isSuccess) {
                        // An empty first page shows the empty view and hides the grid. An empty
                        // later page falls through, adds nothing and can still disable load-more.
                        if (pageindex == 1 && hairbean.getResult().getItems().size < 1) {
                            if (data_null != null) {
                                data_null!!.visibility = View.VISIBLE
                            }
                            recycler_view!!.visibility = View.GONE
                            return
                        }
                        val datas = hairbean.getResult().getItems()

                        // 将数据进行拆分,如“url1,url2”这种形式,拆分成一个url作为一个单独的数据
                        if (pageindex == 1) {
                            img_list.clear()
                        }
                        var mlist: MutableList<HairerShowBean.ResultItem.AgentUser> = mutableListOf()
                        for (data in datas) {
                            var imgUrl = data.getImgUrl()
                            // An item with no image is kept as is, and its empty URL still goes
                            // into img_list so img_list stays aligned with the grid entries.
                            if (TextUtils.isEmpty(imgUrl)) {
                                mlist.add(data)
                                img_list.add(imgUrl)
                            } else {
                                // For "a.jpg,b.jpg" this creates two new entries, each with one
                                // URL and the item's desc; no other fields of the original item
                                // are carried over.
                                val split = imgUrl.split(",").toTypedArray()
                                for (url in split) {
                                    val user = HairerShowBean.ResultItem.AgentUser()
                                    user.imgUrl = (url)
                                    user.desc = data.desc
                                    mlist.add(user)
                                    img_list.add(url)
                                }
                            }
                        }

                        // Page 1 replaces the adapter data and restores the grid after a possible
                        // empty view. Later pages append only when the server returned items.
                        if (pageindex == 1) {
                            smart_refresh!!.setEnableLoadmore(true)
                            if (data_null != null) {
                                data_null!!.visibility = View.GONE
                            }
                            recycler_view!!.visibility = View.VISIBLE
                            mHairershowAdapter?.setDatas(mlist)
                        } else {
                            if (hairbean.getResult().getItems().size > 0) {
                                mHairershowAdapter?.addDatas(mlist)
                            }
                        }
                        //判断当前是否是最后一页
                        if (hairbean.getResult().getTotalPageCount() <= pageindex) {
                            smart_refresh!!.setEnableLoadmore(false)
                        }
                    } else {
                        ToastUtils.s(hairbean.getError().getMessage())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Stepping back lets the next load-more retry the same page; page 1 is never
                    // decremented.
                    if (pageindex > 1) {
                        pageindex--
                    }
                    closeRefresh()
                }

            }))
        } else {
            Api.getShopServiceIml().getHairComment(id, pageSize, pageindex, ProgressSubscriber(false, this, object : SubscriberOnNextListener<HairerShowBean>() {
                override fun onNext(hairbean: HairerShowBean) {
                    closeRefresh()
                    if (hairbean.isSuccess) {
                        if (pageindex == 1 && hairbean.getResult().getItems().size < 1) {
                            if (data_null != null) {
                                data_null!!.visibility = View.VISIBLE
                            }
                            recycler_view!!.visibility = View.GONE
                            return
                        }
                        val datas = hairbean.getResult().getItems()

                        // 将数据进行拆分,如“url1,url2”这种形式,拆分成一个url作为一个单独的数据
                        if (pageindex == 1) {
                            img_list.clear()
                        }
                        var mlist: MutableList<HairerShowBean.ResultItem.AgentUser> = mutableListOf()
                        for (data in datas) {
                            var imgUrl = data.getImgUrl()
                            if (TextUtils.isEmpty(imgUrl)) {
                                mlist.add(data)
                                img_list.add(imgUrl)
                            } else {
                                val split = imgUrl.split(",").toTypedArray()
                                for (url in split) {
                                    val user = HairerShowBean.ResultItem.AgentUser()
                                    user.imgUrl = (url)
                                    // The stylist endpoint carries the text in content rather than
                                    // desc.
                                    user.content = data.content
                                    mlist.add(user)
                                    img_list.add(url)
                                }
                            }
                        }

                        if (pageindex == 1) {
                            smart_refresh!!.setEnableLoadmore(true)
                            if (data_null != null) {
                                data_null!!.visibility = View.GONE
                            }
                            recycler_view!!.visibility = View.VISIBLE
                            mHairershowAdapter?.setDatas(mlist)
                        } else {
                            if (hairbean.getResult().getItems().size > 0) {
                                mHairershowAdapter?.addDatas(mlist)
                            }
                        }
                        //判断当前是否是最后一页
                        if (hairbean.getResult().getTotalPageCount() <= pageindex) {
                            smart_refresh!!.setEnableLoadmore(false)
                        }
                    } else {
                        ToastUtils.s(hairbean.getError().getMessage())
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Same rollback as the own-posts branch, so a failed load-more is retried
                    // rather than skipped.
                    if (pageindex > 1) {
                        pageindex--
                    }
                    closeRefresh()
                }

            }))
        }

    }

    companion object {
        /**
         * Pass id -1 with the user's id to open their own posts, or a stylist id with a userid
         * used only for the add-button check.
         */
        fun startSelfActivity(context: Context, id: Int, userid: Int) {
            val intent = Intent(context, HairerShowActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("userid", userid)
            context.startActivity(intent)
        }
    }


    /**
     * Ends whichever indicator is active, with refresh checked first; if neither is running it
     * does nothing.
     */
    private fun closeRefresh() {
        if (smart_refresh!!.isRefreshing) {
            smart_refresh!!.finishRefresh()
        } else if (smart_refresh!!.isLoading) {
            smart_refresh!!.finishLoadmore()
        }

    }


    override fun isReceiveEvent(): Boolean {
        return true
    }
}
