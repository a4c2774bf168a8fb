/*
 * Shows a booking form for the staff member given by the "id" extra: it loads their profile and
 * offered services, loads the bookings already made for that id, and submits a new booking. init
 * binds the views and sets the date popup callback, then initData starts two separate requests.
 * One fills itembean and the service grid; the other fills list_appointment. The grid reports
 * chosen services into serviceItem, the popup writes a date into tv_date, and the plus/minus
 * buttons keep int_num. The submit click sends these values with the note and the phone number
 * stored in Hawk under "username".
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairAppointBean
import com.example.meiyue.modle.net.bean.NetBaseMsgBean
import com.example.meiyue.modle.net.bean.SubAppointmentBean
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.view.adapter.HairApointAdapter
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.HeadView
import com.example.meiyue.widget.popuWindow.HairAppontDatePopWin
import com.orhanobut.hawk.Hawk

class HairAppointActivity : BaseActivity(), View.OnClickListener {

    private var tv_date: TextView? = null
    /**
     * Key sent with every request on this screen; it comes from the "id" extra and is 0 when the
     * extra is absent.
     */
    private var id: Int = 0
    var tv_name: TextView? = null
    var tv_position: TextView? = null
    var tv_person_haspositon: TextView? = null
    private var tv_takeno: TextView? = null
    var tv_choose_project: TextView? = null
    var img_head: ImageView? = null
    var recycle_list: RecyclerView? = null
    private var tv_phone: TextView? = null
    private var relat_date: RelativeLayout? = null
    private lateinit var hairAppontDatePopWin: HairAppontDatePopWin
    private var img_add: ImageView? = null
    private var img_redu: ImageView? = null
    private var tv_num: TextView? = null
    private var edit_mark: EditText? = null
    private var tv_appontdate: TextView? = null
    private var head_view: HeadView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_hairappoint
    }

    /**
     * Service names for the grid; list_ischeck holds one flag per entry at the same index, and
     * both lists are handed to the adapter.
     */
    var list = ArrayList<String>()
    var list_ischeck = ArrayList<Boolean>()
    /**
     * Set only by a successful profile response; submit reads leaderId, subName and shopName from
     * it.
     */
    lateinit var itembean: HairAppointBean.ResultBean
    var hairApointAdapter: HairApointAdapter? = null
    override fun init() {
        id = intent.getIntExtra("id",0)
        img_head = findViewById<View>(R.id.img_head) as ImageView
        tv_name = findViewById<View>(R.id.tv_name) as TextView
        tv_position = findViewById<View>(R.id.tv_position) as TextView
        tv_person_haspositon = findViewById<View>(R.id.tv_person_haspositon) as TextView
        tv_takeno = findViewById<View>(R.id.tv_takeno) as TextView
        tv_takeno?.setOnClickListener(this)
        tv_choose_project = findViewById<View>(R.id.tv_choose_project) as TextView
        tv_date = findViewById<View>(R.id.tv_date) as TextView
        tv_phone = findViewById<View>(R.id.tv_phone) as TextView
        tv_num = findViewById<View>(R.id.tv_num) as TextView
        relat_date = findViewById<View>(R.id.relat_date) as RelativeLayout
        img_add = findViewById<View>(R.id.img_add) as ImageView
        img_add?.setOnClickListener(this)
        img_redu = findViewById<View>(R.id.img_redu) as ImageView
        edit_mark = findViewById<View>(R.id.edit_mark) as EditText
        tv_appontdate = findViewById<View>(R.id.tv_appontdate) as TextView
        head_view = findViewById<View>(com.meiyue.yuesa.R.id.head_view) as HeadView
        head_view?.setCenterText("预约咨询")
        img_redu?.setOnClickListener(this)
        relat_date?.setOnClickListener(this)
        // Prefills the phone field from Hawk, with an empty string when no username is stored.
        tv_phone!!.setText(Hawk.get("username",""))
        recycle_list = findViewById<View>(R.id.recycle_list) as RecyclerView
        hairAppontDatePopWin = HairAppontDatePopWin(this)
        hairAppontDatePopWin.setClickItemListener(object : HairAppontDatePopWin.MainClickItemListener{
            // Sums num over every stored booking whose appointmentTime contains the picked text,
            // e.g. two matches with num 2 and 3 show "已预约5人".
            override fun mainclickItem(date: String) {
                tv_date?.setText(date)
                //获取已经预约的人数
                var num_has = 0
                for (bean in list_appointment) {
                    if (bean.appointmentTime.contains(date)){
                        num_has += bean.num
                    }
                }
                tv_appontdate!!.setText("预约时间(已预约" + num_has + "人)")
            }
        })
        initData()
    }

    //获取数据
    private fun initData() {
        Api.getShopServiceIml().GetAppointSubInfo(id, ProgressSubscriber<HairAppointBean>(false, null,
                object : SubscriberOnNextListener<HairAppointBean>() {
                    // When isSuccess is false nothing on screen changes and the grid stays empty.
                    override fun onNext(bean: HairAppointBean) {
                        if (bean.isSuccess) {
                            itembean = bean.result
                            tv_name!!.setText(itembean.subName)
                            tv_position!!.setText(itembean.position)
                            tv_person_haspositon!!.setText("服务过" + itembean.totalNum + "人")
                            list.clear()
                            list_ischeck.clear()
                            // Comma split, e.g. "A,B,C" gives three tiles and three false flags; a
                            // blank serviceItemArr still gives one empty entry.
                            list = ArrayList(itembean.serviceItemArr.split(","))
                            for (s in list) {
                                list_ischeck.add(false)
                            }
                            // Four tiles per row; with nested scrolling off, the grid scrolls
                            // together with the enclosing layout.
                            var gridLayoutManager = GridLayoutManager(this@HairAppointActivity, 4)
                            gridLayoutManager.isSmoothScrollbarEnabled = true
                            gridLayoutManager.isAutoMeasureEnabled = true
                            recycle_list!!.setHasFixedSize(true)
                            recycle_list!!.setNestedScrollingEnabled(false)
                            recycle_list!!.setLayoutManager(gridLayoutManager)

                            hairApointAdapter = HairApointAdapter(this@HairAppointActivity, list, list_ischeck)
                            recycle_list!!.setAdapter(hairApointAdapter)
                            hairApointAdapter?.setClickItemListener(object : HairApointAdapter.MainClickItemListener{
                                // serviceItem takes whatever string the adapter builds from the
                                // checked tiles, and num is only used for the count label.
                                override fun mainclickItem(data: String, num: Int) {
                                    serviceItem = data
                                    tv_choose_project?.setText("已选择" + num + "个项目")
                                }
                            })

                            // Asks for a 140x140 version of the header image before Glide loads
                            // it.
                            var url_head = QiNiuImageUtils.setWrapNotCropUrl(itembean.headerImg, 140, 140)
                            Glide.with(this@HairAppointActivity).load(url_head).into(img_head)
                        }
                    }
                }))
        // Runs as soon as the profile request is queued, so both requests load in parallel and
        // either may finish first.
        getSubAppointment()
    }


    /**
     * Each successful reply is appended without clearing, and the date popup counts over every
     * entry held here.
     */
    private var list_appointment: ArrayList<SubAppointmentBean.ResultBean> = ArrayList()

    //获取预约人数数据
    fun getSubAppointment(){
        Api.getShopServiceIml().GetSubAppointment(id, this, ProgressSubscriber<SubAppointmentBean>(false, null,
                object : SubscriberOnNextListener<SubAppointmentBean>() {
                    override fun onNext(bean: SubAppointmentBean) {
                        if (bean.isSuccess){
                            list_appointment.addAll(bean.result)
                        }

                    }
                }))
    }

    //定义数据
    private var int_num = 1
    /**
     * Stays empty until the grid reports a choice; the grid only exists after itembean is set, so
     * a non-empty value also means submit can read itembean.
     */
    var serviceItem = ""
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_takeno -> {
                //提交订单
                if (TextUtils.isEmpty(serviceItem)) {
                    ToastUtils.s("请选择服务项目")
                    return
                }
                // The text "选择" is taken to mean that no date has been picked yet.
                if (TextUtils.equals(tv_date?.text.toString(), "选择")) {
                    ToastUtils.s("请选择预约时间")
                    return
                }
                // The booking count, the phone from Hawk and the note text are sent with the
                // chosen services and date; the final argument is always an empty string.
                Api.getShopServiceIml().AddLeaderAppointment(id, itembean.leaderId, itembean.subName, itembean.shopName, serviceItem, tv_date?.text.toString(), int_num, Hawk.get("username", ""), edit_mark?.text.toString(), "", ProgressSubscriber<NetBaseMsgBean>(this, object : SubscriberOnNextListener<NetBaseMsgBean>() {
                    override fun onNext(commonBean: NetBaseMsgBean) {
                        if (commonBean.result.isSuccess) {
                            // Finishing after opening the success screen means Back from there
                            // does not reopen this form.
                            HairAppointSucessActivity.start(this@HairAppointActivity)
                            finish()

                        } else {
                            // On a rejected booking the form stays open with its inputs, so the
                            // user can change them and submit again.
                            ToastUtils.s(commonBean.result.msg)
                        }
                    }
                }))
            }

            R.id.relat_date ->
                //显示pop
                hairAppontDatePopWin.showAtLocation(tv_takeno, Gravity.BOTTOM, 0, 0)
            R.id.img_add -> {
                int_num++
                tv_num?.setText("" + int_num)
            }
            R.id.img_redu -> {
                // Keeps the count at 1 or more: at 1 a tap on minus leaves both int_num and the
                // label unchanged.
                if (int_num > 1) {
                    int_num--
                    tv_num?.setText("" + int_num)
                }
            }
        }
    }

    companion object {
        /**
         * The id passed here is the one init reads back through the "id" extra.
         */
        fun startSelfActivity(context: Context, id: Int) {
            val intent = Intent(context, HairAppointActivity::class.java)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }

}
