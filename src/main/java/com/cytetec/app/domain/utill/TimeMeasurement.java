/*
 * Turns a stored timestamp in epoch seconds into a localized "how long ago" message, such as
 * never, now, one hour, or a number with a unit name. Each formatting method first calls
 * calculate, which reads the current clock and overwrites value and unit. It then picks a string
 * resource from the unit and value. Because of this, values passed to setUnit or setValue are
 * replaced before they affect any output. The units array is indexed by the unit codes, so it
 * needs names at positions 0 to 6 that match the MEASUREMENT_ constants.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.util.Log;

import com.cytetec.app.R;

import java.util.Calendar;

public class TimeMeasurement {

    private Context context;
    @SuppressWarnings("FieldCanBeLocal")
    private String[] units;
    /**
     * Epoch seconds, compared with the current time divided by 1000; zero or a negative value
     * yields the "never" message.
     */
    private long time;
    private int value;
    private byte unit;

    /**
     * Unit codes ordered from smallest to largest, and also used as indexes into units when
     * building the generic message.
     */
    public static final byte MEASUREMENT_SECONDS = 0;
    public static final byte MEASUREMENT_MINUTES = 1;
    public static final byte MEASUREMENT_HOURS = 2;
    public static final byte MEASUREMENT_DAYS = 3;
    public static final byte MEASUREMENT_WEEKS = 4;
    public static final byte MEASUREMENT_MONTHS = 5;
    public static final byte MEASUREMENT_YEARS = 6;

    /**
     * Marks a missing or future timestamp; the switches return before default for this code, so it
     * is never used as an array index.
     */
    public static final byte MEASUREMENT_NONE = -1;

    /**
     * A year here is 360 days (12 thirty-day months), so an elapsed 31,104,000 seconds is the
     * first value that counts as one year.
     */
    public static final long MEASUREMENT_YEAR_SECONDS = 86400 * 30 * 12;
    public static final long MEASUREMENT_MONTH_SECONDS = 86400 * 30;
    public static final long MEASUREMENT_WEEK_SECONDS = 86400 * 7;
    public static final long MEASUREMENT_DAY_SECONDS = 86400;
    public static final long MEASUREMENT_HOURS_SECONDS = 60 * 60;
    public static final long MEASUREMENT_MINUTES_SECONDS = 60;

    public TimeMeasurement(Context context, long time, String[] units) {
        this.context = context;
        this.time = time;
        this.units = units;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnits(String[] units) {
        this.units = units;
    }

    public String[] getUnits() {
        return units;
    }

    public byte getUnit() {
        return unit;
    }

    public void setUnit(byte unit) {
        this.unit = unit;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Tries units from years down to minutes, assigning value as the integer quotient of elapsed
     * seconds by each unit's length; the first nonzero quotient sets unit. For example, 200,000
     * seconds gives 0 years, 0 months, 0 weeks, then 200000 / 86400 = 2 days.
     */
    private void calculate() {

        Log.i(getClass().getSimpleName(), "Time: " + time);
        Log.i(getClass().getSimpleName(), "Now: " + Calendar.getInstance().getTime().toString());

        // Converts milliseconds to seconds so the difference matches the unit of time.
        long now = Calendar.getInstance().getTimeInMillis() / 1000;

        // Covers an unset timestamp and a timestamp later than now, which would otherwise produce
        // a negative elapsed time.
        if (time <= 0 || now - time < 0) {
            unit = MEASUREMENT_NONE;
            value = 0;
        } else if ((value = (int) ((now - time) / MEASUREMENT_YEAR_SECONDS)) > 0) {
            unit = MEASUREMENT_YEARS;
        } else if ((value = (int) ((now - time) / MEASUREMENT_MONTH_SECONDS)) > 0) {
            unit = MEASUREMENT_MONTHS;
        } else if ((value = (int) ((now - time) / MEASUREMENT_WEEK_SECONDS)) > 0) {
            unit = MEASUREMENT_WEEKS;
        } else if ((value = (int) ((now - time) / MEASUREMENT_DAY_SECONDS)) > 0) {
            unit = MEASUREMENT_DAYS;
        } else if ((value = (int) ((now - time) / MEASUREMENT_HOURS_SECONDS)) > 0) {
            unit = MEASUREMENT_HOURS;
        } else if ((value = (int) ((now - time) / MEASUREMENT_MINUTES_SECONDS)) > 0) {
            unit = MEASUREMENT_MINUTES;
        } else {
            // Under 60 seconds the raw elapsed seconds are kept, although both formatters show the
            // "now" message for this unit.
            value = (int) (now - time);
            unit = MEASUREMENT_SECONDS;
        }
    }

    /**
     * When value is not 1, the matching case's check fails and control falls into the next cases.
     * Their value == 1 checks fail in the same way, so execution reaches default. For example, 3
     * hours yields the formatted message with 3 and units[2], while exactly 1 hour returns the
     * single-hour resource.
     */
    public String getFullDateFormatted() {

        calculate();

        switch (unit) {
            case MEASUREMENT_NONE:
                return context.getString(R.string.last_sync_date_message_never);
            case MEASUREMENT_SECONDS:
                return context.getString(R.string.last_sync_date_message_now);
            case MEASUREMENT_MINUTES:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_minute);
            case MEASUREMENT_HOURS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_hour);
            case MEASUREMENT_DAYS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_day);
            case MEASUREMENT_WEEKS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_week);
            case MEASUREMENT_MONTHS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_month);
            case MEASUREMENT_YEARS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_year);
            default:
                // The format resource receives the count first and the unit name second.
                return String.format(context.getString(R.string.last_sync_date_message_formatted), value, units[unit]);
        }
    }

    /**
     * Follows the same branching and resources as getFullDateFormatted, so for the same state both
     * methods return the same string.
     */
    public String getSimpleDateFormatted() {

        calculate();

        switch (unit) {
            case MEASUREMENT_NONE:
                return context.getString(R.string.last_sync_date_message_never);
            case MEASUREMENT_SECONDS:
                return context.getString(R.string.last_sync_date_message_now);
            case MEASUREMENT_MINUTES:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_minute);
            case MEASUREMENT_HOURS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_hour);
            case MEASUREMENT_DAYS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_day);
            case MEASUREMENT_WEEKS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_week);
            case MEASUREMENT_MONTHS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_month);
            case MEASUREMENT_YEARS:
                if (value == 1)
                    return context.getString(R.string.last_sync_date_message_year);
            default:
                return String.format(context.getString(R.string.last_sync_date_message_formatted), value, units[unit]);
        }
    }
}
