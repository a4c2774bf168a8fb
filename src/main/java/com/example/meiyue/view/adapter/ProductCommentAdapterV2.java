/*
 * Shows product evaluations in a RecyclerView, one item_tech_comment row per entry, from a list
 * the adapter holds rather than copies. setDatas swaps that list and addDatas appends to it, and
 * both call notifyDataSetChanged so every visible row rebinds. Each CommentViewHolder looks up its
 * views once and builds a horizontal nested RecyclerView for the comment's images. bindData then
 * fills avatar, name, rating, product name, text, date and images from one ItemsBean.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetEvaluationListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapterV2 extends RecyclerView.Adapter<ProductCommentAdapterV2.CommentViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows; the list object passed in is kept
     * as is, so later changes to it appear after the next notify.
     */
    private List<GetEvaluationListBean.ResultBean.ItemsBean> mDatas;

    //上下文
    private Activity mContext;

    public ProductCommentAdapterV2(Activity context, List<GetEvaluationListBean.ResultBean.ItemsBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(List<GetEvaluationListBean.ResultBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Calls addAll on the held list itself, so mDatas must already be non-null here, given through
     * the constructor or setDatas.
     */
    public void addDatas(List<GetEvaluationListBean.ResultBean.ItemsBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row take layout params from it.
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tech_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }


    static class CommentViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        //评价人头像
        public ImageView iv_icon;
        //评价人昵称
        public TextView tv_name;
        //关注
        public TextView tv_good;
        public MaterialRatingBar rating_bar;
        //评论时间
        public TextView comment_time;
        //删除
        public TextView delete_text;
        //项目名称
        public TextView product_name;
        //评论内容
        public TextView tv_content;


        //图片布局
        public RecyclerView nv;

        public CommentViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            rating_bar = (MaterialRatingBar) itemView.findViewById(R.id.rating_bar);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            delete_text = (TextView) itemView.findViewById(R.id.delete_text);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            nv = (RecyclerView) itemView.findViewById(R.id.nv);
            rating_bar.setNumStars(5);
            // The image strip scrolls sideways and is built once per holder with an empty list;
            // bindData reuses this adapter by casting nv.getAdapter(), so the type set on the next
            // line must stay TechDetailCommentAdapterV2.
            nv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            nv.setAdapter(new TechDetailCommentAdapterV2(new ArrayList<String>()));
        }

        public void bindData(GetEvaluationListBean.ResultBean.ItemsBean itemsBean) {
            // The avatar is loaded as a circle with 40 by 40 sizes given both to setUrl and to the
            // loader.
            ImageLoader.loadCircleImage(tv_content.getContext(), QiNiuImageUtils.setUrl(itemsBean.getHeadImage(), 40, 40), iv_icon, 40, 40);
            tv_name.setText(itemsBean.getName());
            // The star value is doubled into secondary progress on the five-star bar, so a star of
            // 4 becomes 8 and 0 stays 0.
            rating_bar.setSecondaryProgress(itemsBean.getStar() * 2);
            product_name.setText("[预订] " + itemsBean.getProductName());
            tv_content.setText(itemsBean.getContent());
            // Only the part before the first space is shown, so "A B" shows "A" and a value with
            // no space is shown whole; null or empty clears the text so a reused row drops the
            // previous date.
            if (!TextUtils.isEmpty(itemsBean.getCreationTime())) {
                comment_time.setText(itemsBean.getCreationTime().split(" ")[0]);
            } else {
                comment_time.setText("");
            }
            TechDetailCommentAdapterV2 adapter = (TechDetailCommentAdapterV2) nv.getAdapter();
            // Holders are reused across rows, so every bind either hands the nested adapter this
            // comment's image list or calls clearData, never leaving it untouched.
            if (itemsBean.getImageUrlArray() != null && itemsBean.getImageUrlArray().size() > 0) {
                adapter.setDatas(itemsBean.getImageUrlArray());
            } else {
                adapter.clearData();
            }
        }
    }
}
