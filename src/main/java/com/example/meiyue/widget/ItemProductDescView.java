/*
 * Shows one product attribute as a bracketed name above its value; setTitleAndContent fills both
 * texts after the constructor has inflated the layout.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsBean;

public class ItemProductDescView extends LinearLayout {

    private TextView intro_title, intro_content;

    public ItemProductDescView(Context context) {
        this(context, null);
    }

    public ItemProductDescView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemProductDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.item_product_desc_layout, this);

        intro_title = (TextView) findViewById(R.id.intro_title);
        intro_content = (TextView) findViewById(R.id.intro_content);
    }

    /**
     * The bean must be non-null. An attribute name "Material" is shown as "【Material】", and a null
     * name prints as "【null】" because of string concatenation.
     */
    public void setTitleAndContent(GoodsBean listProductIntroBean) {
        intro_title.setText("【"+listProductIntroBean.getAttrName()+"】");
        intro_content.setText(listProductIntroBean.getAttrValue());

    }
}
