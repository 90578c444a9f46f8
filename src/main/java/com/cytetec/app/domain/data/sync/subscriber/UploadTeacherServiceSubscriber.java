/*
 * Uploads the teacher record. Only the first TeacherModel of the received list is handed to a
 * presenter; an empty list answers the callback at once with an UploadResponse. onCompleted is
 * overridden so that it only logs, using the inherited TAG.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import android.util.Log;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadTeacherPresenterImpl;

import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update teacher
 */
public class UploadTeacherServiceSubscriber extends ServiceSubscriber<TeacherModel> {
    public UploadTeacherServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onCompleted() {
        Log.i(TAG, "onCompleted: ");
    }

    @Override
    public void onNext(List<TeacherModel> teacherModels) {
        // Any models after the first are ignored.
        if (!teacherModels.isEmpty()) {
            presenter = new UploadTeacherPresenterImpl(retrofit, teacherModels.get(0), callback);
        } else {
            callback.update(new UploadResponse(true, false));
        }
    }
}
