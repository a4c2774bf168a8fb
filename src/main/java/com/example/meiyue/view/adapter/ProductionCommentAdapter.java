/*
 * Shows production comments, one item_production_comment row per ModelBean, from a list the
 * adapter holds rather than copies. setData replaces the list and addData appends to it, and both
 * notify so rows rebind. A tap on a row tells the registered ClickListener which comment was
 * tapped and whether its account number matches the member code stored with Hawk. Rows whose
 * message type is 1 are drawn as replies, with the target nickname colored.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ProductionCommentListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ProductionCommentAdapter extends RecyclerView.Adapter<ProductionCommentAdapter.CommentViewHolder> {
    private List<ProductionCommentListBean.DataBean.ModelBean> mData;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private ClickListener listener;

    public ProductionCommentAdapter(List<ProductionCommentListBean.DataBean.ModelBean> data) {
        mData = data;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_production_comment, parent, false));
    }

    public List<ProductionCommentListBean.DataBean.ModelBean> getData() {
        return mData;
    }

    public void setData(List<ProductionCommentListBean.DataBean.ModelBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<ProductionCommentListBean.DataBean.ModelBean> data) {
        // addAll runs on the held list, so mData must already be non-null here.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        // A new listener is set on every bind, so a reused row always reports the comment at the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    boolean isOwner = false;
                    // Hawk returns "" when no member code is stored, so nothing matches then, and
                    // equals on a string with a null account number gives false, leaving isOwner
                    // false.
                    String memberCode = Hawk.get("USER_MEMBERCODE", "");
                    if (memberCode.equals(mData.get(position).getAccountNo())) {
                        isOwner = true;
                    }
                    listener.click(isOwner, mData.get(position));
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

    /**
     * isSelf is true only when the comment's account number equals the stored member code.
     */
    public interface ClickListener {
        void click(boolean isSelf, ProductionCommentListBean.DataBean.ModelBean bean);
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        public ImageView comment_image;        //评论人头像
        public TextView comment_time;        //评论时间
        public TextView comment_name;        //评论者昵称
        public TextView comment_detail;      //评论内容

        public CommentViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            comment_image = (ImageView) itemView.findViewById(R.id.comment_image);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            comment_name = (TextView) itemView.findViewById(R.id.comment_name);
            comment_detail = (TextView) itemView.findViewById(R.id.comment_detail);
        }

        public void bindData(ProductionCommentListBean.DataBean.ModelBean bean) {
            // The avatar is loaded as a circle at 40 by 40 through the holder's own context.
            ImageLoader.loadTechCircleImage(mContext, bean.getHeadImg(), comment_image, 40, 40);
            comment_time.setText(bean.getCreatedOn());
            comment_name.setText(bean.getNickName());
            // Type 1 means a reply; any other type shows the message text alone.
            if (bean.getMessageType() == 1) {
                SpannableString sp = new SpannableString("回复 " + bean.getTargetNickName() + ":" + bean.getMessage());
                //给被回复者昵称着色，Spanned.SPAN_INCLUSIVE_EXCLUSIVE表示包含起始位置、不包含结束位置
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#28CFC7")), 3, bean.getTargetNickName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                comment_detail.setText(sp);
            } else
                comment_detail.setText(bean.getMessage());
        }
    }
}
