/*
 * Makes a banner whose height is derived from its measured width by a fixed scale, keeping a
 * constant aspect ratio.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GetServiceListBean;

public class TechVideoConvenientBanner extends ConvenientBanner<GetServiceListBean.ResultBean>{
    public TechVideoConvenientBanner(Context context) {
        super(context);
    }

    public TechVideoConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TechVideoConvenientBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width. Super then measures the banner and its children with that
        // exact height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates; for example, a width of 1000 with a scale of 0.5625 gives 562.
        int height = (int) (width * AppConfig.VIEW_VIDEO_SCALE);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Set after super so that the final size is the spec width and the computed height,
        // whatever super chose.
        setMeasuredDimension(width,height);
    }
}
