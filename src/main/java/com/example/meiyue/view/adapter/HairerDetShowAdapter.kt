/*
 * Shows a horizontal strip of images whose layout depends on how many URLs mData holds. With fewer
 * than three URLs, a wide lead cell showing subPic comes first and the URLs follow it. With three
 * or more, the URLs come first and a trailing "more" cell ends the strip. getItemCount reserves
 * one slot beyond mData, and onBindViewHolder fills that slot as the lead or trailing cell. Each
 * bind also resets the width of lin_show, so cell widths vary by position, and every cell forwards
 * its clicks to the one shared listener.
 */
package com.example.meiyue.view.adapter

import android.app.Activity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils

class HairerDetShowAdapter(private val mActivity: Activity, private val subPic: String?, private val mData: List<String>) : RecyclerView.Adapter<HairerDetShowAdapter.ServiceCategoryRvViewHolder>() {
    /**
     * Read at click time rather than at bind time, so it can be set before or after items are
     * bound; while it is null, clicks do nothing.
     */
    var clickListner: View.OnClickListener? = null//item的监听事件

    override fun onBindViewHolder(holder: ServiceCategoryRvViewHolder, position: Int) {
        // With fewer than three URLs, position 0 is the lead cell; for example, two URLs give
        // three items: position 0 is the lead cell, and positions 1 and 2 show mData[0] and
        // mData[1].
        if (mData.size < 3 && position == 0) {
            var mSubPic = QiNiuImageUtils.setHeightUrl(subPic, 0)
            var linearParams = holder.lin_show.layoutParams//取控件当前的布局参数
            // The lead cell is the screen width minus 12dp when it is the only item, or the screen
            // width minus 44dp when URL cells follow it.
            if (!mData.isEmpty()) {
                linearParams.width = DensityUtils.getScreenW() - DensityUtils.dip2px(44F)
            } else {
                linearParams.width = DensityUtils.getScreenW() - DensityUtils.dip2px(12F)
            }
            holder.lin_show.layoutParams = linearParams //使设置好的布局参数应用到控件
            // The emptiness check uses the raw subPic; with no picture, the card is hidden and the
            // placeholder drawable serves as the cell background instead.
            if (TextUtils.isEmpty(subPic)) {
                holder.lin_show.setBackgroundResource(R.drawable.hairer_det)
                holder.cardview_show.visibility = View.GONE

            } else {
                Glide.with(holder.itemView.context).load(mSubPic).placeholder(R.drawable.hairer_det).into(holder.img)
                holder.cardview_show.visibility = View.VISIBLE

            }
        } else if (mData.size < 3) {

            var linearParams = holder.lin_show.layoutParams//取控件当前的布局参数
            linearParams.width = DensityUtils.dip2px(140F)
            holder.lin_show.layoutParams = linearParams //使设置好的布局参数应用到控件
            // Offset by one because the lead cell takes position 0.
            var mIvIndex = QiNiuImageUtils.setWrapUrl(mData[position - 1])
            Glide.with(holder.itemView.context).load(mIvIndex).into(holder.img)

            holder.cardview_show.visibility = View.VISIBLE


        } else {
            // With three or more URLs there is no lead cell; for example, four URLs give five
            // items: positions 0 to 3 show mData directly, and position 4, equal to mData.size, is
            // the "more" cell.
            if (position == mData.size) {
                holder.ll_more.visibility = View.VISIBLE
                holder.cardview_show.visibility = View.GONE
                var linearParams = holder.lin_show.layoutParams//取控件当前的布局参数
                linearParams.width = DensityUtils.dip2px(100F)
                holder.lin_show.layoutParams = linearParams

            } else {
                holder.ll_more.visibility = View.GONE
                var linearParams = holder.lin_show.layoutParams//取控件当前的布局参数
                linearParams.width = DensityUtils.dip2px(132F)
                holder.lin_show.layoutParams = linearParams//使设置好的布局参数应用到控件
                var mIvIndex = QiNiuImageUtils.setWrapUrl(mData[position])
                Glide.with(holder.itemView.context).load(mIvIndex).into(holder.img)

                holder.cardview_show.visibility = View.VISIBLE

            }

        }

        holder.itemView.setOnClickListener { v ->
            if (clickListner != null) {
                clickListner!!.onClick(v)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still yields one item, the lead cell, which then spans almost the full
        // screen width.
        return if (mData.isEmpty()) 1 else mData.size + 1
    }

    fun setOnClickListener(clickListner: View.OnClickListener) {
        this.clickListner = clickListner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCategoryRvViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_hairerdetshow, parent, false)
        return ServiceCategoryRvViewHolder(view)
    }


    class ServiceCategoryRvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img :ImageView=itemView.findViewById<View>(R.id.img_show) as ImageView
        var lin_show :LinearLayout=itemView.findViewById<View>(R.id.lin_show) as LinearLayout
        var cardview_show :CardView=itemView.findViewById<View>(R.id.cardview_show) as CardView
        var ll_more: CardView =itemView.findViewById<View>(R.id.ll_more) as CardView

    }
}
