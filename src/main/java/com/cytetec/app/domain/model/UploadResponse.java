/*
 * Two flags for an upload's state, one for completion and one for finishing. Both are set through
 * the constructor and can be changed afterwards.
 */
package com.cytetec.app.domain.model;

public class UploadResponse {

    private boolean isComplete;
    private boolean finish;

    public UploadResponse(boolean isComplete, boolean finish) {
        this.isComplete = isComplete;
        this.finish = finish;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * Reports only the completion flag.
     */
    @Override
    public String toString() {
        return "ClassPojo [ErrorMessages = , Complete = " + isComplete + "]";
    }
}
