/*
 * Request holder that pairs an Installation with the subscriber's username, with no checks or
 * defaults.
 */
package com.cytetec.app.domain.model.chat.gcm;

public class RegisterRequestModel {

    private Installation installation;
    private String subscriberUsername;

    public Installation getInstallation() {
        return installation;
    }

    public void setInstallation(Installation installation) {
        this.installation = installation;
    }

    public String getSubscriberUsername() {
        return subscriberUsername;
    }

    public void setSubscriberUsername(String subscriberUsername) {
        this.subscriberUsername = subscriberUsername;
    }

}
