/*
 * Lists related services, one row each with an image, the service name, a discount price and the
 * original price struck through. Rows come straight from mList by position. setData swaps the list
 * and addData appends to the one held, each followed by a full redraw. Holders set the
 * strike-through once at creation, and each bind only fills in text and loads the image.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalHairRelativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetServiceListBean.ResultBean> mList = new ArrayList<>();
    private Context mContext;

    public LocalHairRelativeAdapter(Context mContext, List<GetServiceListBean.ResultBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hair_relative, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Prices become text by appending an empty string, so they appear in the value's default
        // string form with no currency sign.
        GetServiceListBean.ResultBean bean = mList.get(position);
        ( (MyViewHolder) holder).tv_real_price.setText(bean.getDiscountPrice() + "");
        ( (MyViewHolder) holder).tv_money.setText(bean.getPrice() + "");
        ( (MyViewHolder) holder).tech_name.setText(bean.getService());

        // Loads with the image view's own context rather than mContext.
        ImageLoader.loadImage( ( (MyViewHolder) holder).img_show.getContext(), QiNiuImageUtils.setUrl(bean.getDefaultImage()), ( (MyViewHolder) holder).img_show);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<GetServiceListBean.ResultBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<GetServiceListBean.ResultBean> list) {
        // Appends into the list currently held, which is the constructor's or setData's list, so
        // that list must accept additions.
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private TextView tv_real_price;
        private TextView tv_money;
        private TextView tech_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = itemView.findViewById(R.id.img_show);
            tv_real_price = itemView.findViewById(R.id.tv_real_price);
            tv_money = itemView.findViewById(R.id.tv_money);
            tech_name = itemView.findViewById(R.id.tech_name);
            // setFlags replaces the paint's flags with these two, giving strike-through plus
            // anti-aliasing. It is set once here because every row styles the original price the
            // same way.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            tv_money.getPaint().setAntiAlias(true);
        }
    }
}
