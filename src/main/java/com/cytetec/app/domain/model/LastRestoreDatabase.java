/*
 * Records the last database restore for the preferences. The restore flag is derived from the date
 * rather than stored, so clearing the date with setLastRestoreDatabase(null) also reports that no
 * restore was done.
 */
package com.cytetec.app.domain.model;

import java.util.Date;

/**
 * When the teacher last restored the database from a backup, and whether a sync has been done
 * since. Kept as JSON in the preferences (Preferences.getLastRestoreDatabase).
 */
public class LastRestoreDatabase {

    private Date lastRestoreDatabase;
    /**
     * False until set, which includes stored JSON that lacks this key.
     */
    private boolean syncedDoneAfter;

    public LastRestoreDatabase() {
    }

    public Date getLastRestoreDatabase() {
        return lastRestoreDatabase;
    }

    public void setLastRestoreDatabase(Date lastRestoreDatabase) {
        this.lastRestoreDatabase = lastRestoreDatabase;
    }

    /**
     * True once a restore has been recorded.
     */
    public boolean isRestoreDoneBefore() {
        // No separate field backs this, so Gson stores only the date and the sync flag.
        return lastRestoreDatabase != null;
    }

    public boolean isSyncedDoneAfter() {
        return syncedDoneAfter;
    }

    public void setSyncedDoneAfter(boolean syncedDoneAfter) {
        this.syncedDoneAfter = syncedDoneAfter;
    }

    @Override
    public String toString() {
        return "LastRestoreDatabase{" +
                "lastRestoreDatabase=" + lastRestoreDatabase +
                ", syncedDoneAfter=" + syncedDoneAfter +
                '}';
    }
}
