/*
 * Fills a list of area choices: BaseListAdapter inflates item_artisan_city for each row and calls
 * getCommonView, which puts the child entry's display text into the tv_artisan view.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.modle.net.bean.NewSearchBeanV2;
import com.example.meiyue.view.viewholder.ViewHolder;

public class AritisanAreaListAdapter extends BaseListAdapter<NewSearchBeanV2.ResultBean.AddressComboboxBean.ChildrenBean> {
    public AritisanAreaListAdapter(Context context) {
        super(context);
        mLayoutId = R.layout.item_artisan_city;
    }

    @Override
    public void getCommonView(ViewHolder helper, NewSearchBeanV2.ResultBean.AddressComboboxBean.ChildrenBean item, int position) {
        helper.setText(R.id.tv_artisan, item.getDisplayText());
    }
}
