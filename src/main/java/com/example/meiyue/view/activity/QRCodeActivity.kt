/*
 * Shows a staff member's profile card with a QR code and shares a snapshot of that card.
 * startActivity packs the id, name, position, skills and avatar URL into the intent. initChildView
 * reads them back, encodes the id into a fixed invitation URL, renders it as a square QR bitmap
 * and fills the text and avatar views. Tapping the share button captures the view with id
 * R.id.view as a bitmap and hands it to the share library. A main-thread EventBus subscriber shows
 * a toast for any MessageEvent.
 */
package com.example.meiyue.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseActivity
import com.example.meiyue.modle.net.bean.MessageEvent
import com.example.meiyue.modle.utils.BitmapUtils
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.ImageLoader
import com.example.meiyue.modle.utils.QRCodeUtil
import com.example.meiyue.view.short_video.ToastUtils
import com.example.meiyue.widget.HeadView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QRCodeActivity : BaseActivity<Any>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_qrcode
    override fun isReceiveEvent(): Boolean {
        return true
    }

    /**
     * No presenter is used, so the two bind callbacks below have nothing to receive and stay
     * empty.
     */
    override fun getPresenter(): BasePresenter<*>? = null
    override fun bindDataToView(t: Any?) {
    }
    override fun bindMoreDataToView(t: Any?) {
    }
    var headView: HeadView? = null
    var imgHeader: ImageView? = null
    var tvName: TextView? = null
    var tvTips1: TextView? = null
    var tvTips2: TextView? = null
    var imgView: ImageView? = null
    var btn_share: Button? = null
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        headView = findViewById(R.id.headView) as HeadView
        imgHeader = findViewById(R.id.imgHeader) as ImageView
        tvName = findViewById(R.id.tvName) as TextView
        tvTips1 = findViewById(R.id.tvTips1) as TextView
        tvTips2 = findViewById(R.id.tvTips2) as TextView
        imgView = findViewById(R.id.imgView) as ImageView
        btn_share = findViewById(R.id.share_btn) as Button
        headView?.setCenterText("个人二维码")
        btn_share?.setOnClickListener(this)
        // Defaults to 0 if the caller passed no id, and the QR code then encodes 0.
        var id = intent.getIntExtra("id", 0)
        // The id and a fixed remark are appended as query parameters, and this string is what the
        // QR code encodes.
        var invitationUrl = "https://api.app.example/api/services/app/proxyApply/GeSubCutMinal?id=" + id + "&remark=scanStaff"
        // Width and height are both 200 dp converted to pixels, which gives a square image whose
        // pixel size follows screen density. The last argument is a bitmap cut from the
        // tech_two_code drawable.
        var invitationBitmap = QRCodeUtil.createImage(invitationUrl ,DensityUtils.dip2px(this@QRCodeActivity, 200f), DensityUtils.dip2px(this@QRCodeActivity, 200f), Bitmap.createBitmap(BitmapFactory.decodeResource(resources, R.drawable.tech_two_code), 1, 1, 1, 1))
        imgView?.setImageBitmap(invitationBitmap)
        tvName?.text = intent.getStringExtra("name")
        tvTips1?.text = intent.getStringExtra("position")
        // The skills text is shown after a fixed prefix.
        tvTips2?.text = "擅长:" + intent.getStringExtra("expertskill")
        var imgUrl = intent.getStringExtra("imgurl")
        // imgHeader is asserted non-null here, so the layout must contain R.id.imgHeader.
        ImageLoader.loadImage(this@QRCodeActivity, imgUrl, imgHeader!!)
    }

    companion object {
        fun startActivity(mContext: Context, id: Int, name: String, position: String, expertskill: String, imgurl: String) {
            var intent = Intent(mContext, QRCodeActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("position", position)
            intent.putExtra("expertskill", expertskill)
            intent.putExtra("imgurl", imgurl)
            mContext.startActivity(intent)
        }
    }

    /**
     * The clicked view is ignored. Only the share button registers this listener, so every call
     * shares.
     */
    override fun onClick(v: View?) {
        val view = this@QRCodeActivity.findViewById<View>(R.id.view)
        // The snapshot covers the R.id.view container, so whatever that container shows at the
        // moment of the tap is what gets shared.
        val bmp = BitmapUtils.viewShot(view)

        val umImage = UMImage(this@QRCodeActivity, bmp)//传入bitmap类型  UMImage(Context context, Bitmap bmp)
        umImage.compressStyle = UMImage.CompressStyle.SCALE        //压缩方式 .QUALITY 和.SCALE
        // A second UMImage built from the same bitmap serves as the thumbnail.
        umImage.setThumb(UMImage(this@QRCodeActivity, bmp))               //缩略图

        // The target platform is fixed to WEIXIN_CIRCLE.
        ShareAction(this@QRCodeActivity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)                  //WEIXIN_CIRCLE
                .withMedia(umImage)
                .share()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<*, *>) {
        //分享回调
        ToastUtils.s("分享成功")
    }

}
