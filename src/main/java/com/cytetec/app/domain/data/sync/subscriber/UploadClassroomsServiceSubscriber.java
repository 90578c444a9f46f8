/*
 * Builds the classroom upload. Each new local classroom becomes a network model, and its local id
 * is recorded in ids. The DAO's pending deletions are attached to the same payload for the view's
 * current object, and the payload goes to a presenter unless there is nothing to send.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.classroom.ClassroomModel;
import com.cytetec.app.domain.model.network.classroom.ClassroomsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadClassroomsPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadClassroomsServiceSubscriber extends ServiceSubscriber<Classroom>
{
    public UploadClassroomsServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                             IDataServiceView view,
                                             Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<Classroom> newLocalClassrooms)
    {
        ids = new ArrayList<>();
        List<ClassroomModel> newClassroomModels = new ArrayList<>();

        for (Classroom classroom : newLocalClassrooms)
        {
            ids.add(classroom.getId());

            newClassroomModels.add(new ClassroomModel(classroom));
        }

        // Replaces deleted with the DAO's list rather than adding to it, so getDeleted reports
        // only this pass.
        deleted = dao.deleted();
        ClassroomsUpload classroomUpload = new
                ClassroomsUpload(
                view.getObjectId(),
                newClassroomModels);
        classroomUpload.setDeletedClassrooms(deleted);

        // Nothing new and nothing deleted means no request: success goes straight to the callback,
        // and presenter stays null, which onCompleted allows for.
        if (newClassroomModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadClassroomsPresenterImpl(retrofit, classroomUpload, callback);
        }
    }
}
