/*
 * Recommendation tile with a background picture, a title and a short message. Construction only
 * inflates the layout and finds the three views. setImage_Title_Msg fills them, and the views are
 * public so callers can also adjust them directly.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

/**
 * 优发型
 */
public class ItemHairIndexRecommend extends RelativeLayout {
    public ImageView bg;
    public TextView image_title, image_msg;

    public ItemHairIndexRecommend(Context context) {
        this(context, null);
    }

    public ItemHairIndexRecommend(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemHairIndexRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.v2_item_hair_index_recommend, this);

        bg = (ImageView) findViewById(R.id.bg);
        image_title = (TextView) findViewById(R.id.image_title);
        image_msg = (TextView) findViewById(R.id.image_msg);
    }

    /**
     * A null or empty imageUrl loads the local placeholder drawable through Glide as a bitmap. Any
     * other value is requested cropped to the tile size.
     */
    public void setImage_Title_Msg(String imageUrl, String title, String msg) {
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(R.drawable.image_load).asBitmap().into(bg);
        } else {
            // The same width and height go to both the crop URL and the loader, so the requested
            // image matches the target size: half the screen width by 120dp in pixels, e.g. 540
            // wide when getScreenW returns 1080.
            ImageLoader.loadImageWH(getContext(), QiNiuImageUtils.setCropUrl(imageUrl, DensityUtils.getScreenW() / 2, DensityUtils.dip2px(120)), bg, DensityUtils.getScreenW() / 2, DensityUtils.dip2px(120));
        }
        image_title.setText(title);
        image_msg.setText(msg);
    }
}
