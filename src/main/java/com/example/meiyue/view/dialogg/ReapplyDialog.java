/*
 * Shows a non-cancelable confirm dialog built from the dialog_reapply layout, with a title, a hint
 * line and two buttons whose labels and click handlers the caller supplies. onCreate looks up the
 * four views, and each setter writes straight into one of them, so every setter depends on
 * onCreate having run.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * Two-button confirm dialog with a title and a hint line. Views are bound in onCreate, so the
 * setters below work only after show() has been called (every caller shows it first).
 */
public class ReapplyDialog extends Dialog {

    protected Button doubleLeftBtn;
    protected Button doubleRightBtn;
    private TextView mTv_common_dialog_title;
    private TextView mTv_common_dialog_hint;

    public ReapplyDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so neither the back key nor a touch outside closes it, and one of the
        // button listeners has to call dismiss().
        setCancelable(false);
        setContentView(R.layout.dialog_reapply);

        doubleLeftBtn = (Button) findViewById(R.id.btn_common_dialog_double_left);
        doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);
        mTv_common_dialog_title = (TextView) findViewById(R.id.tv_common_dialog_title);
        mTv_common_dialog_hint = (TextView) findViewById(R.id.tv_common_dialog_hint);
    }

    public void setTitle(String title) {
        mTv_common_dialog_title.setText(title);
    }

    public void setHintText(String hint) {
        mTv_common_dialog_hint.setText(hint);
    }

    /**
     * The listener replaces any earlier one on that button. Setting it does not make the button
     * dismiss the dialog.
     */
    public void setLeftButton(String name, View.OnClickListener listener) {
        doubleLeftBtn.setOnClickListener(listener);
        doubleLeftBtn.setText(name);
    }

    public void setRightButton(String name, View.OnClickListener listener) {
        doubleRightBtn.setOnClickListener(listener);
        doubleRightBtn.setText(name);
    }
}
