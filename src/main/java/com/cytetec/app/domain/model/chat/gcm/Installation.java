/*
 * Device half of a push registration, filled through setters. The two Strings stay null and
 * platform stays 0 until they are set.
 */
package com.cytetec.app.domain.model.chat.gcm;

/**
 * The device part of a push registration (RegisterRequestModel): a unique id of this install,
 * the push token as its channel and the platform code.
 */
public class Installation {

    private String installationId;
    private String pushChannel;
    private int platform;

    public Installation() {
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
