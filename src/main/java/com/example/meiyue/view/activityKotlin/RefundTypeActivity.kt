/*
 * Shows one ordered item for a refund request. The caller passes the item through enterActivity as
 * a serializable extra, and initChildView reads it back and fills in the product image, name,
 * price, count and SKU attributes. The SKU is stored as a JSON string, which Gson parses into
 * SkuAttribute entries. createAttributeView then renders those entries either as separate rows or
 * as a single joined line. No presenter is used, so all the data comes from the intent.
 */
package com.example.meiyue.view.activityKotlin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.base.BasePresenter
import com.example.meiyue.base.baseaty.BaseFrameActivity
import com.example.meiyue.modle.net.bean.OrderDetailBean
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.ImageLoader
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.SktProduct.SkuAttribute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RefundTypeActivity : BaseFrameActivity<OrderDetailBean.ResultBean.CommodityOrderItemBean>(), View.OnClickListener {
    // Bound once the layout is set, since views cannot be looked up during construction
    lateinit var tv_title: TextView
    /**
     * Starts as an empty bean so the property is non-null before the intent is read; initChildView
     * replaces it.
     */
    var mOrderDetailBean: OrderDetailBean.ResultBean.CommodityOrderItemBean

    init {
        mOrderDetailBean = OrderDetailBean.ResultBean.CommodityOrderItemBean()
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initChildView(savedInstanceState: Bundle?) {
        super.initChildView(savedInstanceState)
        tv_title = findViewById(R.id.title)
        tv_title.setText("申请退款")
        // The cast throws if the extra is missing or of another type, so the screen must be opened
        // through enterActivity.
        mOrderDetailBean = intent.getSerializableExtra("data") as OrderDetailBean.ResultBean.CommodityOrderItemBean
        bindDataToView(mOrderDetailBean)
    }


    override fun initChildEvent() {
        super.initChildEvent()
        findViewById<LinearLayout>(R.id.llRefundMoney).setOnClickListener(this)
    }

    companion object {
        fun enterActivity(mContext: Context, orderBean: OrderDetailBean.ResultBean.CommodityOrderItemBean) {
            val intent = Intent(mContext, RefundTypeActivity::class.java)
            // Stored under the "data" key that initChildView reads back with getSerializableExtra.
            intent.putExtra("data", orderBean)
            mContext.startActivity(intent)
        }
    }

    override fun bindMoreDataToView(t: OrderDetailBean.ResultBean.CommodityOrderItemBean?) {
    }

    override fun bindDataToView(dataBean: OrderDetailBean.ResultBean.CommodityOrderItemBean?) {
        dataBean?.let {
            // The image URL is requested at 87dp square, converted to pixels for the current
            // screen density.
            ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(dataBean.commodityPictureUrl, DensityUtils.dip2px(87f), DensityUtils.dip2px(87f)), findViewById<ImageView>(R.id.imgGoods))

            findViewById<TextView>(R.id.tvGoodsName).setText(dataBean.commodityName)
            findViewById<TextView>(R.id.tvGoodsPrice).setText("￥" + dataBean.costPrice)
            findViewById<TextView>(R.id.tvGoodsCount).setText("x" + dataBean.commodityCount)
            // The anonymous TypeToken subclass keeps the generic List<SkuAttribute> type at
            // runtime, so Gson builds SkuAttribute items rather than maps.
            val type = object : TypeToken<List<SkuAttribute>>() {

            }.type
            val attributeList = Gson().fromJson<List<SkuAttribute>>(dataBean.commoditySku, type)
            // A null or empty SKU string parses to null and shows no attributes.
            createAttributeView(attributeList ?: emptyList())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llRefundMoney -> {

            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun createAttributeView(attributeList: List<SkuAttribute>) {
        // Two or fewer attributes each get their own inflated name/value row. More than two are
        // merged into one text line to keep the list short.
        if (attributeList.size <= 2) {
            for (index in 0 until attributeList.size) {
                val attribute = attributeList[index]
                val view = LayoutInflater.from(this).inflate(R.layout.item_attribute, null, false)
                val tvname = view.findViewById<TextView>(R.id.tv_name)
                val tvValue = view.findViewById<TextView>(R.id.tv_value)
                tvname.text = attribute.attrName
                tvValue.text = attribute.attrValue
                findViewById<LinearLayout>(R.id.llSku).addView(view)
            }
        } else {
            val stringBuffer = StringBuffer()
            for (index in 0 until attributeList.size) {
                val attribute = attributeList[index]
                val stringAttr = StringBuffer(attribute.attrName + ":")
                val stringValue = StringBuffer()
                // Only the last value goes without a trailing comma; for example [Color=Red,
                // Size=M, Fit=Slim] becomes "Color:Red,Size:M,Fit:Slim".
                if (index == attributeList.size - 1) {
                    stringValue.append(attribute.attrValue)
                } else {
                    stringValue.append(attribute.attrValue + ",")
                }
                stringBuffer.append(stringAttr)
                stringBuffer.append(stringValue)
            }

            val view = TextView(this)
            // The joined text is capped at two lines of 12sp text.
            view.maxLines = 2
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            view.text = stringBuffer
            findViewById<LinearLayout>(R.id.llSku).addView(view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_type
    }
}
