// Stand-in for SmartRefreshLayout 1.0.x (footer.ClassicsFooter): a plain text footer ("上拉加载更多"/"正在加载...").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text stays fixed here; the library's footer changes it with the loading state.
        setText("上拉加载更多");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }
}
