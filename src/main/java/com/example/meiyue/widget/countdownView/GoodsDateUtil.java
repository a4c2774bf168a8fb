package com.example.meiyue.widget.countdownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for sale countdowns.
 */
public class GoodsDateUtil {

    private GoodsDateUtil() {
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (a "T" between date and time is also accepted; anything after
     * the seconds, such as fractions, is ignored). Returns null for null or unparsable text.
     */
    public static Date strToDateLong(CharSequence strDate) {
        if (strDate == null) {
            return null;
        }
        String text = strDate.toString().trim().replace('T', ' ');
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole seconds from now until the given time; 0 when it has passed or is null.
     */
    public static int calLastedTime(Date endDate) {
        if (endDate == null) {
            return 0;
        }
        long diff = endDate.getTime() - System.currentTimeMillis();
        if (diff <= 0) {
            return 0;
        }
        return (int) Math.min(Integer.MAX_VALUE, diff / 1000);
    }
}
