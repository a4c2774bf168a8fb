/*
 * Shows TogetherListBean entries, each with a round head image, a name and a live countdown to its
 * expiry time. On each bind, onBindViewHolder fills the image and name and cancels any timer the
 * recycled holder still runs. It then either starts a one-second CountDownTimer for the time label
 * or removes an entry that has already expired. A timer that runs out also removes its entry.
 * Removals are posted to the RecyclerView given to the constructor and are followed by
 * notifyDataSetChanged. Every timer is also stored in countDownMap so that cancelAllTimers can
 * stop them all.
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
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.CollageViewHolder> {

    /**
     * Same list object the caller passed, so entries removed here on expiry also vanish from the
     * caller's list.
     */
    private List<GetTechServiceBean.ResultBean.TogetherListBean> mData;

    /**
     * Keyed by the hash code of each holder's time label, so each holder has one entry, and
     * rebinding a holder overwrites its previous timer.
     */
    private SparseArray<CountDownTimer> countDownMap;//倒计时集合
    private OnCollageListener mOnCollageListener;
    /**
     * Used only to post list removals so they run after the current bind.
     */
    private final RecyclerView mRecyclerView;

    public CollageAdapter(RecyclerView recyclerView, List<GetTechServiceBean.ResultBean.TogetherListBean> data) {
        mData = data;
        countDownMap = new SparseArray<>();
        mRecyclerView = recyclerView;
    }

    @Override
    public CollageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_collage, parent, false);
        return new CollageViewHolder(view);
    }

    public void setOnCollageListener(OnCollageListener onCollageListener) {
        mOnCollageListener = onCollageListener;
    }

    @Override
    public void onBindViewHolder(final CollageViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollageListener != null) {
                    // Reads mData at tap time with the position captured when the row was bound.
                    mOnCollageListener.onCollageClick(mData.get(position));
                }
            }
        });
        // A recycled holder may still run the timer of the item it showed before. Without this
        // cancel, that timer would keep writing the old item's time into this row and later remove
        // the old item.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // 按对象移除，避免多个条目依次移除时下标失效
        final GetTechServiceBean.ResultBean.TogetherListBean item = mData.get(position);
        // Expiry as epoch milliseconds from TimeUtil.strToDate2, compared with the device clock.
        long endTime = TimeUtil.strToDate2(item.getExpiryTime());
        long currentTime = System.currentTimeMillis();
        // Example: an expiry 90000 ms ahead gives a 90 s timer that ticks about once a second and
        // calls onFinish when it ends.
        if ((endTime - currentTime > 0)) {
            long time = endTime - currentTime;
            if (time > 0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows the remaining time as formatted by TimeUtil.getCountTimeByLong.
                        holder.mPlayer_time.setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // Shows zeros, then posts the removal of this entry and a full redraw.
                        holder.mPlayer_time.setText("00:00:00");
                        //到时移除
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mData.remove(item);//移除
                                notifyDataSetChanged();
                            }
                        });
                    }
                }.start();
                // Saving the timer lets cancelAllTimers reach it later.
                countDownMap.put(holder.mPlayer_time.hashCode(), holder.countDownTimer);//保存
            } else {
                holder.mPlayer_time.setText("00:00:00");
            }
        } else {
            // Already expired entries are removed at once. The removal is posted because
            // RecyclerView rejects dataset change notifications made while it is computing layout,
            // which is when binding happens.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mData.remove(item);//移除
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }


    public static class CollageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPlayer_image;
        private final TextView mPlayer_name;
        public final TextView mPlayer_time;
        /**
         * Timer currently driving this holder's label; it is replaced on each bind that starts a
         * new countdown.
         */
        public CountDownTimer countDownTimer;

        public CollageViewHolder(View itemView) {
            super(itemView);
            mPlayer_image = itemView.findViewById(R.id.player_image);
            mPlayer_name = itemView.findViewById(R.id.player_name);
            mPlayer_time = itemView.findViewById(R.id.player_time);
        }

        public void bindData(GetTechServiceBean.ResultBean.TogetherListBean bean) {
            // The crop size is 35 dp converted to pixels, while loadCircleImage receives 35 as
            // given.
            ImageLoader.loadCircleImage(mPlayer_image.getContext(), QiNiuImageUtils.setCropUrl(bean.getHeadImage(), DensityUtils.dip2px(35), DensityUtils.dip2px(35)), mPlayer_image, 35, 35);
            mPlayer_name.setText(bean.getName());
        }
    }

    public interface OnCollageListener {
        void onCollageClick(GetTechServiceBean.ResultBean.TogetherListBean bean);
    }

    /**
     * Cancels every stored timer but leaves the entries in the map. Until this is called, timers
     * keep ticking and can still remove entries when they finish.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size : " + countDownMap.size());
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

}
