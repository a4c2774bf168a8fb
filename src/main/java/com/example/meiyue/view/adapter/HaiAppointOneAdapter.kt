/*
 * Lists hair-service SKU rows in one of two modes, chosen by isorder. In order mode, each row
 * shows the base name joined to the SKU name, with its price and any reduction, or "到店咨询" when no
 * SKU name is set. In appointment mode, rows whose id is 0 act as group headers showing only a
 * name. Other rows show an item with its original price, plus the group name when they are the
 * first item of the group. isorder picks both the inflated layout and the binding branch, so it
 * must match the layout each holder was created from.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean

/**
 * 描述：美发预约单项目一级adapter
 */
class HaiAppointOneAdapter(private val mContext: Context, var data: List<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>, var isorder: Boolean) : RecyclerView.Adapter<HaiAppointOneAdapter.HaiAppointOneHolder>() {

    private var mGetIntroListener: GetIntroListener? = null

    interface GetIntroListener {
        fun onGetIntro(position: Int, info: Int)
    }


    /**
     * Both row layouts are used with this one holder, so each layout must define all five ids or
     * the casts fail.
     */
    class HaiAppointOneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_reduction: TextView
        val tv_name: TextView
        val tv_price: TextView
        val tv_subname: TextView
        val relat: RelativeLayout

        init {
            tv_reduction = itemView.findViewById(R.id.tv_reduction) as TextView
            tv_name = itemView.findViewById(R.id.tv_name) as TextView
            tv_price = itemView.findViewById(R.id.tv_price) as TextView
            tv_subname = itemView.findViewById(R.id.tv_subname) as TextView
            relat = itemView.findViewById(R.id.relat) as RelativeLayout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HaiAppointOneHolder {
        if (isorder) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_hairappointorderone, parent, false)
            return HaiAppointOneHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_hairappointone, parent, false)
            return HaiAppointOneHolder(view)
        }
    }

    override fun onBindViewHolder(holder: HaiAppointOneHolder, position: Int) {
        val bean = data[position]
        //标识用户是在订单界面还是在预约界面
        if (isorder) {
            // In order mode the group-name line is always hidden, and the sub-name carries the
            // full label.
            holder.tv_name.visibility = View.GONE
            // An empty or null skuName means no priced option was chosen. The price then shows an
            // in-store consultation note, and the reduction is cleared.
            if (TextUtils.isEmpty(bean.skuName)) {
                holder.tv_subname.text = bean.baseSkuName
                holder.tv_price.text = "到店咨询"
                holder.tv_reduction.text = ""
            } else {
                holder.tv_subname.text = bean.baseSkuName + "-" + bean.skuName
                holder.tv_price.text = "￥${bean.price}"
                // Only an exact 0.0 hides the reduction. Any other value, including a negative
                // one, is shown.
                if (bean.calculatePrice == 0.0) {
                    holder.tv_reduction.text = ""
                } else {
                    holder.tv_reduction.text = "立减：￥${bean.calculatePrice}"
                }
            }
        } else {
            // A row with id 0 is a group header. Its price and detail block are hidden and only
            // baseSkuName is shown.
            if (bean.id == 0) {
                holder.relat.visibility = View.GONE
                holder.tv_name.visibility = View.VISIBLE
                holder.tv_name.text = bean.baseSkuName
            } else {
                // The detail block is made visible again because this recycled holder may last
                // have been bound as a header.
                holder.relat.visibility = View.VISIBLE
                // The first item of a group repeats the group name above itself. Later items hide
                // it.
                if (bean.isIsfirst()) {
                    holder.tv_name.visibility = View.VISIBLE
                    holder.tv_name.text = bean.baseSkuName
                } else {
                    holder.tv_name.visibility = View.GONE
                }
                holder.tv_subname.text = bean.baseSkuItemName
                holder.tv_price.text = "原价：￥${bean.price}"
                if (bean.calculatePrice == 0.0) {
                    holder.tv_reduction.text = ""
                } else {
                    holder.tv_reduction.text = "下单立减：￥${bean.calculatePrice}"
                }
            }
        }

    }


    fun setGetIntroListener(listener: GetIntroListener?) {
        this.mGetIntroListener = listener
    }

    /**
     * data is a public var, so a caller that assigns a new list must also call a notify method for
     * the rows to refresh.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
