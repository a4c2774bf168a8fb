/*
 * Shows a shop's QR code card and shares a screenshot of it to WeChat Moments. The companion
 * startActivity packs the shop's id, name, hours, address and image URL into Intent extras.
 * initChildView binds the views, reads those extras back, builds a QR code from a URL carrying the
 * id, and fills in the text and the header image. Clicking the share button captures R.id.view as
 * a bitmap and hands it to the Umeng ShareAction. Any MessageEvent this screen receives shows a
 * success toast.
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

class QRCodeShopActivity : BaseActivity<Any>(), View.OnClickListener {
    var headView: HeadView? = null
    var imgHeader: ImageView? = null
    var tvName: TextView? = null
    var tvTips1: TextView? = null
    var tvTips2: TextView? = null
    var imgView: ImageView? = null
    var btn_share: Button? = null

    /**
     * DOC：初始化子控件
     */
    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        headView = findViewById(com.example.meiyue.R.id.headView) as HeadView?
        imgHeader = findViewById(com.example.meiyue.R.id.imgHeader) as ImageView?
        tvName = findViewById(com.example.meiyue.R.id.tvName) as TextView?
        tvTips1 = findViewById(com.example.meiyue.R.id.tvTips1) as TextView?
        tvTips2 = findViewById(com.example.meiyue.R.id.tvTips2) as TextView?
        imgView = findViewById(com.example.meiyue.R.id.imgView) as ImageView?
        btn_share = findViewById(com.example.meiyue.R.id.share_btn) as Button?

        btn_share?.setOnClickListener(this)

        // The id extra defaults to 0 when absent, so the URL is still built, with id=0.
        val url = "https://v1.api.shopqr.example/api/services/app/proxyApply/GetCutMinal?id=${getIntent().getIntExtra("id", 0)}&remark=scanShop"
        val bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code)
        // Width and height are both 200dp converted to pixels, so the QR image stays square at any
        // density. The last argument is a 1x1-pixel crop at (1,1) of the tech_two_code drawable,
        // so that drawable must be at least 2x2 pixels or createBitmap throws.
        val QRcode = QRCodeUtil.createImage(url, DensityUtils.dip2px(this, 200f), DensityUtils.dip2px(this, 200f),
                Bitmap.createBitmap(bitmap, 1, 1, 1, 1))
        imgView?.setImageBitmap(QRcode)
        tvName?.text = getIntent().getStringExtra("shopname")
        // A missing extra is concatenated as the text "null". For example, no endTime gives
        // "营业时间：09:00-null".
        tvTips1?.text = "营业时间：" + intent.getStringExtra("beginTime") + "-" + intent.getStringExtra("endTime")
        // address and detailAddress are joined with no separator between them.
        tvTips2?.text = "门店地址：" + intent.getStringExtra("address") + intent.getStringExtra("detailAddress")
        ImageLoader.loadImage(this, intent.getStringExtra("imgurl"), imgHeader)
    }

    /**
     * DOC：初始化用于设置布局的资源文件id，主要同于Activity或Fragment
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode
    }

    /**
     * This screen has no presenter, which matches the empty bindDataToView and bindMoreDataToView.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The clicked view is ignored, because share_btn is the only view wired to this listener.
     * R.id.view is looked up again on each click, so the shot reflects what it shows at that
     * moment.
     */
    override fun onClick(v: View?) {
        var view = findViewById<View>(R.id.view)

        val sharebitmap = BitmapUtils.viewShot(view)

        val image = UMImage(this, sharebitmap)
        image.compressStyle = UMImage.CompressStyle.SCALE

        // The same captured bitmap serves as both the full image and the thumbnail.
        image.setThumb(UMImage(this, sharebitmap))
        // The target platform is fixed to WEIXIN_CIRCLE, so no platform picker is shown.
        ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share()
    }

    override fun bindDataToView(t: Any?) {

    }

    override fun bindMoreDataToView(t: Any?) {

    }

    /**
     * This runs on the main thread because it shows a Toast. It checks nothing in the event, so
     * every MessageEvent delivered here gives the same message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<*, *>) {
        ToastUtils.s("分享成功")
    }
    /**
     * DOC：是否接收EventBus事件消息
     */
    override fun isReceiveEvent(): Boolean {
        return true
    }

    companion object {

        /**
         * These keys must match the ones initChildView reads. id goes in as an Int so that
         * getIntExtra can read it back.
         */
        fun startActivity(
                mContext: Context,
                id: Int,
                shopname: String,
                beginTime: String,
                endTime: String,
                address: String,
                detailAddress: String,
                imgurl: String) {
            val mIntent = Intent(mContext, QRCodeShopActivity::class.java)
            mIntent.putExtra("id", id)
            mIntent.putExtra("shopname", shopname)
            mIntent.putExtra("beginTime", beginTime)
            mIntent.putExtra("endTime", endTime)
            mIntent.putExtra("address", address)
            mIntent.putExtra("detailAddress", detailAddress)
            mIntent.putExtra("imgurl", imgurl)
            mContext.startActivity(mIntent)
        }
    }
}
