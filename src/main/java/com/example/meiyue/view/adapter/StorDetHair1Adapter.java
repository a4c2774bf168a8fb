/*
 * Binds a store's list of stylists, one row each, with a head image, name, served count, queue
 * status and a nested horizontal list of queue icons. That nested list gets a new
 * StorDetHairWaitAdapter on each bind, built from the row's line number and state. Taps on the row
 * or on the nested list open HairerDetailActivity with the item's id, sub user id and the distance
 * given to the constructor. Taps on the queue area reach the onClickItemCallBack only for state 0
 * or 1 and a non-zero line number, so the callback should be set through setOnClickItemItemBack
 * before rows are tapped.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.LayoutItemDecoration;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.HairerDetailActivity;

import java.util.List;

public class StorDetHair1Adapter extends RecyclerView.Adapter<StorDetHair1Adapter.Hair1ViewHolder> {

    private Context mContext;
    private List<StoreHairBean.ResultBean.ItemsBean> list;
    private String distance;
    private String shopname;
    /**
     * Set once in the constructor by converting 200dp to pixels. It is used as both width and
     * height of the requested head image.
     */
    private int img_w;
    /**
     * Stays null until setOnClickItemItemBack is called, and each use checks for null first.
     */
    public onClickItemCallBack mOnClickItemCallBack;

    /**
     * Receives the adapter position of the row whose queue area was tapped.
     */
    public interface onClickItemCallBack{
        void onClickLineup(int position);
    }

    public StorDetHair1Adapter(Context mContext, List<StoreHairBean.ResultBean.ItemsBean> list, String distance, String shopname) {
        this.mContext = mContext;
        this.list = list;
        this.distance = distance;
        this.shopname = shopname;
        img_w = DensityUtils.dip2px(200);
    }

    @Override
    public Hair1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Hair1ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stordethair1, parent, false),mContext);
    }

    @Override
    public void onBindViewHolder(Hair1ViewHolder holder, final int position) {
        final StoreHairBean.ResultBean.ItemsBean bean = list.get(position);
        String headerImg = bean.getHeaderImg();
        // A header path containing "default_icon" shows the local drawable instead. The drawable
        // is cleared first so a recycled holder does not keep the previous stylist's photo. Any
        // other path is loaded as a square of img_w pixels through QiNiuImageUtils.
        if(headerImg.contains("default_icon")){
            holder.mImg_head.setImageDrawable(null);
            holder.mImg_head.setBackgroundResource(R.drawable.default_hair);
        }else {
            ImageLoader.loadImage_noLoading(holder.itemView.getContext(),
                    QiNiuImageUtils.setWrapNotCropUrl(headerImg, img_w, img_w), holder.mImg_head);
        }
        holder.mTv_name.setText(bean.getSubName());
        int appointmentCount = bean.getAppointmentCount();
        // The served-count text is set only for a positive count. Otherwise it is emptied so a
        // recycled row does not show a stale count.
        if(appointmentCount>0){
            holder.tv_appointment.setText("服务过"+appointmentCount+"人");
        }else {
            holder.tv_appointment.setText("");
        }
        // Each bind gives the nested list a new horizontal layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerview.setLayoutManager(manager);
        holder.recyclerview.addItemDecoration(new LayoutItemDecoration(0));

        final int state = bean.getLeaderSubState();
        // States 0 and 1 show the red take-number button. A line number of 0 hides the progress
        // link and shows the zero-wait text. Otherwise, for example with lineNum 3 and lineMinute
        // 30, the text reads "前面还有3人,约等待30分钟". Any other state value leaves these three views as
        // the previous bind left them.
        if(state == 0||state == 1){
            holder.cardview_check.setBackgroundResource(R.color.color_ff3333);
            holder.cardview_check.setText("取号");
            if(bean.getLineNum()==0){
                holder.tv_lineup_jindu.setText("");
                holder.mTv_lineup.setText("前面还有0人，无需等待");
            }else {
                holder.tv_lineup_jindu.setText("进度 >>");
                holder.mTv_lineup.setText("前面还有"+bean.getLineNum()+"人,约等待"+bean.getLineMinute()+"分钟");
            }
        }else if(state == 2){
            holder.cardview_check.setBackgroundResource(R.color.color_grey_999999);
            holder.cardview_check.setText("休息中");
            holder.tv_lineup_jindu.setText("");
            holder.mTv_lineup.setText("复工时间待定");
        }

        //recyclerview
        StorDetHairWaitAdapter adapter = new StorDetHairWaitAdapter(mContext,bean.getLineNum(),state);
        // The nested adapter draws one icon per queued person, up to five, or a single rest icon
        // in state 2.
        holder.recyclerview.setAdapter(adapter);

        //点击取号和进度时回调
        holder.lin_lineup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(state == 0 || state == 1){
                    if(bean.getLineNum()!=0){
                        if(mOnClickItemCallBack!=null){
                            mOnClickItemCallBack.onClickLineup(position);
                        }
                    }
                }
            }
        });

        //点击进入理发师详情界面
        holder.recyclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HairerDetailActivity.Companion.startActivity(mContext,bean.getId(),bean.getSubUserId(),distance);
            }
        });

        //点击进入理发师详情界面
        holder.relat_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HairerDetailActivity.Companion.startActivity(mContext,bean.getId(),bean.getSubUserId(),distance);
            }
        });

        // The divider is hidden only under the last row.
        if(position == list.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Hair1ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg_head;
        public TextView mTv_name;
        public TextView tv_appointment;
        public TextView mTv_lineup;
        public TextView tv_lineup_jindu;
        public TextView cardview_check;
        public RecyclerView recyclerview;
        public Context mContext;
        public LinearLayout lin_lineup;
        public View view_line;
        public RelativeLayout relat_item;

        /**
         * The context is kept on the holder, and all view lookups are done once per holder.
         */
        public Hair1ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mImg_head = itemView.findViewById(R.id.img_head);
            mTv_name = itemView.findViewById(R.id.tv_name);
            tv_appointment = itemView.findViewById(R.id.tv_appointment);
            mTv_lineup = itemView.findViewById(R.id.tv_lineup);
            tv_lineup_jindu = itemView.findViewById(R.id.tv_lineup_jindu);
            cardview_check = itemView.findViewById(R.id.cardview_check);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            lin_lineup = itemView.findViewById(R.id.lin_lineup);
            view_line = itemView.findViewById(R.id.view_line);
            relat_item = itemView.findViewById(R.id.relat_item);
            // Each touch reaching the nested list is fed to this detector, and a single tap
            // becomes performClick, which runs the click listener set in onBindViewHolder.
            // Returning false never intercepts, so the nested list still scrolls and receives
            // every event.
            final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return recyclerview.performClick();
                }
            });
            recyclerview.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    tapDetector.onTouchEvent(e);
                    return false;
                }
            });
        }
    }

    /**
     * Replaces any earlier callback. Passing null turns queue-area taps into no-ops.
     */
    public void setOnClickItemItemBack(onClickItemCallBack onClickItemCallBack){
        mOnClickItemCallBack = onClickItemCallBack;
    }
}
