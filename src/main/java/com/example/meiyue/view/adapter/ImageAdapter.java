/*
 * Shows review images, all at one width and height given to the constructor, and opens a
 * full-screen photo viewer when one is tapped. The holder sizes its container once when it is
 * created. Each bind loads the image at that size and sets a click listener that passes the whole
 * URL list and the tapped index to PhotoViewActivityV3.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.PhotoViewActivityV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价图片界面的适配器
 */

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The initializer's empty list is replaced by the constructor's argument; getItemCount reads
     * whichever list is held.
     */
    private List<String> imgList = new ArrayList<>();
    private Context mContext;
    private int imgHeight, imgWidth;

    public ImageAdapter(Context context, List<String> imgList, int width, int height) {
        mContext = context;
        this.imgList = imgList;
        imgHeight = height;
        imgWidth = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_image_evaluate, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is set on each bind, replacing the one a reused holder had, so the index
        // passed is always this bind's position.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(imgList.get(position)), ((MyViewHolder) holder).mImageView, imgWidth, imgHeight);
        ((MyViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewActivityV3.start(mContext, imgList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private RelativeLayout rl_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.img_content);
            rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            // Sizing happens only at creation, which works because every item uses the same size.
            ViewGroup.LayoutParams params = rl_img.getLayoutParams();
            params.width = imgWidth;
            params.height = imgHeight;
            rl_img.setLayoutParams(params);
        }
    }
}
