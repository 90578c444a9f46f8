/*
 * Static helpers that convert between epoch millis, Calendar fields, weekday and month names, and
 * display strings. Day arithmetic goes through a Calendar in the device's default time zone, so
 * adding days follows local calendar days. Second and hour arithmetic is plain millisecond
 * addition. The two shared formatters are created once at class load, while the display helpers
 * create a new formatter on each call in the default locale.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.content.res.Resources;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates are kept as epoch millis in the database and as FORMATTER_DATE strings on the network.
 */
public class DateUtil {

    /**
     * Set to UTC by utc(), e.g. epoch 0 formats as 1970-01-01T00:00:00; no zone marker is written
     * or expected when parsing.
     */
    public static final SimpleDateFormat FORMATTER_DATE = utc(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
    /**
     * Uses the default time zone, unlike FORMATTER_DATE.
     */
    public static final SimpleDateFormat FORMATTER_DATE_PROFILE = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    private static SimpleDateFormat utc(SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The given number of seconds before now.
     */
    public static long now(int seconds) {
        // Multiplies as long, so large second counts do not overflow int; e.g. now(60) is one
        // minute ago.
        return now() - seconds * 1000L;
    }

    /**
     * The Calendar.DAY_OF_WEEK of the date: 1 for Sunday to 7 for Saturday.
     */
    public static int getDayIndexForDate(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public static String getDayNameForIndex(Resources resources, int dayOfWeek) {
        // getWeekdays() is indexed by Calendar.DAY_OF_WEEK values 1 to 7, so the result of
        // getDayIndexForDate can be passed straight in; 8 or more throws
        // ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(resources.getConfiguration().locale).getWeekdays()[dayOfWeek];
    }

    public static String getStringMonth(Context context, Calendar cal) {
        // Calendar.MONTH is zero-based like getMonths(), e.g. March is index 2.
        return new DateFormatSymbols(context.getResources().getConfiguration().locale).getMonths()[cal.get(Calendar.MONTH)];
    }

    public static long getDateAfterNumberOfDays(long date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        // Adding to DAY_OF_YEAR rolls into later months and years and keeps the wall-clock time,
        // so across a daylight-saving change the gap may differ from days times 24 hours.
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTimeInMillis();
    }

    public static long getDateAfterNumberOfSeconds(long date, int seconds) {
        return date + seconds * 1000L;
    }

    /**
     * The next date of a repeated lesson: repeatBy 1 is every week, 2 every two weeks and 3 every
     * repeatCount days. A lesson that does not repeat has no next date.
     */
    public static long getDateAfter(long date, int repeatBy, int repeatCount) {
        // e.g. repeatBy 3 with repeatCount 10 adds ten days; any other repeatBy gives
        // Long.MAX_VALUE, which sorts after every real date.
        switch (repeatBy) {
            case 1:
                return getDateAfterNumberOfDays(date, 7);
            case 2:
                return getDateAfterNumberOfDays(date, 14);
            case 3:
                return getDateAfterNumberOfDays(date, repeatCount);
            default:
                return Long.MAX_VALUE;
        }
    }

    public static long getDateZeroSeconds(Calendar cal) {
        // Works on a clone, so the caller's Calendar keeps its seconds and milliseconds.
        Calendar copy = (Calendar) cal.clone();
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy.getTimeInMillis();
    }

    public static long incrementOneHour(long date) {
        return date + 60 * 60 * 1000L;
    }

    public static String getDateStringfromDateEEE_MMM_D_YYYY(long date) {
        // DateFormat.format(Object) takes the long as epoch millis.
        return new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(date);
    }

    public static String getDateStringfromDateMMM_D_YYYY_(long date) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date);
    }

    public static String getTimeAMPMStringfromDate(long date) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
    }
}
