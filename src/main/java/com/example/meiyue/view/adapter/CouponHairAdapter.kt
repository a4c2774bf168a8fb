/*
 * Shows a list of coupons in a RecyclerView, inflating one row per coupon and filling it through
 * CouponViewHolder.bindData. The list in mData is nullable: getItemCount, onBindViewHolder and
 * addData all throw NullPointerException while it is null, so a non-null list must be given to the
 * constructor or to setData before the RecyclerView lays out. The ismine flag is handed to every
 * holder and decides whether a row shows the store name and the "使用" label. A click on a row is
 * forwarded to the ItemClickListener with that coupon's id and leaderId.
 */
package com.example.meiyue.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.UserCouponDTOBean

class CouponHairAdapter(var mContext: Context, var mData: MutableList<UserCouponDTOBean.DataBean>?, var ismine: Boolean) : RecyclerView.Adapter<CouponHairAdapter.CouponViewHolder>() {

    private var mListener: ItemClickListener? = null

    /**
     * 获取数据集
     * @return 数据集
     */
    fun getData(): List<UserCouponDTOBean.DataBean>? {
        return mData
    }

    /**
     * 设置数据集
     * @param data 数据集
     */
    fun setData(data: MutableList<UserCouponDTOBean.DataBean>) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * 添加指定数据集到已有的数据集中
     * @param data 添加的list
     */
    fun addData(data: List<UserCouponDTOBean.DataBean>) {
        // addData appends to the existing list object in place, so the list passed to the
        // constructor or to setData is itself modified.
        mData ?: throw NullPointerException()
        mData!!.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // 获取itemView
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_adpter_item, parent, false)
        // 创建CouponViewHolder对象
        return CouponHairAdapter.CouponViewHolder(view,ismine)
    }

    override fun onBindViewHolder( holder: CouponViewHolder, position: Int) {
        // 获取当前位置的数据
        val dataBean = mData ?: throw NullPointerException()
        // 绑定数据
        holder.bindData(dataBean[position])
        // 对条目视图进行点击事件监听
        holder.itemView.setOnClickListener {
            // 通知接口，哪一个视图被点击了
            if (mListener != null) {
                // The position is the one this row was bound with, and nothing is sent while no
                // listener has been set.
                mListener!!.clickItemListener(mData!![position].id,mData!![position].leaderId)
            }
        }
    }

    /**
     * 设置条目点击事件监听
     * @param listener 监听器对象
     */
    fun setListener(listener: ItemClickListener) {
        mListener = listener
    }

    class CouponViewHolder(rootView: View, var ismine: Boolean):RecyclerView.ViewHolder(rootView) {

        var mContext: Context? = null
        var ll_coupons: LinearLayout = rootView.findViewById(R.id.ll_coupons) as LinearLayout
        var tv_coupon_name: TextView = rootView.findViewById(R.id.tv_coupon_name) as TextView
        var tv_date: TextView = rootView.findViewById(R.id.tv_date) as TextView
        var tv_coupon_price: TextView = rootView.findViewById(R.id.tv_coupon_price) as TextView
        var tv_get: TextView = rootView.findViewById(R.id.tv_get) as TextView
        var tv_store_name: TextView = rootView.findViewById(R.id.tv_store_name) as TextView

        @SuppressLint("SetTextI18n")
        fun bindData(dataBean: UserCouponDTOBean.DataBean) {
            tv_coupon_name.text = dataBean.name
            // Only the text before the first space is shown, so "A B" becomes "A到期"; a deadTime
            // with no space is shown whole.
            var data = dataBean.deadTime.split(" ")
            tv_date.text = data[0] + "到期"
            tv_coupon_price.text = "￥" + dataBean.deductPrice
            // ismine is fixed for the whole adapter, so recycled rows always take the same branch
            // here and below.
            if (ismine)
            tv_store_name.text = dataBean.shopName
            else
                tv_store_name.text = ""
            // When ismine is false, tv_get keeps the text and size that come from the layout.
            if (ismine) {
                tv_get.text = "使用"
                tv_get.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            }
        }
    }


    interface ItemClickListener {
        /**
         * 条目点击事件回调方法
         * @param id 条目数据的id
         * @param leaderIdBean 条目数据的leaderId
         */
        fun clickItemListener(id: Int,leaderIdBean: Int)
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of counting as zero items, unlike FindHairShopAdapter.
        return mData?.size ?: throw NullPointerException()
    }
}
