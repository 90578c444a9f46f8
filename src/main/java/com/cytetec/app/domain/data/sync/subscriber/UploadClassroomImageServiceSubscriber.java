/*
 * Prepares a single classroom-image upload. The classroom's image is encoded as base64 PNG and
 * tagged with the view's current object, the classroom's tk id, the entity type "Classroom" and
 * its image modification date. When there is something to send, a presenter takes the payload and
 * the callback. Otherwise success is reported straight away.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadImageClassroomPresenterImpl;
import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadClassroomImageServiceSubscriber extends ServiceSubscriber<Classroom>
{
    /**
     * Same object as the inherited dao, kept here with its ClassroomDao type.
     */
    ClassroomDao classroomDao;

    public UploadClassroomImageServiceSubscriber(ClassroomDao dao, Retrofit retrofit,
                                                 IDataServiceView view,
                                                 Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
        classroomDao = dao;
    }

    @Override
    public void onNext(List<Classroom> classroomWithImages)
    {
        ids = new ArrayList<>();
        ImageUpload imageUpload = null;

        // Guards against both a null and an empty list. In either case imageUpload stays null and
        // the success branch below runs.
        if (classroomWithImages != null && classroomWithImages.size() > 0)
        {
            // only the first classroom's image is uploaded per call
            Classroom classroom = classroomWithImages.get(0);

            // Only this classroom's local id is recorded, so ids holds at most one entry.
            ids.add(classroom.getId());

            imageUpload = new ImageUpload();
            imageUpload.setBase64Representation(Utils.encodeTobase64PNG
                    (classroom.getImage()));
            imageUpload.setCurrentTeacherId(view.getObjectId());
            imageUpload.setEntityId(classroom.getTkID());
            imageUpload.setEntityType("Classroom");
            imageUpload.setImageExtension("png");
            imageUpload.setLastModifiedDate(BaseModel.parseDate(classroom
                    .getImageLastModifiedDate()));
        }


        // A null imageUpload means nothing was prepared, so the callback is told the upload
        // succeeded without any request.
        if (imageUpload != null)
        {
            presenter = new UploadImageClassroomPresenterImpl(retrofit, imageUpload, callback);
        } else
        {
            callback.update(new UploadResponse(true, false));
        }
    }
}
