/*
 * Limits text typed into a field to a decimal number with a set number of digits before and after
 * the point. It builds the text as it would look after the edit and checks the whole result
 * against a regular expression.
 */
package com.example.meiyue.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {
    private String mRegularExpression;

    /**
     * The defaults allow up to five whole digits and two decimals.
     */
    public DecimalInputFilter() {
        this(5);
    }

    public DecimalInputFilter(int integerDigits) {
        this(integerDigits, 2);
    }

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        //第一个数字替换为需要限制的整数位数，第二个数字替换为需要限制的小数位数
        mRegularExpression = String.format("(\\d{0,%d}(\\.\\d{0,%d})?)", integerDigits, decimalDigits);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A copy of the current text gets the edit applied, so the check sees the complete result
        // and not just the inserted characters.
        StringBuilder sb = new StringBuilder(dest);
        //如果当前有插入/删除，即将字符串添加/删除到当前字符串中
        boolean isDelete = false;
        if (TextUtils.isEmpty(source)) {
            isDelete = true;
            sb.delete(dstart, dend);
        } else {
            sb.replace(dstart, dend, source.toString());
        }
        //通过正则匹配，返回null为允许插入
        if (sb.toString().matches(mRegularExpression)) {
            return null;
        } else if (!isDelete) {
            return "";
        } else {
            //如果当前删除了字符，但正则却不匹配，则说明当前已满足整数/小数位数
            //注意如果是这种情况的话，需要返回一个值，否则删除后将没有光标（无法输入）
            //但也不能直接返回原来的source，因为这不能处理起始字符为“.”的情况
            //所以需要返回一个仅含"."的字符串，这样才能保证正则匹配且不影响到小数位数
            return ".";
        }
    }
}
