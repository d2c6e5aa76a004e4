/*
 * Date helpers based on the device's default time zone and locale. They give today, yesterday and
 * the day before as yyyy-MM-dd strings, a Date shifted by whole days from now, and the epoch
 * milliseconds of midnight on such a day.
 */
package com.selvetec.zbk.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String getCurrentDate() {
        // A new SimpleDateFormat per call means no formatter instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * @return
     * @Description: 获取昨天的日期
     */
    public static String getYesterDate() {
        Calendar cal = Calendar.getInstance();
        // Adding to DATE rolls over months and years, so one day before March 1 is the last day of
        // February.
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }


    /**
     * @return
     * @Description: 获取相对今天偏移若干天的日期
     */
    public static Date getDateTime(int days) {
        Calendar cal = Calendar.getInstance();
        // The time of day is kept, and a negative count moves back in time.
        cal.add(Calendar.DATE, days);
        Date date = cal.getTime();
        return date;
    }

    /**
     * @return
     * @Description: 获取前前天的日期
     */
    public static String getYesterDatePreDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }


    /**
     * @return
     * @Description: 获取相对今天偏移若干天那天零点的毫秒时间，解析失败返回0
     */
    public static long dateToLong(int days) {

        long millis = 0;

        try {
            Date date = getDateTime(days);

            // Formatting and then reparsing with a date-only pattern drops the time of day: days =
            // 1 at 15:30 gives tomorrow's date string, which parses back to tomorrow at 00:00
            // local time. The trailing space appears in both directions, so the text round-trips.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd ");
            String seatime = sf.format(date.getTime());

            Date date1 = sf.parse(seatime);
            millis = date1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stays 0 when parsing fails.
        return millis;
    }


}
