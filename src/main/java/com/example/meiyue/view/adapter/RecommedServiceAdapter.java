/*
 * Lists services in a RecyclerView, each row showing a service name, a like count and one picture.
 * The list starts null. setData replaces it, and addData appends to it or adopts the incoming list
 * when none is held; both redraw all rows. A tap copies the item's id into its service id and
 * starts TechRecommendActivity with that item and its position.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechRecommendActivity;

import java.util.List;

public class RecommedServiceAdapter  extends RecyclerView.Adapter<RecommedServiceAdapter.RecommendViewHoder>  {
    /**
     * Null until setData or addData runs; getItemCount reports 0 in that state.
     */
    private List<GetServiceListBean.ResultBean> mData;

    public void setData(List<GetServiceListBean.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecommendViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendViewHoder hoder,final int position) {
        hoder.bindData(mData.get(position));
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is copied into the service id before the item goes to getIntent, so the
                // started screen receives the item with both fields holding the same value.
                mData.get(position).setServiceId(mData.get(position).getId());
                v.getContext().startActivity(TechRecommendActivity.getIntent(v.getContext(),mData.get(position),position));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null){
            return mData.size();
        }
        return  0;
    }

    public void addData(List<GetServiceListBean.ResultBean> mData) {
        // When no list is held yet, the incoming list itself is adopted rather than copied, so
        // later appends also land in the caller's list.
        if(this.mData == null) {
            this.mData = mData;
        } else {
            this.mData.addAll(mData);
        }

        notifyDataSetChanged();
    }

    protected static class RecommendViewHoder extends RecyclerView.ViewHolder {

        private ImageView image_name;
        private TextView service_name;
        private TextView tv_number;
        public RecommendViewHoder(View itemView) {
            super(itemView);

            this.image_name = (ImageView)itemView.findViewById(R.id.image_name);
            this.service_name = (TextView)itemView.findViewById(R.id.service_name);
            this.tv_number = (TextView)itemView.findViewById(R.id.tv_number);
        }

        public void bindData(GetServiceListBean.ResultBean data) {
            service_name.setText(data.getService());
            // Joining with an empty string turns the like count into a String, so the CharSequence
            // overload of setText is used.
            tv_number.setText(data.getLikeNumber() + "");
            // The video cover wins over the first image in the array. With neither, the view is
            // cleared.
            if(!TextUtils.isEmpty(data.getVideoCover())){
                // The same 148 by 185 size goes both into the URL built by QiNiuImageUtils.setUrl
                // and to the loader, and the fallback branch below uses it too.
                ImageLoader.loadImage(image_name.getContext(), QiNiuImageUtils.setUrl(data.getVideoCover(),148,185), image_name, 148, 185);
            }else if(data.getImageUrlArray() != null && data.getImageUrlArray().size() > 0){
                ImageLoader.loadImage(image_name.getContext(), QiNiuImageUtils.setUrl(data.getImageUrlArray().get(0),148,185), image_name, 148, 185);
            }else{
                image_name.setImageDrawable(null);
            }

        }
    }


}
