/*
 * Binds each address bean to an item_address row showing name, phone, and address plus detail.
 * Every tap on the row, edit, default toggle or delete is routed to one SwipeOnClickListener
 * supplied by the host. The adapter changes its own data only through removeAddress and setData,
 * and the host decides what each callback does. closeSlideView delegates to the SwipeLayoutManager
 * singleton so an open swipe row can be shut from outside. The listener is used without a null
 * check, so setSwipeListener must run before any tap.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.widget.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址适配器
 */

public class ShoppAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The initializer is replaced by the constructor argument. The adapter holds the caller's list
     * itself, so removeAddress also removes from that list.
     */
    private List<ReceivingAddressBean.ResultBean> dataList = new ArrayList<>();
    private SwipeOnClickListener swipeListener;

    public ShoppAddressAdapter(List<ReceivingAddressBean.ResultBean> dataList,Context mContext ) {
        this.dataList = dataList;
        this.mContext = mContext;
    }


    /**
     * A full refresh rebinds every row, which refreshes the positions captured by the click
     * handlers. Otherwise later rows would keep their old indexes.
     */
    public void removeAddress(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    //设置点击事件
    public void setSwipeListener(SwipeOnClickListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Callbacks that take a position receive the index captured when the row was last bound.
     */
    public interface SwipeOnClickListener {
        void setDefaultListener(ReceivingAddressBean.ResultBean address, int position);

        void itemClickListener(ReceivingAddressBean.ResultBean address);

        void editAddressListener(ReceivingAddressBean.ResultBean address, int position);

        void deleteAddressListener(ReceivingAddressBean.ResultBean address, int position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReceivingAddressBean.ResultBean addressBean = dataList.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tv_name.setText(addressBean.getName());
        viewHolder.tv_phone.setText(addressBean.getPhoneNumber());
        // Address and detail are joined with a single space.
        viewHolder.tv_address.setText(addressBean.getAddress()+" "+addressBean.getDetail());
        //点击板块
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeListener.itemClickListener(addressBean);
            }
        });
        //设置默认
        viewHolder.tv_default.setSelected(addressBean.isDefault());
        //编辑
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index, which stays correct only because each data
                // change calls notifyDataSetChanged.
                swipeListener.editAddressListener(addressBean, position);
            }
        });
        //选择默认地址
        viewHolder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the address that is already default does nothing. Only a non-default
                // address asks the host to make it default.
                if (!addressBean.isDefault()) {
                    swipeListener.setDefaultListener(addressBean, position);
                }
            }
        });
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeListener.deleteAddressListener(addressBean, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<ReceivingAddressBean.ResultBean> dataList) {
        // Unlike removeAddress, this swaps in the new list reference rather than copying it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    //关闭滑动删除控件
    public void closeSlideView() {
        // This shuts whichever swipe layout the singleton currently tracks as open, not
        // necessarily one from this list.
        SwipeLayoutManager.getInstance().closeCurrentLayout();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_edit, tv_default, tv_delete, tv_name,tv_phone,tv_address,tv_moren;
        private LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
            tv_default = (TextView) itemView.findViewById(R.id.tv_default);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

}
