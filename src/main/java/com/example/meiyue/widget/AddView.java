/*
 * Inflates the add_view layout straight into this LinearLayout, so the widget is just that
 * layout's content. Every constructor goes through initView, so XML and code creation give the
 * same children.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.meiyue.R;

/**
 *  美容纪加号
 */

public class AddView extends LinearLayout{

    public AddView(Context context) {
        super(context);
        initView(context);
    }

    public AddView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this view itself.
        View.inflate(context, R.layout.add_view,this);
    }
}
