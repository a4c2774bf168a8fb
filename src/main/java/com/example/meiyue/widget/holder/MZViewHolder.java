package com.example.meiyue.widget.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of an {@link com.example.meiyue.widget.MZBannerView}: createView builds the page view,
 * then onBind fills it with the item at that position.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
