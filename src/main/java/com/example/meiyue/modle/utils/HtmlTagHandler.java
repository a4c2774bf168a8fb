package com.example.meiyue.modle.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Html.fromHtml tag handler for one custom font tag, e.g. new HtmlTagHandler("myfont") for
 * {@code <myfont size='14' color='#333333'>text</myfont>}: size is in dp, color any value
 * Color.parseColor reads. Nested tags are allowed; unknown or bad attributes are ignored.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final String mTagName;
    /**
     * Open tags: where each started in the output and its attributes.
     */
    private final Deque<Object[]> mOpen = new ArrayDeque<>();

    public HtmlTagHandler(String tagName) {
        mTagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.equalsIgnoreCase(mTagName)) {
            return;
        }
        if (opening) {
            mOpen.push(new Object[]{output.length(), readAttributes(xmlReader)});
            return;
        }
        if (mOpen.isEmpty()) {
            return;
        }
        Object[] open = mOpen.pop();
        int start = (Integer) open[0];
        int end = output.length();
        if (start >= end) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, String> attrs = (Map<String, String>) open[1];
        String size = attrs.get("size");
        if (size != null) {
            try {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size.trim()), true), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
        String color = attrs.get("color");
        if (color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * The attributes of the element being opened. Html hands only the parser to custom handlers,
     * so they are read from the TagSoup parser's current element.
     */
    private static Map<String, String> readAttributes(XMLReader xmlReader) {
        Map<String, String> attrs = new HashMap<>();
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return attrs;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            org.xml.sax.Attributes atts = (org.xml.sax.Attributes) attsField.get(element);
            for (int i = 0; i < atts.getLength(); i++) {
                attrs.put(atts.getLocalName(i).toLowerCase(), atts.getValue(i));
            }
        } catch (Exception ignored) {
            // Another parser: the text keeps its default style.
        }
        return attrs;
    }
}
