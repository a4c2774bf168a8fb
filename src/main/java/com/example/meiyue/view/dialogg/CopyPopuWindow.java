/*
 * Shows a small popup with a copy button above a point inside an anchor view, and tapping it
 * copies a TextView's current text to the system clipboard. The content is measured once in the
 * constructor, so show can place the popup by its own size before it has been laid out.
 */
package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.short_video.ToastUtils;

public class CopyPopuWindow extends PopupWindow {
    private final View contentView;
    private TextView tv_copy;
    private Activity mActivity;
    private final int mHeight;
    private final int mWidth;

    public CopyPopuWindow(Context context) {
        super(context);

        mActivity = (Activity) context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_copy, null, false);
        tv_copy = (TextView) contentView.findViewById(R.id.tv_copy);
        // UNSPECIFIED specs let the wrap_content layout report its natural size, which is kept in
        // mWidth and mHeight for positioning.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeight = contentView.getMeasuredHeight();
        mWidth = contentView.getMeasuredWidth();

        setContentView(contentView);
    }

    public void show(View v, final TextView textView,int lingfu,int measureHeigh) {
        // showAsDropDown offsets from the anchor's bottom-left corner. The x offset centers the
        // popup on lingfu. The y offset climbs from the anchor's bottom up to measureHeigh from
        // its top, then by the popup height, so the popup's bottom edge sits at measureHeigh. With
        // anchor height 300, measureHeigh 120 and popup height 40, y = -180 - 40 = -220, so the
        // popup spans 80 to 120 from the anchor's top.
        showAsDropDown(v, lingfu - mWidth / 2, 0 - (v.getHeight() - measureHeigh) - mHeight);
        // The listener is replaced on each show, so it always copies from the TextView given to
        // the latest call, reading its text at tap time.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", textView.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.s("复制成功");
                dismiss();
            }
        });
    }


}
