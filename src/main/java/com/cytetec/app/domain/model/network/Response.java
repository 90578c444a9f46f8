/*
 * Carries the error status of a server reply as a flag and a list of messages. They default to
 * false and null until set.
 */
package com.cytetec.app.domain.model.network;

import java.util.List;

public class Response {
    private boolean IsErrorOccured;
    private List<String> ErrorMessages;

    public Response() {
    }

    /**
     * Returns the stored list rather than a copy, so changes the caller makes appear in this
     * object.
     */
    public List<String> getErrorMessages() {
        return this.ErrorMessages;
    }

    public void setErrorMessages(List<String> ErrorMessages) {
        this.ErrorMessages = ErrorMessages;
    }

    public boolean isErrorOccured() {
        return this.IsErrorOccured;
    }

    public void setIsErrorOccured(boolean isErrorOccured) {
        this.IsErrorOccured = isErrorOccured;
    }

    public String toString() {
        return "ClassPojo [ErrorMessages = " + this.ErrorMessages + ", IsErrorOccured = " + this.IsErrorOccured + "]";
    }
}
