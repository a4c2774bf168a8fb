/*
 * Lists product evaluations, one row per entry, each with a round avatar, a name, the text and,
 * when present, the first of its images; tapping a row opens the evaluation screen for that row's
 * product. The adapter reads rows from a list it holds by reference. setData swaps that list and
 * redraws every row, while each view holder looks up its widgets once and fills them in bindData.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.GoodsEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaAdapter extends RecyclerView.Adapter<GoodsEvaAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Only a default. The constructor replaces it with the caller's list, so rows come from that
     * same list object.
     */
    private List<CommodityAgentBean.ResultBean.EvaluateBeans> mEvaluateBeansList = new ArrayList<>();

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show up
     * after the next notify call.
     */
    public GoodsEvaAdapter(Context context, List<CommodityAgentBean.ResultBean.EvaluateBeans> evaluateBeansList) {
        mContext = context;
        mEvaluateBeansList = evaluateBeansList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_eva, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommodityAgentBean.ResultBean.EvaluateBeans bean = mEvaluateBeansList.get(position);
        holder.bindData(bean);
        // A new listener is set on every bind, so a recycled row always opens the product of the
        // entry it shows now, not one it showed before.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both the product id and the product type from the bound entry.
                GoodsEvaluateActivity.starActivity(mContext, bean.getProductId(), bean.getProductType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEvaluateBeansList.size();
    }

    /**
     * Replaces the whole list and redraws every row. No per-item change events are sent.
     */
    public void setData(List<CommodityAgentBean.ResultBean.EvaluateBeans> evaluateBeansList) {
        mEvaluateBeansList = evaluateBeansList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_user;
        private ImageView img_goods;
        private TextView tv_name, tv_content;
        private LinearLayout ll_item;
        private CardView cardGoods;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            cardGoods = (CardView) itemView.findViewById(R.id.cardview3);
        }

        public void bindData(CommodityAgentBean.ResultBean.EvaluateBeans bean) {
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(bean.getHeadImage()), img_user);
            tv_name.setText(bean.getName());
            tv_content.setText(bean.getContent());
            // Both branches set the card's visibility because rows are reused. Without the GONE
            // branch, a row that showed an image would keep showing the old card for an entry with
            // no images. Only index 0 of the image list is loaded.
            if (bean.getImageUrlArray() == null || bean.getImageUrlArray().size() == 0) {
                cardGoods.setVisibility(View.GONE);
            } else {
                cardGoods.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getImageUrlArray().get(0)), img_goods);
            }
        }
    }

}
