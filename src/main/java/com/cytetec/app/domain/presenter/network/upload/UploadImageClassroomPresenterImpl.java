/*
 * Makes the shared image upload post to the classroom-image endpoint and give the callback a
 * classroom-typed result in place of the generic response.
 */
package com.cytetec.app.domain.presenter.network.upload;

import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.model.network.image.UploadImageClassroomResponse;
import com.cytetec.app.domain.model.network.image.UploadImageResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import retrofit2.Retrofit;

import rx.Observable;

public class UploadImageClassroomPresenterImpl extends UploadImagePresenterImpl {
    public UploadImageClassroomPresenterImpl(Retrofit retrofit, ImageUpload body, Callback callback) {
        super(retrofit, body, callback);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // controller and body belong to the superclass, which assigns them before its constructor
        // calls execute. This class adds no fields, so this override needs nothing that is still
        // unset during construction.
        return controller.uploadClassroomImage(body);
    }

    @Override
    public void next(UploadImageResponse data) {
        UploadImageClassroomResponse response;
        // A non-null result has its image URL and upload response copied into an
        // UploadImageClassroomResponse. A null result is passed to callback.update as it is,
        // without wrapping.
        if (null != data) {
            response = new UploadImageClassroomResponse();
            response.setImageUrl(data.getImageUrl());
            response.setUploadResponse(data.getUploadResponse());
            callback.update(response);
        } else {
            callback.update(data);
        }
    }
}
