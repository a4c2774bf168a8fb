/*
 * Shows a list of comment items in a RecyclerView, each row with an avatar, name, time, content, a
 * reply count and a like count. The adapter keeps the item list and hands each item to its view
 * holder, which fills the row and toggles likes through the user service. A like changes the item
 * in place, and redraws the row, only after the server reports success. Row taps take one of two
 * paths chosen at construction: the flag opens the comment page, otherwise an externally set
 * listener is told whether the current user owns the comment. Both the like path and the tap path
 * send users who are not logged in to the login screen.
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
import com.example.meiyue.view.activity.ProductionCommentActivityV22;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class PostCommetnAdapter extends   RecyclerView.Adapter<PostCommetnAdapter.PostCommetnViewHolder>{

    /**
     * The constructor and setData keep the passed list itself, so addData appends into that same
     * list object; it may be null, which getItemCount treats as empty.
     */
    private List<GetPagedCommentBean.ResultBean.ItemsBean> mData;
    private int mType;
    /**
     * Chooses the row-tap behavior in onBindViewHolder: true opens the comment page, false
     * forwards the tap to listener.
     */
    private  boolean mFlag;
    private  Context mContext;
    public PostCommetnAdapter (List<GetPagedCommentBean.ResultBean.ItemsBean> data ,int type,boolean flag,Context context){
            this.mData=data;
            this.mType=type;
            this.mFlag=flag;
            this.mContext=context;
    }
    /**
     * Every row inflates the same layout, whatever viewType is.
     */
    @Override
    public PostCommetnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_comment, parent, false);
        // 实例化viewholder
        return new  PostCommetnViewHolder(v,mType);
    }

    public List<GetPagedCommentBean.ResultBean.ItemsBean> getData() {
        return mData;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setData(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        mData =data;
        notifyDataSetChanged();
    }
    /**
     * Needs a non-null list set first, since addAll is called on it directly.
     */
    public void addData(List<GetPagedCommentBean.ResultBean.ItemsBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class  PostCommetnViewHolder extends RecyclerView.ViewHolder {
        public ImageView comment_image;
        public TextView comment_time;
        public TextView comment_name;
        public TextView comment_detail;
        private ImageView iv_good;
        private TextView tv_comment;
        private TextView tv_good;
        private int mType;
        private Context mContext;
        /**
         * The item last bound to this holder. RecyclerView reuses holders, so the like callbacks
         * compare against it by reference. A response that arrives after the holder was rebound to
         * another item then updates only that item's data, not the views now showing something
         * else.
         */
        private GetPagedCommentBean.ResultBean.ItemsBean mItem;
        public PostCommetnViewHolder(View v, int type) {
            super(v);
            // The item view's context is used for Glide, resources and starting the login page.
            mContext = v.getContext();
            comment_image = (ImageView) v.findViewById(R.id.comment_image);
            comment_time=(TextView)v.findViewById(R.id.comment_time);
            comment_name=(TextView)v.findViewById(R.id.comment_name);
            comment_detail=(TextView)v.findViewById(R.id.comment_detail);

            iv_good = (ImageView) v.findViewById(R.id.iv_good);
            tv_comment=(TextView)v.findViewById(R.id.tv_comment);
            tv_good=(TextView)v.findViewById(R.id.tv_good);
        }

        public void bindData(final GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
            mItem = modelBean;
            // The avatar URL is built from the head image with the size arguments 40 and 40, then
            // drawn as a circle.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(modelBean.getHeadImage(),40,40), comment_image);
           // Both branches set the icon and the text color. A reused holder would otherwise keep
           // the previous item's like state.
           if (modelBean.isHasLike()){
               Glide.with(mContext)
                       .load(R.mipmap.commont_good_click)
                       .into(iv_good);
               tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
           }else {
               Glide.with(mContext)
                       .load(R.mipmap.commont_good)
                       .into(iv_good);
               tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
           }
            comment_time.setText(modelBean.getCreationTime());
            comment_name.setText(modelBean.getName());
            // One listener serves both the icon and the count, so tapping either one toggles the
            // like.
            View.OnClickListener good=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        beLike(modelBean);
                }
            };
            iv_good.setOnClickListener(good);
            tv_good.setOnClickListener(good);
            tv_comment.setText(String.format(mContext.getResources().getString(R.string.comment_num_string),modelBean.getCommentNumber()));
            tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string),modelBean.getLikeNumber()));
            // A comment with target type 0 and a non-empty target name is shown as a reply. For
            // name "Amy" and content "hi" the text is "回复 Amy:hi". The prefix "回复 " is 3
            // characters, so the span runs from 3 to 3+3=6 and colors only "Amy".
            if (modelBean.getCommentTargetType()==0 && !TextUtils.isEmpty(modelBean.getTargetUserName())) {
                String str = "回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent();
                SpannableString spannableString =new SpannableString(str);
                ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#28CFC7"));
                spannableString.setSpan(what, 3, modelBean.getTargetUserName().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                comment_detail.setText(spannableString);
            }else {
                comment_detail.setText(modelBean.getContent());
            }
        }
        /**
         * When logged in, the current hasLike value picks the request: AddLike if not yet liked,
         * RemoveLike if liked. The item changes only inside the success branch, so a failed or
         * unsuccessful response leaves both the data and the row as they were.
         */
        private  void  beLike(final GetPagedCommentBean.ResultBean.ItemsBean modelBean ){
                   if (MyApplication.ISLOGIN) {
                       if (!modelBean.isHasLike()){
                           Api.getUserServiceIml().AddLike(MyApplication.Token,0,modelBean.getId(), new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                               @Override
                               public void onNext(NetBaseBeanV2 response) {
                                   if (response.isSuccess()){
                                       modelBean.setHasLike(true);
                                       // The count is adjusted locally rather than fetched again,
                                       // e.g. 5 becomes 6.
                                       modelBean.setLikeNumber(modelBean.getLikeNumber() + 1);
                                       if (mItem == modelBean) {
                                           Glide.with(mContext)
                                                   .load(R.mipmap.commont_good_click)
                                                   .into(iv_good);
                                           tv_good.setTextColor(mContext.getResources().getColor(R.color.c_ff526a));
                                           tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                                       }
                                   }
                               }
                           }));
                       }else {

                           Api.getUserServiceIml().RemoveLike(MyApplication.Token,0,modelBean.getId(), new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                               @Override
                               public void onNext(NetBaseBeanV2 response) {
                                   if (response.isSuccess()){
                                       modelBean.setHasLike(false);
                                       // Mirrors the add case, e.g. 6 goes back to 5.
                                       modelBean.setLikeNumber(modelBean.getLikeNumber() -1);
                                       if (mItem == modelBean) {
                                           Glide.with(mContext)
                                                   .load(R.mipmap.commont_good)
                                                   .into(iv_good);
                                           tv_good.setTextColor(mContext.getResources().getColor(R.color.write_info_text));
                                           tv_good.setText(String.format(mContext.getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                                       }
                                   }
                               }
                           }));
                       }

                   } else {
                       // A user who is not logged in gets the login page, and no request is sent.
                       UserLoginActivity.starActivity(mContext);
                   }
        }
    }

    @Override
    public void onBindViewHolder(final PostCommetnViewHolder holder, final int position) {
        // The click listener is set again on every bind, so it always refers to the item at this
        // holder's current position.
        final GetPagedCommentBean.ResultBean.ItemsBean modelBean = mData.get(position);
        holder.bindData(modelBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In flag mode, a logged-in user opens the comment page with this comment's id and
                // name.
                if (mFlag){
                    if (MyApplication.ISLOGIN) {
                        // 启动评论页面
                        ProductionCommentActivityV22.start(mContext, modelBean.getId(),modelBean.getName());
                    } else {
                        // 启动登录页面
                        UserLoginActivity.starActivity(mContext);
                    }
                }else {
                    // With no listener set, taps in this mode do nothing, not even the login
                    // prompt.
                    if (listener != null) {
                        if (MyApplication.ISLOGIN) {
                            boolean b;
                           // Reads the cached user info stored under "USER_INFO". The flag b is
                           // true only when that info exists and its id equals the comment's owner
                           // id; a missing record gives false.
                           UserInfo.InfoBean UserInfobean = Hawk.get("USER_INFO", null);// 获取到用户数据
                           b = UserInfobean != null && UserInfobean.getId() == mData.get(position).getOwnerUserId();
                            listener.click(b,mData.get(position));
                        } else {
                            // 启动登录页面
                            UserLoginActivity.starActivity(holder.itemView.getContext());
                        }
                    }
                }
            }
        });
    }
    /**
     * Receives row taps when mFlag is false; it stays in place until it is replaced.
     */
    private  ProductionCommentAdapterV22.ClickListener listener;
    public void setOnClickListener(ProductionCommentAdapterV22.ClickListener listener) {
            this.listener = listener;
        }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }
    /**
     * 设置布局的监听
     */
    public interface ClickListener {
        /**
         * b tells whether the logged-in user owns item.
         */
        void click(boolean b,GetPagedCommentBean.ResultBean.ItemsBean item);
    }

}
