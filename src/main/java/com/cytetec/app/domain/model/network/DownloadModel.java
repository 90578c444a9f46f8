/*
 * Holds a server last-sync date string and a Response that carries the reply's error state. With
 * the no-arg constructor both start null and are filled through the setters.
 */
package com.cytetec.app.domain.model.network;

public class DownloadModel {

    protected String ServerLastSyncDate;
    protected Response Response;

    public DownloadModel() {
    }

    public String getServerLastSyncDate() {
        return this.ServerLastSyncDate;
    }

    public void setServerLastSyncDate(String serverLastSyncDate) {
        this.ServerLastSyncDate = serverLastSyncDate;
    }

    /**
     * Returns the stored Response object itself, so error state set on it later shows through this
     * model.
     */
    public com.cytetec.app.domain.model.network.Response getResponse() {
        return this.Response;
    }

    public void setResponse(com.cytetec.app.domain.model.network.Response response) {
        this.Response = response;
    }


}
