/*
 * Shows a stylist's detail page. It reads id, subUserId and distance from the launching Intent,
 * binds the views, then fetches the stylist's data by subUserId and keeps the result in itembean.
 * Most click handlers and the share callback read itembean, and while it is null they show a
 * failure toast instead. Follow state lives in isAttention: the response sets it, and it changes
 * again only after a follow or unfollow request succeeds, both of which send id rather than
 * subUserId. The price-list button groups the stylist's skill entries by skuId before opening the
 * booking screen, and a MessageEvent with state code 673 closes the page.
 */
package com.example.meiyue.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.app.AppConfig
import com.example.meiyue.app.MyApplication
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseActivity
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean
import com.example.meiyue.modle.net.bean.HairerDetailBean
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.modle.net.bean.NoneDataBean
import com.example.meiyue.modle.net.bean.TagsBean
import com.example.meiyue.modle.net.impl.ImageDownLoadCallBack
import com.example.meiyue.modle.net.net_retrofit.Api
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener
import com.example.meiyue.modle.utils.DownLoadImageService
import com.example.meiyue.modle.utils.UMShareUtils
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.activity.user.UserLoginActivity
import com.example.meiyue.view.adapter.HairImageAdapter
import com.example.meiyue.view.adapter.HairerDetShowAdapter
import com.example.meiyue.view.dialogg.CommonListImgDialog
import com.example.meiyue.view.short_video.ToastUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发型师详情
 */
class HairerDetailActivity : BaseActivity<Any>(), View.OnClickListener, CommonListImgDialog.CallBack {

    /**
     * Read from the "id" extra (default 0); used by the follow and unfollow requests and as the
     * suffix of the share URL, while the detail request uses subUserId instead.
     */
    private var id: Int = 0
    /**
     * Key of the detail request; also forwarded to the show, appointment and booking screens.
     */
    var subUserId: Int = 0
    /**
     * Null when the "distance" extra is absent; it is concatenated as-is into the distance label
     * and passed on with toString().
     */
    var distance: String? = null
    private var img_back: ImageView? = null
    private var img_share: ImageView? = null
    private var tv_focus: TextView? = null
    private var tx_name: TextView? = null
    private var tx_position: TextView? = null
    private var tx_shop_name: TextView? = null
    private var tx_shop_distance: TextView? = null
    var relt_coupon: RelativeLayout? = null
    private var relat_mess: RelativeLayout? = null
    var rela_show: RelativeLayout? = null
    var relt_myphoto: RelativeLayout? = null
    var relt_myphoto_line: View? = null
    private var rela_add: RelativeLayout? = null
    private var rv_picture: RecyclerView? = null

