/*
 * Shows one entry with an image thumbnail, a text body and a time, filled from one of three bean
 * types. Construction either inflates add_writing_item_view into this view, or, with the Activity
 * and parent constructor, inflates it as a separate child of parent. Both paths store the image
 * and text views in fields that the bindData overloads later write to. Each bindData uses only the
 * first image of its list, picking a video-frame loader or a picture loader by its dataType, and
 * then sets the content and time text.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.StoreDetailBean;
import com.example.meiyue.modle.net.bean.DoctorDetailBean;
import com.example.meiyue.modle.net.bean.TechDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

/**
 * 美容纪Item
 */

public class AddWritingItemView extends LinearLayout{

    private TextView writing_time;
    private TextView writing_content;
    private Context mContext;
    private ImageView writing_image;

    public AddWritingItemView(Context context) {
        super(context);
        initView(context);
    }

    public AddWritingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates into this view itself, so the lookups run on this view's children; mContext is kept
     * for the image loaders.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.add_writing_item_view,this);
        mContext = context;
        writing_image = (ImageView) findViewById(R.id.writing_image);
        writing_content = (TextView) findViewById(R.id.writing_content);
        writing_time = (TextView) findViewById(R.id.writing_time);

    }

    public AddWritingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Here this object's own layout stays empty: the fields end up pointing into the view added to
     * parent, so bindData changes that child, not this instance.
     */
    public AddWritingItemView(Activity context, ViewGroup parent) {
        super(context);
        initView(context, parent);
    }

    /**
     * The new layout is inflated with parent's layout params and then added to parent, so these
     * lookups search only the new item.
     */
    private void initView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_writing_item_view,parent,false);
        parent.addView(view);
        mContext = context;
        writing_image = (ImageView) view.findViewById(R.id.writing_image);
        writing_content = (TextView) view.findViewById(R.id.writing_content);
        writing_time = (TextView) view.findViewById(R.id.writing_time);
    }

    //技师
    public void bindData(TechDetailBean.ActionCodeBean.LstTechWritingBean bean){
        // A null or empty image list leaves writing_image as it was, so an earlier loaded picture
        // stays shown; only element 0 is used, and both loaders get the size 122 by 99.
        if (bean.getLstWritingImage()!=null){
            if (bean.getLstWritingImage().size()>0){
                String imageFullPath = bean.getLstWritingImage().get(0).getImageFullPath();
                String dataType = bean.getLstWritingImage().get(0).getDataType();
                // Only the exact string "1" picks the video loader; null or any other value falls
                // through to the picture loader.
                if ("1".equals(dataType)){
                    //dataType为"1"是视频，加载视频截图
                    ImageLoader.loadQiNiuVideoImage(mContext,imageFullPath, writing_image,122,99);
                }else{
                    //图片加载
                    ImageLoader.loadTechListImage(mContext,imageFullPath, writing_image,122,99);
                }
            }
        }
        //内容
        writing_content.setText("" + bean.getWritingDetail());
        //时间
        writing_time.setText("" + bean.getPulishDateTime());
    }

    //店铺
    public void bindData(StoreDetailBean.ActionCodeBean.LstStoreAcitityBean bean) {
        // Same steps as the tech overload, but with activity images, the activity name as content
        // and the publish date as time.
        if (bean.getLstActivityImage()!=null){
            if (bean.getLstActivityImage().size()>0){
                String imageFullPath = bean.getLstActivityImage().get(0).getImageFullPath();
                String dataType = bean.getLstActivityImage().get(0).getDataType();
                if ("1".equals(dataType)){
                    //dataType为"1"是视频，加载视频截图
                    ImageLoader.loadQiNiuVideoImage(mContext,imageFullPath, writing_image,122,99);
                }else{
                    //图片加载
                    ImageLoader.loadTechListImage(mContext,imageFullPath, writing_image,122,99);
                }
            }
        }
        //内容
        writing_content.setText("" + bean.getActivityName());
        //时间
        writing_time.setText("" + bean.getPublishDate());
    }

    /**
     * Doctor overload with the same steps as the tech one; because of the string concatenation, a
     * null detail or time shows as the text null.
     */
    public void bindData(DoctorDetailBean.ActionCodeBean.LstDoctorWritingBean bean) {
        if (bean.getLstWritingImage()!=null){
            if (bean.getLstWritingImage().size()>0){
                String imageFullPath = bean.getLstWritingImage().get(0).getImageFullPath();
                String dataType = bean.getLstWritingImage().get(0).getDataType();
                if ("1".equals(dataType)){
                    //dataType为"1"是视频，加载视频截图
                    ImageLoader.loadQiNiuVideoImage(mContext,imageFullPath, writing_image,122,99);
                }else{
                    //图片加载
                    ImageLoader.loadTechListImage(mContext,imageFullPath, writing_image,122,99);
                }
            }
        }
        //内容
        writing_content.setText("" + bean.getWritingDetail());
        //时间
        writing_time.setText("" + bean.getPulishDateTime());
    }
}
