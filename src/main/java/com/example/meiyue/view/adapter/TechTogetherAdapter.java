/*
 * Shows group entries as rows with an avatar, a name, a product image and a live countdown to each
 * entry's expiry time; tapping a row opens the product detail screen for that entry's goods id.
 * Each bind compares the parsed expiry with the current clock. An already expired row is removed
 * on a posted message. Any other row gets a one-second CountDownTimer that removes it when it
 * finishes. Timers are kept on the holder and also in countDownMap, so cancelAllTimers can stop
 * them, and setData calls it before swapping the list.
 */
package com.example.meiyue.view.adapter;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetTechDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;

import java.util.ArrayList;
import java.util.List;

public class TechTogetherAdapter extends RecyclerView.Adapter<TechTogetherAdapter.TechViewHolder> {


    /**
     * The constructor stores the caller's list by reference, so expired rows are removed from that
     * same list in place.
     */
    private List<GetTechDetailBean.TogetherListBean> mData;

    /**
     * Used only to post removals, so the list change and notifyDataSetChanged run after the
     * current bind pass rather than inside it.
     */
    private final RecyclerView mRecyclerView;
    /**
     * Keyed by the hash code of the holder's time TextView, so rebinding a recycled holder
     * overwrites its own earlier entry instead of adding one.
     */
    private SparseArray<CountDownTimer> countDownMap;


    public TechTogetherAdapter(RecyclerView mRecyclerView, ArrayList<GetTechDetailBean.TogetherListBean> together_list) {
        this.mData = together_list;
        this.mRecyclerView = mRecyclerView;
        countDownMap = new SparseArray<>();
    }

    @Override
    public TechViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TechViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_together, parent, false));
    }

    @Override
    public void onBindViewHolder(final TechViewHolder holder, final int position) {
        //具体数据绑定
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the goods id with the position captured when this row was bound.
                TechProductDetailFragmentContainerActivity.start(v.getContext(), mData.get(position).getGoodsId());

            }
        });


        holder.bindData(mData.get(position));
        // Holders are recycled, so the timer from an earlier bind must stop first; otherwise it
        // would keep writing into this row's text and later remove its old item.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // 按对象删除，前面的条目被删除后 position 会失效
        final GetTechDetailBean.TogetherListBean item = mData.get(position);
        long currentTime = System.currentTimeMillis();
        // The expiry string is turned into a time by TimeUtil.strToDate2 and compared with
        // System.currentTimeMillis, so both are treated as milliseconds.
        long time = TimeUtil.strToDate2(mData.get(position).getExpiryTime());
        // An expiry at or before now shows 00:00:00 and removes the row without creating a timer.
        if (time <= currentTime){
            //删除这个item
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    holder.player_time.setText("00:00:00");
                    mData.remove(item);
                    notifyDataSetChanged();
                }
            });
            // Returning here keeps an expired row from getting a timer.
            return;
        }
        // Remaining milliseconds: an expiry 90 s ahead gives 90000, so onTick runs about once a
        // second and onFinish fires after about 90 s.
        long secondTime = time - currentTime;
        if (secondTime > 0) {
            holder.countDownTimer = new CountDownTimer(secondTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick redraws the remaining time, formatted by
                    // TimeUtil.getCountTimeByLong.
                    holder.player_time.setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    //删除这个item
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    holder.player_time.setText("00:00:00");
                                    // Removal is by object, so if the item is already gone,
                                    // List.remove returns false and the list stays unchanged.
                                    mData.remove(item);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            }.start();
            // Recorded so that cancelAllTimers can still reach this timer after the holder is
            // rebound to another item.
            countDownMap.put(holder.player_time.hashCode(), holder.countDownTimer);
        } else {
            holder.player_time.setText("00:00:00");
        }

    }

    @Override
    public int getItemCount() {
        if (null != mData) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public void setData(List<GetTechDetailBean.TogetherListBean> together_list) {
        mData = together_list;
        // Old timers are cancelled before the map is replaced; the other order would lose the only
        // references to them and leave them running.
        cancelAllTimers();
        countDownMap = new SparseArray<>();
        notifyDataSetChanged();
    }



    /**
     * Cancels every timer in the map and skips null entries. An empty or null map does nothing.
     */
    public  void cancelAllTimers() {
        if(countDownMap==null){
            return;
        }
        Log.e("TAG", "size : " + countDownMap.size());
        int size = countDownMap.size();
        for (int i=0; i<size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if(cdt !=null) {
                cdt.cancel();
            }
        }

    }


    public static class TechViewHolder extends RecyclerView.ViewHolder {

        private ImageView player_image;//头像
        public TextView player_time;//时间
        private TextView player_name;
        private ImageView player_product_image;

        /**
         * The timer that currently drives player_time; each bind replaces it.
         */
        public CountDownTimer countDownTimer;


        public TechViewHolder(View itemView) {
            super(itemView);
            player_image = (ImageView) itemView.findViewById(R.id.player_image);
            player_time = (TextView) itemView.findViewById(R.id.player_time);
            player_name = (TextView) itemView.findViewById(R.id.player_name);

            player_product_image = (ImageView) itemView.findViewById(R.id.player_product_image);

        }

        public void bindData(GetTechDetailBean.TogetherListBean mDatum) {

            // The avatar URL is cropped to a 35 dp square and loaded as a circle.
            String headImage = QiNiuImageUtils.setCropUrl(mDatum.getHeadImage(), DensityUtils.dip2px(35), DensityUtils.dip2px(35));
            ImageLoader.loadCircleImage(player_image.getContext(), headImage, player_image, 35, 35);

            player_name.setText(mDatum.getName());
            ImageLoader.loadImage(player_product_image.getContext(), QiNiuImageUtils.setUrl(mDatum.getImage(), 150, 136), player_product_image, 150, 136);

        }

    }
}
