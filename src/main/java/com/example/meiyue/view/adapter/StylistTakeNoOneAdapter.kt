/*
 * Shows a list of SKU items, each row with a name, price, optional discount, description, "包含"
 * contents line and a check image. Tapping a row flips that item's isIscheck flag, redraws every
 * row, then reports the row position to the registered callback. Selection state lives on the
 * beans themselves, not in the view holders, so it survives recycling and list refreshes that
 * reuse the same beans. The adapter keeps the ArrayList it was built with, and setList edits that
 * same instance in place.
 */
package com.example.meiyue.view.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean
import com.example.meiyue.modle.utils.DecimaStringFormat

/**
 * 二级单列
 */
class StylistTakeNoOneAdapter(var mList: ArrayList<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>) :
        RecyclerView.Adapter<StylistTakeNoOneAdapter.StylistTakeNoOneHolder>() {
    /**
     * Receives the tapped position; when it is null, taps still toggle the check but nobody is
     * told.
     */
    var mOnClickItemCallBack: StylistTakeNoOneAdapter.onClickItemCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylistTakeNoOneHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stylisttakeno_one, parent, false)
        return StylistTakeNoOneHolder(view)
    }
    override fun onBindViewHolder(holder: StylistTakeNoOneHolder, position: Int) {
        val bean = mList.get(position)
        holder.bindData(bean)
        // The toggle touches only the tapped bean, so several items can be checked at once, and
        // tapping the same row twice leaves it unchecked. notifyDataSetChanged rebinds all rows,
        // which is how the check image refreshes.
        holder.itemView.setOnClickListener{
       val    bean1 = mList.get(position)
            bean1.isIscheck = !mList.get(position).isIscheck;
        notifyDataSetChanged()
            if (mOnClickItemCallBack != null) {
                mOnClickItemCallBack?.onClickType(position)
            }
        }
    }
    //2.对外暴露item的接口
    fun  setOnClickItemItemBack(mOnClickItemCallBack: onClickItemCallBack) {
        this.mOnClickItemCallBack = mOnClickItemCallBack
    }
    override fun getItemCount(): Int =mList.size

    /**
     * The contents are cleared and refilled rather than swapped, so mList stays the same object
     * and any outside holder of that list sees the change too.
     */
    fun setList(setList: List<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean>) {
        mList.clear()
        mList.addAll(setList)
        notifyDataSetChanged()
    }

    inner class StylistTakeNoOneHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val image: ImageView = rootView.findViewById(R.id.img_check)
        private val tv_originalprice: TextView = rootView.findViewById(R.id.tv_originalprice)
        private val tv_showprice: TextView = rootView.findViewById(R.id.tv_showprice)
        private val tv_desc: TextView = rootView.findViewById(R.id.tv_desc)
        private val tv_contains: TextView = rootView.findViewById(R.id.tv_contains)//包含
        private val tv_stylisttakeno: TextView = rootView.findViewById(R.id.tv_stylisttakeno)
        private val tv_total_price: TextView = rootView.findViewById(R.id.tv_total_price)
        fun bindData(bean: HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean) {
            // An id of 0 marks a row that shows only the fixed "到店咨询" label with every price and
            // detail view hidden. The else branch sets each of these views visible or gone again,
            // because a recycled holder may come from such a row.
            if(bean.id==0){
                tv_stylisttakeno.text="到店咨询"
                tv_originalprice.visibility=View.GONE
                tv_showprice.visibility=View.GONE
                tv_desc.visibility=View.GONE
                tv_contains.visibility=View.GONE
                tv_total_price.visibility=View.GONE
            }else{
                tv_stylisttakeno.text=bean.baseSkuItemName
                // When DecimaStringFormat.isNumber accepts the price, it is shown through toInt(),
                // so a price of 58.0 reads "￥58"; otherwise the raw value is concatenated.
                if(DecimaStringFormat.isNumber(bean.price)){
                    tv_originalprice.text = "￥"+bean.price.toInt()
                }else{
                    tv_originalprice.text = "￥"+bean.price
                }
                tv_originalprice.visibility=View.VISIBLE
                // The "立减" discount appears only when calculatePrice is above zero; zero or
                // negative hides the view.
                if(bean.calculatePrice>0){
                    if(DecimaStringFormat.isNumber(bean.calculatePrice)){
                        tv_showprice.text = "立减￥"+bean.calculatePrice.toInt()
                    }else{
                        tv_showprice.text = "立减￥"+bean.calculatePrice
                    }
                    tv_showprice.visibility=View.VISIBLE
                }else{
                    tv_showprice.visibility=View.GONE
                }
               // TextUtils.isEmpty is true for both null and "", so either hides the description
               // line.
               if(TextUtils.isEmpty(bean.desc)){
                   tv_desc.visibility=View.GONE
               }else{
                   tv_desc.text=bean.desc
                   tv_desc.visibility=View.VISIBLE
               }
                //包含
                if(TextUtils.isEmpty(bean.skuFlag)){
                    tv_contains.visibility=View.GONE
                }else{
                    // The contents line is shown as "包含" followed by skuFlag, and only when
                    // skuFlag is non-empty.
                    tv_contains.visibility=View.VISIBLE
                    tv_contains.text="包含"+bean.skuFlag
                }
            }
            // Both branches set a drawable so a reused holder never keeps the previous row's check
            // state.
            if (bean.isIscheck) {
                image.setBackgroundResource(R.drawable.hair_check)
            } else {
                image.setBackgroundResource(R.drawable.hair_uncheck)
            }
        }
    }
    /**
     * The Int passed is the adapter position of the tapped row.
     */
    interface onClickItemCallBack {
        fun onClickType(type: Int)
    }

}
