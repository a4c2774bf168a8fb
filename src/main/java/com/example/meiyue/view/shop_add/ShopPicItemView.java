/*
 * Picture cell that inflates item_view_shop_pic into itself and exposes its image, delete button
 * and default-picture marker. The image comes either from a drawable resource or from a path that
 * Glide loads at 100 dp square. A click on the delete button runs the delete callback and then the
 * DeleteItemListener. ShopPicAdapter's removal from its list therefore happens before the listener
 * is told the position and url.
 */
package com.example.meiyue.view.shop_add;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;

public class ShopPicItemView extends RelativeLayout {

    public AppCompatImageView content;
    public AppCompatImageView delete;
    private BitmapFactory.Options options;
    private Context mContext;
    private Runnable deleteCallBack;
    public View mDefault_image;
    /**
     * Position and url passed to DeleteItemListener. Only the (context, position, url) constructor
     * sets them; the others leave -1 and null.
     */
    private int mPosition;
    private String mUrl;


    public ShopPicItemView(Context context) {
        super(context);
        mPosition = -1;
        init(context);
    }

    public ShopPicItemView(Context context, int position, String url){
        super(context);
        mPosition = position;
        mUrl = url;
        init(context);
    }

    public ShopPicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPosition = -1;
        init(context);
    }

    public ShopPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPosition = -1;
        init(context);
    }

    private void init(Context context){

        mContext = context;

        // With this as the root, the layout's views are attached to this RelativeLayout and the
        // call returns this. findViewById on either one therefore finds the same views.
        View view = View.inflate(getContext(), R.layout.item_view_shop_pic, this);

        mDefault_image = findViewById(R.id.default_image);

        content = (AppCompatImageView) view.findViewById(R.id.aiv_shop_edit_add_pic_content);
        delete = (AppCompatImageView) view.findViewById(R.id.aiv_shop_edit_add_pic_delete);

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both hooks are optional and checked for null. The callback runs first, then the
                // listener.
                if (deleteCallBack != null) {
                    deleteCallBack.run();
                }

                if(deleteItemListener != null){
                    deleteItemListener.delete(mPosition,mUrl);
                }
            }
        });

        options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four, with no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        /**
         * 为了防止图片溢出，这边设置为3，即就是1/3原始图片宽和高
         */

        options.inSampleSize = 3;


    }

    public void setDefaultImageVisiable(int visibility) {
        mDefault_image.setVisibility(visibility);
    }


    public void setImageResource(@DrawableRes int resId){
        content.setImageResource(resId);

    }

    public void setImagePath(String path){
        // override asks for 100 dp, converted to pixels, on both sides. dontAnimate shows the
        // result without a transition. Glide.with(mContext) ties the load to that context.
        Glide.with(mContext).load(path).dontAnimate()
                .override(DensityUtils.dip2px(mContext,100),DensityUtils.dip2px(mContext,100)).into(content);
    }

    public void setDeleteVisible(int visibility){
        delete.setVisibility(visibility);
    }

    public interface DeleteItemListener{
        void delete(int position,String url);
    }

    DeleteItemListener deleteItemListener;

    public void setOnDeletItemListener(DeleteItemListener deleteItemListener){
        this.deleteItemListener = deleteItemListener;
    }

    /**
     * ShopPicAdapter sets this on each bind so that a delete removes this cell's path from its
     * list.
     */
    public void setOnDeleteCallBack(Runnable callBack) {
        deleteCallBack = callBack;
    }
}
