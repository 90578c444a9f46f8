/*
 * Query parameters for a sync request: an object id, last-sync and image-last-sync date strings,
 * and skip/take paging values. The constructor and both date setters pass dates through
 * checkSyncDate, so a missing date becomes a fixed early timestamp. The constructor does not set
 * imageLastSyncDate, so it stays null until its setter runs.
 */
package com.cytetec.app.domain.model.network;

/**
 * class body for parameters
 */

public class Parameters {
    private String objectId;
    private String lastSyncDate;
    private String imageLastSyncDate;
    /**
     * Boxed Integers, so skip and take may be null, unlike primitive ints.
     */
    private Integer skip;
    private Integer take;

    public Parameters(String objectId, String lastSyncDate, Integer skip, Integer take) {
        this.objectId = objectId;
        this.lastSyncDate = checkSyncDate(lastSyncDate);
        this.skip = skip;
        this.take = take;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = checkSyncDate(lastSyncDate);
    }

    public void setImageLastSyncDate(String imageLastSyncDate) {
        this.imageLastSyncDate = checkSyncDate(imageLastSyncDate);
    }

    public String getImageLastSyncDate() {
        return imageLastSyncDate;
    }

    public Integer getSkip() {
        return skip;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }

    public Integer getTake() {
        return take;
    }

    public void setTake(Integer take) {
        this.take = take;
    }

    /**
     * For example, null or "" becomes "0001-12-30T00:00:00Z". Any other value, including
     * whitespace-only text, is returned unchanged.
     */
    private String checkSyncDate(String originalValue) {
        String result = originalValue;
        if (originalValue == null || originalValue.isEmpty()) {
            result = "0001-12-30T00:00:00Z";
        }
        return result;
    }
}
