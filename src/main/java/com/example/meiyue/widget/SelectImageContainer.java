/*
 * Provides a picture slot with two looks. The empty look shows the placeholder drawable and prompt
 * text set by setBackGroundAndMsg. The filled look appears once setImage gets a non-empty path:
 * the loaded image and a delete button. A click on the image only runs the add listener, so the
 * caller picks a file and then calls setImage. A click on delete resets the slot to its empty look
 * before running the delete listener. imageUrl holds the current path while filled and is null
 * after a delete.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.view.short_video.ToastUtils;

public class SelectImageContainer extends RelativeLayout{

    private ImageView add_image;
    //未选择时显示的文字
    private TextView text_msg;
    //删除图片按钮
    private AppCompatImageView delete_image;
    //文件路径
    public String imageUrl;
    //删除图片的监听器
    private Runnable deletImageListener;
    //添加图片的监听器
    private Runnable addImageListener;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs once per
     * instance.
     */
    public SelectImageContainer(Context context) {
        this(context,null);
    }

    public SelectImageContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_select_image_container,this);

        add_image = (ImageView) findViewById(R.id.add_image);
        text_msg = (TextView) findViewById(R.id.text_msg);
        delete_image = (AppCompatImageView) findViewById(R.id.delete_image);

        delete_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteImage runs first, so the delete listener already sees imageUrl as null and
                // the placeholder restored.
                deleteImage();
                if (deletImageListener != null) deletImageListener.run();
            }
        });

        add_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addImageListener != null) addImageListener.run();
            }
        });

    }
    public void setDeletImageListener(Runnable runnable){
        this.deletImageListener = runnable;
    }

    public void setAddImageListener(Runnable addImageListener) {
        this.addImageListener = addImageListener;
    }

    //设置背景图片和文本
    private int bg_draw ;
    /**
     * Stores the drawable in bg_draw so deleteImage can restore it later. It does not clear
     * imageUrl or hide the delete button, so while an image is shown it only replaces the picture
     * and text.
     */
    public void setBackGroundAndMsg(@DrawableRes int bg_draw,String msg) {
        if (text_msg.getVisibility()==GONE){
            text_msg.setVisibility(VISIBLE);
        }
        text_msg.setText(msg);
        this.bg_draw= bg_draw;
        add_image.setImageResource(bg_draw);
    }

    /**
     * An empty or null path shows a toast and leaves the slot and imageUrl unchanged. Otherwise
     * the image is loaded at 100 by 100 and the slot switches to its filled look.
     */
    public void setImage(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s("无效路径");
            return;
        }
        ImageLoader.loadImage(getContext(),path, add_image,100,100);
        if (text_msg.getVisibility() == VISIBLE) {
            text_msg.setVisibility(GONE);
        }
        if (delete_image.getVisibility() == GONE) {
            delete_image.setVisibility(VISIBLE);
        }
        imageUrl = path;
    }

    /**
     * Works like the one-argument form but passes the caller's width and height to ImageLoader
     * instead of 100 by 100.
     */
    public void setImage(String path,int width,int height) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s("无效路径");
            return;
        }
        ImageLoader.loadImage(getContext(),path, add_image,width,height);
        if (text_msg.getVisibility() == VISIBLE) {
            text_msg.setVisibility(GONE);
        }
        if (delete_image.getVisibility() == GONE) {
            delete_image.setVisibility(VISIBLE);
        }
        imageUrl = path;
    }
    //删除图片
    private void deleteImage() {
        imageUrl = null;
        if (text_msg.getVisibility() == GONE) {
            text_msg.setVisibility(VISIBLE);
        }
        // bg_draw is whatever setBackGroundAndMsg last stored, and 0 if it was never called.
        add_image.setImageResource(bg_draw);
        if (delete_image.getVisibility() == VISIBLE) {
            delete_image.setVisibility(GONE);
        }
    }
}
