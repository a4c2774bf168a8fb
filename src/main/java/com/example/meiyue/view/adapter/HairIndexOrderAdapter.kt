/*
 * Renders appointment order cards from HairIndexBean items. Each card shows the order number, a
 * status label derived from appointStatus, the shop, the name, the service, the time and an
 * optional remark. When an item has sub-items, a nested list is built for them with
 * HaiAppointOneAdapter. Data enters through setData, which replaces the list, or addData, which
 * appends to it, and both redraw every row. getItemViewType returns the position, so each position
 * has its own view type.
 */
package com.example.meiyue.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairIndexBean
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean

class HairIndexOrderAdapter(private val mContext: Context) :
        RecyclerView.Adapter<HairIndexOrderAdapter.NearByItemViewHolder>() {

    /**
     * This is null until setData is called, and while it is null getItemCount reports zero rows.
     */
    private var itemList: MutableList<HairIndexBean.DataBean.ItemsBean>? = null

    class NearByItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_orderno: TextView = itemView.findViewById<View>(R.id.tv_orderno) as TextView
        var tv_status: TextView = itemView.findViewById<View>(R.id.tv_status) as TextView
        var tv_shopname: TextView = itemView.findViewById<View>(R.id.tv_shopname) as TextView
        var tv_name: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
        var tv_project: TextView = itemView.findViewById<View>(R.id.tv_project) as TextView
        var tv_time: TextView = itemView.findViewById<View>(R.id.tv_time) as TextView
        var tv_remark: TextView = itemView.findViewById<View>(R.id.tv_remark) as TextView
        var recycle_list: RecyclerView = itemView.findViewById<View>(R.id.recycle_list) as RecyclerView

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearByItemViewHolder {
        val layout: Int = R.layout.item_hairindexorder
        return NearByItemViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NearByItemViewHolder, position: Int) {
        // This is non-null here because no row is bound while itemList is null.
        val bean = itemList!![position]
        holder.tv_orderno.text = "订单编号:" + bean.appointmentNumber
        // Any appointStatus other than 1, 0 or -1 leaves tv_status unchanged, so it keeps the
        // layout's text or the text from an earlier bind.
        if (bean.appointStatus == 1) {
            holder.tv_status.text = "已完成"
        } else if (bean.appointStatus == 0) {
            holder.tv_status.text = "已预约"
        } else if (bean.appointStatus == -1) {
            holder.tv_status.text = "预约失败"
        }
        holder.tv_shopname.text = bean.shopName
        holder.tv_name.text = "已经预约    " + bean.subName
        var serviceItem = bean.serviceItem
        // TextUtils.isEmpty also catches null, so a missing service shows as blank instead of the
        // literal "null" that string concatenation would produce.
        if (TextUtils.isEmpty(serviceItem)) {
            serviceItem = ""
        }
        holder.tv_project.text = "预约项目    " + serviceItem
        holder.tv_time.text = "预约时间    " + bean.appointmentTime

        // Both branches set visibility because a holder can be rebound with a different remark.
        if (TextUtils.isEmpty(bean.remark)) {
            holder.tv_remark.visibility = View.GONE
        } else {
            holder.tv_remark.visibility = View.VISIBLE
            holder.tv_remark.text = "备注：" + bean.remark
        }

        //是否显示层级列表
        if (bean.items != null && bean.items.size > 0) {
            // A new layout manager and a new HaiAppointOneAdapter are created on every bind.
            // Nested scrolling is turned off so the inner list does not take scroll gestures from
            // the outer one.
            val manager = LinearLayoutManager(mContext)
            manager.isSmoothScrollbarEnabled = true
            manager.isAutoMeasureEnabled = true
            holder.recycle_list.setHasFixedSize(true)
            holder.recycle_list.isNestedScrollingEnabled = false
            holder.recycle_list.layoutManager = manager
            var hairAppontOneAdapter = HaiAppointOneAdapter(mContext, bean.items, true)
            holder.recycle_list.adapter = hairAppontOneAdapter
            holder.recycle_list.visibility = View.VISIBLE
        } else {
            // The nested list is hidden when items is null or empty.
            holder.recycle_list.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return if (itemList != null) itemList!!.size
        else
            0
    }

    /**
     * 更新数据
     */
    fun setData(serviceList: MutableList<HairIndexBean.DataBean.ItemsBean>) {
        itemList = serviceList
        notifyDataSetChanged()
    }

    /**
     * 加载更多数据
     */
    fun addData(serviceList: MutableList<HairIndexBean.DataBean.ItemsBean>) {
        // If setData has not been called yet, itemList is null and the appended items are silently
        // dropped.
        itemList?.addAll(serviceList)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so a holder is only ever recycled for the same position,
     * and every row is inflated separately.
     */
    override fun getItemViewType(position: Int): Int = position
}
