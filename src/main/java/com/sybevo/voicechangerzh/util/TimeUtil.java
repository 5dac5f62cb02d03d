/*
 * Formats a millisecond value as a zero-padded "mm:ss" string, reading the minute and second
 * fields of a calendar set to GMT+8.
 */
package com.sybevo.voicechangerzh.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 时间工具类
 */

public class TimeUtil {
    public static String millisToString(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(millis);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String minuteStr;
        String secondStr;
        // Single digits get a leading zero: 75000 ms gives minute 1 and second 15, so the result
        // is "01:15".
        if (String.valueOf(minute).length() == 1) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = String.valueOf(minute);
        }
        if (String.valueOf(second).length() == 1) {
            secondStr = "0" + second;
        } else {
            secondStr = String.valueOf(second);
        }
        return minuteStr + ":" + secondStr;
    }
}
