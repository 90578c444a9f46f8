/*
 * A server message for the teacher, read by Gson both from the message list and from the answer to
 * the seen call. It implements Serializable, so a whole message can be put in an Intent extra or a
 * Bundle and read back in another screen. Its fields are all Strings or a boolean, so nothing else
 * needs to be serializable.
 */
package com.cytetec.app.domain.model.network.configuration;

import java.io.Serializable;

/**
 * A message the server asks the app to show to this teacher (GET /api/account/InAppMessages);
 * the same shape comes back after the seen status is posted. The id is what the seen call sends
 * as inAppMessageId.
 */
public class InAppMessage implements Serializable {

    private String id;
    private String title;
    private String message;
    private String link;
    /**
     * False until the server sends true or setSeen is called.
     */
    private boolean seen;

    public InAppMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public String toString() {
        return "InAppMessage{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", link='" + link + '\'' +
                ", seen=" + seen +
                '}';
    }
}
