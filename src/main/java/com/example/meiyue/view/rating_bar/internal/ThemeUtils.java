/*
 * Static helpers that read one attribute from the Context's theme and return it as a color or a
 * float.
 */
package com.example.meiyue.view.rating_bar.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;

public class ThemeUtils
{
    private ThemeUtils()
    {
        /* cannot be instantiated */
    }

    @ColorInt
    public static int getColorFromAttrRes(@AttrRes int attr, Context context)
    {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try
        {
            // The request array holds a single attribute, so its value is at index 0. The default
            // 0 is returned when the theme does not set it.
            return array.getColor(0, 0);
        }
        finally
        {
            // recycle runs in finally so the TypedArray is released even when reading it throws.
            array.recycle();
        }
    }

    public static float getFloatFromAttrRes(@AttrRes int attr, Context context)
    {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try
        {
            return array.getFloat(0, 0f);
        }
        finally
        {
            array.recycle();
        }
    }
}
