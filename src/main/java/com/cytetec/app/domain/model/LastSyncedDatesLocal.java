/*
 * Holds two timestamps as a plain mutable holder: one for the latest successful sync and one for
 * the latest failed sync.
 */
package com.cytetec.app.domain.model;

import java.util.Date;

public class LastSyncedDatesLocal {

    private Date lastSyncSuccessDate;
    private Date lastSyncErrorDate;

    public LastSyncedDatesLocal() {
    }

    /**
     * Either argument may be null, and the no-argument constructor leaves both null. The Date
     * objects are kept as given, not copied, so later changes to them show through the getters.
     */
    public LastSyncedDatesLocal(Date lastSyncSuccessDate, Date lastSyncErrorDate) {
        this.lastSyncSuccessDate = lastSyncSuccessDate;
        this.lastSyncErrorDate = lastSyncErrorDate;
    }

    public Date getLastSyncSuccessDate() {
        return lastSyncSuccessDate;
    }

    public void setLastSyncSuccessDate(Date lastSyncSuccessDate) {
        this.lastSyncSuccessDate = lastSyncSuccessDate;
    }

    public Date getLastSyncErrorDate() {
        return lastSyncErrorDate;
    }

    public void setLastSyncErrorDate(Date lastSyncErrorDate) {
        this.lastSyncErrorDate = lastSyncErrorDate;
    }

    @Override
    public String toString() {
        return "LastSyncedDatesLocal{" +
            "lastSyncSuccessDate=" + lastSyncSuccessDate +
            ", lastSyncErrorDate=" + lastSyncErrorDate +
            '}';
    }
}
