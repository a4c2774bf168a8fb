/*
 * Shows project names as toggle chips backed by two parallel lists, where list holds the names and
 * listcheck holds the selected flag for the same index. A tap flips that flag, restyles every
 * chip, and sends the listener the selected names joined by commas together with how many are
 * selected. The two lists must be the same length, or binding or the tap loop goes out of range.
 */
package com.example.meiyue.view.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.meiyue.R

/**
 * 描述：美发预约单的项目adapter
 */
class HairApointAdapter(private val mContext: Context, private var list: ArrayList<String>, private var listcheck: ArrayList<Boolean>) : RecyclerView.Adapter<HairApointAdapter.HairApointHolder>() {


    private var mClickItemListener: MainClickItemListener? = null

    interface MainClickItemListener {
        fun mainclickItem(data: String, num: Int)
    }

    inner class HairApointHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_project: TextView

        init {
            tv_project = itemView.findViewById(R.id.tv_project)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairApointHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hairapoint, parent, false)
        return HairApointHolder(view)
    }

    override fun onBindViewHolder(holder: HairApointHolder, position: Int) {
        holder.tv_project.text = list[position]
        // A selected chip gets the filled background with white text. An unselected one gets the
        // outlined background with dark text.
        if (listcheck[position]) {
            holder.tv_project.setBackgroundResource(R.drawable.btn_hairapoint)
            holder.tv_project.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.tv_project.setBackgroundResource(R.drawable.btn_979797_10radius_null)
            holder.tv_project.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }

        holder.itemView.setOnClickListener {
            // This changes the ArrayList passed into the constructor, so the caller's copy of the
            // selection changes too. The captured position stays valid because
            // notifyDataSetChanged rebinds every row.
            listcheck[position] = !listcheck[position]
            notifyDataSetChanged()
            var data = ""
            var datanum = 0
            // With names [A, B, C] and flags [true, false, true], the loop builds "A,C," and a
            // count of 2.
            listcheck.forEachIndexed { index, b ->
                if (b) {
                    data = data + list[index] + ","
                    datanum += 1
                }
            }
            // The trailing comma is cut off, which turns "A,C," into "A,C". When nothing is
            // selected, the listener gets "" and 0.
            if (!TextUtils.isEmpty(data)) {
                val index = data.lastIndexOf(",")
                data = data.substring(0, index)
            }
            // The listener is called on every tap, including taps that deselect a chip.
            if (mClickItemListener != null)
                mClickItemListener!!.mainclickItem(data, datanum)
        }


    }

    fun setClickItemListener(clickItemListener: MainClickItemListener) {
        this.mClickItemListener = clickItemListener
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
