/*
 * Shows text with wider gaps between characters. It inserts a non-breaking space after every
 * character except the last, then resizes each inserted space with a ScaleXSpan. setText and
 * setSpacing both store their input and call applySpacing, which rebuilds the spaced string and
 * passes it to the superclass. getText returns the stored text without the inserted spaces.
 */
package com.example.meiyue.view.section;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LetterSpacingTextView extends TextView {

    private float spacing;
    /**
     * The text exactly as callers gave it; the displayed text is always rebuilt from this.
     */
    private CharSequence originalText;

    public LetterSpacingTextView(Context context) {
        super(context);
        spacing = Spacing.NORMAL;
        originalText = "";
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Spacing.NORMAL;
        // super(context, attrs) may already have called the overridden setText with text from the
        // layout. originalText is therefore only defaulted when nothing was stored.
        if (originalText == null) originalText = "";
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = Spacing.NORMAL;
        originalText = "";
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    private void applySpacing() {
        if (this.originalText == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                //设置空格间距，spacing为间距系数
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        int length = builder.toString().length();
        // Every original character is followed by its space, so the spaces sit at odd indices. For
        // example, "abc" becomes a, space, b, space, c, with length 5, and spans go on indices 1
        // and 3.
        if (length > 1) {
            // The scale factor is (spacing + 1) / 10. Spacing.NORMAL (0) gives 0.1, so each space
            // is a tenth of its normal width; spacing 9 gives 1.0, a full-width space.
            for (int i = 1; i < builder.toString().length(); i += 2) {

                //创建ScaleXSpan
                ScaleXSpan span = new ScaleXSpan((spacing + 1) / 10);
                //i是开始位置，i + 1是结束位置
                finalText.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This calls super so that originalText is not overwritten with the spaced text. SPANNABLE
        // keeps the ScaleXSpans on the shown text.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public class Spacing {
        public final static float NORMAL = 0;
    }
}
