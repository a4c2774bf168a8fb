/*
 * Lists nearby shops in a RecyclerView, one row per item in mlist. onBindViewHolder loads the shop
 * image through a resized Qiniu URL with Glide. It then splits the shop name into a main name and
 * a bracketed detail, and shows the per-person price, the number of people served and a rounded
 * distance label. A click on a row reports its position and that distance label to the
 * ItemClickListener. A null mlist counts as zero items, but addData throws until a list is given
 * to the constructor or to setData.
 */
package com.example.meiyue.view.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean
import com.example.meiyue.modle.utils.DensityUtils
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

class FindHairShopAdapter(private val mActivity: Activity, private var mlist: MutableList<FindNearbyshopDataBean.ResultBean.ItemsBean>?)
    : RecyclerView.Adapter<FindHairShopAdapter.FindIndexViewHolder>(){

    private var mListener: ItemClickListener? = null

    /**
     * 设置条目点击事件监听
     * @param listener 监听器对象
     */
    fun setListener(listener: ItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindIndexViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_find_hairshop, parent, false)
        // 创建FindIndexViewHolder对象
        return FindIndexViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FindIndexViewHolder, position: Int) {
        //得到当前item的实体类数据
        val dataBean = mlist ?: throw NullPointerException()
        val bean = dataBean[position]
        //获取转换后的图片
        var url = QiNiuImageUtils.setWrapNotCropUrl(bean.shopImg, DensityUtils.dip2px(120f), DensityUtil.dp2px(120f))
        //设置图片
        Glide.with(holder.itemView.context).load(url).into(holder.mImg_show)
        //设置名字
        val shopName = bean.shopName
        // The full-width bracket "（" is tried first and the ASCII "(" only when that finds
        // nothing, and altnumber keeps whichever bracket matched so it can be put back in front of
        // the detail.
        var splitname = shopName.split("（")
        var altnumber = "（"
        if (splitname.size == 1) {
            splitname = shopName.split("(")
            altnumber = "("
        }
        // Only the part between the first and second bracket is kept, so "A(B)(C)" splits into
        // ["A", "B)", "C)"] and shows name "A" with detail "(B)".
        if (splitname.size > 1) {
            holder.mTv_name.text = splitname[0]
            holder.mTv_detail.text = altnumber + splitname[1]
        } else {
            holder.mTv_name.text = shopName
            holder.mTv_detail.text = ""
        }
        //设置价格

        try {
            // When perCosume is 0, price is parsed as a Double instead, so "58" shows "人均  ¥58.0".
            // An exception thrown here, such as a non-numeric price, is swallowed, and the text
            // stays at the empty value set on the line before.
            if (bean.perCosume==0){
                holder.tv_per_price.text=""
                val money = bean.price.toDouble()
                if (money!=0.0){
                    holder.tv_per_price.text = "人均  ¥$money"
                }
            }else{
                holder.tv_per_price.text = "人均  ¥" + bean.perCosume
            }
        }catch (e:Exception){

        }
        //服务过的人数
        val totalAppointNum = bean.totalAppointNum
        // Zero or negative counts hide the view, so a recycled row does not keep an old count.
        if (totalAppointNum>0){
            holder.tv_service_num.visibility=View.VISIBLE
            //服务过的人数
            holder.tv_service_num.text = "服务过" + bean.totalAppointNum + "人"

        }else{
            holder.tv_service_num.visibility=View.GONE
        }
        //distance
        val distance =bean.distance

        var newdis =""
        // distance is in kilometres and distanceM is in metres. 0.3 gives "<500m", 0.7 gives
        // "<1km", and 2.8 gives "2km" because toInt truncates.
        val distanceM = (distance * 1000)
        // At the boundaries, exactly 0.5 km gives "<1km" and exactly 1.0 km gives "1km".
        if (distanceM<500){
             newdis ="<500m"
        }else if (distanceM<1000){
             newdis= "<1km"
        }else{
            newdis = distance.toInt().toString()+"km"
        }
        holder.mTv_add.text = "距离"+newdis


        // This distance label, not a street address, is what the click listener receives.
        val address = newdis.toString()

        //对整条的view事件监听
        holder.relat_all.setOnClickListener {
            if (mListener != null){
                // The position is the one captured when this row was bound.
                mListener!!.clickItemListener(position, address)
            }
    }
    }

    override fun getItemCount(): Int {
        return if (mlist != null)      mlist!!.size else 0
    }

    // 设置定义数据源的方法
    fun setData(serviceList: MutableList<FindNearbyshopDataBean.ResultBean.ItemsBean>) {
        mlist = serviceList
        notifyDataSetChanged()
    }

    // 添加数据源的方法
    fun addData(serviceList: List<FindNearbyshopDataBean.ResultBean.ItemsBean>) {
        // The new items are appended to the current list object, so the list given to the
        // constructor or to setData is changed as well.
        mlist ?: throw NullPointerException()
        mlist!!.addAll(serviceList)
        notifyDataSetChanged()
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their
     * contents.
     */
    inner class FindIndexViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        // 根据条目布局创建控件对象
        // image_show 图片
        internal val mImg_show: ImageView = rootView.findViewById(R.id.img_shop) as ImageView
        // tv_name 名字
        internal val mTv_name: TextView = rootView.findViewById(R.id.tv_name) as TextView
        // tv_detail 备注名
        internal val mTv_detail: TextView = rootView.findViewById(R.id.tv_detail) as TextView
        // address 距离
        internal val mTv_add: TextView = rootView.findViewById(R.id.tv_add) as TextView
        //per_price 人均价格
        internal val tv_per_price: TextView = rootView.findViewById(R.id.tv_per_price) as TextView
        // constraintlayout
        internal val relat_all: ConstraintLayout= rootView.findViewById(R.id.relat_all) as ConstraintLayout
        //tv_service_num
        internal val tv_service_num: TextView= rootView.findViewById(R.id.tv_service_num) as TextView
    }
    /**
     * The callback receives the adapter position of the clicked row and its distance text, such as
     * "<500m".
     */
    interface ItemClickListener {
        fun clickItemListener(position:Int, distance:String)
    }

}
