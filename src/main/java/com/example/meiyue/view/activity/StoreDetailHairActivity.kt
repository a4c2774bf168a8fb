/*
 * Shows one hair store's detail screen: it reads the store id, distance text and a flag from the
 * launching intent, binds the views, and loads the store record over the network. Nearly every
 * action is gated on that record having loaded; until then the buttons only show a failure toast.
 * A successful load fills the text views and the image list, and sets the follow button's starting
 * state. Follow and unfollow calls change the local flag and the button style only after the
 * server reports success. Sharing goes through a choice dialog whose result comes back through
 * onCallBack.
 */
package com.example.meiyue.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.app.AppConfig
import com.example.meiyue.app.MyApplication
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseFrameActivity
import com.example.meiyue.modle.net.bean.HairStoreDetailBean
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
import com.example.meiyue.view.dialogg.CommonListImgDialog
import com.example.meiyue.view.dialogg.CustomDialog
import com.example.meiyue.view.short_video.ToastUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.yanzhenjie.permission.AndPermission

class StoreDetailHairActivity : BaseFrameActivity<Any>(), View.OnClickListener, CommonListImgDialog.CallBack {
    override fun bindDataToView(t: Any?) {

    }

    /**
     * Receives the tag picked in the dialog built by the img_share branch of onClick, which only
     * opens once mStoreInformationBean is loaded. Id 1 starts the mini-program share; any other id
     * opens the QR code screen with the store's fields.
     */
    override fun onCallBack(tagsBean: TagsBean?) {
        if (tagsBean!!.id == 1) {
            //微信
            sharedStore()
        } else {//朋友圈
            // The store image is passed through QiNiuImageUtils.setUrl before being handed on.
            QRCodeShopActivity.startActivity(this, mStoreInformationBean!!.id, mStoreInformationBean!!.shopName, mStoreInformationBean!!.beginTime,
                    mStoreInformationBean!!.endTime, mStoreInformationBean!!.address, mStoreInformationBean!!.detailAddress,
                    QiNiuImageUtils.setUrl(mStoreInformationBean!!.shopImg))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_storedetailhair
    }

    /**
     * No presenter is used; every network call in this activity goes straight through Api.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun bindMoreDataToView(t: Any?) {

    }

    /**
     * Returning true registers this activity for events, so onEvent below can receive MessageEvent
     * posts.
     */
    override fun isReceiveEvent(): Boolean {
        return true
    }

    private var img_back: ImageView? = null
    private var img_share: ImageView? = null
    private var tx_shop_name: TextView? = null
    private var tx_consumption: TextView? = null
    private var tx_end_time: TextView? = null
    private var tx_shop_address: TextView? = null
    private var tx_shop_distance: TextView? = null
    private var tv_appointment: TextView? = null
    private var img_shop_tel: ImageView? = null
    private var relat_mess: RelativeLayout? = null
    private var rela_add: RelativeLayout? = null
    private var tv_focus: TextView? = null
    private var tv_shop_description: TextView? = null
    private var relt_coupon: RelativeLayout? = null // 优惠券

    private var rv_picture: RecyclerView? = null
    private lateinit var hairImageAdapter: HairImageAdapter
    /**
     * Holds the gallery's image URLs. The adapter is created with this same list, and
     * getShopEntityById appends to it once per load.
     */
    private var mlist: MutableList<String>? = ArrayList()

    /**
     * The store id comes from the intent and is 0 when the extra is absent. It is used for
     * loading, follow calls, coupons and the share URL.
     */
    private var id: Int = 0
    private var ishair = false
    /**
     * Set in initChildView from the intent, and passed on to the stylist list when booking.
     */
    private lateinit var distance:String
    private var cardbottom: CardView? = null
    /**
     * Mirrors the server's follow state. It is set from the loaded record and flipped only by
     * successful follow or unfollow responses, and it decides which of the two calls the tv_focus
     * button makes.
     */
    private var isAttention: Boolean = false
    /**
     * Stays null until a successful load; each guarded click branch checks it and shows a toast
     * instead of acting.
     */
    var mStoreInformationBean: HairStoreDetailBean.ResultBean? = null
    private var mDownLoadImageService: DownLoadImageService? = null

    /**
     * The order matters: hairImageAdapter must exist before getShopEntityById runs, because its
     * success callback calls hairImageAdapter.setData.
     */
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        distance = intent.getStringExtra("distance")
        ishair = intent.getBooleanExtra("ishair", false)
        img_back = findViewById(R.id.img_back)
        img_share = findViewById(R.id.img_share)
        tx_shop_name = findViewById(R.id.tx_shop_name)
        tx_consumption = findViewById(R.id.tx_consumption)
        tx_end_time = findViewById(R.id.tx_end_time)
        tx_shop_address = findViewById(R.id.tx_shop_address)
        tx_shop_distance = findViewById(R.id.tx_shop_distance)
        tv_appointment = findViewById(R.id.tv_appointment)
        cardbottom = findViewById(R.id.cardbottom)
        // When ishair is true, the bottom card is hidden entirely.
        if (ishair) {
            cardbottom!!.visibility = View.GONE
        }
        // An empty distance leaves the label blank; otherwise it is prefixed, so "500m" shows as
        // "距离您步行  500m".
        if (TextUtils.isEmpty(distance)) {
            tx_shop_distance?.text = ""
        } else tx_shop_distance?.text = "距离您步行  $distance"

        img_shop_tel = findViewById(R.id.img_shop_tel)
        relat_mess = findViewById(R.id.relat_mess)
        rela_add = findViewById(R.id.rela_add)
        tv_focus = findViewById(R.id.tv_focus)
        tv_shop_description = findViewById(R.id.tv_shop_description)
        relt_coupon = findViewById(R.id.relt_coupon)
        rv_picture = findViewById(R.id.rv_picture)
        // Nested scrolling is turned off and auto-measure is on, so the list measures to its
        // content instead of scrolling by itself.
        var manager = LinearLayoutManager(this)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        rv_picture!!.setHasFixedSize(true)
        rv_picture!!.isNestedScrollingEnabled = false
        rv_picture!!.layoutManager = manager
        // Keeps the list from taking focus when the screen first lays out.
        rv_picture!!.isFocusable = false
        hairImageAdapter = HairImageAdapter(this, mlist)
        rv_picture!!.adapter = hairImageAdapter
        // The load starts last, after every view it writes to has been bound.
        getShopEntityById()
    }

