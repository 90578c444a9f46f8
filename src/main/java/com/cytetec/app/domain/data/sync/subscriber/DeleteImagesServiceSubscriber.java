/*
 * Turns a list of students or classrooms into one image-deletion request for the view's current
 * object, or reports success at once when the list is empty. The isStudentEntity flag decides how
 * each element is cast and converted. So setStudentEntity(true) must be called before onNext when
 * the stream carries Student objects; with the default false, every element is cast to Classroom.
 * The entity id of each converted image is kept in ids, which callers read through getIds.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.DeleteResponse;
import com.cytetec.app.domain.model.network.image.DeletedImage;
import com.cytetec.app.domain.model.network.image.DeletedImages;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.delete.DeleteImagesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class DeleteImagesServiceSubscriber extends ServiceSubscriber<Object>
{
    private boolean isStudentEntity = false;

    public DeleteImagesServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                         IDataServiceView view,
                                         Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    public void setStudentEntity(boolean studentEntity)
    {
        isStudentEntity = studentEntity;
    }

    @Override
    public void onNext(List<Object> students)
    {
        ids = new ArrayList<>();
        List<DeletedImage> deletedImages = new ArrayList<>();

        for (Object student : students)
        {
            DeletedImage deletedImage = isStudentEntity ?
                    DeletedImage.getDeletedImage((Student) student) :
                    DeletedImage.getDeletedImage((Classroom) student);
            ids.add(deletedImage.getEntityId());
            deletedImages.add(deletedImage);
        }

        if (!students.isEmpty())
        {
            presenter = new DeleteImagesPresenterImpl(retrofit,
                    new DeletedImages(view.getObjectId(), deletedImages), callback);
        } else
        {
            // Nothing to delete, so no presenter is created and the callback gets a successful
            // DeleteResponse carrying the entity flag. presenter stays null, and onCompleted
            // checks for that before calling destroyed.
            callback.update(new DeleteResponse(true, isStudentEntity));
        }
    }
}