    var recyclerview: RecyclerView? = null
    var tv_show: TextView? = null
    var tv_goodat: TextView? = null
    var tv_description: TextView? = null
    var tv_appointment: TextView? = null
    var tv_pricelist: TextView? = null
    /**
     * Mirrors the server's follow flag; the tv_focus click reads it to choose between
     * cancelAttention and addFocus.
     */
    var isAttention: Boolean = false
    private var mDownLoadImageService: DownLoadImageService? = null
    /**
     * Assigned in initChildView before initData runs, so the response callback can call setData on
     * it.
     */
    lateinit internal var hairImageAdapter: HairImageAdapter
    /**
     * The same list instance is handed to HairImageAdapter and later filled with the stylist's
     * image entries.
     */
    var mlist: MutableList<String>? = ArrayList()
    /**
     * Stays null until a successful detail response arrives; click handlers check it before
     * dereferencing.
     */
    var itembean: HairerDetailBean.ResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_hairer_detail
    }

    /**
     * Extras are read and views are looked up before initData, because the request needs subUserId
     * and its callback writes into these views.
     */
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        subUserId = intent.getIntExtra("subUserId", 0)
        distance = intent.getStringExtra("distance")
        img_back = findViewById(R.id.img_back)
        tx_name = findViewById(R.id.tx_name)
        tv_focus = findViewById(R.id.tv_focus)
        tx_position = findViewById(R.id.tx_position)
        tx_shop_name = findViewById(R.id.tx_shop_name)
        relat_mess = findViewById(R.id.relat_mess)
        tx_shop_distance = findViewById(R.id.tx_shop_distance)
        relt_coupon = findViewById(R.id.relt_coupon)
        rela_show = findViewById(R.id.rela_show)
        tv_show = findViewById(R.id.tv_show)
        tv_goodat = findViewById(R.id.tv_goodat)
        recyclerview = findViewById(R.id.recyclerview_show)
        tv_description = findViewById(R.id.tv_description)
        rela_add = findViewById(R.id.rela_add)
        tv_appointment = findViewById(R.id.tv_appointment)
        rv_picture = findViewById(R.id.rv_picture)
        tv_pricelist = findViewById(R.id.tv_pricelist)
        relt_myphoto = findViewById(R.id.relt_myphoto)
        relt_myphoto_line = findViewById(R.id.relt_myphoto_line)
        img_share = findViewById(R.id.img_share)
        // Vertical manager for the photo list; with nested scrolling off, the list moves with the
        // surrounding page instead of scrolling on its own.
        val manager = LinearLayoutManager(this)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        rv_picture!!.setHasFixedSize(true)
        rv_picture!!.isNestedScrollingEnabled = false
        rv_picture!!.layoutManager = manager
        rv_picture!!.isFocusable = false
        hairImageAdapter = HairImageAdapter(this, mlist)
        rv_picture!!.adapter = hairImageAdapter
        initData()
    }

    private fun initData() {
        getShopEntityById()
    }

    /**
     * On a successful response, onNext stores the result and fills every section. An unsuccessful
     * bean leaves itembean as it was, so the views keep their layout defaults.
     */
    private fun getShopEntityById() {
        Api.getShopServiceIml().GetSubaccountLineBySubId(subUserId, this, ProgressSubscriber<HairerDetailBean>(false, null, object : SubscriberOnNextListener<HairerDetailBean>() {
            @SuppressLint("SetTextI18n")
            override fun onNext(bean: HairerDetailBean) {
                if (bean.isSuccess()) {
                    itembean = bean.getResult()
                    tx_name!!.text = itembean!!.subName
                    tx_position!!.text = itembean!!.position
                    tx_shop_name!!.text = itembean!!.shopName
                    // Description and skill labels are overwritten only when the field has text;
                    // otherwise the layout's own text stays.
                    if (!TextUtils.isEmpty(itembean!!.desc)) {
                        tv_description!!.text = "简介：" + itembean!!.desc
                    }
                    if (!TextUtils.isEmpty(itembean!!.expertSkill)) {
                        tv_goodat!!.text = "擅长：" + itembean!!.expertSkill
                    }
                    tx_shop_distance?.setText("距离您步行  " + distance + "  ")
                    if (!TextUtils.isEmpty(itembean!!.personImg)) {
                        val personImg = itembean!!.personImg
                        // personImg is a comma-separated list: "a.jpg,b.jpg" yields two entries.
                        // Kotlin's split keeps empty pieces, so "a.jpg," yields "a.jpg" and "".
                        val list = personImg.split(",")
                        mlist!!.addAll(list)
                    }
                    hairImageAdapter.setData(mlist!!)
                    //设置关注
                    isAttention = itembean!!.isIsAttention
                    // The same three styling calls appear in addFocus and cancelAttention; change
                    // all three places together.
                    if (isAttention) {
                        tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius)
                        tv_focus!!.text = "已关注"
                        tv_focus!!.setTextColor(ContextCompat.getColor(this@HairerDetailActivity, R.color.white))
                    } else {
                        tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius_null)
                        tv_focus!!.text = "关注"
                        tv_focus!!.setTextColor(ContextCompat.getColor(this@HairerDetailActivity, R.color.master_color))
                    }
                    // For example, totalAppointmentNum 12 gives "预约立减(已服务过12人)".
                    tv_pricelist!!.text = "预约立减(已服务过" + itembean!!.totalAppointmentNum.toString() + "人)"
                    // leaderId 0 is the not-in-shop case, as the tv_pricelist branch notes. It
                    // hides appointment, photo and coupon entries and restyles the price button as
                    // the single full-width action.
                    if (itembean!!.leaderId == 0) {
                        tv_pricelist!!.setBackgroundResource(R.drawable.hairerdet_all)
                        tv_pricelist!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        tv_appointment!!.visibility = View.GONE
                        relt_myphoto_line!!.visibility = View.GONE
                        relt_myphoto!!.visibility = View.GONE
                        relt_coupon!!.visibility = View.GONE
                    }
                }

                // Nothing loaded yet, so there is nothing to show
                if (itembean == null) {
                    return
                }
                // The showcase strip is built when either field has text. beCommenStr is split on
                // commas, so an empty value produces a one-element list containing "".
                if (!TextUtils.isEmpty(itembean!!.subPic) || !TextUtils.isEmpty(itembean!!.beCommenStr)) {
                    rela_show!!.setBackgroundResource(R.color.white)
                    tv_show!!.visibility = View.GONE
                    val manager = LinearLayoutManager(this@HairerDetailActivity)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    recyclerview!!.layoutManager = manager
                    val adapter = HairerDetShowAdapter(this@HairerDetailActivity, itembean!!.subPic, itembean!!.beCommenStr.split(","))
                    recyclerview!!.adapter = adapter
                    // Tapping the strip opens the same screen as tapping rela_show, with
                    // itembean.id.
                    adapter.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            HairerShowActivity.startSelfActivity(this@HairerDetailActivity, itembean!!.id, subUserId)
                        }
                    })
                }
            }
        }))
    }

    override fun bindDataToView(o: Any) {

    }

    /**
     * Every listener set here is this activity, so all taps are dispatched by view id in onClick.
     */
    override fun initChildEvent() {
        super.initChildEvent()
        img_back!!.setOnClickListener(this)
        rela_show!!.setOnClickListener(this)
        rela_add!!.setOnClickListener(this)
        tv_appointment!!.setOnClickListener(this)
        tv_focus!!.setOnClickListener(this)
        relat_mess!!.setOnClickListener(this)
        relt_coupon!!.setOnClickListener(this)
        tv_pricelist!!.setOnClickListener(this)
        relt_myphoto!!.setOnClickListener(this)
        img_share!!.setOnClickListener(this)
    }

    /**
     * Returns no presenter; this screen calls Api directly instead.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun bindMoreDataToView(o: Any) {

    }

    /**
     * Branches that need the stylist data return early with the same toast while itembean is null;
     * img_back, img_share and tv_focus do not check it.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.img_share -> {
                // The two options carry ids 1 and 2. onCallBack treats id 1 as the mini-program
                // share and any other id as the QR-code screen.
                val list = ArrayList<TagsBean>()
                val bean = TagsBean("微信", false, 1)
                bean.resource = R.drawable.umeng_socialize_wechat
                list.add(bean)

                val cbean = TagsBean("朋友圈", false, 2)
                cbean.setResource(R.drawable.umeng_socialize_wxcircle)
                list.add(cbean)
                CommonListImgDialog(this, list, "选择分享方式", this).show()

            }
            // With a leader, opens the shop detail screen for leaderId. Without one, opens the map
            // with the address and a "lng,lat" string; lng 120.1 and lat 30.2 give "120.1,30.2".
            R.id.rela_add -> {//发型师在门店
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return
                }
                if (itembean!!.leaderId != 0) {
                    StoreDetailHairActivity.startActivity(this, itembean!!.leaderId, distance.toString(), true)
                } else {
                    UsuallyPermissionsUtils.toMap(this, StoreMapActivity.StoreAddressBean(itembean!!.shopName, itembean!!.detailAddress, itembean!!.phone, itembean!!.lng.toString() + "," + itembean!!.lat))
                }
            }
            R.id.rela_show -> {
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return

                }
                HairerShowActivity.startSelfActivity(this, itembean!!.id, subUserId)
            }
            // Does nothing beyond the null check when leaderId is 0.
            R.id.relat_mess -> {
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return

                }
                if (itembean!!.leaderId != 0) {
                    StoreDetailHairActivity.startActivity(this, itembean!!.leaderId, distance.toString(), true)
                }
            }
            R.id.relt_coupon -> {//发型师优惠券
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return

                }
                // Passes the constant 3 together with leaderId and the stylist's subUserId from
                // the response.
                CouponsActivity.starActivity(this, 3, itembean!!.leaderId, itembean!!.subUserId)
            }
            R.id.relt_myphoto -> {//发型师作品
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return

                }
                // Unlike rela_show, passes -1 in place of itembean.id.
                HairerShowActivity.startSelfActivity(this, -1, subUserId)
            }
            R.id.tv_appointment -> {//预约
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return

                }
                // Only opens booking when there is a leader; in the leaderId 0 case this view was
                // already hidden by the response handler.
                if (itembean!!.leaderId != 0) {
                    HairAppointActivity.startSelfActivity(this, subUserId)
                }
            }
            R.id.tv_focus -> {//关注
                // Login is checked first; following does not read itembean, because both requests
                // use id.
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this)
                    return
                }
                if (isAttention) {
                    cancelAttention()
                } else {
                    addFocus()
                }
            }
            R.id.tv_pricelist -> {
                if (itembean == null) {
                    ToastUtils.s(this, "获取发型师信息失败")
                    return
                }
                // A null or empty shopName is replaced with "" before being passed on, and no SKU
                // list is sent in this case.
                if (itembean!!.leaderId == 0) {//发型师不在门店
                    if (TextUtils.isEmpty(itembean!!.shopName)) {
                        itembean!!.shopName = ""
                    }
                    StylistTakeNoOneActivity.startSelfActivity(this, itembean!!.id, subUserId, itembean!!.subName, itembean!!.shopName, null)
                } else {

                    // Groups skill entries by skuId in order of first appearance. Entries with
                    // skuId 5, 7, 5 give two groups: 5 holding two items and 7 holding one. Group
                    // ids stay unique, so the inner loop matches at most one group.
                    val skuList = ArrayList<HairerDetOneSkuBean.ResultBean>()
                    for (beanv2 in itembean!!.leaderCutSkillList) {
                        var isIn = false
                        val skyId: Int = beanv2.skuId
                        for (beanOne in skuList) {
                            if (skyId == beanOne.id) {
                                val data = HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean()
                                data.leaderCutBaseSkuId = beanv2.skuId
                                data.subId = subUserId
                                data.baseSkuItemName = beanv2.skuItemName
                                data.price = beanv2.price
                                data.calculatePrice = beanv2.calculatePrice
                                data.desc = beanv2.desc
                                data.id = beanv2.id
                                data.skuFlag = beanv2.skuFlag
                                beanOne.cutBaseSkuItemList.add(data)
                                isIn = true
                            }
                        }
                        // No existing group matched, so a new group is created holding this entry
                        // as its first item.
                        if (!isIn) {
                            val beanOne = HairerDetOneSkuBean.ResultBean()
                            beanOne.id = beanv2.skuId
                            beanOne.baseSkuName = beanv2.skuName
                            val itemlist = ArrayList<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>()
                            val data = HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean()
                            data.leaderCutBaseSkuId = beanv2.skuId
                            data.subId = subUserId
                            data.baseSkuItemName = beanv2.skuItemName
                            data.price = beanv2.price
                            data.calculatePrice = beanv2.calculatePrice
                            data.desc = beanv2.desc
                            data.id = beanv2.id
                            data.skuFlag = beanv2.skuFlag
                            itemlist.add(data)
                            beanOne.cutBaseSkuItemList = itemlist
                            skuList.add(beanOne)
                        }
                    }
                    StylistTakeNoOneActivity.startSelfActivity(this, itembean!!.id, subUserId, itembean!!.subName, itembean!!.shopName, skuList)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 取消关注
     */
    private fun cancelAttention() {
        // isAttention and the button are reset only on success; on failure a toast is shown and
        // the state is left as it was.
        Api.getShopServiceIml().CancelAttention(MyApplication.Token, id.toString() + "", 3, ProgressSubscriber<NoneDataBean>(true, this, object : SubscriberOnNextListener<NoneDataBean>() {
            override fun onNext(netBean: NoneDataBean) {
                if (netBean.isSuccess()) {
                    ToastUtils.l(this@HairerDetailActivity, "取消关注成功")
                    tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius_null)
                    tv_focus!!.text = "关注"
                    tv_focus!!.setTextColor(ContextCompat.getColor(this@HairerDetailActivity, R.color.master_color))
                    isAttention = false
                } else {
                    ToastUtils.l(this@HairerDetailActivity, "取消关注失败")
                }
            }
        }))
    }

    /**
     * 关注
     */
    fun addFocus() {
        // Mirror of cancelAttention: the flag is set and the button restyled only when the server
        // reports success.
        Api.getShopServiceIml().AddAttentionA(MyApplication.Token, id.toString() + "", 3, this, ProgressSubscriber<NoneDataBean>(true, this, object : SubscriberOnNextListener<NoneDataBean>() {
            override fun onNext(netBean: NoneDataBean) {
                if (netBean.isSuccess()) {
                    isAttention = true
                    ToastUtils.l(this@HairerDetailActivity, "关注成功")
                    tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius)
                    tv_focus!!.text = "已关注"
                    tv_focus!!.setTextColor(ContextCompat.getColor(this@HairerDetailActivity, R.color.white))
                } else {
                    ToastUtils.l(this@HairerDetailActivity, "关注失败")
                }
            }
        }))
    }

    /**
     * Opts this screen into event delivery so onEvent is called.
     */
    override fun isReceiveEvent(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<*, *>) {
        if (event.getStateCode() == 673) {
            finish()
        }
    }

    /**
     * tagsBean is force-unwrapped, so a null option throws.
     */
    override fun onCallBack(tagsBean: TagsBean?) {
        if (itembean == null) {
            ToastUtils.s(this, "获取发型师信息失败")
            return
        }
        if (tagsBean!!.id == 1) {
            // The share link is STORES_SHARE_URL with id appended, not subUserId.
            val url = AppConfig.STORES_SHARE_URL + id
            // Downloads a resized version of headerImg. The share happens either way: with the
            // bitmap on success, or with null on failure. The File overload is left empty.
            mDownLoadImageService = DownLoadImageService(this@HairerDetailActivity, QiNiuImageUtils.setUrl_qulity(itembean!!.headerImg, 400, 400, 75), object : ImageDownLoadCallBack {
                override fun onDownLoadSuccess(bitmap: Bitmap) {
                    UMShareUtils.goToShareMiniProgramForHair(this@HairerDetailActivity, subUserId, itembean!!.subName, 2, url, bitmap)
                }

                override fun onDownLoadFailed() {
                    UMShareUtils.goToShareMiniProgramForHair(this@HairerDetailActivity, subUserId, itembean!!.subName, 2, url, null)
                }

                override fun onDownLoadSuccess(file: File) {

                }
            })
            if (mDownLoadImageService != null) {
                // The download runs on a new thread.
                Thread(mDownLoadImageService).start()
            }
        } else {
            // Any option other than id 1 opens the QR-code screen with the stylist's name,
            // position, skill and full-size header image URL.
            QRCodeActivity.startActivity(this, itembean!!.subUserId, itembean!!.subName, itembean!!.position, itembean!!.expertSkill, QiNiuImageUtils.setUrl(itembean!!.headerImg))
        }
    }

    companion object {

        /**
         * The extra keys must match the ones initChildView reads, or the page loads with defaults
         * of 0 and null.
         */
        fun startActivity(mContext: Context, id: Int, subUserId: Int, distance: String) {
            val intent = Intent(mContext, HairerDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("subUserId", subUserId)
            intent.putExtra("distance", distance)
            mContext.startActivity(intent)
        }
    }
}
