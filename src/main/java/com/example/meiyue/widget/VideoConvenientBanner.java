/*
 * Banner that takes its height from the width it is offered and ignores the height its layout asks
 * for.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.SellerIndexBean;

/**
 * Banner of a seller's home commodities (video pages). Like TechVideoConvenientBanner, its height
 * follows its width by AppConfig.VIEW_VIDEO_SCALE.
 */
public class VideoConvenientBanner extends ConvenientBanner<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> {

    public VideoConvenientBanner(Context context) {
        super(context);
    }

    public VideoConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoConvenientBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 1080 px width with a scale of 0.5 gives 540 px. The cast drops any fraction.
        int height = (int) (width * AppConfig.VIEW_VIDEO_SCALE);
        // EXACTLY forces the derived height on the banner whatever the parent allowed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
