/*
 * Is itself a DownloadModel and also wraps one: status says what to do next, and model carries the
 * page when there is one. The status-only constructor leaves model null for answers with no data.
 */
package com.cytetec.app.domain.model;

import com.cytetec.app.domain.model.network.DownloadModel;

/**
 * A download step's answer to the sync services, with a status: 1 a page of data (model) that is
 * stored before the next page is asked for, 2 nothing more of this kind; for the images 3 go on
 * with the same kind and 4 go on with the next kind.
 */
public class DownloadResponse extends DownloadModel {

    private int status;
    private DownloadModel model;

    /**
     * For statuses that carry no page, such as 2; getModel then returns null.
     */
    public DownloadResponse(int status) {
        this.status = status;
    }

    public DownloadResponse(int status, DownloadModel model) {
        this.status = status;
        this.model = model;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DownloadModel getModel() {
        return model;
    }

    public void setModel(DownloadModel model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return "DownloadResponse{" +
                "status=" + status +
                ", model=" + model +
                '}';
    }
}
