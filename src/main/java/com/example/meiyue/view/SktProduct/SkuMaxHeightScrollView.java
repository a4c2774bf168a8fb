/*
 * A ScrollView whose own height is based on its tallest child. Each child is measured at the given
 * width with no height limit, and the largest measured height is converted to dp. A result above
 * 220dp is cut to 220dp, and one below 75dp is raised to 75dp. Otherwise the standard ScrollView
 * measurement runs with the parent's original height spec.
 */
package com.example.meiyue.view.SktProduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.example.meiyue.modle.utils.DensityUtils;

public class SkuMaxHeightScrollView extends ScrollView {

    public SkuMaxHeightScrollView(Context context) {
        super(context);
    }

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the height between 75dp and 220dp, based on the tallest child.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height spec lets each child report its full content height instead of
            // one clipped to the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }

        // For example, content 300dp tall is measured at 220dp and then scrolls, while 40dp of
        // content is raised to 75dp.
        float heightDp = DensityUtils.px2dip(getContext(), height);
        if (heightDp > 220) {
            setMeasuredDimension(width, DensityUtils.dp2PxInt(getContext(), 220));
        } else if (heightDp < 75) {
            setMeasuredDimension(width, DensityUtils.dp2PxInt(getContext(), 75));
        } else {
            // Within the 75 to 220dp range, the height comes from the parent's spec rather than
            // from the child height computed above.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
