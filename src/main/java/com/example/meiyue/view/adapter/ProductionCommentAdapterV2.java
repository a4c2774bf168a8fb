/*
 * Shows paged comments, one item_production_comment row per ItemsBean, and lets the user like,
 * unlike or answer them. setData replaces the held list and addData appends to it, and both notify
 * so rows rebind. Tapping the comment count asks the registered ClickListener to act, after
 * checking login and whether the stored user's id equals the comment owner's id. Tapping the like
 * icon or count calls AddLike or RemoveLike and, only on a successful reply, updates both the row
 * and the ItemsBean it shows, so a later rebind keeps the new state.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

public class ProductionCommentAdapterV2 extends RecyclerView.Adapter<ProductionCommentAdapterV2.CommentViewHolder> {
    private List<GetPagedCommentBean.ResultBean.ItemsBean> mData;
    /**
     * Optional; while it is null, taps on the comment count do nothing, not even the login
     * redirect.
     */
    private ClickListener listener;

    public ProductionCommentAdapterV2(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        mData = data;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_production_comment, parent, false));
    }

    public List<GetPagedCommentBean.ResultBean.ItemsBean> getData() {
        return mData;
    }

    public void setData(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        // addAll runs on the held list, so mData must already be non-null here.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        holder.bindData(mData.get(position));

        // Only the comment count is clickable for the listener, not the whole row.
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A logged-out user is sent to the login screen instead of the listener.
                    if (MyApplication.ISLOGIN) {
                        boolean isOwner = false;
                        // Hawk yields null when no user info is stored, which leaves isOwner
                        // false; otherwise the two ids are compared with ==.
                        UserInfo.InfoBean userInfoBean = (UserInfo.InfoBean) Hawk.get("USER_INFO", null);
                        if (userInfoBean != null && userInfoBean.getId() == mData.get(position).getOwnerUserId()) {
                            isOwner = true;
                        }
                        listener.click(isOwner, mData.get(position));
                    } else {
                        UserLoginActivity.starActivity(holder.itemView.getContext());
                    }
                }
            }
        });
    }

    public void setOnClickListener(ClickListener listen) {
        listener = listen;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public interface ClickListener {
        void click(boolean isSelf, GetPagedCommentBean.ResultBean.ItemsBean bean);
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;

        public ImageView comment_image;        //评论人头像
        public TextView comment_time;        //评论时间
        public TextView comment_name;        //评论者昵称
        public TextView comment_detail;      //评论内容
        /**
         * The like icon and like count share one click handler, set in bindData.
         */
        private ImageView iv_good;          //点赞
        private TextView tv_good, tv_comment;           //点赞数量，评论数量

        public CommentViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            comment_image = (ImageView) itemView.findViewById(R.id.comment_image);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            comment_detail = (TextView) itemView.findViewById(R.id.comment_detail);
        }

        public void bindData(final GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
            // Loads the avatar as a circle from the address setUrl builds with 40 by 40 sizes.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(modelBean.getHeadImage(), 40, 40), comment_image);
            // Both branches set icon and color, so a reused holder never keeps another row's like
            // state.
            if (modelBean.isHasLike()) {
                Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
            } else {
                Glide.with(mContext).load(R.drawable.icon_good).into(iv_good);
                tv_good.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            }
            comment_time.setText(modelBean.getCreationTime());
            comment_name.setText(modelBean.getName());
            // Made on each bind so it acts on the bean bound now, not on one a reused holder
            // showed before.
            View.OnClickListener likeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beLike(modelBean);
                }
            };
            iv_good.setOnClickListener(likeListener);
            tv_good.setOnClickListener(likeListener);

            // Counts are turned into strings with + "" because setText with a bare int would be
            // read as a resource id.
            tv_comment.setText(modelBean.getCommentNumber() + "");
            tv_good.setText(modelBean.getLikeNumber() + "");
            // Drawn as a reply only when the target type is 0 and a target user name is present;
            // otherwise the content is shown alone.
            if (modelBean.getCommentTargetType() == 0 && !TextUtils.isEmpty(modelBean.getTargetUserName())) {
                SpannableString sp = new SpannableString("回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent());
                //给被回复者昵称着色，Spanned.SPAN_INCLUSIVE_EXCLUSIVE表示包含起始位置、不包含结束位置
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#28CFC7")), 3, modelBean.getTargetUserName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                comment_detail.setText(sp);
            } else
                comment_detail.setText(modelBean.getContent());
        }

        /**
         * Toggles the like on the server depending on hasLike, then mirrors the result locally; a
         * logged-out user goes to login and no request is sent.
         */
        private void beLike(final GetPagedCommentBean.ResultBean.ItemsBean bean) {
            if (MyApplication.ISLOGIN) {
                if (!bean.isHasLike()) {
                    // The second argument, 0, is passed both here and to RemoveLike.
                    Api.getUserServiceIml().AddLike(MyApplication.Token, 0, bean.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 response) {
                            // Nothing changes on screen or in the bean unless the response reports
                            // success.
                            if (response.isSuccess()) {
                                Glide.with(mContext).load(R.drawable.icon_gooding).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.good));
                                bean.setHasLike(true);
                                // The bean is changed along with the view, so a count of 5 becomes
                                // 6 and stays 6 when the row is rebound.
                                bean.setLikeNumber(bean.getLikeNumber() + 1);
                                tv_good.setText(bean.getLikeNumber() + "");
                            }
                        }
                    }));
                } else {
                    Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, bean.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 response) {
                            if (response.isSuccess()) {
                                Glide.with(mContext).load(R.drawable.icon_good).into(iv_good);
                                tv_good.setTextColor(mContext.getResources().getColor(R.color.hint_color));
                                bean.setHasLike(false);
                                // Mirrors the like branch, so a count of 6 drops back to 5.
                                bean.setLikeNumber(bean.getLikeNumber() - 1);
                                tv_good.setText(bean.getLikeNumber() + "");
                            }
                        }
                    }));
                }
            } else {
                // Uses the holder's context, since a ViewHolder cannot start an activity by
                // itself.
                UserLoginActivity.starActivity(mContext);
            }
        }
    }
}
