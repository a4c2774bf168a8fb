/*
 * Selectable size chip that inflates gridview_item into this layout and shows a size name next to
 * a checkbox. A tap on the label toggles the checkbox. The size name is stored as the view tag,
 * which getData returns.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * 领衣码尺码
 */
public class ClothesSizeView extends RelativeLayout{

    private CheckBox checkbox_item_browse;
    private TextView tv_message;

    public ClothesSizeView(Context context) {
        this(context,null);
    }

    public ClothesSizeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClothesSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.gridview_item,this);
        checkbox_item_browse = (CheckBox) findViewById(R.id.checkbox_item_browse);
        tv_message = (TextView) findViewById(R.id.tv_message);
        // Label taps flip the checkbox, so either target changes the same checked state that
        // isCheck and setCheck read and write.
        tv_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_item_browse.setChecked(!checkbox_item_browse.isChecked());
            }
        });
    }

    /**
     * 设置尺码
     * @param sizeName
     */
    public void setData(String sizeName) {
        // Storing the name in the tag replaces any other tag on this view; before setData, getData
        // returns null.
        setTag(sizeName);
        tv_message.setText(sizeName);
    }

    /**
     * 获取尺码
     * @return
     */
    public String getData() {
        return (String) getTag();
    }

    /**
     * 是否选中
     * @return
     */
    public boolean isCheck() {
        return checkbox_item_browse.isChecked();
    }

    /**
     * 设置选中状态
     * @param isCheck
     */
    public void setCheck(boolean isCheck) {
        checkbox_item_browse.setChecked(isCheck);
    }
}
