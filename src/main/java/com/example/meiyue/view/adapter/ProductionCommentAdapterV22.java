/*
 * Shows a paged list of comments in a RecyclerView, one row per item, with avatar, time, name,
 * like state and text. The adapter holds one list that setData replaces and addData appends to,
 * and each call redraws every row. A row tap reaches the registered ClickListener only for a
 * logged-in user, with a flag for whether that user wrote the comment; otherwise it opens the
 * login screen. The like icon and count toggle the like through AddLike or RemoveLike. Only when
 * the server reports success do they update both the bean and the row in place.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ProductionCommentAdapterV22 extends RecyclerView.Adapter<ProductionCommentAdapterV22.CommentViewHolder> {

    /**
     * Kept by reference, not copied: addData appends into this same list, so it must be non-null
     * and mutable by then, while getItemCount treats null as an empty list.
     */
    private List<GetPagedCommentBean.ResultBean.ItemsBean> mData;
    private ProductionCommentAdapterV22.ClickListener listener;

    public ProductionCommentAdapterV22(List<GetPagedCommentBean.ResultBean.ItemsBean> mDatas) {
        this.mData = mDatas;
    }

    @Override
    public ProductionCommentAdapterV22.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_comment, parent, false));
    }

    public List<GetPagedCommentBean.ResultBean.ItemsBean> getData() {
        return mData;
    }

    public void setData(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        this.mData = data;
        // Any list size or order change is reported as a full refresh, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    public void addData(List<GetPagedCommentBean.ResultBean.ItemsBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ProductionCommentAdapterV22.CommentViewHolder holder, final int position) {
        final ProductionCommentAdapterV22.CommentViewHolder commentViewHolder = holder;
        // The index is fixed when the row is bound, and the click handler reads mData at that
        // index only when tapped.
        final int realPostion = position;
        commentViewHolder.bindData(mData.get(realPostion));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a tap does nothing, not even the login redirect.
                if (listener != null) {
                    if (MyApplication.ISLOGIN) {
                        // The cached user may be absent from Hawk, in which case the comment is
                        // reported as not the user's own; otherwise it is their own when the
                        // stored user id equals the comment's owner id.
                        UserInfo.InfoBean userInfo = Hawk.get("USER_INFO", null);
                        boolean isSelfComment = false;
                        if (userInfo != null) {
                            isSelfComment = (userInfo.getId() == mData.get(realPostion).getOwnerUserId());
                        }
                        listener.click(isSelfComment, mData.get(realPostion));
                    } else {
                        UserLoginActivity.starActivity(commentViewHolder.itemView.getContext());
                    }
                }
            }
        });
    }

    public void setOnClickListener(ProductionCommentAdapterV22.ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null != mData ? mData.size() : 0;
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        /**
         * 头像
         */
        public ImageView comment_image;
        /**
         * 时间
         */
        public TextView comment_time;
        /**
         * 姓名
         */
        public TextView comment_name;
        /**
         * 内容
         */
        public TextView comment_detail;

        private TextView tv_good;
        private ImageView iv_good;
        private View tv_comment;

        /**
         * 构造方法
         *
         * @param view 布局文件
         */
        public CommentViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            iv_good = view.findViewById(R.id.iv_good);
            tv_comment = view.findViewById(R.id.tv_comment);
            // The comment button is hidden for every row this holder creates.
            tv_comment.setVisibility(View.GONE);
            tv_good = view.findViewById(R.id.tv_good);

            comment_image = view.findViewById(R.id.comment_image);
            comment_time = view.findViewById(R.id.comment_time);
            comment_name = view.findViewById(R.id.comment_name);
            comment_detail = view.findViewById(R.id.comment_detail);
        }

        /**
         * 为控件绑定数据
         *
         * @param modelBean 数据源
         */
        public void bindData(final GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
            // The avatar URL is built for a 40 by 40 image through QiNiuImageUtils and drawn
            // clipped to a circle.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(modelBean.getHeadImage(), 40, 40), comment_image);

            // The starting like state comes from the bean; these two branches must draw the same
            // icon and colour as the success branches in beLike, or a rebound row would look
            // different from one just toggled.
            if (modelBean.isHasLike()) {
                Glide.with(mContext).load(R.mipmap.commont_good_click).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
            } else {
                Glide.with(mContext).load(R.mipmap.commont_good).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
            }

            comment_time.setText(modelBean.getCreationTime());
            comment_name.setText(modelBean.getName());

            // One listener serves both the icon and the count, so tapping either toggles the like.
            View.OnClickListener likeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beLike(modelBean);
                }
            };
            iv_good.setOnClickListener(likeClickListener);
            tv_good.setOnClickListener(likeClickListener);
            // The count is shown through the zan_string format resource, the same call beLike
            // repeats after a change.
            tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));

            // A reply is shown only when the target type is 0 and a target name exists. The name
            // is coloured starting at index 3, just past the three-character reply prefix. For a
            // target "Ann" and content "hi", the text becomes the prefix plus "Ann:hi", and
            // characters 3 to 5 are coloured.
            if (modelBean.getCommentTargetType() == 0 && !TextUtils.isEmpty(modelBean.getTargetUserName())) {
                String content = "回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent();
                SpannableString spannableString = new SpannableString(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#28CFC7"));
                spannableString.setSpan(foregroundColorSpan, 3, 3 + modelBean.getTargetUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                comment_detail.setText(spannableString);
            } else {
                comment_detail.setText(modelBean.getContent());
            }
        }

        /**
         * Sends a request for the opposite of the bean's current like state, using the global
         * token and target type 0, or opens login when the user is not logged in.
         */
        private void beLike(GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
            if (MyApplication.ISLOGIN) {
                if (!modelBean.isHasLike()) {
                    // The ProgressSubscriber is built with false and a null context. The row
                    // changes only in onNext when isSuccess is true, so a failed request leaves
                    // the icon, colour and count as they were.
                    Api.getUserServiceIml().AddLike(MyApplication.Token, 0, modelBean.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 bean) {
                            if (bean.isSuccess()) {
                                Glide.with(mContext).load(R.mipmap.commont_good_click).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
                                // Writing the new state back into the bean keeps the row correct
                                // after it scrolls away and is rebound from mData.
                                modelBean.setHasLike(true);
                                modelBean.setLikeNumber(modelBean.getLikeNumber() + 1);
                                tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                            }
                        }
                    }));
                } else {
                    Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, modelBean.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 bean) {
                            if (bean.isSuccess()) {
                                Glide.with(mContext).load(R.mipmap.commont_good).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
                                modelBean.setHasLike(false);
                                // The count drops by one, mirroring the increment above; for
                                // example, 5 likes becomes 4 after a successful removal.
                                modelBean.setLikeNumber(modelBean.getLikeNumber() - 1);
                                tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                            }
                        }
                    }));
                }
            } else {
                UserLoginActivity.starActivity(mContext);
            }
        }
    }

    /**
     * Receives the tapped comment and whether the logged-in user owns it; it is called only after
     * the login check passes.
     */
    public interface ClickListener {
        void click(boolean isSelfComment, GetPagedCommentBean.ResultBean.ItemsBean itemBean);
    }
}
