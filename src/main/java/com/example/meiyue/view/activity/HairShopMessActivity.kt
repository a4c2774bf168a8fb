/*
 * Shows opening hours, address and phone for whichever bean the launching Intent carries, either
 * storebean or hairerbean, and lets the user open a map, place a phone call or open
 * StoreDetailHairActivity. The companion startActivity packs both beans and the distance into
 * extras. initChildView looks up the views, reads those extras back and fills the text, with
 * storebean taking precedence when both are present. onClick then reuses the same fields: the
 * chosen bean for the map target, phone for the call, and hairerbean with distance for the detail
 * screen.
 */
package com.example.meiyue.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseActivity
import com.example.meiyue.modle.net.bean.HairStoreDetailBean
import com.example.meiyue.modle.net.bean.StoreHairBean
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils
import com.example.meiyue.view.dialogg.CustomDialog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.io.Serializable

class HairShopMessActivity : BaseActivity<Any>(),View.OnClickListener{
    override fun getLayoutId(): Int {
        return R.layout.activity_hairshop_mes
    }

    /**
     * With no presenter, the two bind callbacks below receive nothing and are left empty.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    companion object {
        /**
         * storebean is stored as a Parcelable and hairerbean as a Serializable. initChildView must
         * read them back with the matching getParcelableExtra and getSerializableExtra calls under
         * these same keys. Either bean may be null.
         */
        fun startActivity(activity: Activity, storebean: HairStoreDetailBean.ResultBean?, hairerbean: StoreHairBean.ResultBean.ItemsBean?,distance:String?){
            val intent = Intent(activity, HairShopMessActivity::class.java)
            intent.putExtra("storebean",storebean as Parcelable?)
            intent.putExtra("hairerbean",hairerbean as Serializable?)
            intent.putExtra("distance",distance)
            activity.startActivity(intent)
        }
    }
    override fun bindDataToView(t: Any?) {
    }

    override fun bindMoreDataToView(t: Any?) {
    }

    private var tv_time: TextView? = null
    private var tv_phone: TextView? = null
    private var tv_add: TextView? = null
    private var lin_add: LinearLayout? = null
    private var lin_phone: LinearLayout? = null
    private var tx_name: TextView? = null
    private var tv_focus: TextView? = null
    private var storebean:HairStoreDetailBean.ResultBean? = null
    private var tx_position:TextView? = null
    private var tx_shop_name:TextView? = null
    /**
     * Filled from whichever bean populated the screen, and read later by the call dialog. It stays
     * null when neither bean was passed.
     */
    var phone: String? = null
    private var relat_mess:RelativeLayout? = null
    private var tx_shop_distance:TextView? = null
    private var distance:String? = null
    private var hairerbean:StoreHairBean.ResultBean.ItemsBean? = null
    @SuppressLint("SetTextI18n")
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        // All lookups run before the extras are read, because both branches below write into these
        // views through !!.
        tv_time = findViewById(R.id.tv_time) as TextView?
        tv_phone = findViewById(R.id.tv_phone) as TextView?
        tv_add = findViewById(R.id.tv_add) as TextView?
        lin_add = findViewById(R.id.lin_add) as LinearLayout?
        lin_add!!.setOnClickListener(this)
        lin_phone = findViewById(R.id.lin_phone) as LinearLayout?
        lin_phone!!.setOnClickListener(this)
        tx_name = findViewById(R.id.tx_name) as TextView?
        tv_focus = findViewById(R.id.tv_focus) as TextView?
        tx_position = findViewById(R.id.tx_position) as TextView?
        tx_shop_name = findViewById(R.id.tx_shop_name) as TextView?
        relat_mess = findViewById(R.id.relat_mess) as RelativeLayout?
        tx_shop_distance = findViewById(R.id.tx_shop_distance) as TextView?
        distance = intent.getStringExtra("distance")
        // The cast types here must match the casts used in startActivity, or the extras will not
        // come back as these bean types.
        storebean = intent.getParcelableExtra("storebean")
        hairerbean = intent.getSerializableExtra("hairerbean") as StoreHairBean.ResultBean.ItemsBean?
        if (storebean != null){
            // For example, beginTime "09:00" and endTime "21:00" give "09:00-21:00".
            tv_time!!.text = "${storebean?.beginTime}-${storebean?.endTime}"
            tv_add!!.text = "${storebean?.address}${storebean?.detailAddress}"
            phone = storebean?.phone
            tv_phone!!.text = "门店电话：${storebean?.phone}"
            // The row is hidden and gets no click listener in this branch, so the relat_mess case
            // in onClick can only fire when hairerbean was used.
            relat_mess!!.visibility = View.GONE
        }else if (hairerbean != null){
            tv_time!!.text = "${hairerbean?.beginTime}-${hairerbean?.endTime}"
            tv_add!!.text = hairerbean?.detailAddress
            phone = hairerbean?.phone
            tv_phone!!.text = "门店电话：${hairerbean?.phone}"
            relat_mess!!.visibility = View.VISIBLE
            tx_shop_distance?.let {
                // For example, distance "1.2km" with tradeArea "A" shows "距离您步行  1.2km  A".
                tx_shop_distance!!.text = "距离您步行  $distance  ${hairerbean!!.tradeArea}"
            }
            tx_name!!.text = hairerbean!!.subName
            tx_position!!.text = hairerbean!!.position
            tx_shop_name!!.text = hairerbean!!.shopName
            // The listener is registered only here, so onClick can rely on hairerbean being
            // non-null for this row.
            relat_mess!!.setOnClickListener(this)
        }
    }

    /**
     * Each branch handles a view that was given this listener in initChildView, so view is only
     * non-null through those registrations.
     */
    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.lin_add->{
                if (storebean != null){
                    // The coordinate is passed as a single "lng,lat" string. For example, lng
                    // 113.3 and lat 23.1 become "113.3,23.1". The same precedence as initChildView
                    // applies: storebean first, then hairerbean.
                    UsuallyPermissionsUtils.toMap(this,StoreMapActivity.StoreAddressBean(storebean!!.shopName,storebean!!.detailAddress,storebean!!.phone,"${storebean!!.lng},${storebean!!.lat}"))
                }else if (hairerbean != null){
                    UsuallyPermissionsUtils.toMap(this,StoreMapActivity.StoreAddressBean(hairerbean!!.shopName,hairerbean!!.detailAddress,hairerbean!!.phone,"${hairerbean!!.lng},${hairerbean!!.lat}"))
                }
            }
            R.id.lin_phone->{
                // The dialog is captured by both button lambdas so that each one can dismiss it
                // before acting.
                var dialog = CustomDialog(this)
                dialog.setHintText("拨打" + " $phone").setTitle("")
                    .setLeftButton("取消"){
                        dialog.dismiss()
                    }
                    .setRightButton("确定"){
                        dialog.dismiss()
                        var intent: Intent
                        // From API 23 the call permission has to be granted at runtime first
                        if (Build.VERSION.SDK_INT >= 23){
                            // The call is placed only in onGranted. If the permission is refused,
                            // nothing further happens.
                            AndPermission.with(this)
                                .permission("android.permission.CALL_PHONE")
                                .onGranted(Action {
                                    intent = Intent()
                                    intent.action = Intent.ACTION_CALL
                                    intent.data = Uri.parse("tel:" + phone)
                                    startActivity(intent)
                                }).start()
                        }else{
                            // Below API 23 the permission granted at install time is enough, so
                            // the call is started directly.
                            intent = Intent()
                            intent.action = Intent.ACTION_CALL
                            intent.data = Uri.parse("tel:" + phone)
                            startActivity(intent)
                        }
                    }
                    .show()
            }
            R.id.relat_mess->{
                // Forwards the bean's leaderId and the distance received from the Intent.
                // distance!! requires that the launcher passed a non-null distance along with
                // hairerbean.
                StoreDetailHairActivity.startActivity(this,hairerbean!!.leaderId,distance!!,false)
            }
        }
    }
}
