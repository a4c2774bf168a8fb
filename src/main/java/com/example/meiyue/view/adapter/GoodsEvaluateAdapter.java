/*
 * Shows a paged list of goods reviews. Each row has an avatar, a name, a star count, a time, the
 * text, the chosen option, replies joined into one block, and zero to four images. Rows come from
 * a list held by reference: setData replaces it and addData appends pages to it, both followed by
 * a full redraw. The view holder picks an image layout from the image count. It uses a single
 * ImageView for one image, or a nested grid with the screen-width-based cell size for two to four
 * images.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsEvaluationBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends RecyclerView.Adapter<GoodsEvaluateAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodsEvaluationBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    /**
     * Screen width read once in the constructor. Grid cell sizes are derived from it in bindData.
     */
    private int winWidth;

    public GoodsEvaluateAdapter(Context context, List<GoodsEvaluationBean.ResultBean.ItemsBean> list) {
        mContext = context;
        // Keeps the caller's list object, so addData later appends into that same list.
        dataList = list;
        winWidth = DensityUtils.getScreenW();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_evaluate, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GoodsEvaluationBean.ResultBean.ItemsBean itemsBean = dataList.get(position);
        holder.bindData(itemsBean);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<GoodsEvaluationBean.ResultBean.ItemsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the currently held list, which is the caller's own list or the last one given
     * to setData. That list must support addAll.
     */
    public void addData(List<GoodsEvaluationBean.ResultBean.ItemsBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private ImageView img_content;
        private TextView tv_name, tv_time, tv_goods_name, tv_content;
        private MaterialRatingBar evaluate_rating_bar;
        private RelativeLayout rl_show_img;
        private RecyclerView rv_show_img;
        private TextView tv_reply;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            evaluate_rating_bar = (MaterialRatingBar) itemView.findViewById(R.id.evaluate_rating_bar);
            rl_show_img = (RelativeLayout) itemView.findViewById(R.id.rl_show_img);
            rv_show_img = (RecyclerView) itemView.findViewById(R.id.rv_show_img);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
        }

        public void bindData(GoodsEvaluationBean.ResultBean.ItemsBean bean) {
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(bean.getHeadImage()), iv_icon);
            tv_name.setText(bean.getName());
            // The review's star value sets how many stars the bar draws.
            evaluate_rating_bar.setNumStars(bean.getStar());
            tv_time.setText(bean.getCreationTime());
            // Hides the text view when the content is null or empty. The text is still set below,
            // so a recycled row never keeps old text.
            if(TextUtils.isEmpty(bean.getContent()))
                tv_content.setVisibility(View.GONE);
            else
                tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(bean.getContent());
            // The option text is stored as a JSON array. The raw string is set first, then
            // replaced by the first element's name and value joined with no separator. For
            // example, a first element with name "Color" and value "Red" shows "ColorRed".
            if (!TextUtils.isEmpty(bean.getCommoditySku())) {
                tv_goods_name.setText(bean.getCommoditySku());
                List<SkuAttribute> list = JSON.parseArray(bean.getCommoditySku(), SkuAttribute.class);
                SkuAttribute skuAttribute = list.get(0);
                tv_goods_name.setText(skuAttribute.getAttrName() + skuAttribute.getAttrValue());
            } else {
                // Clears the option text so a reused row does not show the previous review's
                // option.
                tv_goods_name.setText("");
            }
            GoodsEvaluationBean.ResultBean.ReplyOrRecaptureDto goodsEvaluateReply = null;
            // Joins every reply's content into one text, each followed by a newline. Two replies
            // "A" and "B" give "A\nB\n".
            if (bean.getReplyOrRecaptureDtoList() != null && bean.getReplyOrRecaptureDtoList().size() > 0) {
                tv_reply.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder=new StringBuilder();
                for (int i=0;i<bean.getReplyOrRecaptureDtoList().size();i++){
                    goodsEvaluateReply = bean.getReplyOrRecaptureDtoList().get(i);
                    stringBuilder.append(goodsEvaluateReply.getContent() + "\n");
                }

                tv_reply.setText(stringBuilder);
            } else {
                tv_reply.setVisibility(View.GONE);
            }

            List<String> imgList = new ArrayList<>();
            imgList = bean.getImageUrlArray();
            // A null image list is treated as empty, so the size checks below always have a list
            // to read.
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            // A final copy is needed so the click listener below can capture it.
            final List<String> finalImgList = imgList;
            // Picks the image layout from the image count: 0 hides both image views, 1 uses the
            // single image view, 2 or 3 use a three-column grid, and 4 uses a four-column grid.
            if (finalImgList.size() == 0) {
                rl_show_img.setVisibility(View.GONE);
                img_content.setVisibility(View.GONE);
            } else if (finalImgList.size() == 1) {
                rl_show_img.setVisibility(View.GONE);
                img_content.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(finalImgList.get(0)), img_content);
                img_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> viewImageList = new ArrayList<>();
                        viewImageList.add(finalImgList.get(0));
                        // Opens the photo viewer with the whole image list, starting at index 0.
                        PhotoViewActivityV3.start(mContext, finalImgList, 0);
                    }
                });
            } else if (finalImgList.size() > 1 && finalImgList.size() <= 3) {
                rl_show_img.setVisibility(View.VISIBLE);
                img_content.setVisibility(View.GONE);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                // Cell side is the screen width minus dip2px(30), divided by 3. For a 1080 px
                // screen where dip2px(30) returns 90, that is (1080 - 90) / 3 = 330 px. Width and
                // height are both set to this value.
                int wh = (winWidth - DensityUtils.dip2px(30)) / 3;
                ImageAdapter adapter = new ImageAdapter(mContext, finalImgList, wh, wh);
                rv_show_img.setLayoutManager(layoutManager);
                rv_show_img.setAdapter(adapter);
            } else if (finalImgList.size() == 4) {
                rl_show_img.setVisibility(View.VISIBLE);
                img_content.setVisibility(View.GONE);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                // Same as the three-column case but over four columns with a 35 dp margin. For
                // 1080 px and dip2px(35) = 105, (1080 - 105) / 4 = 243 px with integer division.
                int wh = (winWidth - DensityUtils.dip2px(35)) / 4;
                ImageAdapter adapter = new ImageAdapter(mContext, finalImgList, wh, wh);
                rv_show_img.setLayoutManager(layoutManager);
                rv_show_img.setAdapter(adapter);
            }
        }
    }

}
