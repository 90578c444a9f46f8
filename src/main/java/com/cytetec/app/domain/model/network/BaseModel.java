/*
 * Holds the fields shared by network models (an id, a deleted flag, and last-modified and created
 * dates) and converts between epoch-millisecond longs and strings in the DateUtil.FORMATTER_DATE
 * format. The constructor takes millisecond timestamps and stores them as formatted strings, while
 * the getters and setters work on the strings directly. The string-to-long helpers reverse the
 * conversion and return 0 on null or unparseable input.
 */
package com.cytetec.app.domain.model.network;

import com.cytetec.app.domain.utill.DateUtil;

import java.util.Calendar;
import java.util.Date;

public abstract class BaseModel {
    public static final String ENTITY_TYPE_STUDENT = "Student";
    public static final String ENTITY_TYPE_CLASSROOM = "Classroom";

    protected String tkID;
    protected boolean isDeleted;
    protected String lastModifiedDate;
    protected String createdDate;

    public BaseModel(String tkID,
                     boolean isDeleted,
                     long lastModifiedDate,
                     long createdDate) {
        this.tkID = tkID;
        this.isDeleted = isDeleted;
        // Both dates are kept only as formatted text, so a zero argument is stored as the
        // formatted epoch instant, not as null.
        this.lastModifiedDate = parseDate(lastModifiedDate);
        this.createdDate = parseDate(createdDate);
    }

    public String getTkID() {
        return this.tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public boolean isDeleted() {
        return this.isDeleted;
    }

    public void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    public String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public static String parseDate(long dateMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        return DateUtil.FORMATTER_DATE.format(cal.getTime());
    }

    /**
     * A null date yields null here, unlike the long overload, which always produces a string.
     */
    public String parseDate(Date dateMillis) {
        String result = null;
        if (dateMillis != null) {
            result = DateUtil.FORMATTER_DATE.format(dateMillis);
        }
        return result;
    }

    /**
     * Uses the same formatter as parseDate(long), so for the same millis it returns the same text.
     */
    public String parseTime(long dateMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        return DateUtil.FORMATTER_DATE.format(cal.getTime());
    }

    /**
     * Null input, or any exception from parsing (its stack trace is printed), returns 0, which
     * callers cannot tell apart from a real epoch-zero date.
     */
    public static long parseDate(String date) {
        if (date != null) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(DateUtil.FORMATTER_DATE.parse(date).getTime());
                return cal.getTimeInMillis();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Behaves the same as the static parseDate(String), including returning 0 on null or failure.
     */
    public long parseTime(String date) {
        if (date != null) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(DateUtil.FORMATTER_DATE.parse(date).getTime());
                return cal.getTimeInMillis();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }
}
