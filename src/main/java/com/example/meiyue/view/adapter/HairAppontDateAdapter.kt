/*
 * Shows a list of strings in a RecyclerView, one TextView per entry, with two modes chosen by
 * isday. In day mode each dash-separated entry is reformatted and exactly one row is highlighted
 * white. Clicks report the position to the registered listener, and in day mode also move the
 * highlight and redraw every row.
 */
package com.example.meiyue.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.meiyue.R

class HairAppontDateAdapter(private var mData: ArrayList<String>, private var isday: Boolean) :
        RecyclerView.Adapter<HairAppontDateAdapter.HairApointHolder>() {
    //点击item
    private var mClickItemListener: MainClickItemListener? = null
    /**
     * Position of the highlighted row in day mode. It starts at 0, so the first entry is selected
     * before any click.
     */
    private var checkindex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairApointHolder {
        return HairApointHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_hairappontdate, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HairApointHolder, position: Int) {
        if (isday) {
            if (checkindex == position) {
                holder.tv_project.setBackgroundResource(R.color.white)
            } else {
                holder.tv_project.setBackgroundResource(R.color.contact_list_hover)
            }
            // The entry must split into at least four parts or list[3] throws. For example,
            // "a-b-c-d" shows as "a c-d", and the second part is dropped.
            var list = mData.get(position).split("-")
            holder.tv_project.text = list[0] + " " + list[2] + "-" + list[3]
        } else {

            holder.tv_project.text = mData.get(position)
            holder.tv_project.setBackgroundResource(R.color.white)
        }
        holder.tv_project.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The position is the one captured at bind time. The listener is called before the
                // selection changes.
                mClickItemListener?.mainclickItem(position)
                if (isday) {
                    checkindex = position
                    // A full refresh is needed so the previously selected row also rebinds and
                    // loses its white background.
                    notifyDataSetChanged()

                }
            }

        })
    }

    override fun getItemCount() = mData.size

    inner class HairApointHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_project: TextView = itemView.findViewById<TextView>(R.id.tv_text)
    }

    //实现了这个接口，就能实现点击事件
    fun setClickItemListener(clickItemListener: MainClickItemListener) {
        this.mClickItemListener = clickItemListener
    }

    interface MainClickItemListener {
        fun mainclickItem(pision: Int)
    }


}
