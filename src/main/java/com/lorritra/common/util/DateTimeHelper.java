/*
 * Formats dates with SimpleDateFormat, using the device's default locale and time zone.
 */
package com.lorritra.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateTimeHelper {

    public static String formatDate(String pattern, Date date) {
        // A new formatter is made on each call, so calls from different threads share no formatter
        // state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Now as "yyyyMMddHHmmss".
     */
    public static String getCurrentDateTimeString() {
        // Fourteen digits, year first, so such strings sort in time order.
        return formatDate("yyyyMMddHHmmss", new Date());
    }
}
