package com.example.meiyue.view.rating_bar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Interface that needs to be implemented by the custom drawables so that they
 * can be tinted (painted with color).
 */
public interface TintableDrawable {

    /**
     * Tint can be given as a state list, which may be null, as a single color, or as a blend mode.
     */
    void setTintList(@Nullable ColorStateList tintList);

    void setTint(@ColorInt int tintColor);

    void setTintMode(@NonNull PorterDuff.Mode tintMode);

}
