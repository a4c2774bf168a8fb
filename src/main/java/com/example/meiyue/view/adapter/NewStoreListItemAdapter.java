/*
 * A list adapter whose rows show only each child entry's display text in the tv_artisan view of
 * item_artisan_city.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.view.viewholder.ViewHolder;

public class NewStoreListItemAdapter extends BaseListAdapter<GetPagedBarberBeanV2.ResultBean.AddressComboboxBean.ChildrenBean> {

    public NewStoreListItemAdapter(Context context) {
        super(context);
        // Set after super so that the base adapter inflates this layout for every row.
        mLayoutId = R.layout.item_artisan_city;
    }

    @Override
    public void getCommonView(ViewHolder holder, GetPagedBarberBeanV2.ResultBean.AddressComboboxBean.ChildrenBean item, int position) {
        holder.setText(R.id.tv_artisan, item.getDisplayText());
    }
}
