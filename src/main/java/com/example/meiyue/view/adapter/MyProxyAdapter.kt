/*
 * Shows a list of MyProxyBean items, one row each, binding each item's header image, name and
 * creation time. The list is given once in the constructor and this class has no method to replace
 * it, so the item count follows that list's size.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.meiyue.R
import com.example.meiyue.modle.net.bean.MyProxyBean
import com.example.meiyue.modle.utils.ImageLoader
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils

class MyProxyAdapter (private val mContext: Context, private val list: List<MyProxyBean.ResultBean.ItemsBean>) : RecyclerView.Adapter<MyProxyAdapter.MyProxyAdapterHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProxyAdapterHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_myproxy, parent, false)

        return MyProxyAdapterHolder(inflate, mContext)
    }

    override fun onBindViewHolder(holder: MyProxyAdapterHolder, position: Int) {
        val bean = list[position]
        // The header URL goes through setUrl and is then drawn as a 60 by 60 circle.
        val url1 = QiNiuImageUtils.setUrl(bean.headerImg)

        ImageLoader.loadCircleImage(mContext, url1, holder.img_head, 60, 60)
        // The view named tv_phone shows the bean's name field.
        holder.tv_phone.text=bean.name
        holder.tv_date.text=bean.createtime
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyProxyAdapterHolder(rootView: View, context: Context) : RecyclerView.ViewHolder(rootView) {
        var img_head: ImageView = rootView.findViewById<View>(R.id.img_head) as ImageView
        var tv_phone: TextView = rootView.findViewById<View>(R.id.tv_phone) as TextView
        var tv_date: TextView = rootView.findViewById<View>(R.id.tv_date) as TextView

    }

}
