/*
 * Shows a non-cancellable rules dialog with two text views, which onCreate looks up and setTitles
 * and setHintText later write.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;

public class GameRuleDialog extends Dialog {
    private TextView mTv_apply_bankName;
    private TextView mTv_common_dialog_title;
    private int mType;

    public GameRuleDialog(Context context, int type) {
        super(context, R.style.CustomDialogStyle);
        this.mType = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.game_rule_dialog);
        mTv_apply_bankName = (TextView) findViewById(R.id.tv_apply_bankName);
        mTv_common_dialog_title = (TextView) findViewById(R.id.tv_common_dialog_title);
    }

    public void setLeftButton(String name, View.OnClickListener listener) {

    }

    public void setRightButton(String name, View.OnClickListener listener) {

    }

    /**
     * setTitles writes to the tv_apply_bankName view and setHintText writes to the title view.
     * Both need onCreate to have run, because the fields are null before the first show.
     */
    public void setTitles(String titles) {
        mTv_apply_bankName.setText(titles);
    }

    public void setHintText(String hintText) {
        mTv_common_dialog_title.setText(hintText);
    }

    public void setBtnText(String left, String right) {

    }
}