    /**
     * Every listener is this activity's onClick, and this method relies on the view fields already
     * being bound by initChildView.
     */
    override fun initChildEvent() {
        super.initChildEvent()
        img_back!!.setOnClickListener(this)
        img_share!!.setOnClickListener(this)
        img_shop_tel!!.setOnClickListener(this)
        rela_add!!.setOnClickListener(this)
        tv_appointment!!.setOnClickListener(this)
        relat_mess!!.setOnClickListener(this)
        tv_focus!!.setOnClickListener(this)
        relt_coupon!!.setOnClickListener(this)
    }

    /**
     * Every branch except back and follow first requires the loaded store record.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()

            R.id.img_share -> {
                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else {
                    // Builds two tags, with ids 1 and 2, matching the id check in onCallBack.
                    val tags = arrayListOf<TagsBean>()
                    val tagsBean = TagsBean("微信", false, 1)
                    tagsBean.resource = R.drawable.umeng_socialize_wechat
                    tags.add(tagsBean)

                    val tagsBean2 = TagsBean("朋友圈", false, 2)
                    tagsBean2.resource = R.drawable.umeng_socialize_wxcircle
                    tags.add(tagsBean2)

                    val dialog = CommonListImgDialog(this, tags, "选择分享方式", this)
                    dialog.show()
                }
            }

            // Asks for confirmation with the store's phone number, then dials it directly with
            // ACTION_CALL.
            R.id.img_shop_tel -> {
                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else {
                    val dialog = CustomDialog(this)
                    dialog.setHintText("拨打 " + mStoreInformationBean!!.phone).setTitle("")
                            .setLeftButton("取消", object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    dialog.dismiss()
                                }
                            })
                            .setRightButton("确定", object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    dialog.dismiss()
                                    // On API 23 and above, CALL_PHONE is requested at runtime and
                                    // the call starts only in onGranted, so a denial does nothing.
                                    // Below 23, the call is placed at once.
                                    if (Build.VERSION.SDK_INT >= 23)
                                        AndPermission.with(this@StoreDetailHairActivity)
                                                .permission(Manifest.permission.CALL_PHONE)
                                                .onGranted {
                                                    var intent = Intent()
                                                    intent.action = Intent.ACTION_CALL
                                                    intent.data = Uri.parse("tel:" + mStoreInformationBean!!.phone)
                                                    startActivity(intent)
                                                }.start()
                                    else {
                                        var intent = Intent()
                                        intent.action = Intent.ACTION_CALL
                                        intent.data = Uri.parse("tel:" + mStoreInformationBean!!.phone)
                                        startActivity(intent)
                                    }
                                }
                            }).show()
                }
            }

            // The map target gets its coordinates as "lng,lat"; for example, lng 120.1 and lat
            // 30.2 become "120.1,30.2".
            R.id.rela_add -> {
                //打开地图
                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else
                    UsuallyPermissionsUtils.toMap(this,
                            StoreMapActivity.StoreAddressBean(
                                    mStoreInformationBean!!.shopName, mStoreInformationBean!!.address,
                                    mStoreInformationBean!!.phone, mStoreInformationBean!!.lng.toString()
                                    + "," + mStoreInformationBean!!.lat
                            )
                    )
            }

            R.id.relat_mess -> {
                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else {
                    // Passes the whole loaded record on, with null and an empty string as the
                    // remaining arguments.
                    HairShopMessActivity.startActivity(this, mStoreInformationBean, null, "")

                }
            }

            R.id.relt_coupon -> {
                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else CouponsActivity.starActivity(this, 1, id, 0)
            }

            R.id.tv_appointment -> {
                //预约

                if (mStoreInformationBean == null) ToastUtils.s(this, "获取店铺信息失败")
                else
                    StoreHairerListActivity.startSelfActivty(this, id, distance, mStoreInformationBean!!.shopName)

            }
            // Following requires login. A logged-out user is sent to the login screen and nothing
            // else happens. Otherwise the call made depends on isAttention.
            R.id.tv_focus -> {
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this)
                    return
                }
                if (isAttention) cancelAttention()
                else addFocus()
            }
        }
    }

    /**
     * Sends the token, the store id as a string and the constant 2. On success, it restores the
     * unfollowed style and clears isAttention; on failure, it only shows a toast and leaves the
     * state unchanged.
     */
    private fun cancelAttention() {
        Api.getShopServiceIml().CancelAttention(MyApplication.Token, id.toString(), 2,
                ProgressSubscriber<NoneDataBean>(true, this, object : SubscriberOnNextListener<NoneDataBean>() {
                    override fun onNext(netBean: NoneDataBean) {
                        if (netBean.isSuccess) {
                            ToastUtils.l(this@StoreDetailHairActivity, "取消关注成功")
                            tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius_null)
                            tv_focus!!.text = "关注"
                            tv_focus!!.setTextColor(ContextCompat.getColor(this@StoreDetailHairActivity, R.color.master_color))
                            isAttention = false
                        } else ToastUtils.l(this@StoreDetailHairActivity, "取消关注失败")
                    }
                })
                )
    }

    /**
     * Mirrors cancelAttention but also passes this activity. isAttention is set before the button
     * switches to the followed style.
     */
    fun addFocus() {
        Api.getShopServiceIml().AddAttentionA(MyApplication.Token, id.toString(), 2, this,
                ProgressSubscriber<NoneDataBean>(true, this, object : SubscriberOnNextListener<NoneDataBean>() {
                    override fun onNext(netBean: NoneDataBean) {
                        if (netBean.isSuccess) {
                            isAttention = true
                            ToastUtils.l(this@StoreDetailHairActivity, "关注成功")
                            tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius)
                            tv_focus!!.text = "已关注"
                            tv_focus!!.setTextColor(ContextCompat.getColor(this@StoreDetailHairActivity, R.color.white))
                        } else ToastUtils.l(this@StoreDetailHairActivity, "关注失败")
                    }
                })
                )
    }

    @SuppressLint("SetTextI18n")
    private fun getShopEntityById() {
        // Unlike the follow calls, this subscriber is built with false and a null context. A
        // non-success response leaves every view untouched and mStoreInformationBean null, so the
        // guarded buttons keep showing the failure toast.
        Api.getUserServiceIml().GetHairShopEntityById(id, this,
                ProgressSubscriber<HairStoreDetailBean>(false, null, object : SubscriberOnNextListener<HairStoreDetailBean>() {
                    override fun onNext(storeInformationBean: HairStoreDetailBean) {
                        if (storeInformationBean.isSuccess) {
                            mStoreInformationBean = storeInformationBean.result
                            tx_shop_name!!.text = mStoreInformationBean!!.shopName
                            tx_consumption!!.text = mStoreInformationBean!!.perCosume.toString()
                            // The description is written only when non-empty; otherwise the
                            // layout's own text stays.
                            if (!TextUtils.isEmpty(mStoreInformationBean!!.description))
                                tv_shop_description!!.text = mStoreInformationBean!!.description
                            tx_end_time!!.text = "营业至${mStoreInformationBean!!.endTime}"
                            tx_shop_address!!.text = mStoreInformationBean!!.detailAddress


                            // The gallery order is the shop image first, then the comma-separated
                            // environment entries of the first attribute entry only. For example,
                            // "a.jpg,b.jpg" gives [shopImg, a.jpg, b.jpg]. The list is appended
                            // to, not cleared, so each load adds to it.
                            mlist!!.add(mStoreInformationBean!!.shopImg)
                            val leaderShopAttrList = mStoreInformationBean!!.leaderShopAttrDtoList
                            if (!leaderShopAttrList.isEmpty()) {
                                val text = leaderShopAttrList[0].leaderShopEnvr//店铺环境
                                if (!TextUtils.isEmpty(text)) {
                                    val strings = text.split(",")
                                    mlist!!.addAll(strings)
                                }
                            }
                            // Hands the adapter the same list object it was built with, now
                            // filled.
                            hairImageAdapter.setData(mlist!!)

                            // The follow button starts in the followed style (white text) or the
                            // unfollowed style (master_color text) to match the server's flag.
                            isAttention = mStoreInformationBean!!.isAttention
                            if (isAttention) {
                                tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius)
                                tv_focus!!.text = "已关注"
                                tv_focus!!.setTextColor(ContextCompat.getColor(this@StoreDetailHairActivity, R.color.white))
                            } else {
                                tv_focus!!.setBackgroundResource(R.drawable.btn_master_16radius_null)
                                tv_focus!!.text = "关注"
                                tv_focus!!.setTextColor(ContextCompat.getColor(this@StoreDetailHairActivity, R.color.master_color))
                            }
                        }
                    }
                }))
    }

    // 分享理发店
    private fun sharedStore() {
        // The share link is the configured base URL plus the store id; for example, id 12 appends
        // "12". The thumbnail is requested as a 400×400 image with quality 75.
        val url = AppConfig.STORES_SHARE_URL + id
        mDownLoadImageService = DownLoadImageService(this, QiNiuImageUtils.setUrl_qulity(mStoreInformationBean!!.shopImg, 400, 400, 75),
                object : ImageDownLoadCallBack {

                    override fun onDownLoadSuccess(file: File) {
                    }

                    // A downloaded bitmap is shared as the thumbnail.
                    override fun onDownLoadSuccess(bitmap: Bitmap) {
                        UMShareUtils.goToShareMiniProgramForHair(this@StoreDetailHairActivity, id, mStoreInformationBean!!.shopName, 1, url, bitmap)
                    }

                    // A failed download still shares, just without a thumbnail.
                    override fun onDownLoadFailed() {
                        UMShareUtils.goToShareMiniProgramForHair(this@StoreDetailHairActivity, id, mStoreInformationBean!!.shopName, 1, url, null)
                    }
                })

        if (mDownLoadImageService != null)
            // The download runs on a new thread, and the share starts from its callbacks.
            Thread(mDownLoadImageService).start()
    }

    /**
     * Runs on the main thread. A state code of 673 closes this screen; all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<*, *>) {
        when (event.stateCode) {
            673 -> finish()
        }
    }

    companion object {

        /**
         * Puts the three extras that initChildView reads back by the same keys.
         */
        fun startActivity(mContext: Context, id: Int, distance:String,ishair: Boolean) {
            val intent = Intent(mContext, StoreDetailHairActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("distance", distance)
            intent.putExtra("ishair", ishair)
            mContext.startActivity(intent)
        }
    }
}
