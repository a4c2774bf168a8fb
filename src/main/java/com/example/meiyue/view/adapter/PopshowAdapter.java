/*
 * Shows a list of services in which one row at a time is highlighted as chosen. Each holder shows
 * a name, a price (the together price or the discount price, fixed per adapter by isTogether) and
 * a cover picture. The choice is held in mPosition and mView, the position and item view of the
 * chosen row. onBindViewHolder paints backgrounds from these two fields, and a row click repaints
 * the old and new views, moves both fields and reports the chosen ResultBean to
 * OnServiceSelectListener. The constructor leaves mDatas null, so rows appear only after setData.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetSameServiceListByIdBean;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class PopshowAdapter extends RecyclerView.Adapter<PopshowAdapter.PopshowViewHolder> {
    private Activity mContext;
    private List<GetSameServiceListByIdBean.ResultBean> mDatas;
    /**
     * Item view of the chosen row. It stays null until position 0 is first bound, which makes the
     * first row the default choice.
     */
    private View mView;
    /**
     * Starts at 0 to match the first row being the default choice.
     */
    private int mPosition = 0;
    private OnServiceSelectListener mOnServiceSelectListener;
    /**
     * Fixed at construction and handed to every holder to decide which price it shows.
     */
    private final boolean mIsTogether;

    public PopshowAdapter(Activity context,boolean isTogether) {
        mContext=context;
        mIsTogether=isTogether;
    }

    @Override
    public PopshowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopshowViewHolder(mIsTogether,LayoutInflater.from(mContext).inflate(R.layout.item_pop_show, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(final PopshowViewHolder holder, final int position) {
        holder.bindData(mDatas.get(position),position);
        //判断如果是第一个,记录shuju
        if (position==0&&mView==null){
            mView=holder.itemView;
            holder.mRelat.setBackgroundResource(R.drawable.activity_article_btu_nor);
        }else if (mView!=null&&mPosition==position){
            holder.mRelat.setBackgroundResource(R.drawable.activity_article_btu_nor);
        }else {
            holder.mRelat.setBackgroundResource(R.drawable.activity_article_btu);
        }
        //判断点击效果
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断点击的现时是否是同一个，如果是，则不更改
                if (position==mPosition){
                    return;
                }else {
                    holder.mRelat.setBackgroundResource(R.drawable.activity_article_btu_nor);
                    // Repaints the previously stored view directly instead of rebinding. For
                    // example, choosing position 2 after position 0 paints row 2, resets row 0's
                    // view, and then stores row 2's view and mPosition 2.
                    mView.setBackgroundResource(R.drawable.activity_article_btu);
                    mView=holder.itemView;
                    mPosition=position;
                    // The listener fires only when the choice actually changes.
                    if (mOnServiceSelectListener!=null){
                        mOnServiceSelectListener.serviceSelect(mDatas.get(position));
                    }
                }
            }
        });
    }

    public OnServiceSelectListener getOnServiceSelectListener() {
        return mOnServiceSelectListener;
    }

    public void setOnServiceSelectListener(OnServiceSelectListener onServiceSelectListener) {
        mOnServiceSelectListener = onServiceSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list means no data has been set yet.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void addData(List<GetSameServiceListByIdBean.ResultBean> list) {
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<GetSameServiceListByIdBean.ResultBean> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    static class PopshowViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRelat;
        public Context mContext;
        private ImageView mImg_show;
        private TextView mTv_price;
        private TextView mTv_name;
        private final boolean mIsTogether;

        public PopshowViewHolder(boolean isTogether,View itemView, Context context) {
            super(itemView);
            mContext=context;
            mRelat = itemView.findViewById(R.id.relat);
            mImg_show = itemView.findViewById(R.id.img_show);
            mTv_price = itemView.findViewById(R.id.tv_price);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mIsTogether = isTogether;
        }

        public void bindData(GetSameServiceListByIdBean.ResultBean resultBean,int position) {
            mTv_name.setText(resultBean.getService());
            // Either price passes through Utils.subZeroAndDot before the currency sign is put in
            // front.
            if(mIsTogether){
                mTv_price.setText("￥" + Utils.subZeroAndDot(resultBean.getTogetherPrice()));
            }else{
                mTv_price.setText("￥" + Utils.subZeroAndDot(resultBean.getDiscountPrice()));
            }

            // The video cover is preferred. Without one, the first entry of getImageUrlArray is
            // used, and with neither no image is loaded.
            if(!TextUtils.isEmpty(resultBean.getVideoCover())){
                // The same 150 by 150 size is used for both the URL request and the loader.
                ImageLoader.loadImage(mImg_show.getContext(), QiNiuImageUtils.setUrl(resultBean.getVideoCover(),150,150), mImg_show,150,150);
            }else if(resultBean.getImageUrlArray()!=null&&resultBean.getImageUrlArray().size()>0){
                ImageLoader.loadImage(mImg_show.getContext(), QiNiuImageUtils.setUrl(resultBean.getImageUrlArray().get(0),150,150), mImg_show,150,150);
            }

        }

    }

    /**
     * Called with the newly chosen service's bean after a click changes the choice.
     */
    public interface OnServiceSelectListener{
        void serviceSelect(GetSameServiceListByIdBean.ResultBean resultBean);
    }

}
