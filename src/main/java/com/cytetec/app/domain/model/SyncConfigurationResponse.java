/*
 * Carries sync settings: a sync limit, plus flags for version support and device validity.
 */
package com.cytetec.app.domain.model;

public class SyncConfigurationResponse {

    private int SyncLimit;
    private boolean IsVersionSupported;
    private boolean IsUserDeviceValid;

    public SyncConfigurationResponse() {
    }

    /**
     * Leaves the device-valid flag false.
     */
    public SyncConfigurationResponse(int syncLimit, boolean isVersionSupported) {
        SyncLimit = syncLimit;
        IsVersionSupported = isVersionSupported;
    }

    /**
     * Falls back to 1000 when the stored limit is zero or negative: 0 or -5 give 1000, while 250
     * stays 250.
     */
    public int getSyncLimit() {
        return SyncLimit <= 0 ? 1000 : SyncLimit;
    }

    public void setSyncLimit(int syncLimit) {
        SyncLimit = syncLimit;
    }

    public boolean isVersionSupported() {
        return IsVersionSupported;
    }

    public void setUserDeviceValid(boolean userDeviceValid) {
        IsUserDeviceValid = userDeviceValid;
    }

    public boolean isUserDeviceValid() {
        return IsUserDeviceValid;
    }

    public void setVersionSupported(boolean versionSupported) {
        IsVersionSupported = versionSupported;
    }
}
