/*
 * Shows time strings as check boxes that all start checked, with state kept per position in a
 * SparseBooleanArray. stringTime collects unchecked times as ",time" segments and drops them when
 * a box is checked again. setTimeListNew supplies times that are forced unchecked whenever their
 * rows are bound. setTimeList must run before binding, because initMap and getItemCount read
 * times.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;

import java.util.ArrayList;
import java.util.List;

public class EditTechBussinessAdaterV2 extends RecyclerView.Adapter<EditTechBussinessAdaterV2.ShopBusinessTimeViewHolder> {
    private List<String> times;
    private ArrayList<String> mArrayList;
    public String stringTime = "";
    private String AllStringTime = "";
    /**
     * SparseBooleanArray.get returns false for any position never put, so initMap must run for
     * boxes to start checked.
     */
    private SparseBooleanArray map = new SparseBooleanArray(); //位置 -> 是否选中
    public String iswouldChange = "1";

    private Context context;

    public EditTechBussinessAdaterV2(Context context) {
        this.context = context;
    }

    /**
     * Marks every position checked; it relies on times already being set.
     */
    public void initMap() {
        for (int i = 0; i < times.size(); i++) {
            map.put(i, true);
        }

    }

    @Override
    public ShopBusinessTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_view_shop_business_time, null);
        return new ShopBusinessTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopBusinessTimeViewHolder holder, final int position) {
        holder.view.setOnCheckedChangeListener(null);
        holder.view.setChecked(map.get(position));
        holder.view.setText(times.get(position));
        //添加点击事件
        holder.view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with times ["9:00","10:00"], unchecking 10:00 makes stringTime
                // ",10:00", and checking it again replaces ",10:00" with "" to give "".
                map.put(position, isChecked);
                if (isChecked) {
                    if (stringTime.contains(times.get(position))) {
                        stringTime = stringTime.replace("," + times.get(position), "");
                    }
                } else {
                    stringTime = stringTime + "," + times.get(position);
                }
            }
        });
        //已有的时间取消勾选
        if (mArrayList != null && mArrayList.size() > 0) {
            for (int i = 0; i < mArrayList.size(); i++) {
                if (mArrayList.get(i).equals(times.get(position))) {
                    map.put(position, false);
                    holder.view.setChecked(false);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return times.size();
    }


    static class ShopBusinessTimeViewHolder extends RecyclerView.ViewHolder {
        public CheckBox view;

        public ShopBusinessTimeViewHolder(View itemView) {
            super(itemView);
            this.view = (CheckBox) itemView.findViewById(R.id.cb_shop_edit_business_time_tag);
        }

    }

    /**
     * AllStringTime is only appended to, never reset, so repeated calls build on it; ["a","b"]
     * adds ",a,b". The map is reset to all checked.
     */
    public void setTimeList(List<String> list) {
        times = list;
        initMap();
        for (int i = 0; i < times.size(); i++) {
            AllStringTime = AllStringTime + "," + times.get(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect it, then rebinds every
     * row so matching times become unchecked.
     */
    public void setTimeListNew(List<String> list) {
        mArrayList = new ArrayList<>();
        mArrayList.addAll(list);
        notifyDataSetChanged();
    }


}
