/*
 * Small static helpers that check phone numbers and e-mail addresses and turn numbers into text.
 */
package com.example.meiyue.modle.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * Only length is tested: any non-empty string of exactly 11 characters returns true.
     */
    public static boolean checkPhoneNum(String phoneNumber) {
        if(TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        if(phoneNumber.length() == 11) {
            return true;
        }

        return false;
    }


    public static boolean isEmail(String email) {
        boolean flag = false;
        if (email != null && !"".equals(email)) {
            String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        }
        return flag;
    }

    public static String formatNumber(double number){
        return String.format("%.2f",number);//保留两位小数
    }

    /**
     * 传入需要格式化的number对象，以及格式化的参数pattern：例如"#.##"
     */
    public static String formatNumber(Object parameter,String pattern){
        if(parameter != null){
            DecimalFormat df = new DecimalFormat(pattern);
            return df.format(parameter);
        }else{
            return "";
        }
    }
}
