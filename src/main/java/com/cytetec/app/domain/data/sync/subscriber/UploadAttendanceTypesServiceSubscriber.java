/*
 * Builds the attendance-type upload. Each local type from the stream becomes a network model, and
 * its local id is recorded in ids. The deletions reported by the DAO are attached to the same
 * payload, addressed to the view's current object.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.attendance.AttendanceTypeModel;
import com.cytetec.app.domain.model.network.attendance.AttendanceTypesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadAttendanceTypesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadAttendanceTypesServiceSubscriber
        extends ServiceSubscriber<AttendanceType>
{
    public UploadAttendanceTypesServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                                  IDataServiceView view,
                                                  Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<AttendanceType> uploadedAttendanceTypes)
    {
        ids = new ArrayList<>();
        List<AttendanceTypeModel> newAttendanceTypeModels = new ArrayList<>();

        for (AttendanceType attendanceType : uploadedAttendanceTypes)
        {
            ids.add(attendanceType.getId());

            newAttendanceTypeModels.add(new AttendanceTypeModel(attendanceType));
        }

        // deleted is replaced, not appended to, with the DAO's list, so getDeleted reflects only
        // this call.
        deleted = dao.deleted();
        AttendanceTypesUpload attendanceTypesUpload = new
                AttendanceTypesUpload(
                view.getObjectId(),
                newAttendanceTypeModels);
        attendanceTypesUpload.setDeletedAttendanceTypes(deleted);

        // The request is skipped only when there is nothing new and nothing deleted; in that case
        // success goes straight to the callback. A list with deletions alone still goes to the
        // presenter, which is kept in the field so onCompleted can destroy it.
        if (newAttendanceTypeModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadAttendanceTypesPresenterImpl(retrofit, attendanceTypesUpload, callback);
        }
    }
}
