/*
 * Lists comments on store goods. Each row shows a round avatar, the author name, reply and like
 * counts, the text, the date part of the creation time, and a like icon that reflects whether the
 * current user has liked it. A tap on the like area asks the listener to flip the like state for
 * that comment id. The adapter never changes the bean or the icon itself, so a like only shows
 * after the caller updates the data and the row is bound again. When a row is recycled, its
 * pending avatar load is cleared through Glide.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsCommentBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class StoreGoodsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<StoreGoodsCommentBean.ResultBean.ItemsBean> mlist;
    /**
     * The constructor always overwrites this with the pixel size of 35dp, which is used as both
     * the width and the height of the avatar request.
     */
    private int dp35 = 260 ;
    private PraiseClickListener praiseClickListener;
    private Context context;


    public StoreGoodsCommentAdapter(Context context, List<StoreGoodsCommentBean.ResultBean.ItemsBean> mlist){
        // DensityUtils.dip2px turns 35dp into pixels for the current screen, so the image request
        // matches the avatar's size on screen.
        dp35 = DensityUtils.dip2px(35.0F);
        this.mlist = mlist;
        this.context = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storegoodscomment, parent, false);
        return new StoreGoodsCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StoreGoodsCommentBean.ResultBean.ItemsBean bean = mlist.get(position);
        // QiNiuImageUtils.setWHUrl builds the avatar URL with a width and height of dp35 before
        // ImageLoader loads it as a circle.
        String headImge = QiNiuImageUtils.setWHUrl(bean.getHeadImage(), dp35, dp35);
        ImageLoader.loadCircleImage(context, headImge, ((StoreGoodsCommentViewHolder) holder).mImg_show);
        ((StoreGoodsCommentViewHolder) holder).mTv_name.setText(bean.getName());
        ((StoreGoodsCommentViewHolder) holder).tv_reply.setText("回复  ("+bean.getCommentNumber()+")");
        ((StoreGoodsCommentViewHolder) holder).tv_praise.setText("赞  ("+bean.getLikeNumber()+")");
        ((StoreGoodsCommentViewHolder) holder).tv_text.setText(bean.getContent());

        // 只显示日期部分
        String creationTime = bean.getCreationTime();
        // The time is split on spaces, and the first piece is kept only when there are at least
        // two. For example, "A B" becomes "A", while a value with no space is shown whole.
        String[] dates = creationTime.split(" ");
        if(dates != null && dates.length > 1){
            creationTime = dates[0];
        }
        ((StoreGoodsCommentViewHolder) holder).tv_date.setText(creationTime);

        // Both branches set a background, because a recycled holder would otherwise keep the
        // previous row's like icon.
        if(bean.isHasLike()){
            ((StoreGoodsCommentViewHolder) holder).img_praise.setBackgroundResource(R.drawable.icon_praise_true);
        }else {
            ((StoreGoodsCommentViewHolder) holder).img_praise.setBackgroundResource(R.drawable.icon_praise);
        }

        ((StoreGoodsCommentViewHolder) holder).ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told the state wanted after the tap, which is the opposite of
                // the current one: a liked comment sends false and an unliked comment sends true.
                if(praiseClickListener != null) {
                    if (bean.isHasLike()) {
                        praiseClickListener.onPraiseClickListene(bean.getId(), false);
                    } else {
                        praiseClickListener.onPraiseClickListene(bean.getId(), true);
                    }
                }
            }
        });
    }

    /**
     * This replaces any earlier listener, and with null, taps on the like area do nothing.
     */
    public void setonPraiseClickListene(PraiseClickListener mPraiseClickListener){
        this.praiseClickListener = mPraiseClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mlist != null) {
            return mlist.size();
        }
        return 0;
    }


    /**
     * The superclass hook runs first, and then only holders of this adapter's type have their
     * avatar cleared.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null && holder instanceof StoreGoodsCommentAdapter.StoreGoodsCommentViewHolder) {
            ImageView imageView = ((StoreGoodsCommentAdapter.StoreGoodsCommentViewHolder) holder).mImg_show;
            if (imageView != null) {
                // Glide.clear cancels any load still aimed at this ImageView, so an image meant
                // for an old row cannot land on the reused view.
                Glide.clear(imageView);
            }
        }
    }


    /**
     * 评论点赞 接口
     */
    public interface PraiseClickListener{
        /**
         * This gets the comment id and the like state the user asked for.
         */
        public void onPraiseClickListene(int id , boolean islike);
    }

     /**
      * This class is inner, not static, so the outer adapter can read its private view fields
      * directly when binding.
      */
     class StoreGoodsCommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg_show;
        private TextView mTv_name;
        private TextView tv_reply;
        private TextView tv_praise;
        private ImageView img_praise;
        private TextView tv_text;
        private TextView tv_date;
        private LinearLayout ll_praise;

        public StoreGoodsCommentViewHolder(View view) {
            super(view);
            mImg_show = (ImageView) view.findViewById(R.id.img_show);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            tv_praise = (TextView) view.findViewById(R.id.tv_praise);
            img_praise = (ImageView) view.findViewById(R.id.img_praise);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            ll_praise = (LinearLayout) view.findViewById(R.id.ll_praise);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {


        }
    }
}
