// Stand-in for QMUI Android 1.x (widget.roundwidget.QMUIRoundButton), which the registry does not serve for the
// support library: a plain Button (the real one draws a rounded border).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    public QMUIRoundButton(Context context) {
        super(context);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
