/*
 * Shared shape of an image-upload reply: a Response object plus an image URL string. Being
 * abstract, it is only created through subclasses such as the classroom and student variants.
 */
package com.cytetec.app.domain.model.network.image;

import com.cytetec.app.domain.model.network.Response;

public abstract class UploadImageResponse {

    private Response UploadResponse;
    private String ImageUrl;

    public Response getUploadResponse() {
        return UploadResponse;
    }

    public void setUploadResponse(Response UploadResponse) {
        this.UploadResponse = UploadResponse;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    @Override
    public String toString() {
        return "ClassPojo [UploadResponse = " + UploadResponse + ", ImageUrl = " + ImageUrl + "]";
    }
}
