/*
 * Shows a list of hair stylists as rows with a photo, name, distance label and served-customer
 * count, and reports row taps to an optional listener. The list starts as whatever the constructor
 * receives, including null. setData swaps it for a new list and addData appends to it; both then
 * redraw every row. When the list is null, getItemCount reports 0, so no row is bound until a list
 * arrives.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.StoreHairBean
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 描述：找发型师
 */
class FindHairerAdapter(private val mContext: Context, private var mlist: MutableList<StoreHairBean.ResultBean.ItemsBean>?) : RecyclerView.Adapter<FindHairerAdapter.FindHairerViewHolder>() {
    /**
     * Stays null until setListener is called; taps made before then do nothing.
     */
    private var mListener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.mListener = listener
    }

    interface ItemClickListener {
        fun clickItemListener(id: Int, subuserid: Int, distance: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindHairerViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_find_hairer, parent, false)
        return FindHairerAdapter.FindHairerViewHolder(inflate, mContext)
    }

    override fun onBindViewHolder(holder: FindHairerViewHolder, position: Int) {
        // The list cannot be null here, because getItemCount returns 0 while it is null and so no
        // row gets bound.
        val bean = mlist!![position]
        val url = bean.headerImg
        // headerImg must be non-null. A URL containing "default_icon" gets the local placeholder
        // background instead of a network load.
        if (url!!.contains("default_icon")) {
            holder.mImg_show.setBackgroundResource(R.drawable.default_hair)
            // Loading a null model replaces any earlier Glide request on this recycled view, so it
            // does not keep showing a previous stylist's photo.
            Glide.with(holder.itemView.context).load(null as String?).into(holder.mImg_show)
        } else {
            // Asks for a resized, uncropped image about 120dp on each side. The width and height
            // are converted by two different dp helpers.
            val imageUrl = QiNiuImageUtils.setWrapNotCropUrl(url, DensityUtils.dip2px(120f), DensityUtil.dp2px(120f))
            Glide.with(holder.itemView.context).load(imageUrl).into(holder.mImg_show)
        }
        holder.tv_name.setText(bean.subName)
        //计算距离：< 500m / < 1km / 整数km
        val distanceM = bean.distance.toDouble() * 1000
        val address: String
        address = if (distanceM < 500) {
            "<500m"
        } else if (distanceM < 1000) {
            "<1km"
        } else {
            "${bean.distance.toInt()}km"
        }
        holder.tv_add.setText("距离$address")
        // The listener is read when the tap happens, not when the row is bound. It receives the
        // formatted label, such as "<1km", rather than the raw distance.
        holder.relat_all.setOnClickListener { if (mListener != null) mListener!!.clickItemListener(bean.id, bean.subUserId, address) }
        // A count of zero or less clears the text, so a recycled row does not keep an older
        // stylist's count.
        if (bean.appointmentCount > 0) {
            holder.tv_service.setText("服务过" + bean.appointmentCount + "人")
        } else {
            holder.tv_service.setText("")
        }
    }

    override fun getItemCount(): Int {
        return mlist?.size ?: 0
    }

    /**
     * Keeps the caller's list object itself, so later addData calls add to that same list.
     */
    fun setData(serviceList: MutableList<StoreHairBean.ResultBean.ItemsBean>) {
        this.mlist = serviceList
        notifyDataSetChanged()
    }

    fun addData(serviceList: List<StoreHairBean.ResultBean.ItemsBean>) {
        // Needs a non-null list, set either in the constructor or through setData. The new items
        // are added in place and then every row is redrawn.
        mlist!!.addAll(serviceList)
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once when the holder is created. The layout must contain all six
     * ids, because a missing one fails the cast.
     */
    class FindHairerViewHolder(rootView: View, private val mContext: Context) : RecyclerView.ViewHolder(rootView) {
        internal val tv_detail: TextView
        internal val tv_add: TextView
        internal val mImg_show: ImageView
        internal val tv_name: TextView
        internal val tv_service: TextView
        internal val relat_all: RelativeLayout

        init {
            tv_detail = rootView.findViewById(R.id.tv_detail) as TextView
            tv_add = rootView.findViewById(R.id.tv_add) as TextView
            mImg_show = rootView.findViewById(R.id.img_show) as ImageView
            tv_name = rootView.findViewById(R.id.tv_name) as TextView
            tv_service = rootView.findViewById(R.id.tv_service) as TextView
            relat_all = rootView.findViewById(R.id.relat_all) as RelativeLayout
        }
    }
}
