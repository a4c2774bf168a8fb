// Stand-in for QMUI Android 1.x (widget.dialog.QMUITipDialog), which the registry does not serve for the
// support library: a small dialog showing a tip text (the icon type is kept, no icon is drawn).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mCurrentIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            TextView text = new TextView(mContext);
            text.setGravity(Gravity.CENTER);
            text.setPadding(48, 48, 48, 48);
            if (mTipWord != null) {
                text.setText(mTipWord);
            }
            dialog.setContentView(text);
            return dialog;
        }
    }
}
