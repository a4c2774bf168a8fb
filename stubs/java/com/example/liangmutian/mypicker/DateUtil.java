// Stand-in for the MyPicker library's DateUtil (com.example.liangmutian.mypicker), which has no Maven
// coordinates: small date helpers used by the app (formatting, today's date, splitting "yyyy-MM-dd").
package com.example.liangmutian.mypicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses the leading part of {@code date} with {@code format} and prints it again in that format,
     * e.g. ("2019-05-06T10:20:30", "yyyy-MM-dd") gives "2019-05-06". Text that does not parse is
     * returned unchanged.
     */
    public static String formatDate(String date, String format) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.format(sdf.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String formatDate(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** "yyyy-MM-dd" split into [year, month, day]. */
    public static List<Integer> getDateForString(String date) {
        String[] parts = date.split("-");
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(Integer.parseInt(parts[i].trim()));
        }
        return list;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
