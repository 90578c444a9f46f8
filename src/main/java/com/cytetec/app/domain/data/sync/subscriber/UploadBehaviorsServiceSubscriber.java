/*
 * Builds the behavior upload by resolving each behavior's classroom, student and behavior type to
 * tk ids through three DAOs. All three setters must be called before onNext. Behaviors that
 * resolve fully are sent as models, and their local ids go into ids. The rest are sent as deleted,
 * followed by the main DAO's own deletions, in one payload for the view's current object.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.behavior.BehaviorModel;
import com.cytetec.app.domain.model.network.behavior.BehaviorsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadBehaviorsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadBehaviorsServiceSubscriber extends ServiceSubscriber<Behavior>
{
    private StudentDao studentDao;
    private ClassroomDao classroomDao;
    private BehaviorTypeDao behaviorTypeDao;

    public UploadBehaviorsServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                            IDataServiceView view,
                                            Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    public void setBehaviorTypeDao(BehaviorTypeDao behaviorTypeDao) { this.behaviorTypeDao = behaviorTypeDao; }

    public void setClassroomDao(ClassroomDao classroomDao)
    {
        this.classroomDao = classroomDao;
    }

    public void setStudentDao(StudentDao studentDao)
    {
        this.studentDao = studentDao;
    }

    @Override
    public void onNext(List<Behavior> behaviores)
    {
        ids = new ArrayList<>();
        List<BehaviorModel> behaviorModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (Behavior behavior : behaviores)
        {
            BehaviorModel behaviorModel = new BehaviorModel(behavior);
            String classroomId = classroomDao.getTkId(behavior.getClassroomId());
            String studentId = studentDao.getTkId(behavior.getStudentId());
            String behaviorTypeId = behaviorTypeDao.getTkId(behavior.getBehaviorTypeId());

            // validate rejects the record if any of the three ids is null or empty. For example, a
            // behavior whose student has no tk id yet is not uploaded; it is listed as deleted
            // under its own tk id, stamped with the current time.
            if (validate(classroomId, studentId, behaviorTypeId))
            {
                ids.add(behavior.getId());

                behaviorModel.setClassroomId(classroomId);
                behaviorModel.setStudentId(studentId);
                behaviorModel.setBehaviorTypeId(behaviorTypeId);
                behaviorModels.add(behaviorModel);
            } else
            {
                deleted.add(new DeletedModel(behavior.getTkID(), DateUtil.now()));
            }
        }

        // The DAO's deletions are added after the rejected behaviors, so both kinds end up in the
        // one deleted list.
        deleted.addAll(dao.deleted());
        BehaviorsUpload behaviorsUpload = new BehaviorsUpload(view.getObjectId(),
                behaviorModels);
        behaviorsUpload.setDeletedBehaviores(deleted);

        // Only an empty model list together with an empty deleted list skips the request. Rejected
        // behaviors alone still cause an upload.
        if (behaviorModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadBehaviorsPresenterImpl(retrofit, behaviorsUpload, callback);
        }
    }
}
