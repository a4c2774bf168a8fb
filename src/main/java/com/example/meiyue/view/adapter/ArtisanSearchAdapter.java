/*
 * Fills a list of ArtisanSearchBean entries using the same item_artisan_city row as the area list;
 * getCommonView shows each entry's value in tv_artisan, and BaseListAdapter handles inflation and
 * data.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.modle.net.bean.ArtisanSearchBean;
import com.example.meiyue.view.viewholder.ViewHolder;

public class ArtisanSearchAdapter extends BaseListAdapter<ArtisanSearchBean.DataBean.ListBean> {
    public ArtisanSearchAdapter(Context context) {
        super(context);
        mLayoutId = R.layout.item_artisan_city;
    }

    @Override
    public void getCommonView(ViewHolder helper, ArtisanSearchBean.DataBean.ListBean item, int position) {
        helper.setText(R.id.tv_artisan, item.getValue());
    }
}
