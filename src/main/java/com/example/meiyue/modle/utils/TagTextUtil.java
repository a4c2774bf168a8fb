package com.example.meiyue.modle.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the markers that the note editor writes into note text into coloured, tappable labels:
 * a tag is stored as "^#index&&name#^" (index into the note's tag list) and shown as "#name";
 * a mention is stored as "^@userId&&@name@^" and shown as "@name". Plain text is kept as is.
 */
public class TagTextUtil {

    private static final int TYPE_TAG = 0;
    private static final int TYPE_MENTION = 1;

    private static final Pattern MARKER = Pattern.compile("\\^([#@])(\\d+)&&(.*?)(?:#\\^|@\\^)");

    private TagClickListener mTagClickListener;

    /**
     * One label found in the text: its type (0 tag, 1 mention) and its number (tag list
     * index for a tag, user id for a mention).
     */
    public static class Section {
        private final int type;
        private final int index;

        Section(int type, int index) {
            this.type = type;
            this.index = index;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }
    }

    public interface TagClickListener {
        void tagClick(Section tag);
    }

    /**
     * Labels become tappable only once a listener is set.
     */
    public void setTagClickListener(TagClickListener listener) {
        mTagClickListener = listener;
    }

    /**
     * The display text of content with every label in textColorRes on backgroundColorRes. When a
     * listener is set, textView is made to pass taps on labels to it.
     */
    public CharSequence getTagContent(String content, Context context, TextView textView,
                                      int textColorRes, int backgroundColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (content == null) {
            return builder;
        }
        final int textColor = ContextCompat.getColor(context, textColorRes);
        int backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
        Matcher matcher = MARKER.matcher(content);
        int last = 0;
        while (matcher.find()) {
            builder.append(content, last, matcher.start());
            boolean isTag = "#".equals(matcher.group(1));
            String name = matcher.group(3);
            int number;
            try {
                number = Integer.parseInt(matcher.group(2));
            } catch (NumberFormatException e) {
                number = 0;
            }
            String label = isTag ? "#" + name : (name.startsWith("@") ? name : "@" + name);
            final Section section = new Section(isTag ? TYPE_TAG : TYPE_MENTION, number);
            int start = builder.length();
            builder.append(label);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mTagClickListener != null) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mTagClickListener != null) {
                            mTagClickListener.tagClick(section);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = matcher.end();
        }
        builder.append(content, last, content.length());
        if (mTagClickListener != null && textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }
}
