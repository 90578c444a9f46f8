/*
 * Makes the shared image upload post to the student-image endpoint and hand the callback a
 * student-typed result.
 */
package com.cytetec.app.domain.presenter.network.upload;

import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.model.network.image.UploadImageResponse;
import com.cytetec.app.domain.model.network.image.UploadImageStudentResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import retrofit2.Retrofit;

import rx.Observable;

public class UploadImageStudentPresenterImpl extends UploadImagePresenterImpl {

    public UploadImageStudentPresenterImpl(Retrofit retrofit, ImageUpload body, Callback callback) {
        super(retrofit, body, callback);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Uses the controller and body that the superclass constructor assigned before execute.
        // This class adds no state of its own.
        return controller.uploadStudentImage(body);
    }

    @Override
    public void next(UploadImageResponse data) {
        UploadImageStudentResponse response;
        // Non-null data is copied into an UploadImageStudentResponse with the same image URL and
        // upload response. Null goes to callback.update unchanged.
        if (null != data) {
            response = new UploadImageStudentResponse();
            response.setImageUrl(data.getImageUrl());
            response.setUploadResponse(data.getUploadResponse());
            callback.update(response);
        } else {
            callback.update(data);
        }
    }
}
