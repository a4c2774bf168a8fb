// Stand-in for SmartRefreshLayout 1.0.x (header.ClassicsHeader): a plain text header ("下拉刷新"/"正在刷新...").
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text stays fixed here; the library's header changes it with the refresh state.
        setText("下拉刷新");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }
}
