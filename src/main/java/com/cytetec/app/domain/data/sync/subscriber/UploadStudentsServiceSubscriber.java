/*
 * Builds one upload request for a batch of local students together with their class memberships.
 * For each student, the class-student dao supplies two lists. Classes from the false query stay
 * assigned only if their row exists in tbl_classes; the rest move to the unassigned list, dated
 * now, joined by the classes from the true query. Each StudentModel carries both lists, and
 * getters expose the collected assignments and unassignments after onNext. setClassStudentDao must
 * be called before onNext.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.ClassroomId;
import com.cytetec.app.domain.model.network.student.StudentModel;
import com.cytetec.app.domain.model.network.student.StudentsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadStudentsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update students
 * Separate them into students which is updatable or deletable
 */
public class UploadStudentsServiceSubscriber extends ServiceSubscriber<Student> {
    /**
     * After onNext, holds the filtered assigned classes of the last student in the batch only,
     * because it is replaced for each student.
     */
    private List<ClassroomId> assignClasses;
    /**
     * Only ever appended to in this class, so it keeps growing across onNext calls on the same
     * instance.
     */
    private List<ClassroomId> unAssignClasses;
    private ClassStudentDao classStudentDao;
    /**
     * Cleared at the start of each onNext, then filled with the filtered assigned classes of every
     * student in that batch.
     */
    private List<ClassroomId> getAllStudentClassChanges;

    public UploadStudentsServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
        assignClasses = new ArrayList<>();
        unAssignClasses = new ArrayList<>();
        getAllStudentClassChanges = new ArrayList<>();

    }

    public void setClassStudentDao(ClassStudentDao classStudentDao) {
        this.classStudentDao = classStudentDao;
    }

    public List<ClassroomId> getAssignClasses() {
        return assignClasses;
    }

    public List<ClassroomId> getUnAssignClasses() {
        return unAssignClasses;
    }

    /**
     * Each model gets its own list of unassigned classes; unAssignClasses collects those of every
     * student in this call.
     */
    @Override
    public void onNext(List<Student> students) {
        getAllStudentClassChanges.clear();
        ids = new ArrayList<>();
        List<StudentModel> studentModels = new ArrayList<>();

        for (Student student : students) {
            ids.add(student.getId());

            StudentModel studentModel = new StudentModel(student);

            List<ClassroomId> assignClassesTempHolder = new ArrayList<>();
            List<ClassroomId> studentUnAssignClasses = new ArrayList<>();

            // Replaces the field with the dao's list; the model later receives this same list
            // object after it is cleared and refilled below.
            assignClasses = classStudentDao.getClasses(student.getId(), false);

            for (ClassroomId classroomId : assignClasses) {

                // classes not synced yet are sent as unassigned
                if (dao.isExistDirectlyByTable("tbl_classes", classroomId.getClassroomId())) {
                    assignClassesTempHolder.add(classroomId);
                } else {
                    Calendar now = Calendar.getInstance();
                    // Example: a student in class A (synced) and class B (absent from tbl_classes)
                    // sends A as assigned and B as unassigned with today's formatted date.
                    studentUnAssignClasses.add(new ClassroomId(classroomId.getClassroomId(), DateUtil.FORMATTER_DATE.format(now.getTime())));

                }
            }
            // Clearing and refilling keeps the dao's list object but leaves only the synced
            // classes in it.
            assignClasses.clear();
            assignClasses.addAll(assignClassesTempHolder);
            getAllStudentClassChanges.addAll(assignClasses);

            studentUnAssignClasses.addAll(classStudentDao.getClasses(student.getId(), true));
            unAssignClasses.addAll(studentUnAssignClasses);

            studentModel.setClasses(assignClasses);
            studentModel.setUnassignedClasses(studentUnAssignClasses);

            studentModels.add(studentModel);
        }
        // Unlike the filtered class lists, deleted comes straight from the dao.
        deleted = dao.deleted();
        StudentsUpload upload = new StudentsUpload(view.getObjectId(), studentModels);
        upload.setDeletedStudents(deleted);

        if (studentModels.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadStudentsPresenterImpl(retrofit, upload, callback);
        }
    }

    public List<ClassroomId> getGetAllStudentClassChanges() {
        return getAllStudentClassChanges;
    }
}
