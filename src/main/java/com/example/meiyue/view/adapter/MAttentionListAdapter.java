/*
 * Shows the people in a follow list as rows with a head image and a name. Row taps are handed to
 * an ItemClickListener as the row's position.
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
import com.example.meiyue.modle.net.bean.SelfAttentionList;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MAttentionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ItemClickListener mItemClickListener;


    /**
     * Java runs field initialisers before the constructor body, so the list given here replaces
     * the empty default declared further down.
     */
    public MAttentionListAdapter(Context mContext, List<SelfAttentionList.ResultBean.ItemsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Must be called before rows can be tapped, because the click handler calls the listener
     * directly.
     */
    public void setClickListener(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Empty default list, always overwritten by the constructor's argument.
     */
    List<SelfAttentionList.ResultBean.ItemsBean> dataList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attention_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelfAttentionList.ResultBean.ItemsBean bean = dataList.get(position);
        MyViewHolder haolder = (MyViewHolder) holder;

        haolder.tv_name.setText(bean.getName());
        // The head image URL goes through the one-argument setUrl, and the loader is given no
        // explicit size.
        ImageLoader.loadImage(mContext,QiNiuImageUtils.setUrl(bean.getHeadImage()),haolder.img_head);
        haolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                mItemClickListener.itemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // size is read directly, so the list must not be null.
        return dataList.size();
    }

    /**
     * Stores the given list as the whole data set and redraws. Rows from an earlier list are not
     * kept unless they are also in this one.
     */
    public void addData(List<SelfAttentionList.ResultBean.ItemsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView img_head;
        private TextView tv_name;
        private LinearLayout ll_item;

        public MyViewHolder(View view) {
            super(view);
            img_head = (CircleImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

        }
    }

    public interface ItemClickListener {
        public void itemClick(int position);
    }
}
