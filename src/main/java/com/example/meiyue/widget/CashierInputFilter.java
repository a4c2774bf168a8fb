/*
 * Input filter for money fields that accepts only digits and one decimal point, allows at most
 * three decimals and keeps the value at or below the int maximum. Returning an empty string
 * rejects the typed text, and returning the replaced part of dest leaves the field unchanged.
 */
package com.example.meiyue.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入框过滤器
 */
public class CashierInputFilter implements InputFilter {
    //最大数值
    private static final int MAX_VALUE = 2147483647;
    //小数点
    private static final String POINTER = ".";
    //小数点后的位数
    private static final int POINTER_LENGTH = 3;
    //0
    private static final String ZERO = "0";

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override  //通过上面的过滤器输入的内容（source），用户已经输入的内容（dest），以及输入内容需要显示的位置（dstart，dend）进行处理 ，判断是否可以输入
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        // The pattern checks only the inserted text, so a pasted run of digits and dots passes
        // here and is left to the later parse.
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                //已经存在小数点的情况下，只能输入数字
                if (POINTER.equals(sourceText)) {
                    return "";
                }

                //验证小数点精度，保证小数点后只能输入三位
                int index = destText.indexOf(POINTER);
                // With dest "1.23", the point at index 1 and the cursor at 4, length is 3 and the
                // digit is accepted; at "1.234" length becomes 4 and the input is refused.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，首位不能输入小数点，首位为0时后面只能输入小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // A lone 0 can only be followed by a point, so "05" is refused while "0." is
                // allowed.
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    return "";
                }
            }
        }

        //验证输入金额大小
        double sumText;
        try {
            // For this check the new text is appended to the end of dest; a second point makes
            // parsing throw, and the input is refused.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }
}
