/*
 * Shows one row for each goods category, each with its title and a vertical nested list of that
 * category's goods taken from shopDetailCouponList. Every bind creates a new goods adapter and
 * LinearLayoutManager for the row. Add clicks from the goods adapter are passed on to the listener
 * given through setListener, as the category position together with the goods position.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean

class StoDetGoodsTitleAdapter(private val mContext: Context, private val list: List<StoreGoodsShowBean.shopDetailCouponListBean>) : RecyclerView.Adapter<StoDetGoodsTitleAdapter.StoDetGoodsTitleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): StoDetGoodsTitleHolder=
        StoDetGoodsTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stodetgoodstitle,parent,false),mContext)

    override fun getItemCount(): Int =list.size


    override fun onBindViewHolder(holder: StoDetGoodsTitleHolder, position: Int) {
        val bean = list[position]
        // The !! throws a NullPointerException when a category has no name.
        holder.tv_title.text = bean.cateName!!
        val adapter= StoDetShowGoodsAdapter(mContext,bean.shopDetailCouponList)
        val layoutManager=LinearLayoutManager(mContext)
        holder.recycle_goods.layoutManager = layoutManager
        holder.recycle_goods.adapter=adapter
        // The category position is captured when the row is bound. mListener!! throws if an add
        // click arrives before setListener has been called.
        adapter.setListener(object : StoDetShowGoodsAdapter.ItemAddClickListener {
            override fun clickAddListener(goodsPosition: Int) {
                mListener!!.clickAddListener(position, goodsPosition)
            }
        })
    }


    private var mListener: ItemAddClickListener?=null
    interface ItemAddClickListener {
        //增加或者减少数量的接口
        fun clickAddListener(titlepos: Int, position: Int)
    }

    fun setListener(listener: ItemAddClickListener) {
        mListener = listener
    }

    // 缓存类
    class StoDetGoodsTitleHolder(rootView: View, context: Context) :
        RecyclerView.ViewHolder(rootView) {
        var tv_title: TextView
        var recycle_goods:RecyclerView
        init {
            this.tv_title = rootView.findViewById<View>(R.id.goods_title) as TextView
            recycle_goods=rootView.findViewById<View>(R.id.recycle_goods) as RecyclerView
        }

    }

}
