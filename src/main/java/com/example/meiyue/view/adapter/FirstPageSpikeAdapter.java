/*
 * Shows product rows in a RecyclerView. Each row gets the product name, a cover image, the
 * formatted retail price and a "sold" percentage with a matching progress bar. The percentage is
 * not read from the bean. It is 70 plus a random number from 0 to 29, drawn again on every bind,
 * so a row's figure can change each time it scrolls back into view. Tapping a row opens
 * ShopProductDetailActivity with the bean's id. setData replaces the backing list and addData
 * appends to it, and each then refreshes the whole list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FirstPageHotCommodityBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;

import java.util.List;
import java.util.Random;

public class FirstPageSpikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                                       context;
    private List<FirstPageHotCommodityBean.Explistbean>   mlist;
    private ItemClickListener                             mListener;
    /**
     * The initial 260 is overwritten in the constructor with 137 dp converted to pixels. That
     * pixel size is the width and height requested from QiNiuImageUtils for every cover image.
     */
    private int                                           dp137      = 260;

    public FirstPageSpikeAdapter(Context context, List<FirstPageHotCommodityBean.Explistbean> mlist) {
        dp137 = DensityUtils.dip2px(137);
        this.mlist = mlist;
        this.context = context;
    }

    public void setListener(ItemClickListener clickLikeState) {
        this.mListener = clickLikeState;
    }

    public interface ItemClickListener {
        void clickLikeListener(int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firstpagespike, parent, false);
        return new FirstPageSpikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports 0 rows when mlist is null, so this lookup only runs once a list has
        // been set.
        final FirstPageHotCommodityBean.Explistbean bean = mlist.get(position);
        FirstPageSpikeViewHolder hot = (FirstPageSpikeViewHolder) holder;
        hot.mTv_name.setText(bean.getCommodityName());
        //图片
        String overUrl = QiNiuImageUtils.setWrapNotCropUrl(bean.getCoverPictureUrl(), dp137, dp137);
        ImageLoader.loadImage_noLoading(holder.itemView.getContext(), overUrl, ((FirstPageSpikeViewHolder) holder).mImg_show);
        // If formatting throws, the exception is swallowed and the price text is not updated for
        // this bind.
        try {
            ((FirstPageSpikeViewHolder) holder).tv_price.setText("¥" + DecimaStringFormat.DecimaTFormat(bean.getRetailPrice() + ""));
        } catch (Exception e) {
        }
        int sum = bean.getTotalStock();
        // nextInt(30) returns 0 to 29, so the shown figure lies between 70 and 99. For example, a
        // draw of 12 gives the text "已售 82%" and progress 82.
        int value = new Random().nextInt(30);
        ((FirstPageSpikeViewHolder) holder).tv_shell.setText("已售 " + (70 + value) + "%");
        ((FirstPageSpikeViewHolder) holder).mpb_buy.setProgress(70 + value);
        // The listener captures the bean of this bind, so a recycled row opens the product it was
        // most recently bound to.
        hot.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击商品

                ShopProductDetailActivity.starActivity(context, bean.getId(), null);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    /**
     * The adapter keeps the caller's list object itself. A later addData call therefore appends
     * into that same list.
     */
    public void setData(List<FirstPageHotCommodityBean.Explistbean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public void addData(List<FirstPageHotCommodityBean.Explistbean> list) {
        this.mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once, so binding does not repeat findViewById calls.
     */
    class FirstPageSpikeViewHolder extends RecyclerView.ViewHolder {

        private ImageView    mImg_show;
        private TextView     mTv_name;
        private ProgressBar  mpb_buy;
        private TextView     tv_price;
        private TextView     tv_shell;
        private RelativeLayout ll_item;

        public FirstPageSpikeViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mpb_buy = (ProgressBar) itemView.findViewById(R.id.pb_progressbar);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_shell = (TextView) itemView.findViewById(R.id.tv_sell);
            ll_item = (RelativeLayout) itemView.findViewById(R.id.ll_item);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemsBean) {

        }
    }

    /**
     * Clearing the Glide request keeps a load started for an earlier item from landing in the
     * reused ImageView, and lets Glide release that image.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        //内存优化
        if (null != holder && holder instanceof FirstPageSpikeViewHolder) {
            ImageView image = ((FirstPageSpikeViewHolder) holder).mImg_show;
            if (image != null) {
                Glide.clear(image);
            }
        }
    }
}
