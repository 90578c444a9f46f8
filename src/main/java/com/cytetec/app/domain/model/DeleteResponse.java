/*
 * Two plain flags, given in the constructor and changeable through setters, that tell the caller
 * of a delete pass whether it worked and whether it was the final pass.
 */
package com.cytetec.app.domain.model;

/**
 * The end of one pass of the image deletes (DeleteImagesService): status tells whether it
 * succeeded, finish whether it was the last pass (the students', after the classrooms').
 */
public class DeleteResponse {

    private boolean status;
    private boolean finish;

    /**
     * Example: (true, false) is a successful classrooms' pass with the students' pass still to
     * come.
     */
    public DeleteResponse(boolean status, boolean finish) {
        this.status = status;
        this.finish = finish;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    @Override
    public String toString() {
        return "DeleteResponse{" +
                "status=" + status +
                ", finish=" + finish +
                '}';
    }
}
