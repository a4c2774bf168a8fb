/*
 * TextView that colors every non-overlapping occurrence of a substring in a given text.
 * setSpecifiedTextsColor first collects the start offset of each match in the full text. It then
 * wraps each match in a ForegroundColorSpan of the given color and shows the result.
 */
package com.example.meiyue.view.shop_add;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 改变指定文字的颜色
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {


        List<Integer> sTextsStartList = new ArrayList<>();
        // An empty specifiedTexts skips the loop entirely, so the text is shown with no spans.
        int sTextLength = specifiedTexts.length();

        String temp = text;
        int lenghtIncrease = 0;

        while (sTextLength > 0) {
            // temp is the part of text after the last match, so indexOf gives an offset inside
            // that tail, and lenghtIncrease is where the tail starts. Example: text "abcab" with
            // "ab" finds 0, then searches "cab" from 2, finds 1 + 2 = 3, and the empty tail ""
            // ends the loop.
            int sTextStart = temp.indexOf(specifiedTexts);
            if (sTextStart == -1) {
                break;                            //全部找到了
            } else {

                sTextStart += lenghtIncrease;                   //记录从开始到找到的位置总共的长度
                sTextsStartList.add(sTextStart);

                lenghtIncrease = sTextStart + sTextLength;         //加上 特殊文字位置 半闭半开原则

                // The search restarts after the whole match, so matches never overlap: "aaa" with
                // "aa" colors only 0 to 2.
                temp = text.substring(lenghtIncrease);          //从下一个开始查
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (Integer start : sTextsStartList) {
            ForegroundColorSpan colorSpan;
            colorSpan = new ForegroundColorSpan(color);
            int end = start + sTextLength;

            spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //半闭半开原则
        }

        setText(spannableStringBuilder);

    }


}
