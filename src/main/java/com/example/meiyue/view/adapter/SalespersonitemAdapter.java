/*
 * Shows seller product child types as a simple list, writing each type's name into the tv_artisan
 * text of the item_artisan_city row layout through BaseListAdapter's getCommonView hook.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;

import com.example.meiyue.R;
import com.example.meiyue.base.BaseListAdapter;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.view.viewholder.ViewHolder;

public class SalespersonitemAdapter extends BaseListAdapter<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean> {
    public SalespersonitemAdapter(Context context) {
        super(context);
        mLayoutId = R.layout.item_artisan_city;
    }

    @Override
    public void getCommonView(ViewHolder holder, GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean item, int pos) {
            holder.setText(R.id.tv_artisan,item.getTypeName());
    }
}
