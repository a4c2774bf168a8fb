/*
 * Shows a stylist's service categories and their items so the user can pick services before
 * choosing an appointment time. Categories come either from the launching intent or from a network
 * call, and setList fills the shared category and item lists that both adapters display. Clicking
 * a category swaps the item list; clicking an item recomputes checkmoney over every checked item
 * in all categories and restyles the price bar. The time button then forwards the categories,
 * checkmoney and isOne to HaiAppointOneActivity, and event code 689 closes this screen.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.StylistTakeNoOneAdapter
import com.example.meiyue.view.adapter.StylistTakeNoTitleOneAdapter
import com.example.meiyue.widget.HeadView
import com.trello.rxlifecycle.LifecycleProvider

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe

class StylistTakeNoOneActivity : BaseActivity(), View.OnClickListener {

    /**
     * Sum of (price - calculatePrice) over all checked items; reset to 0 when nothing is checked
     * by the last recalculation or a checked item has id 0.
     */
    var checkmoney = 0.0
    private var id: Int = 0
    private var subUserId: Int = 0

    private lateinit var headView: HeadView
    private lateinit var tv_takeno: TextView
    private lateinit var tv_price_first: TextView
    private lateinit var tv_price: TextView
    private lateinit var tv_price_det: TextView
    private lateinit var recycler_view: RecyclerView
    private lateinit var recycler_title: RecyclerView
    private lateinit var mStylistTakeNoTitleAdapter: StylistTakeNoTitleOneAdapter
    /**
     * Index of the category last clicked in the title list; it is stored here but not read again
     * in this class.
     */
    private var checktypenum = 0
    private lateinit var mStorDetHair1Adapter: StylistTakeNoOneAdapter
    /**
     * Categories shown by the title adapter; setList only ever appends to it.
     */
    private val list_type = ArrayList<HairerDetOneSkuBean.ResultBean>()
    /**
     * Backing list handed to the item adapter at construction; setList fills it with the first
     * category's items only.
     */
    private val list = ArrayList<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>()
    private var subname: String = ""
    private var shopname: String = ""
    /**
     * True when the categories came from the network call rather than the intent, and passed on
     * with the appointment.
     */
    private var isOne: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_stylisttakeno
    }

    override fun init() {
        id = intent.getIntExtra("id", 0)
        subUserId = intent.getIntExtra("subuserid", 0)
        subname = intent.getStringExtra("subname")
        shopname = intent.getStringExtra("shopname")

        headView = findViewById<HeadView>(R.id.head)
        headView.setCenterText("预约立减")
        tv_takeno = findViewById<TextView>(R.id.tv_takeno)
        tv_takeno.setOnClickListener(this)
        tv_takeno.setText("选择时间")
        //头部显示价格
        tv_price_first = findViewById<TextView>(R.id.tv_price_first)
        tv_price_first.setText("")
        tv_price = findViewById<TextView>(R.id.tv_price)
        tv_price_det = findViewById<TextView>(R.id.tv_price_det)
        tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_black_ff666666))
        tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tv_price.setText("未选择项目")


        recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        recycler_title = findViewById<RecyclerView>(R.id.recycler_title)
        var manager = LinearLayoutManager(this)
        recycler_title.setLayoutManager(manager)
        mStylistTakeNoTitleAdapter = StylistTakeNoTitleOneAdapter(this, list_type)
        recycler_title.setAdapter(mStylistTakeNoTitleAdapter)
        // Switching category replaces the item adapter's data with that category's own list, so
        // check flags set on items stay on the shared beans.
        mStylistTakeNoTitleAdapter.setOnClickItemItemBack(object : StylistTakeNoTitleOneAdapter.onClickItemCallBack {
            override fun onClickType(ty: Int) {
                checktypenum = ty
                mStorDetHair1Adapter.setList(list_type[ty].getCutBaseSkuItemList())
            }
        })
        var manager1 = LinearLayoutManager(this)
        recycler_view.setLayoutManager(manager1)
        mStorDetHair1Adapter = StylistTakeNoOneAdapter(list)
        recycler_view.setAdapter(mStorDetHair1Adapter)
        mStorDetHair1Adapter.setOnClickItemItemBack(object : StylistTakeNoOneAdapter.onClickItemCallBack {
            // Rebuilds the total from scratch on every click instead of adding or subtracting the
            // clicked item. For example, checked items priced 100 and 50 with calculatePrice 80
            // and 45 give 20 + 5, shown as "预约价 ￥25.00".
            override fun onClickType(pos: Int) {
                checkmoney = 0.00
                var checkmark = false
                var ismark = false
                for (resultBean in list_type) {
                    if (!resultBean.getCutBaseSkuItemList().isEmpty()) {
                        for (cutBaseSkuItemListBean in resultBean.getCutBaseSkuItemList()) {
                            if (cutBaseSkuItemListBean.isIscheck) {
                                ismark = true
                                // A checked item with id 0 stops the scan of its own category
                                // only; later categories are still scanned, but checkmark forces
                                // the total back to 0 below.
                                if (cutBaseSkuItemListBean.id == 0) {    //需咨询
                                    checkmark = true
                                    break
                                } else {
                                    checkmoney += cutBaseSkuItemListBean.price - cutBaseSkuItemListBean.calculatePrice
                                }
                            }
                        }

                    }
                }

                if (checkmark) {
                    checkmoney = 0.00
                    tv_price.setText("到店咨询")
                    tv_price.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.coupon_orange))
                    tv_price_det.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.color_ff7027))
                    tv_takeno.setBackgroundResource(R.color.master_color)
                } else {
                    tv_price.setText("预约价 ￥" + String.format("%.2f", checkmoney))
                    tv_price.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.coupon_orange))
                    tv_price_det.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.color_ff7027))
                    tv_takeno.setBackgroundResource(R.color.master_color)
                }
                // Runs after the branches above so that, with nothing checked, the grey "未选择项目"
                // state always wins.
                if (!ismark) {
                    tv_price.setText("未选择项目")
                    tv_price.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.color_grey_999999))
                    tv_price_det.setTextColor(ContextCompat.getColor(this@StylistTakeNoOneActivity, R.color.color_grey_999999))
                    tv_takeno.setBackgroundResource(R.color.c_e1e1e1)
                }
            }
        })
        // Called last because setList notifies both adapters, which must already be created above.
        getBaseSku()
    }

    private fun getBaseSku() {
        // A list passed in the intent skips the request and marks isOne false; only the network
        // path sets isOne true.
        val getlist = intent.getParcelableArrayListExtra<HairerDetOneSkuBean.ResultBean>("list")
        if (getlist != null) {
            setList(getlist, false)
        } else
            Api.getShopServiceIml().getBaseSku(id, this as LifecycleProvider<*>, ProgressSubscriber<HairerDetOneSkuBean>(false, null, object : SubscriberOnNextListener<HairerDetOneSkuBean>() {
                override fun onNext(getdata: HairerDetOneSkuBean) {
                    // A failed or empty reply leaves both lists empty, so the time button does
                    // nothing.
                    if (getdata.isSuccess() && !getdata.result.isEmpty()) {
                        val getlist = getdata.result
                        setList(getlist, true)
                    }
                }
            }))

    }

    private fun setList(getlist: List<HairerDetOneSkuBean.ResultBean>, isOne: Boolean) {
        this.isOne = isOne
        // Appends rather than replaces, so the lists assume setList runs once per screen.
        list_type.addAll(getlist)
        if (list_type.isEmpty()) {
            mStylistTakeNoTitleAdapter.notifyDataSetChanged()
            mStorDetHair1Adapter.notifyDataSetChanged()
            return
        }
        // Pre-selects the first category so the title list highlights the one whose items are
        // shown.
        list_type[0].setIstypecheck(true)
        mStylistTakeNoTitleAdapter.notifyDataSetChanged()
        var dat: Boolean = true
        for (one in list_type) {
            // Each empty category, and every category when data came from the network, gets a new
            // item inserted at position 0 of its list.
            if (one.getCutBaseSkuItemList().isEmpty() || isOne) {
                val ll = HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean()
                one.getCutBaseSkuItemList().add(0, ll)
            }
            // dat lets only the first category's items be copied into the displayed list; later
            // categories appear only after their title is clicked.
            if (dat) {
                list.addAll(one.getCutBaseSkuItemList())
                mStorDetHair1Adapter.notifyDataSetChanged()
                dat = false
            }
        }
    }

    /**
     * Receives events only because isReceiveEvent returns true; code 689 closes this screen.
     */
    @Subscribe
    fun onEventMainThread(messageEvent: MessageEvent<*, *>) {
        val event_code = messageEvent.getStateCode()
        if (event_code == 689) {
            finish()
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_takeno -> {   //Appoint
                // Without loaded categories there is nothing to book, so the click is ignored.
                if (list_type.isEmpty()) {
                    return
                }
                // checkmoney is passed as last computed, so it reflects the most recent item
                // click.
                HaiAppointOneActivity.startSelfActivity(this, subUserId, list_type, subname, shopname, checkmoney, isOne)
            }
        }
    }

    override fun isReceiveEvent(): Boolean {
        return true
    }

    companion object {
        /**
         * The extra keys written here must match those read in init and getBaseSku; list may be
         * null, which makes the screen fetch categories by id.
         */
        @JvmStatic
        fun startSelfActivity(context: Context, id: Int, subuserid: Int, subname: String, shopname: String, list: ArrayList<HairerDetOneSkuBean.ResultBean>?) {
            val intent = Intent(context, StylistTakeNoOneActivity::class.java)
            intent.putExtra("subname", subname)
            intent.putExtra("shopname", shopname)
            intent.putExtra("id", id)
            intent.putExtra("subuserid", subuserid)
            intent.putExtra("list", list as Serializable?)
            context.startActivity(intent)
        }
    }
}
