// Stand-in for QMUI Android 1.x (widget.dialog.QMUIDialogBuilder): common part of the QMUIDialog builders
// (title, content, row of action buttons).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context mContext;
    protected String mTitle;
    protected final List<QMUIDialogAction> mActions = new ArrayList<>();
    protected QMUIDialog mDialog;

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(str, listener));
        return (T) this;
    }

    /** Adds this builder's own content (message, check box, menu) below the title. */
    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);

    /**
     * Builds plain platform views without QMUI styling, while the library's create() styles the
     * title, content and buttons from its dialog attributes.
     */
    public QMUIDialog create() {
        final QMUIDialog dialog = new QMUIDialog(mContext);
        mDialog = dialog;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        onCreateContent(dialog, root);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                Button button = new Button(mContext);
                button.setText(action.text);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.listener != null) {
                            action.listener.onClick(dialog, index);
                        }
                    }
                });
                actions.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            root.addView(actions);
        }
        dialog.setContentView(root);
        return dialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
