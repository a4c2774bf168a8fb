/*
 * Builds a small alert dialog in code: a white vertical layout holding a title, a message and a
 * right-aligned row of two buttons. The constructor hides everything except the message. The
 * setters fill in the views and reveal only what is used, so a dialog with no add call shows no
 * buttons. Both buttons are set up through one shared helper, where two sentinel values skip the
 * color or size change.
 */
package com.example.meiyue.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Simple alert with an optional title, a message and up to two buttons (negative on the left,
 * positive on the right). For a button, a text color of NO_TEXT_COLOR or a size of NO_TEXT_SIZE
 * keeps the default look.
 */
public class EasyAlertDialog extends Dialog {

    /**
     * Compared by exact equality in setupButton, so only this value leaves the text color
     * untouched; on a repeated add call the color from the earlier call stays.
     */
    public static final int NO_TEXT_COLOR = -99999999;
    /**
     * Also matched exactly against the size argument; any other value, zero included, is applied
     * in sp.
     */
    public static final float NO_TEXT_SIZE = -1E08F;

    private final TextView titleView;
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;

    public EasyAlertDialog(Context context) {
        super(context);
        // 16 dp in pixels, e.g. 44 on a 2.75 density screen; the message uses half of it above and
        // all of it below.
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, padding / 2, 0, padding);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // Negative is added first, so with END gravity both buttons sit at the right edge with
        // negative to the left of positive.
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * An empty or null title hides the view, so no blank line sits above the message.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void addPositiveButton(String title, int color, float size, View.OnClickListener listener) {
        setupButton(positiveButton, title, color, size, listener);
    }

    public void addNegativeButton(String title, int color, float size, View.OnClickListener listener) {
        setupButton(negativeButton, title, color, size, listener);
    }

    private void setupButton(Button button, String title, int color, float size, View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(title);
        if (color != NO_TEXT_COLOR) {
            button.setTextColor(color);
        }
        if (size != NO_TEXT_SIZE) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        // The listener only replaces the click handling; nothing here dismisses the dialog, so the
        // listener must do that if the dialog should close.
        button.setOnClickListener(listener);
    }
}
