/*
 * Parses and formats date strings, most in the pattern yyyy-MM-dd HH:mm:ss, and builds Chinese
 * relative-time labels, countdown text and English month abbreviations. Three static formats are
 * set once in the static block and then reused: formatter by getTimeForNow and checkToday,
 * dateTimeFormatter by strToDate2, and simpleDateFormat by getNowTime. The other methods build
 * their own formats on each call.
 */
package com.example.meiyue.modle.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
	private static SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat
			.getDateInstance();
	private static SimpleDateFormat dateTimeFormatter = null;
	private static SimpleDateFormat simpleDateFormat = null;
	public static String getTimeForNow(String s) {
		return getTimeForNow(s, null);
	}
	static {
		// Runs after the initializers above have set two formats to null. If this block were
		// placed before those declarations, the null initializers would overwrite what it assigns.
		formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
		simpleDateFormat = new SimpleDateFormat("HH:mm");
		dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	public static String getNowTime() {
		long time=System.currentTimeMillis();
		Date date=new Date(time);
		return simpleDateFormat.format(date);
	}
	/**
	 * Parses only the yyyy-MM-dd prefix into epoch milliseconds at local midnight. Unparseable
	 * input makes parse return null, so getTime throws NullPointerException.
	 */
	public static long strToDate(String stringDate){
		ParsePosition position = new ParsePosition(0);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.parse(stringDate, position).getTime();
	}
	public static long strToDate2(String strDate) {
		ParsePosition pos = new ParsePosition(0);
		return dateTimeFormatter.parse(strDate, pos).getTime();
	}

	/**
	 * Compares calendar fields from year down to minute. Empty input yields an empty string, and
	 * unparseable input is returned unchanged.
	 */
	public static String getTimeForNow(String s, String dataPattern) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		Date nowDate = new Date(System.currentTimeMillis());
		Date postDate;
		try {
			postDate = formatter.parse(s);
		} catch (ParseException e) {
			return s;
		}
		// nowCalendar receives the parsed time and postCalendar the current time, so each
		// difference below is current minus parsed.
		Calendar nowCalendar = Calendar.getInstance();
		Calendar postCalendar = Calendar.getInstance();
		nowCalendar.setTime(postDate);
		postCalendar.setTime(nowDate);
		setTimeToGMT8(postCalendar);
		// 比较两个日期差值
		// 先比较年份差
		int nowY = nowCalendar.get(Calendar.YEAR);
		int nowM = nowCalendar.get(Calendar.MONTH);
		int nowD = nowCalendar.get(Calendar.DAY_OF_MONTH);
		int nowH = nowCalendar.get(Calendar.HOUR_OF_DAY);
		int postY = postCalendar.get(Calendar.YEAR);
		int postM = postCalendar.get(Calendar.MONTH);
		int postD = postCalendar.get(Calendar.DAY_OF_MONTH);
		int postH = postCalendar.get(Calendar.HOUR_OF_DAY);
		if (nowY == postY) {
			// 相等年份，比较月份差
			if (nowM == postM) {
				// 相等月份, 比较日期差值
				if (nowD == postD) {
					// 相等日期, 比较小时差值
					if (nowH == postH) {
						int dm = postCalendar.get(Calendar.MINUTE)
								- nowCalendar.get(Calendar.MINUTE);
						// A gap of 0 or 1 minute shows just-now. So does a negative gap, which
						// happens when the parsed minute is later in the same hour.
						if (dm <= 1) {
							return "刚刚";
						} else {
							return dm + "分钟前";
						}
					} else {
						int dh = postH - nowH;
						if (dh == 1) {
							// Counts minutes across the hour boundary. For example, posted at
							// 10:50 and now 11:10 gives (10 + 60) - 50 = 20. If the sum exceeds
							// 60, the hour count is shown instead.
							int dm = (postCalendar.get(Calendar.MINUTE) + 60)
									- nowCalendar.get(Calendar.MINUTE);
							if (dm > 60) {
								return dh + "小时前";
							}
							return dm + "分钟前";
						} else {
							return dh + "小时前";
						}
					}
				} else {
					// A one-day gap reads as yesterday even when only minutes passed across
					// midnight, e.g. 23:50 to 00:10.
					int dd = postD - nowD;
					if (dd == 1) {
						return "昨天";
					} else {
						return dd + "天前";
					}

				}
			} else {
				// 计算月份差
				int dm = postM - nowM;
				// Within two months the day-of-year gap decides. Jan 20 to Feb 10 gives 41 - 20 =
				// 21 days; 30 to 59 days reads as one month; 60 or more falls through to the month
				// count.
				if (dm <= 2) {
					int dd = postCalendar.get(Calendar.DAY_OF_YEAR)
							- nowCalendar.get(Calendar.DAY_OF_YEAR);
					if (dd < 30) {
						return dd + "天前";
					} else if (dd < 60) {
						return "1个月前";
					}
				}
				return dm + "个月前";
			}
		} else {
			// In a different year the parsed date is reformatted with the pattern if one is given;
			// otherwise the original string is returned below.
			if (!TextUtils.isEmpty(dataPattern)) {
				// 年份不同时按自定义日期格式化
				SimpleDateFormat f = (SimpleDateFormat) DateFormat
						.getDateInstance();
				f.applyPattern(dataPattern);
				return f.format(postDate);
			}

		}
		return s;
	}

	/**
	 * Shifts the instant by GMT+8's raw offset minus the calendar zone's raw offset, so its fields
	 * read as GMT+8 wall time: +8 hours on a UTC device, 0 on a GMT+8 one. Daylight saving is
	 * ignored.
	 */
	private static void setTimeToGMT8(Calendar gc) {
		TimeZone tz_gmt8 = TimeZone.getTimeZone("GMT+8");
		TimeZone tz_offset = gc.getTimeZone();
		int offset = tz_gmt8.getRawOffset() - tz_offset.getRawOffset();

		Date date = gc.getTime();
		long date_time = date.getTime();
		date_time += offset;
		date = new Date(date_time);
		gc.setTime(date);
	}
	/**
	 * On a ParseException the stack trace is printed and the current time's milliseconds are
	 * returned instead.
	 */
	public static long getStringToDate(String dateStr, String formatStr) {
		DateFormat sdf= new SimpleDateFormat(formatStr);
		Date date = new Date();
		try{
			date = sdf.parse(dateStr);
	    }catch(ParseException e){
	        e.printStackTrace();
	    }
		return date.getTime();
	}

	// 输入 yyyy/MM/dd HH:mm:ss，输出 星期\nMM-dd
	public static String getWeekString(String oldTime) {
		// Yields the default-locale weekday name, a newline, then MM-dd. Unparseable input falls
		// back to today's date.
		String format = "E\nMM-dd";
		DateFormat sdf= new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		try{
			date = sdf.parse(oldTime);
		}catch(ParseException e){
			e.printStackTrace();
		}
		SimpleDateFormat sdf2 = new SimpleDateFormat(format);
		return sdf2.format(date.getTime());
	}
	public static String getWeekString2(String oldTime) {
		String format = "E\nMM-dd";
		DateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		try{
			date = sdf.parse(oldTime);
		}catch(ParseException e){
			e.printStackTrace();
		}
		SimpleDateFormat sdf2 = new SimpleDateFormat(format);
		return sdf2.format(date.getTime());
	}

	/**
	 * Compares year, month and day in the device zone with no GMT+8 shift. A parse failure gives
	 * false.
	 */
	public static boolean checkToday(String s) {
		Date pDate;
		try {
			pDate = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		Calendar pCalendar = Calendar.getInstance();
		pCalendar.setTime(pDate);
		int pY = pCalendar.get(Calendar.YEAR);
		int pM = pCalendar.get(Calendar.MONTH);
		int pD = pCalendar.get(Calendar.DAY_OF_MONTH);
		Date nowDate = new Date(System.currentTimeMillis());
		Calendar postCalendar = Calendar.getInstance();
		postCalendar.setTime(nowDate);
		int nY = postCalendar.get(Calendar.YEAR);
		int nM = postCalendar.get(Calendar.MONTH);
		int nD = postCalendar.get(Calendar.DAY_OF_MONTH);
		if (pY == nY && pM == nM && pD == nD) {
			return true;
		}
		return false;
	}

	/**
	 * Integer division and remainders split the duration. For example, 90061000 ms gives 1 day 1 h
	 * 1 min 1 s, shown as 剩余1天 01:01:01; under one day the day part is dropped.
	 */
	public static String getCountTimeByLong(long finishTime) {
		long totalTime = finishTime;// 毫秒

		long day = totalTime / (24 * 3600 * 1000L);

		long hour = totalTime % (24 * 3600 * 1000L) / (3600 * 1000L);

		long minute = totalTime % (3600 * 1000L) / (60 * 1000L);

		long second = totalTime % (60 * 1000L) / 1000L;

		String dayStr = String.valueOf(day);
		String hourStr = String.valueOf(hour);
		String minuteStr = String.valueOf(minute);
		String secondStr = String.valueOf(second);
		if (day > 0) {
			return "剩余" + dayStr + "天 " + paserDoubleString(hourStr) + ":" + paserDoubleString(minuteStr) + ":"
					+ paserDoubleString(secondStr);
		} else {
			return "剩余" + paserDoubleString(hourStr) + ":" + paserDoubleString(minuteStr) + ":"
					+ paserDoubleString(secondStr);
		}
	}

	private static String paserDoubleString(String str) {
		if (str.length() == 1) {
			return "0" + str;
		} else {
			return str;
		}
	}

	/**
	 * Takes a zero-based index like Calendar.MONTH; any value outside 0 to 11 returns null.
	 */
	public static String getMonth(int month) {
		switch (month) {
		case 0:
			return "Jan";
		case 1:
			return "Feb";
		case 2:
			return "Mar";
		case 3:
			return "Apr";
		case 4:
			return "May";
		case 5:
			return "Jun";
		case 6:
			return "Jul";
		case 7:
			return "Aug";
		case 8:
			return "Sep";
		case 9:
			return "Oct";
		case 10:
			return "Nov";
		case 11:
			return "Dec";
		}
		return null;
	}

}
