package com.jh.live.utils;

import java.util.Calendar;

public class DateHelper {
    /**
     * True when the time (milliseconds) lies before today, i.e. a day or more has passed since.
     */
    public static boolean isAfterDay(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time < today.getTimeInMillis();
    }
}
