/*
 * Stores a backup period in seconds together with the file, size and time of the last backup, and
 * derives from them what the backup settings show. isDisabled, getAutoBackupFrequency and
 * getBackupTypeTitle read only backupType; the last-backup fields are plain values set after a
 * backup runs. Equality and hashing use backupType alone, so a saved model equals a freshly built
 * model of the same period whatever its last-backup values.
 */
package com.cytetec.app.domain.backup.model;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Automatic database backup settings of one teacher and the result of the last backup. It is kept
 * as JSON in the preferences (Preferences.getBackupModel / saveBackupModel), so the last backup
 * file is held as its path. The backup type is the period between automatic backups in seconds;
 * 0 turns automatic backups off.
 */
public class DatabaseBackupModel {

    public static final long BACKUP_DISABLED = 0L;
    /**
     * 86400 seconds; the other periods are multiples of it.
     */
    public static final long BACKUP_DAILY = 24L * 60L * 60L;
    public static final long BACKUP_WEEKLY = 7L * BACKUP_DAILY;
    /**
     * A fixed 30 days, 2592000 seconds, not a calendar month.
     */
    public static final long BACKUP_MONTHLY = 30L * BACKUP_DAILY;

    /**
     * The choices offered for automatic backups, in display order.
     */
    public static final long[] BACKUP_TYPES = {BACKUP_DISABLED, BACKUP_DAILY, BACKUP_WEEKLY, BACKUP_MONTHLY};

    private static final String DATE_NOW_FORMAT = "yyyy-MM-dd_HH-mm-ss";

    /**
     * A model from the no-argument constructor starts with automatic backups off.
     */
    private long backupType = BACKUP_DISABLED;
    private String lastBackupFilePath;
    private long lastBackupSize;
    private long lastBackupDate;

    public DatabaseBackupModel() {
    }

    public DatabaseBackupModel(long backupType) {
        this.backupType = backupType;
    }

    /**
     * Seconds between automatic backups; 0 when they are off.
     */
    public long getBackupType() {
        return backupType;
    }

    public void setBackupType(long backupType) {
        this.backupType = backupType;
    }

    public boolean isDisabled() {
        // A negative period counts as off too.
        return backupType <= BACKUP_DISABLED;
    }

    /**
     * The period in whole days, as stored on the teacher's account; 0 when automatic backups are
     * off.
     */
    public int getAutoBackupFrequency() {
        // Integer division drops any part of a day: BACKUP_WEEKLY gives 604800 / 86400 = 7, and
        // 129600 seconds, a day and a half, gives 1.
        return (int) (backupType / BACKUP_DAILY);
    }

    /**
     * A short name of the backup period for the frequency list.
     */
    public String getBackupTypeTitle(Context context) {
        if (isDisabled()) {
            return "Off";
        } else if (backupType == BACKUP_DAILY) {
            return "Daily";
        } else if (backupType == BACKUP_WEEKLY) {
            return "Weekly";
        } else if (backupType == BACKUP_MONTHLY) {
            return "Monthly";
        }
        // Any other period is shown by its whole days, for example 172800 seconds gives "Every 2
        // days".
        return "Every " + getAutoBackupFrequency() + " days";
    }

    /**
     * The current date and time in a form usable as a file name, for example
     * "2024-03-05_14-30-00".
     */
    public String getDateNow() {
        // Uses the device's time zone and a fresh formatter on each call; the pattern has no
        // colons or spaces, so the text fits into a file name.
        return new SimpleDateFormat(DATE_NOW_FORMAT, Locale.US).format(new Date());
    }

    /**
     * The file of the last backup, or null when there was none.
     */
    public File getLastBackupFile() {
        return lastBackupFilePath != null ? new File(lastBackupFilePath) : null;
    }

    public void setLastBackupFile(File lastBackupFile) {
        // Stored as an absolute path, so the same file is found again whatever the working
        // directory.
        this.lastBackupFilePath = lastBackupFile != null ? lastBackupFile.getAbsolutePath() : null;
    }

    public long getLastBackupSize() {
        return lastBackupSize;
    }

    public void setLastBackupSize(long lastBackupSize) {
        this.lastBackupSize = lastBackupSize;
    }

    /**
     * Epoch millis of the last backup; 0 when there was none.
     */
    public long getLastBackupDate() {
        return lastBackupDate;
    }

    public void setLastBackupDate(long lastBackupDate) {
        this.lastBackupDate = lastBackupDate;
    }

    /**
     * The last backup time as a Date, or null when there was none.
     */
    public Date getLastBackupDateTime() {
        // A new Date on each call, so changing it leaves the model unchanged.
        return lastBackupDate > 0 ? new Date(lastBackupDate) : null;
    }

    /**
     * Two models are the same choice when their backup periods are equal; the last backup does
     * not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatabaseBackupModel)) {
            return false;
        }
        return backupType == ((DatabaseBackupModel) o).backupType;
    }

    @Override
    public int hashCode() {
        // The same value Long.hashCode gives for backupType, so models that are equal by equals
        // also hash alike.
        return (int) (backupType ^ (backupType >>> 32));
    }

    @Override
    public String toString() {
        return "DatabaseBackupModel{" +
                "backupType=" + backupType +
                ", lastBackupFilePath='" + lastBackupFilePath + '\'' +
                ", lastBackupSize=" + lastBackupSize +
                ", lastBackupDate=" + lastBackupDate +
                '}';
    }
}
