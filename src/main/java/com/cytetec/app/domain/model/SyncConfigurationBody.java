/*
 * Request body for the sync configuration call, filled through its constructor with four values in
 * the order version, userId, uniqueToken, type. All four are Strings, so passing them in another
 * order still compiles and sends the wrong values. The setters let a body be changed after it is
 * built.
 */
package com.cytetec.app.domain.model;

/**
 * What the sync configuration request sends (SyncConfigurationPresenterImpl): the app's sync
 * version, the teacher's id, the device's unique token and the platform type.
 */
public class SyncConfigurationBody {

    private String version;
    private String userId;
    private String uniqueToken;
    /**
     * The platform type as text, not an int code as in Installation.
     */
    private String type;

    public SyncConfigurationBody(String version, String userId, String uniqueToken, String type) {
        this.version = version;
        this.userId = userId;
        this.uniqueToken = uniqueToken;
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUniqueToken() {
        return uniqueToken;
    }

    public void setUniqueToken(String uniqueToken) {
        this.uniqueToken = uniqueToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SyncConfigurationBody{" +
                "version='" + version + '\'' +
                ", userId='" + userId + '\'' +
                ", uniqueToken='" + uniqueToken + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
