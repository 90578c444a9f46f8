/*
 * Builds one upload request for a batch of local lessons. For each lesson, the classroom dao maps
 * its local classroom id to that classroom's tk id. When validate accepts that value, the model is
 * sent carrying the tk id; otherwise the lesson's tk id is sent as deleted, with the current time.
 * setClassroomDao must be called before onNext, because the field is only assigned there.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.lesson.LessonModel;
import com.cytetec.app.domain.model.network.lesson.LessonsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadLessonsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update lessons
 * Separate them into lessons which is updatable or deletable
 */
public class UploadLessonsServiceSubscriber extends ServiceSubscriber<Lesson> {
    /**
     * Set through setClassroomDao rather than the constructor, and null until that call.
     */
    private ClassroomDao classroomDao;

    public UploadLessonsServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    public void setClassroomDao(ClassroomDao classroomDao) {
        this.classroomDao = classroomDao;
    }

    @Override
    public void onNext(List<Lesson> lessons) {
        ids = new ArrayList<>();
        List<LessonModel> models = new ArrayList<>();
        deleted = new ArrayList<>();

        for (Lesson lesson : lessons) {
            LessonModel lessonModel = new LessonModel(lesson);

            // Looked up once per lesson, so a batch of n lessons makes n dao queries.
            String tkClassroomID = classroomDao.getTkId(lesson.getClassroomId());

            // filter lesson which parent class has not sync yet
            if (validate(tkClassroomID)) {
                ids.add(lesson.getId());
                // The model carries the classroom's tk id in place of the local id it was built
                // from.
                lessonModel.setClassroomId(tkClassroomID);
                models.add(lessonModel);
            } else {
                // A lesson that fails validate is reported under its tk id with the current time.
                deleted.add(new DeletedModel(lesson.getTkID(), DateUtil.now()));
            }
        }
        deleted.addAll(dao.deleted());
        LessonsUpload upload = new LessonsUpload(view.getObjectId(), models);
        upload.setDeletedLessons(deleted);

        if (models.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadLessonsPresenterImpl(retrofit, upload, callback);
        }
    }
}
