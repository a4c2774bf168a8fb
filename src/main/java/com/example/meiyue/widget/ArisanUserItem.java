/*
 * Compound view that inflates view_item_user into itself and shows one icon with a name, both set
 * together through setImageAndText.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * 用户View
 */

public class ArisanUserItem extends LinearLayout {
    private TextView text;
    private ImageView icon;

    public ArisanUserItem(Context context) {
        // The shorter constructors chain to the three-argument one with null attributes and style
        // 0, so init runs once per instance.
        this(context,null);
    }

    public ArisanUserItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArisanUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 填充布局
     * @param context
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_item_user,this);
        // The lookups run on this view because the layout was attached to it just above.
        text = (TextView) findViewById(R.id.user_text);
        icon = (ImageView) findViewById(R.id.user_icon);
    }

    /**
     * imageRes is a drawable resource id; it goes straight to setImageResource.
     */
    public void setImageAndText(int imageRes,String name) {
        text.setText(name);
        icon.setImageResource(imageRes);
    }
}
