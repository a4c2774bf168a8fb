/*
 * Fills each row of a plain list adapter with one city name, using the item_artisan_city layout.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.view.viewholder.ViewHolder;

public class CityAdapter extends BaseListAdapter<String> {
    public CityAdapter(Context mContext) {
        super(mContext);
        // Sets the inherited layout id used for every row.
        mLayoutId = R.layout.item_artisan_city;
    }

    @Override
    public void getCommonView(ViewHolder holder, String bean, int position) {
        // Puts the city string into the tv_artisan text view.
        holder.setText(R.id.tv_artisan, bean.toString());
    }
}
