/*
 * Displays a list of image paths. Each path is wrapped by QiNiuImageUtils.setWrapUrl and loaded by
 * ImageLoader into the row's ImageView. A null list counts as zero rows. setData replaces the list
 * and addData appends to it, and both are followed by a full refresh so every visible row rebinds.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.LocalCraftsBean
import com.example.meiyue.modle.utils.ImageLoader
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils

class HairImageAdapter(private val mContext: Context, private var mlist: MutableList<String>?) : RecyclerView.Adapter<HairImageAdapter.MyViewHolder>() {


    //点击item
    private var mClickItemListener: MainClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_hairimage, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // mlist is non-null here because getItemCount reports 0 while it is null, so no row is
        // bound.
        val url = QiNiuImageUtils.setWrapUrl(mlist!![position])
        ImageLoader.loadImage(mContext, url, holder.img_head)
    }

    override fun getItemCount() = if (mlist != null) mlist!!.size else 0

    class MyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val ll_item: LinearLayout = rootView.findViewById<LinearLayout>(R.id.ll_item)
        val img_head: ImageView = rootView.findViewById<ImageView>(R.id.img_head)

    }

    /**
     * 更新数据
     */
    fun setData(serviceList: MutableList<String>) {
        // The caller's list is held by reference, not copied, so later addData calls grow that
        // same list.
        mlist = serviceList
        notifyDataSetChanged()
    }

    /**
     * 加载更多数据
     */
    fun addData(serviceList: MutableList<String>) {
        // This requires a previous setData; while mlist is null, the !! throws a
        // NullPointerException.
        mlist!!.addAll(serviceList)
        notifyDataSetChanged()
    }

    //实现了这个接口，就能实现点击事件
    fun setClickItemListener(clickItemListener: MainClickItemListener) {
        this.mClickItemListener = clickItemListener
    }

    interface MainClickItemListener {
        fun mainclickItem(itemsBean: LocalCraftsBean.ResultBean.TechListBean.ItemsBean, pision: Int)
    }
}
