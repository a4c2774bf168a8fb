/*
 * Binds address search suggestions, given as AMap Tip objects, into list rows showing the place
 * name and its district plus address. Both lines are passed, with the current search string, to
 * MyTextView.setSpecifiedTextsColor using the color #28CFC7.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.services.help.Tip;
import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.view.shop_add.MyTextView;
import com.example.meiyue.view.viewholder.ViewHolder;

/**
 * 查找地址列表适配器
 */
public class SearchListAdaterItem extends BaseListAdapter<Tip> {

    private String DataString;

    public SearchListAdaterItem(Context context) {
        super(context);
        // Sets the row layout that BaseListAdapter inflates for each item.
        mLayoutId = R.layout.item_search_location;
    }

    @Override
    public void getCommonView(ViewHolder viewHolder, Tip bean, int i) {
        MyTextView location = viewHolder.getView(R.id.tv_location);
        MyTextView detail = viewHolder.getView(R.id.tv_detail_location);
        location.setSpecifiedTextsColor(bean.getName(), DataString, Color.parseColor("#28CFC7"));
        // District and address are joined with no separator between them.
        String ss = bean.getDistrict() + bean.getAddress();
        detail.setSpecifiedTextsColor(ss, DataString, Color.parseColor("#28CFC7"));
    }

    public void setData(String string) {
        // Only stores the string; rows pick it up the next time they are bound.
        this.DataString = string;
    }

}
