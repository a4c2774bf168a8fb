/*
 * Shows a flat list of classroom course entries, one row per list item with no header.
 * onBindViewHolder passes the item at the same position to ViewHolder.bindData, which fills the
 * image, booking count, name, lecturer, store, prices and date range. addData appends, setData
 * swaps the list and clearData empties it, and each is followed by a full redraw.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class GlassListAdapter extends RecyclerView.Adapter<GlassListAdapter.ViewHolder> {

    /**
     * Kept as the reference the caller passes in; a null list gives no rows.
     */
    private List<GetClassroomListBean.DataBean.ListBean> mData;

    public GlassListAdapter(Context context, List<GetClassroomListBean.DataBean.ListBean> mData) {
        this.mData = mData;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_glass_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Adapter position and list index are the same, since there is no header.
        holder.bindData(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }

    }

    /**
     * Appends into the list held now, which may be the caller's own list.
     */
    public void addData(List<GetClassroomListBean.DataBean.ListBean> bean) {
        mData.addAll(bean);
        notifyDataSetChanged();
    }

    public void setData(List<GetClassroomListBean.DataBean.ListBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a list shared with the caller is emptied as well. With a null
     * list nothing happens.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView glass_time;
        public ImageView glass_image;
        public TextView btn_book;//预约
        public TextView how_people;//预约人数
        public TextView glass_name;//名称
        public TextView glass_tech;//主讲
        private TextView glass_old_money;//原价
        public TextView glass_school;//门店名称
        public TextView glass_new_money;
        private Context mContext;
        public View rootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The context is taken from the row view once and reused for every image load in
            // bindData.
            mContext = itemView.getContext();
            this.rootView = itemView;
            glass_time = itemView.findViewById(R.id.glass_time);
            glass_image = itemView.findViewById(R.id.glass_image);
            btn_book = itemView.findViewById(R.id.btn_book);
            how_people = itemView.findViewById(R.id.how_people);
            glass_name = itemView.findViewById(R.id.glass_name);
            glass_tech = itemView.findViewById(R.id.glass_tech);
            glass_old_money = itemView.findViewById(R.id.glass_old_money);
            glass_school = itemView.findViewById(R.id.glass_school);
            glass_new_money = itemView.findViewById(R.id.glass_new_money);

        }

        public void bindData(GetClassroomListBean.DataBean.ListBean bean) {
            // Loads the course picture into the row image and passes 140 and 120 as the size to
            // the loader.
            ImageLoader.loadImage(mContext, bean.getPictureUrl(), glass_image, 140, 120);
            how_people.setText(bean.getSelledCount() + "人预约");
            glass_name.setText(bean.getProductName());
            glass_tech.setText("讲师:" + bean.getDoctor());
            glass_school.setText(bean.getStoreName());

            // The pattern shows at most two decimals and drops trailing zeros: 88.0 is shown as 88
            // and 12.3 as 12.3.
            DecimalFormat df = new DecimalFormat("#.##");
            glass_new_money.setText("￥" + df.format(bean.getPriceSpecial()));
            // 加删除线
            glass_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            glass_old_money.getPaint().setAntiAlias(true);// 去除锯齿
            glass_old_money.setText("￥" + df.format(bean.getPrice()));

            // Splitting on a space keeps only the part before the first space of each date-time
            // value; a value without a space is shown whole.
            String[] start_time = bean.getDateStart().split(" ");
            String[] end_time = bean.getDateEnd().split(" ");

            glass_time.setText(start_time[0] + "~" + end_time[0]);
        }


    }

}
