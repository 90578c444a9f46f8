/*
 * Gives every CSV row model the same conversions between stored values and cell text: epoch millis
 * to a date or time string and back, null to an empty cell, and a float to its shortest number
 * text. Subclasses implement getValues and call these helpers on their fields, so all files share
 * one date format. Each call builds its own SimpleDateFormat, so the helpers keep no state between
 * rows.
 */
package com.cytetec.app.domain.backup.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared date handling of the CSV export rows. Dates are written as yyyy-MM-dd and times as
 * HH:mm in the device's time zone, so an exported file reads the same way on import.
 */
public abstract class BaseExportModel {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";

    /**
     * Formats epoch millis as a date; 0 or less (no date stored) gives "".
     */
    public String parseDate(long dateMillis) {
        // Negative millis are treated like 0, so a missing date becomes an empty cell rather than
        // a date near the epoch.
        if (dateMillis <= 0) {
            return "";
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(dateMillis));
    }

    /**
     * Formats epoch millis as a time of day; 0 or less gives "".
     */
    public String parseTime(long dateMillis) {
        if (dateMillis <= 0) {
            return "";
        }
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date(dateMillis));
    }

    /**
     * Reads a date written by parseDate(long) back as epoch millis at the start of that day. Blank
     * or unreadable text gives the current time, so an imported row always carries a usable date.
     */
    public long parseDate(String date) {
        if (date != null && !date.trim().isEmpty()) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                // Strict parsing rejects text such as 2024-02-30 instead of rolling it over into
                // March.
                format.setLenient(false);
                // The result is midnight at the start of that day in the device's time zone; parse
                // stops after the date, so trailing text such as a time is ignored.
                return format.parse(date.trim()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * null is written as an empty cell.
     */
    protected static String text(String value) {
        return value != null ? value : "";
    }

    /**
     * Writes whole numbers without a fraction, for example 25.0 as "25" and 12.5 as "12.5".
     */
    protected static String number(float value) {
        // NaN fails this comparison and is written as "NaN".
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * The values of one CSV row, in the order of the model's columns.
     */
    public abstract String[] getValues();
}
