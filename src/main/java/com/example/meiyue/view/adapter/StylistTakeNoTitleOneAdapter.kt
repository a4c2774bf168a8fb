/*
 * Shows the top-level title list for HairerDetOneSkuBean results, with the selected title painted
 * white and the others light grey. A tap makes the tapped entry the only one with isIstypecheck
 * set, passes its position to the callback and rebinds all rows. The selection lives on the beans,
 * so redraws and recycled holders always reflect it.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean

/**
 * 一级标题
 */
class StylistTakeNoTitleOneAdapter(private val mContext: Context,private val list:List<HairerDetOneSkuBean.ResultBean>
) : RecyclerView.Adapter<StylistTakeNoTitleOneAdapter.StylistTakeNoTitleHolder>() {
    var mOnClickItemCallBack: StylistTakeNoTitleOneAdapter.onClickItemCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylistTakeNoTitleHolder {
        return StylistTakeNoTitleOneAdapter.StylistTakeNoTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stylisttakenotitle, parent, false),mContext)
    }

    override fun onBindViewHolder(holder: StylistTakeNoTitleHolder, position: Int) {
        val bean = list.get(position)
        holder.tv_title.text = bean.baseSkuName
        // Setting the background in both branches keeps recycled holders from showing another
        // row's selection.
        if (bean.isIstypecheck) {//选中钓起
            holder.tv_title.setBackgroundResource(R.color.white)
        } else {
            holder.tv_title.setBackgroundResource(R.color.color_f8f8f8)
        }

        holder.tv_title.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Without a registered callback, a tap changes nothing, including the highlight.
                if (mOnClickItemCallBack != null) {
                    var num=0
                    // Compares a running index with the tapped position, so exactly one entry
                    // stays checked. Tapping index 0 of two gives true, false.
                    for (leaderCutSkillListBean: HairerDetOneSkuBean.ResultBean in list.iterator()){
                        leaderCutSkillListBean.isIstypecheck=num==position;
                        num+=1
                    }
                    // Passes the position, so the receiver can index its own copy of the same
                    // list.
                    mOnClickItemCallBack!!.onClickType(position)
                    notifyDataSetChanged();
                }
            }

        })


    }
    //2.对外暴露item的接口
    fun  setOnClickItemItemBack(mOnClickItemCallBack: onClickItemCallBack) {
        this.mOnClickItemCallBack = mOnClickItemCallBack
    }
    override fun getItemCount(): Int {
        return list.size;
    }
    class StylistTakeNoTitleHolder(rootView: View,context: Context): RecyclerView.ViewHolder(rootView){
        var tv_title: TextView = rootView.findViewById(R.id.tv_title)
    }
    //2.创建被观察者的接口
    interface onClickItemCallBack {
        fun onClickType(type:Int)
    }

}
