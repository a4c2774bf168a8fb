/*
 * Builds and submits an appointment: startSelfActivity packs the chosen SKU groups, names, price
 * and a mode flag into Intent extras, and init reads them back, wires the views and the date
 * popup, then calls initData. initData flattens the checked SKU items into list_adapter for the
 * RecyclerView and starts getSubAppointment, which asynchronously fills list_appointment. The date
 * popup callback counts people already booked on the picked date from list_appointment. Tapping
 * tv_takeno sends the date, party size, remark and a JSON array of list_adapter rows through
 * AddLeaderAppointment, and on success opens the success screen, posts an event and finishes.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.modle.net.bean.NetBaseMsgBean
import com.example.meiyue.modle.net.bean.SubAppointmentBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.HaiAppointOneAdapter
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.popuWindow.HairAppontDatePopWin
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class HaiAppointOneActivity : BaseActivity(), View.OnClickListener {
    private var subUserId: Int = 0
    private var tv_takeno: TextView? = null
    private var tv_choose_project: TextView? = null
    private var tv_date: TextView? = null
    private var tv_num: TextView? = null
    private var tv_phone: TextView? = null
    private var tv_appontdate: TextView? = null
    private var tv_title: TextView? = null
    /**
     * Mode flag from the "isone" extra; when true, initData may drop a group's id-0 first item if
     * any later item in that group is checked.
     */
    private var isOne: Boolean = false
    private var img_add: ImageView? = null
    private var img_redu: ImageView? = null
    private var edit_mark: EditText? = null
    private var recycle_list: RecyclerView? = null
    private var relat_date: RelativeLayout? = null
    /**
     * SKU groups received from the launcher; each group's cutBaseSkuItemList is read and may be
     * trimmed in place by initData.
     */
    private var list_type = ArrayList<HairerDetOneSkuBean.ResultBean>()
    private var subname = ""
    private var shopname = ""
    /**
     * Party size sent with the booking; starts at 1, and img_redu never takes it below 1.
     */
    private var int_num = 1
    private var mAdapter: HaiAppointOneAdapter? = null
    private var checkmoney = 0.0
    /**
     * Existing bookings for subUserId, appended only by getSubAppointment, so counts stay 0 until
     * that request succeeds.
     */
    private var list_appointment = ArrayList<SubAppointmentBean.ResultBean>()
    private lateinit var hairAppontDatePopWin: HairAppontDatePopWin
    /**
     * Flattened rows that are shown by the adapter and serialized on submit; each row carries its
     * group's baseSkuName.
     */
    private var list_adapter= ArrayList<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>()

    override fun getLayoutId(): Int
        = R.layout.activity_hairappoint_one

    companion object {
        fun startSelfActivity(context: Context, subuserid: Int, list: ArrayList<HairerDetOneSkuBean.ResultBean>, subname: String, shopname: String, checkmoney: Double, isOne: Boolean) {
            val intent = Intent(context, HaiAppointOneActivity::class.java)
            intent.putExtra("list", list as Serializable)
            intent.putExtra("subname", subname)
            intent.putExtra("shopname", shopname)
            intent.putExtra("subuserid", subuserid)
            intent.putExtra("checkmoney", checkmoney)
            intent.putExtra("isone", isOne)
            context.startActivity(intent)
        }
    }

    override fun init() {
        subUserId = intent.getIntExtra("subuserid", 0)
        list_type = intent.getParcelableArrayListExtra<HairerDetOneSkuBean.ResultBean>("list") as ArrayList<HairerDetOneSkuBean.ResultBean>
        subname = intent.getStringExtra("subname")
        shopname = intent.getStringExtra("shopname")
        checkmoney = intent.getDoubleExtra("checkmoney", 0.0)
        isOne = intent.getBooleanExtra("isone", false)
        tv_takeno = findViewById(R.id.tv_takeno) as TextView
        tv_takeno?.setOnClickListener(this)
        tv_choose_project = findViewById(R.id.tv_choose_project) as TextView
        // A zero price shows a fixed consult label instead; otherwise the price is rounded to two
        // decimals, e.g. 88.5 shows as 88.50.
        if (checkmoney == 0.0) {
            tv_choose_project!!.text = "到店咨询"
        } else {
            val serviceprice = String.format("%.2f", checkmoney)
            tv_choose_project!!.text = "预约价 ￥$serviceprice"
        }
        tv_date = findViewById(R.id.tv_date) as TextView
        tv_phone = findViewById(R.id.tv_phone) as TextView
        tv_num = findViewById(R.id.tv_num) as TextView
        relat_date = findViewById(R.id.relat_date) as RelativeLayout
        img_add = findViewById(R.id.img_add) as ImageView
        img_add?.setOnClickListener(this)
        img_redu = findViewById(R.id.img_redu) as ImageView
        edit_mark = findViewById(R.id.edit_mark) as EditText
        tv_appontdate = findViewById(R.id.tv_appontdate) as TextView
        tv_title = findViewById(R.id.tv_title) as TextView
        img_redu?.setOnClickListener(this)
        relat_date?.setOnClickListener(this)
        tv_phone!!.text = Hawk.get("username", "")
        recycle_list=findViewById(R.id.recycle_list)as RecyclerView
        hairAppontDatePopWin=HairAppontDatePopWin(this)
        hairAppontDatePopWin.setClickItemListener(object :HairAppontDatePopWin.MainClickItemListener{
            override fun mainclickItem(date: String) {
                tv_date?.text=date
                // This local count shadows the int_num field, so picking a date never changes the
                // party size.
                var int_num = 0
                for (bean in list_appointment) {
                    val appointmentTime = bean.appointmentTime
                    // This is a substring test, so a booking counts when its appointmentTime text
                    // contains the picked date string; matches with num 2 and 3 give 5.
                    if (appointmentTime.contains(date)) {
                        int_num += bean.num
                    }
                }
                tv_appontdate!!.text = "预约时间(已预约" + int_num + "人)"
            }

        })

        initData()
    }

    private fun initData() {
        // Groups with an empty item list add nothing, and a null list throws at the !! below.
        for (firbean in list_type) {
            val cutBaseSkuItemList = firbean.cutBaseSkuItemList
            if (cutBaseSkuItemList!!.isEmpty())
                continue
            val bean = cutBaseSkuItemList[0]
            var ispo = true
            // Only in isOne mode, for groups with more than one item whose first item has id 0,
            // are the items from the second onward scanned for a checked one.
            if (isOne && cutBaseSkuItemList.size > 1) {
                if (bean.id == 0) {
                    var i = 0
                    for (secbean in cutBaseSkuItemList) {
                        i++
                        if (i > 1) {
                            if (secbean.isIscheck) {
                                ispo = false
                                break
                            }
                        }
                    }
                    // Removing the first item here leaves bean pointing at the removed item, but
                    // ispo is then false, so the else branch runs over the trimmed list.
                    if (!ispo) {
                        cutBaseSkuItemList.removeAt(0)//删除不限
                    }
                }
            }
            // Example: items [id0 checked, A, B checked]. With isOne, B forces removal of id0 and
            // only B is added. Without isOne, id0 alone is added and B is ignored.
            if (bean.isIscheck && bean.id == 0 && ispo) {//选中不限且未被删除
                bean.baseSkuName = firbean.baseSkuName
                list_adapter.add(bean)
            } else {
                val list_sec = ArrayList<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>()
                for (secbean in cutBaseSkuItemList) {
                    if (secbean.isIscheck) {
                        secbean.baseSkuName = firbean.baseSkuName
                        list_sec.add(secbean)
                    }
                }

                if (list_sec.isNotEmpty()) {
                    // Marks the first row of each group so the adapter can tell where a group
                    // starts.
                    list_sec[0].setIsfirst(true)
                    list_adapter.addAll(list_sec)
                }

            }
        }
        // The count is rows in list_adapter, not groups, so one group with two checked items
        // counts as 2.
        tv_title!!.text = "服务项目 (已选择" + list_adapter.size + "个项目)"
        val linearLayoutManager = LinearLayoutManager(this)
        recycle_list!!.layoutManager = linearLayoutManager
        mAdapter = HaiAppointOneAdapter(this, list_adapter,false)
        recycle_list!!.adapter = mAdapter

        getSubAppointment()

    }

    /**
     * Each call appends to list_appointment without clearing it, so calling again would double the
     * booked counts.
     */
    fun getSubAppointment() {
        val callback = ProgressSubscriber<SubAppointmentBean>(false, null, object : SubscriberOnNextListener<SubAppointmentBean>() {
            override fun onNext(t: SubAppointmentBean) {
                if (t.isSuccess) {
                    list_appointment.addAll(t.result)
                }
            }
        })
        Api.getShopServiceIml().GetSubAppointment(subUserId, this, callback)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_add -> {
                int_num++
                tv_num?.text= int_num.toString()
            }
            // The lower bound keeps the party size at least 1; img_add has no upper bound.
            R.id.img_redu -> if (int_num > 1) {
                int_num--
                tv_num?.text= int_num.toString()
            }
            R.id.relat_date
            ->hairAppontDatePopWin.showAtLocation(tv_takeno, Gravity.BOTTOM,0,0)
            R.id.tv_takeno ->{
                // Blocks submission while tv_date still shows its placeholder, which the date
                // callback replaces with the picked date.
                if (TextUtils.equals(tv_date?.text.toString(),"选择")){
                    ToastUtils.s("请选择预约时间")
                    return
                }

                // Example with one row:
                // [{"baseSkuName":"…","skuName":"","price":…,"calculatePrice":…}]. skuName is set
                // to an empty string whenever baseSkuItemName is empty.
                val project = JSONArray()
                for (bean in list_adapter) {
                    val `object` = JSONObject()
                    `object`.put("baseSkuName", bean.baseSkuName)
                    if (!TextUtils.isEmpty(bean.baseSkuItemName)) {
                        `object`.put("skuName", bean.baseSkuItemName)
                    }else{
                        `object`.put("skuName","")
                    }
                    `object`.put("price", bean.price)
                    `object`.put("calculatePrice", bean.calculatePrice)
                    project.put(`object`)
                }
                Log.i("mylog",project.toString())

                val callback = ProgressSubscriber<NetBaseMsgBean>(this,object:  SubscriberOnNextListener<NetBaseMsgBean>() {
                    override fun  onNext(commonBean:NetBaseMsgBean) {
                        val bean = commonBean.result
                        // Success is read from commonBean.result. On failure its msg is shown and
                        // the screen stays open for another try.
                        if (bean.isSuccess) {
                            HairAppointSucessActivity.start(this@HaiAppointOneActivity)
                            // Posts MessageEvent code 689 before finishing, so other EventBus
                            // subscribers can react to the new booking.
                            EventBus.getDefault().post(MessageEvent<Any, Any>(689))
                            finish()
                        }else{
                            ToastUtils.s(commonBean.result.msg)
                        }
                    }

                })
                // The date and remark are sent as the views' current text, and the phone value is
                // read again from Hawk rather than from tv_phone.
                Api.getShopServiceIml().AddLeaderAppointment(subUserId,0,subname,shopname,"",
                        tv_date?.text.toString(),int_num,Hawk.get("username",""),edit_mark?.text.toString(),
                        project.toString(),callback)

            }
        }
    }


}
