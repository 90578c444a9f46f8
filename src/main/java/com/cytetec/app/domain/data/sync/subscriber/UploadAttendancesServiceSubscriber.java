/*
 * Builds the attendance upload. Each attendance's student, classroom, attendance type and lesson
 * references are mapped to tk ids through four DAOs. Records whose references all resolve are
 * uploaded, and their local ids go into ids. The rest are listed as deleted, together with the
 * deletions the main DAO already tracks. All four setters must be called before onNext, because
 * every lookup runs for every record.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.attendance.AttendanceModel;
import com.cytetec.app.domain.model.network.attendance.AttendancesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadAttendancesPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadAttendancesServiceSubscriber extends ServiceSubscriber<Attendance>
{
    private StudentDao studentDao;
    private ClassroomDao classroomDao;
    private AttendanceTypeDao attendanceTypeDao;
    private LessonDao lessonDao;

    public UploadAttendancesServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                              IDataServiceView view,
                                              Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    public void setStudentDao(StudentDao studentDao)
    {
        this.studentDao = studentDao;
    }

    public void setClassroomDao(ClassroomDao classroomDao)
    {
        this.classroomDao = classroomDao;
    }

    public void setAttendanceTypeDao(AttendanceTypeDao attendanceTypeDao)
    {
        this.attendanceTypeDao = attendanceTypeDao;
    }

    public void setLessonDao(LessonDao lessonDao) { this.lessonDao = lessonDao; }

    @Override
    public void onNext(List<Attendance> attendances)
    {
        ids = new ArrayList<>();
        List<AttendanceModel> attendanceModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (Attendance attendance : attendances)
        {
            AttendanceModel attendanceModel = new AttendanceModel(attendance);
            String studentId = studentDao.getTkId(attendance.getStudentId());
            String classroomId = classroomDao.getTkId(attendance.getClassroomId());
            String attendanceTypeId = attendanceTypeDao.getTkId(attendance.getAttendanceTypeId());
            String lessonId = lessonDao.getTkId(attendance.getLessonId());

            // A record is kept only when all four looked-up ids are non-null and non-empty. For
            // example, an attendance whose lesson has no tk id yet is not uploaded but listed as
            // deleted under its own tk id.
            if (validate(studentId, classroomId, attendanceTypeId, lessonId))
            {
                ids.add(attendance.getId());

                attendanceModel.setStudentId(studentId);
                attendanceModel.setClassroomId(classroomId);
                attendanceModel.setAttendanceTypeId(attendanceTypeId);
                attendanceModel.setLessonId(lessonId);
                attendanceModels.add(attendanceModel);
            } else
            {
                // The entry is stamped with DateUtil.now(). The record's local id is not added to
                // ids, so it is not counted among the uploaded records.
                deleted.add(new DeletedModel(attendance.getTkID(), DateUtil.now()));
            }
        }

        // DAO deletions are appended after the rejected records, so the single deleted list holds
        // both kinds.
        deleted.addAll(dao.deleted());
        AttendancesUpload attendancesUpload = new AttendancesUpload(view.getObjectId(),
                attendanceModels);
        attendancesUpload.setDeletedAttendances(deleted);

        // The request is skipped only when no record passed validation and nothing was deleted. A
        // rejected record on its own still triggers an upload through the presenter.
        if (attendanceModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadAttendancesPresenterImpl(retrofit, attendancesUpload, callback);
        }
    }
}
