/*
 * Shows the ordered commodity items as RecyclerView rows, each with a picture, name, price, count
 * and a few SKU attribute rows. onCreateViewHolder inflates the row layout and the holder looks up
 * its views once. onBindViewHolder reads the item at the position, fills those views and parses
 * the item's SKU JSON text into SkuAttribute objects. It then hands them to createAttrbuteView,
 * which rebuilds the attribute rows inside the holder's container.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.OrderCommodityBean
import com.example.meiyue.modle.net.bean.TopicDetailBean
import com.example.meiyue.modle.utils.DecimaStringFormat
import com.example.meiyue.modle.utils.image_utils.ImageLoader
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.SktProduct.SkuAttribute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderGoodsItemAdapter constructor(private var mlist: List<OrderCommodityBean.ResultBean.ItemsBean.CommodityOrderItemBean>, private val mActivity: Context? = null) : RecyclerView.Adapter<OrderGoodsItemAdapter.OrderGoodsItemViewHolder>() {

    /**
     * Holds whatever was last passed to setClickItemListener; stays null until then.
     */
    private var mClickItemListener: TopicMainAdapter.MainClickItemListener? =null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGoodsItemAdapter.OrderGoodsItemViewHolder {
        return OrderGoodsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_goods_item, parent, false))
    }

    override fun onBindViewHolder(holder: OrderGoodsItemAdapter.OrderGoodsItemViewHolder, position: Int) {

        val itemBean= mlist[position]

        //商品数量
        val itemCount=itemBean.commodityCount
        // A count of 3 shows as "X 3".
        holder.tvGoodsCount!!.text="X $itemCount"

        //商品图片
        ImageLoader.loadImage(mActivity,QiNiuImageUtils.setUrl(itemBean.commodityPictureUrl,80,80), holder.imgGoods)
        //商品名字
        holder.tvGoodsName!!.text = itemBean.commodityName
        //商品价格
        holder.tvGoodsPrice!!.text = "￥" + DecimaStringFormat.DecimaTFormat("" + itemBean.retailPrice)
        //商品属性
        val json = itemBean.commoditySku
        // The anonymous TypeToken subclass keeps the element type, so Gson builds SkuAttribute
        // objects instead of generic maps. A null or empty SKU text gives null, read as no attributes.
        val list = Gson().fromJson<List<SkuAttribute>>(json, object : TypeToken<List<SkuAttribute>>() {}.type) ?: emptyList()

        // Runs on every bind because a recycled holder still carries the attribute rows of the
        // item it showed before.
        createAttrbuteView(holder.llSku!!,list)

    }

    override fun getItemCount(): Int {
        // One row per list entry; an empty list shows no rows.
        return mlist.size
    }


    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setClickItemListener(clickItemListener: TopicMainAdapter.MainClickItemListener?) {
        mClickItemListener = clickItemListener

    }

    /**
     * Each view is looked up once when the holder is created. If the layout lacks one of these
     * ids, the cast throws at that point.
     */
    class OrderGoodsItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        //商品图片
         var imgGoods: ImageView? =rootView.findViewById<View>(com.meiyue.yuesa.R.id.imgGoods) as ImageView
        //商品名称
        var tvGoodsName: TextView? =rootView.findViewById<View>(com.meiyue.yuesa.R.id.tvGoodsName) as TextView
        //商品价格
        var tvGoodsPrice: TextView? =rootView.findViewById<View>(com.meiyue.yuesa.R.id.tvGoodsPrice) as TextView
        //商品数量
        var tvGoodsCount: TextView? =rootView.findViewById<View>(com.meiyue.yuesa.R.id.tvGoodsCount) as TextView
        //sku属性
        var llSku: LinearLayout? =rootView.findViewById<View>(com.meiyue.yuesa.R.id.llSku) as LinearLayout

        fun bindData(itemBean: TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean?) {


        }
    }

    //回调接口
    interface MainClickItemListener {
        //param   指针位置
        fun mainclickItem(itemsBean: TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean?, pision: Int)
    }

    /**
     * Fills llSku with one inflated item_attribute row per attribute, showing its name and value.
     */
    private fun createAttrbuteView(
            llSku: LinearLayout,
            list: List<SkuAttribute>
    ) {
        // Clears first so rows from a previously bound item never pile up in a reused container.
        llSku.removeAllViews()

        val size = list.size
        // Only lists of zero to two attributes are drawn. With three attributes the container
        // stays empty, since it was already cleared above.
        if (size<=2){
            for (i in 0 until size) {
                val attribute = list[i]
                // Inflating with a null parent ignores the layout params of the row's root.
                // addView then gives the row default LinearLayout params.
                val itemSkuView = LayoutInflater.from(mActivity).inflate(R.layout.item_attribute,
                        null, false)
                val tvName : TextView = itemSkuView.findViewById(R.id.tv_name)
                val tvValus : TextView = itemSkuView.findViewById(R.id.tv_value)
                tvName.text = attribute.attrName.toString()
                // Removes every "//" from the value, so "Red//" shows as "Red".
                tvValus.text = attribute.attrValue.replace("//", "")
                llSku.addView(itemSkuView)
            }
        }
    }

}
