/*
 * Lists AgentUser entries, each shown as an image loaded from its imgUrl with an optional caption,
 * and opens a photo viewer on tap. The viewer receives img_list, a separate URL list given to the
 * constructor, with the tapped adapter position as its start index, so img_list is read as lining
 * up with mlist by index. setDatas swaps the backing list and addDatas appends to it, and each
 * triggers a full redraw.
 */
package com.example.meiyue.view.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.HairerShowBean
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils
import com.example.meiyue.view.activity.PhotoViewActivityV3

class HairershowAdapter(private val mContext: Activity, private var mlist: MutableList<HairerShowBean.ResultItem.AgentUser>, private var img_list: ArrayList<String>) : RecyclerView.Adapter<HairershowAdapter.HairershowViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairershowViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_hairershow, parent, false)
        return HairershowViewHolder(mContext, view)
    }

    override fun onBindViewHolder(holder: HairershowViewHolder, position: Int) {
        val bean = mlist[position]
        var url_share = QiNiuImageUtils.setWrapUrl(bean.imgUrl)
        Glide.with(holder.itemView.context).load(url_share).into(holder.img_show)
        // The caption is hidden only when content and desc are both empty; otherwise content takes
        // priority and desc is the fallback.
        if (TextUtils.isEmpty(bean.content)&&TextUtils.isEmpty(bean.desc)){
            holder.tv_name.visibility=View.GONE
        }else{
            holder.tv_name.visibility=View.VISIBLE

            if (!TextUtils.isEmpty(bean.content)) {
                holder.tv_name.text=bean.content
            }else{
                holder.tv_name.text=bean.desc
            }

        }
        holder.linear.setOnClickListener {
            // position is captured when the row is bound, so the viewer opens at the index the row
            // had at bind time.
            PhotoViewActivityV3.start(mContext, img_list as List<String>, position)
        }


    }

    override fun getItemCount(): Int {

        return mlist.size
    }


    class HairershowViewHolder(context: Activity, rootView: View) : RecyclerView.ViewHolder(rootView) {
        var linear: LinearLayout= rootView.findViewById<View>(R.id.ll_item) as LinearLayout
        var img_show: ImageView = rootView.findViewById<View>(R.id.img_show) as ImageView
        var tv_name: TextView = rootView.findViewById<View>(R.id.tv_name) as TextView

    }


    fun setDatas(model: MutableList<HairerShowBean.ResultItem.AgentUser>) {
        // Keeps a reference to the caller's list, so later addDatas calls add to that same list
        // object.
        this.mlist = model
        notifyDataSetChanged()
    }

    fun addDatas(model: MutableList<HairerShowBean.ResultItem.AgentUser>) {
        // Appends to whatever list is current, either the constructor's list or the last one given
        // to setDatas, and changes it for any other holder of that list.
        this.mlist.addAll(model)
        notifyDataSetChanged()
    }
}
