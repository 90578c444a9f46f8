package com.cytetec.app.domain.data.sync;

import android.util.Log;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.ClassroomId;
import com.cytetec.app.domain.model.network.DownloadModel;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.attendance.AttendanceModel;
import com.cytetec.app.domain.model.network.attendance.AttendanceTypeModel;
import com.cytetec.app.domain.model.network.attendance.AttendanceTypesDownload;
import com.cytetec.app.domain.model.network.attendance.AttendancesDownload;
import com.cytetec.app.domain.model.network.behavior.BehaviorModel;
import com.cytetec.app.domain.model.network.behavior.BehaviorTypeModel;
import com.cytetec.app.domain.model.network.behavior.BehaviorTypesDownload;
import com.cytetec.app.domain.model.network.behavior.BehaviorsDownload;
import com.cytetec.app.domain.model.network.classroom.ClassroomModel;
import com.cytetec.app.domain.model.network.classroom.ClassroomsDownload;
import com.cytetec.app.domain.model.network.configuration.ConfigurationModel;
import com.cytetec.app.domain.model.network.configuration.ConfigurationsDownload;
import com.cytetec.app.domain.model.network.grade.GradableItemModel;
import com.cytetec.app.domain.model.network.grade.GradableItemsDownload;
import com.cytetec.app.domain.model.network.grade.GradeCategoriesDownload;
import com.cytetec.app.domain.model.network.grade.GradeCategoryModel;
import com.cytetec.app.domain.model.network.grade.GradeModel;
import com.cytetec.app.domain.model.network.grade.GradeTypeModel;
import com.cytetec.app.domain.model.network.grade.GradeTypesDownload;
import com.cytetec.app.domain.model.network.grade.GradesDownload;
import com.cytetec.app.domain.model.network.lesson.LessonModel;
import com.cytetec.app.domain.model.network.lesson.LessonsDownload;
import com.cytetec.app.domain.model.network.seat.SeatModel;
import com.cytetec.app.domain.model.network.seat.SeatsDownload;
import com.cytetec.app.domain.model.network.student.StudentModel;
import com.cytetec.app.domain.model.network.student.StudentsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.download.DownloadAttendanceTypesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadAttendancesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadBehaviorTypesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadBehaviorsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadClassroomsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadConfigurationsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadGradableItemsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadGradeCategoriesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadGradeTypesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadGradesPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadLessonsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadSeatsPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadStudentsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the Presenter.Callback for every presenter it creates, so the results and errors of all
 * thirteen steps arrive at update and showError on this one instance.
 */
public class DownloadService implements Presenter.Callback {

    private final String TAG = DownloadService.class
            .getSimpleName();

    /**
     * Only handed on to the presenters that getPresenter builds; this class makes no calls with it
     * itself.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Each DAO below is written by its own handle method, ClassStudentDao by the students handler.
     * Classroom, student, lesson and type DAOs are also read by later steps to turn server ids
     * into local row ids.
     */
    @Inject
    ConfigurationItemDao configurationItemDao;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    LessonDao lessonDao;

    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    AttendanceDao attendanceDao;

    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    BehaviorDao behaviorDao;

    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    GradeDao gradeDao;

    @Inject
    SeatDao seatDao;

    /**
     * Holds per-table sync dates keyed by table name and view.getObjectId(). getPresenter reads
     * them and each handle method writes them, so the table name strings used in both places must
     * match for a step to resume from its last date.
     */
    @Inject
    LastSyncDateDao lastSyncDateDao;

    /**
     * Supplies the object id that scopes every write and sync-date lookup, and receives the step
     * index, progress increments and errors.
     */
    IDataServiceView view;

    /**
     * Told only once, with COMPLETE_DOWNLOAD, when a DownloadResponse arrives with a status other
     * than 1.
     */
    IDataService service;
    // Subscription
    CompositeSubscription subscription;

    //presenters which are used to request data from the web server
    Presenter presenter;

    // Item count per query
    int limit;
    // Index of the current download operation
    int currentOperation;

    /**
     * Stored in place of a missing student additionalData and as the cleared icon path when image
     * data is refreshed.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Page multiplier for DownloadResponse paging; update derives the next offset from it and it
     * is reset to 1 whenever a step changes or a non-paged result arrives.
     */
    int numberOfSkip = 1;

    /**
     * DAOs whose downloaded data is integrated once the download completes
     */
    List<BaseDao> daos;

    /**
     * limit is kept as the page size for every request started by the handlers and by next; the
     * limit passed to start applies only to that one call.
     */
    public DownloadService(IDataServiceView view,
                           IDataService service,
                           int limit) {

        // Fills the @Inject fields, so it has to run before the DAOs are added to daos below;
        // otherwise the list would hold nulls.
        CyteTecApplication.getInstance()
                .getAppComponent()
                .inject(this);

        subscription = new CompositeSubscription();

        this.view = view;
        this.service = service;
        this.limit = limit;

        // Step 0 is configuration items; getPresenter maps each step index to its table and
        // presenter.
        currentOperation = 0;

        // The list order is the order of the integrateData calls at completion. It follows the
        // step order, with ClassStudentDao after students since it has no step of its own.
        daos = new ArrayList<>();
        daos.add(configurationItemDao);
        daos.add(classroomDao);
        daos.add(studentDao);
        daos.add(classStudentDao);
        daos.add(lessonDao);
        daos.add(attendanceTypeDao);
        daos.add(attendanceDao);
        daos.add(behaviorTypeDao);
        daos.add(behaviorDao);
        daos.add(gradeTypeDao);
        daos.add(gradeCategoryDao);
        daos.add(gradableItemDao);
        daos.add(gradeDao);
        daos.add(seatDao);
    }

    /**
     * Rewinds to the first step without touching numberOfSkip or the subscriptions; the next start
     * call begins again with configuration items.
     */
    public void reset() {
        currentOperation = 0;
    }

    /**
     * Issues the request for the current step at the given page. Once currentOperation is past 12
     * getPresenter returns null, so this only reports the step index to the view and requests
     * nothing.
     */
    public void start(int limit, int offset) {

        // Progress reports the current step index to the view, together with the download mode.
        view.currentOperation(currentOperation, IDataService.MODE_DOWNLOAD);

        // Each call replaces the field; the subscribers themselves accumulate in subscription
        // until destroy clears it.
        presenter = getPresenter(limit, offset);

        // Null for a step outside 0..12, in which case no subscriber is added.
        if (presenter != null) {
            // Tracking the subscriber lets destroy stop a request that is still running.
            subscription.add(presenter.getSubscriber());
        }
    }

    /**
     * Stops the running requests and rewinds to step 0, so a later start begins again with
     * configuration items.
     */
    public void destroy() {
        if (subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // clear unsubscribes and removes every added subscriber while leaving the composite
        // usable, so start can add new ones after destroy.
        subscription.clear();

        currentOperation = 0;
    }


    /**
     * Entry point for every presenter result. A null result ends the current step, a
     * DownloadResponse is a paged envelope whose status decides between applying a page and
     * finishing the whole download, and any other DownloadModel is applied as a single page with
     * offset 0.
     */
    @Override
    public void update(Object object) {

        // The cast throws ClassCastException for a result that is not a DownloadModel; null passes
        // through to the branch below.
        DownloadModel data = (DownloadModel) object;

        // A null result ends the current step the same way an empty page does.
        if (data == null) {
            numberOfSkip = 1;
            next();
        } else if (data instanceof DownloadResponse) {
            DownloadResponse downloadResponse = (DownloadResponse) data;
            //todo Константы
            if (1 == downloadResponse.getStatus()) {
                // The offset of the following page is computed before the counter grows. With
                // limit 20, the first page gives offset 20 and numberOfSkip becomes 2; the second
                // gives 40 and it becomes 3.
                int offset = limit * numberOfSkip;
                numberOfSkip++;
                handleModel(downloadResponse.getModel(), offset);
            } else {
                // Any other status ends the entire download, not just the current step: every DAO
                // integrates what was stored and the service is notified.
                numberOfSkip = 1;
                for(BaseDao baseDao : daos) {
                    baseDao.integrateData();
                }
                service.complete(IDataService.COMPLETE_DOWNLOAD);
            }
        } else {
            // A non-paged model is applied with offset 0, so the next request for this step starts
            // again at the first page, using the sync date the handler has just stored.
            numberOfSkip = 1;
            handleModel(data, 0);
        }

    }

    /**
     * Moves to the following step: resets paging, advances the step index, bumps the view's
     * progress and requests page 0 of the new step. It runs when a step returns an empty page or a
     * null result.
     */
    private void next() {
        numberOfSkip = 1;
        currentOperation++;
        view.increaseProgress();
        start(limit, 0);
    }

    /**
     * Matches the thirteen cases 0..12 in getPresenter, not the fourteen entries of daos.
     */
    public int getNumberOfComponent() {
        return 13;
    }


    /**
     * Forwards presenter errors to the view; nothing here advances the step or issues another
     * request.
     */
    @Override
    public void showError(Throwable exception) {
        view.showError(exception);
    }


    /**
     * Loading state from presenters is ignored; progress reaches the view only through
     * currentOperation and increaseProgress.
     */
    @Override
    public void showLoading(boolean active) {

    }

    /**
     * Routes a page to the handle overload for its concrete type. A server error reported in the
     * model is checked first and shown to the view; in that case, and when the type matches none
     * of the thirteen download classes, start is not called, so the download stops at this step.
     */
    private void handleModel(DownloadModel downloadModel, int offset) {

        if (downloadModel.getResponse() != null &&
                downloadModel.getResponse().isErrorOccured()) {
            view.showError(new Exception(downloadModel.getResponse().getErrorMessages().toString()));
        } else if (downloadModel instanceof ConfigurationsDownload) {
            handle(((ConfigurationsDownload) downloadModel), offset);
        } else if (downloadModel instanceof ClassroomsDownload) {
            handle(((ClassroomsDownload) downloadModel), offset);
        }  else if (downloadModel instanceof StudentsDownload) {
            handle(((StudentsDownload) downloadModel), offset);
        }  else if (downloadModel instanceof LessonsDownload) {
            handle(((LessonsDownload) downloadModel), offset);
        } else if (downloadModel instanceof AttendanceTypesDownload) {
            handle(((AttendanceTypesDownload) downloadModel), offset);
        } else if (downloadModel instanceof AttendancesDownload) {
            handle(((AttendancesDownload) downloadModel), offset);
        } else if (downloadModel instanceof BehaviorTypesDownload) {
            handle(((BehaviorTypesDownload) downloadModel), offset);
        } else if (downloadModel instanceof BehaviorsDownload) {
            handle(((BehaviorsDownload) downloadModel), offset);
        } else if (downloadModel instanceof GradeTypesDownload) {
            handle((GradeTypesDownload) downloadModel, offset);
        } else if (downloadModel instanceof GradeCategoriesDownload) {
            handle((GradeCategoriesDownload) downloadModel, offset);
        } else if (downloadModel instanceof GradableItemsDownload) {
            handle((GradableItemsDownload) downloadModel, offset);
        } else if (downloadModel instanceof GradesDownload) {
            handle((GradesDownload) downloadModel, offset);
        } else if (downloadModel instanceof SeatsDownload) {
            handle(((SeatsDownload) downloadModel), offset);
        }

    }

    //region Handle Download Models
    private void handle(ConfigurationsDownload configurationsDownload, int offset) {

        // Follows the pattern of every handler below: rows flagged deleted are removed, the rest
        // are upserted under the view's object id, the server's sync date for the table is stored,
        // then the next page is requested.
        List<ConfigurationModel> configurationModels = configurationsDownload.getConfigurations();

        // An empty page means this kind of data is finished. The run moves straight to the next
        // kind, which starts again at the first page; the sync date is not touched.
        if (configurationModels.isEmpty()) {
            next();
            return;
        }
        for (ConfigurationModel configurationModel : configurationModels) {
            ConfigurationItem configurationItem = configurationModel.getConfigurationItem();
            if(configurationItem.isDeleted()) {
                // Deleted items are removed by tkID and get no sync stamp; only stored rows are
                // stamped with the current time.
                configurationItemDao.deleteByTKIDDirectly(configurationItem.getTkID());
            } else {
                configurationItem.setLastSyncDate(DateUtil.now());
                configurationItemDao.addOrUpdate(
                        configurationItem,
                        configurationItem.getTkID(),
                        view.getObjectId()
                );
            }
        }

        // Stored only after the whole page is applied, so getPresenter sends this date with the
        // next request of this step.
        lastSyncDateDao.updateDirectly(
                "tbl_configurations",
                view.getObjectId(),
                configurationsDownload.getServerLastSyncDate()
        );

        // offset is the next page's offset computed in update, or 0 for a non-paged result.
        start(limit, offset);
    }

    /**
     * Handle the classrooms and add it to bd
     *
     * @param classroomsDownload model downloaded from web service
     * @param offset             counter to increase and pass to the next operation
     */
    private void handle(ClassroomsDownload classroomsDownload, int offset) {

        //TODO Wrap all method

        List<ClassroomModel> classroomModels = classroomsDownload.getClassrooms();
        // Classrooms whose image changed arrive in a second list; they only get their image fields
        // refreshed and are not upserted here.
        List<ClassroomModel> classroomWithUpdateImageModels = classroomsDownload.getClassroomsWithUpdatedImages();

        // Only the main list decides whether the step is over: an empty main list moves on even
        // when the image list has entries.
        if (classroomModels.isEmpty()) {
            next();
            return;
        }

        for (ClassroomModel classroomModel : classroomModels) {
            Classroom classroom = classroomModel.getClassroom();
            if (classroom.isDeleted()) {
                classroomDao.deleteByTKIDDirectly(classroom.getTkID());
                // continue also skips handleImage, so a deleted classroom gets no image update.
                continue;
            }

            classroom.setLastSyncDate(DateUtil.now());

            classroomDao.addOrUpdate(
                    classroom,
                    classroom.getTkID(),
                    view.getObjectId()
            );

            // Runs after addOrUpdate, so handleImage's existence check and row-id lookup see the
            // stored row.
            handleImage(classroom, classroomModel);
        }

        //Handle updated images
        for (ClassroomModel classroomModel : classroomWithUpdateImageModels) {
            handleImage(classroomModel.getClassroom(), classroomModel);
        }

        // Two dates are stored for this table, one for data and one for images; getPresenter reads
        // them back at indexes 0 and 1.
        lastSyncDateDao.updateDirectly(
                "tbl_classes",
                view.getObjectId(),
                classroomsDownload.getServerLastSyncDate(),
                classroomsDownload.getImagesLastSyncDate());

        start(limit, offset);
    }

    private void handle(StudentsDownload studentsDownload, int offset) {

        //TODO Wrap all method

        List<StudentModel> studentModels = studentsDownload.getStudents();
        // Image-only updates, applied after the main list as with classrooms.
        List<StudentModel> studentWithUpdateImageModels = studentsDownload.getStudentsWithUpdatedImages();

        if (studentModels.isEmpty()) {
            next();
            return;
        }

        for (StudentModel studentModel : studentModels) {
            Student student = studentModel.getStudent();
            if (student.isDeleted()) {
                studentDao.deleteByTKIDDirectly(student.getTkID());
            } else {
                student.setLastSyncDate(DateUtil.now());

                // A null additionalData is stored as the empty string.
                if (student.getAdditionalData() == null) {
                    student.setAdditionalData(EMPTY_STRING);
                }

                studentDao.addOrUpdate(
                        student,
                        student.getTkID(),
                        view.getObjectId()
                );

                handleImage(student, studentModel);
            }

            // The class links are processed for every model, including ones flagged deleted,
            // because these loops sit outside the if/else. Both row ids are looked up locally, so
            // the classroom must already have been stored by the classrooms step.
            for (ClassroomId classroomId : studentModel.getClasses()) {

                long classroomRowId = classroomDao.getId(classroomId.getClassroomId());
                // Looked up after the upsert above, so a newly downloaded student already has a
                // row id here.
                long studentRowId = studentDao.getId(studentModel.getTkID());

                ClassStudent classStudent = new ClassStudent();
                classStudent.setStudentId(studentRowId);
                classStudent.setClassId(classroomRowId);
                classStudent.setObjectId(view.getObjectId());
                // Each new link gets a freshly generated UUID as its tkID, not an id from the
                // server.
                classStudent.setTkID(GenerationUUID.generate());
                classStudent.setFirstName(studentModel.getFirstName());
                classStudent.setLastName(studentModel.getLastName());

                // A new link row is inserted only when this returns zero or less; a positive
                // result skips the insert.
                int res = classStudentDao.assignedClassroomDirectly(classroomRowId, studentRowId);

                Log.i("StudentsDownload", "Try Ass. classroomId: " + classroomRowId + ", studentId: " + studentRowId);
                if (res <= 0) {
                    Log.i("StudentsDownload", "Ass. classroomId: " + classroomRowId + ", studentId: " + studentRowId);
                    classStudentDao.addDirectly(classStudentDao.getSyncValues(classStudent, view.getObjectId()));
                }
            }

            // Classes the server lists as unassigned have their link removed, matched by the same
            // pair of local row ids.
            for (ClassroomId classroomId : studentModel.getUnassignedClasses()) {

                long classroomRowId = classroomDao.getId(classroomId.getClassroomId());
                long studentRowId = studentDao.getId(studentModel.getTkID());

                classStudentDao.deleteDirectly(classroomRowId, studentRowId);

                Log.i("StudentsDownload", "Delete classroomId: " + classroomRowId + ", studentId: " + studentRowId);
            }
        }

        //Handle updated images
        for (StudentModel studentModel : studentWithUpdateImageModels) {
            handleImage(studentModel.getStudent(), studentModel);
        }

        // Written after all link changes and image updates of the page have been applied.
        lastSyncDateDao.updateDirectly(
                "tbl_students",
                view.getObjectId(),
                studentsDownload.getServerLastSyncDate(),
                studentsDownload.getImagesLastSyncDate());

        start(limit, offset);
    }

    private void handle(LessonsDownload lessonsDownload, int offset) {

        List<LessonModel> lessonModels = lessonsDownload.getLessons();

        if (lessonModels.isEmpty()) {
            next();
            return;
        }

        for (LessonModel lessonModel : lessonModels) {
            Lesson lesson = lessonModel.getLesson();
            if (lesson.isDeleted()) {
                lessonDao.deleteByTKIDDirectly(lesson.getTkID());
                continue;
            }

            // The server's classroom id is replaced by the local classroom row id, which relies on
            // the classrooms step having stored that classroom.
            lesson.setClassroomId(classroomDao.getId(lessonModel.getClassroomId()));
            lesson.setLastSyncDate(DateUtil.now());

            lesson.setClassroomId(classroomDao.getId(lessonModel.getClassroomId()));
            lessonDao.addOrUpdate(
                    lesson,
                    lesson.getTkID(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_lesson",
                view.getObjectId(),
                lessonsDownload.getServerLastSyncDate());

        start(limit, offset);
    }

    private void handle(AttendanceTypesDownload attendanceTypesDownload, int offset) {

        List<AttendanceTypeModel> attendanceTypeModels = attendanceTypesDownload.getAttendanceTypes();

        if (attendanceTypeModels.isEmpty()) {
            next();
            return;
        }

        for (AttendanceTypeModel attendanceTypeModel : attendanceTypeModels) {
            AttendanceType attendanceType = attendanceTypeModel.getAttendanceType();
            if (attendanceType.isDeleted()) {
                attendanceTypeDao.deleteByTKIDDirectly(attendanceType.getTkID());
                continue;
            }

            attendanceType.setLastSyncDate(DateUtil.now());

            attendanceTypeDao.addOrUpdate(
                    attendanceType,
                    attendanceType.getTkID(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_attendance_type",
                view.getObjectId(),
                attendanceTypesDownload.getServerLastSyncDate());

        start(limit, offset);
    }

    private void handle(AttendancesDownload attendancesDownload, int offset) {

        List<AttendanceModel> attendanceModels = attendancesDownload.getAttendances();

        if (attendanceModels.isEmpty()) {
            next();
            return;
        }

        for (AttendanceModel attendanceModel : attendanceModels) {
            Attendance attendance = attendanceModel.getAttendance();
            if (attendance.isDeleted()) {
                attendanceDao.deleteByTKIDDirectly(attendance.getTkID());
                continue;
            }

            // All four server ids are turned into local row ids, which relies on the classroom,
            // student, lesson and attendance type steps having run first.
            long classRowId = classroomDao.getId(attendanceModel.getClassroomId());
            long studentRowId = studentDao.getId(attendanceModel.getStudentId());
            long lessonRowId = lessonDao.getId(attendanceModel.getLessonId());
            long typeRowId = attendanceTypeDao.getId(attendanceModel.getAttendanceTypeId());

            attendance.setClassroomId(classRowId);
            attendance.setStudentId(studentRowId);
            attendance.setLessonId(lessonRowId);
            attendance.setAttendanceTypeId(typeRowId);
            // Both the modification and the sync stamp are set to the current time, replacing
            // whatever the server model held.
            attendance.setLastModifiedDate(DateUtil.now());
            attendance.setLastSyncDate(DateUtil.now());
            // Lesson title, classroom title and lesson start time are copied from the local rows
            // onto the record at download time.
            attendance.setLessonName(lessonDao.getColumnValueAsString(lessonRowId, "title"));
            attendance.setClassroomName(classroomDao.getColumnValueAsString(classRowId, "title"));
            attendance.setLessonStartTime(lessonDao.getColumnValueAsLong(lessonRowId, "start_time"));

            attendanceDao.addOrUpdate(
                    attendance,
                    attendance.getTkID(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_attendance_records",
                view.getObjectId(),
                attendancesDownload.getServerLastSyncDate());

        start(limit, offset);
    }

    private void handle(BehaviorTypesDownload behaviorTypesDownload, int offset) {

        List<BehaviorTypeModel> behaviorTypeModels = behaviorTypesDownload.getBehaviorTypes();

        if (behaviorTypeModels.isEmpty()) {
            next();
            return;
        }

        for (BehaviorTypeModel behaviorTypeModel : behaviorTypeModels) {
            BehaviorType behaviorType = behaviorTypeModel.getBehaviorType();
            if (behaviorType.isDeleted()) {
                behaviorTypeDao.deleteByTKIDDirectly(behaviorType.getTkID());
                continue;
            }

            behaviorType.setLastSyncDate(DateUtil.now());

            behaviorTypeDao.addOrUpdate(
                    behaviorType,
                    behaviorType.getTkID(),
                    view.getObjectId()
            );
        }

        // Behavior types are tracked under tbl_behavior; behaviors themselves use
        // tbl_behavior_class_student.
        lastSyncDateDao.updateDirectly(
                "tbl_behavior",
                view.getObjectId(),
                behaviorTypesDownload.getServerLastSyncDate());

        start(limit, offset);
    }

    private void handle(BehaviorsDownload behaviorsDownload, int offset) {

        List<BehaviorModel> behaviorModels = behaviorsDownload.getBehaviors();

        if (behaviorModels.isEmpty()) {
            next();
            return;
        }

        for (BehaviorModel behaviorModel : behaviorModels) {
            Behavior behavior = behaviorModel.getBehavior();
            if (behavior.isDeleted()) {
                behaviorDao.deleteByTKIDDirectly(behavior.getTkID());
                continue;
            }

            // Classroom, student and behavior type ids are mapped to local rows; the behavior
            // types were stored by the step just before this one.
            long classRowId = classroomDao.getId(behaviorModel.getClassroomId());
            long studentRowId = studentDao.getId(behaviorModel.getStudentId());
            long typeRowId = behaviorTypeDao.getId(behaviorModel.getBehaviorTypeId());
            // The polarity is read from the stored behavior type and kept on the behavior as
            // BEHAVIOR_POSITIVE or BEHAVIOR_NEGATIVE.
            int behaviorType = behaviorTypeDao.isPositive(typeRowId)
                    ? BehaviorType.BEHAVIOR_POSITIVE
                    : BehaviorType.BEHAVIOR_NEGATIVE;

            behavior.setClassroomId(classRowId);
            behavior.setStudentId(studentRowId);
            behavior.setBehaviorTypeId(typeRowId);
            behavior.setLastModifiedDate(DateUtil.now());
            behavior.setLastSyncDate(DateUtil.now());
            behavior.setBehaviorType(behaviorType);

            behaviorDao.addOrUpdate(
                    behavior,
                    behavior.getTkID(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_behavior_class_student",
                view.getObjectId(),
                behaviorsDownload.getServerLastSyncDate());

        start(limit, offset);
    }

    private void handle(GradeTypesDownload gradeTypesDownload, int offset) {

        List<GradeTypeModel> gradeTypeModels = gradeTypesDownload.getGradeTypes();

        if (gradeTypeModels.isEmpty()) {
            next();
            return;
        }

        for(GradeTypeModel gradeTypeModel : gradeTypeModels) {
            GradeType gradeType = gradeTypeModel.getType();
            if(gradeType.isDeleted()) {
                gradeTypeDao.deleteByTKIDDirectly(gradeType.getTkId());
                continue;
            }

            // From here through seats, records are stored as received: no last sync date is
            // stamped on them before addOrUpdate.
            gradeTypeDao.addOrUpdate(
                    gradeType,
                    gradeType.getTkId(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_grade_type",
                view.getObjectId(),
                gradeTypesDownload.getServerLastSyncDate()
        );

        start(limit, offset);
    }

    private void handle(GradeCategoriesDownload gradeCategoriesDownload, int offset) {

        List<GradeCategoryModel> gradeCategoryModels = gradeCategoriesDownload.getGradeCategories();

        if (gradeCategoryModels.isEmpty()) {
            next();
            return;
        }

        for(GradeCategoryModel gradeCategoryModel : gradeCategoryModels) {
            GradeCategory gradeCategory = gradeCategoryModel.getCategory();
            if(gradeCategory.isDeleted()) {
                gradeCategoryDao.deleteByTKIDDirectly(gradeCategory.getTkId());
                continue;
            }

            gradeCategoryDao.addOrUpdate(
                    gradeCategory,
                    gradeCategory.getTkId(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_grade_category",
                view.getObjectId(),
                gradeCategoriesDownload.getServerLastSyncDate()
        );

        start(limit, offset);
    }

    private void handle(GradableItemsDownload gradableItemsDownload, int offset) {

        List<GradableItemModel> gradableItemModels = gradableItemsDownload.getGradableItems();

        if (gradableItemModels.isEmpty()) {
            next();
            return;
        }

        for(GradableItemModel gradableItemModel : gradableItemModels) {
            GradableItem gradableItem = gradableItemModel.getItem();
            if(gradableItem.isDeleted()) {
                gradableItemDao.deleteByTKIDDirectly(gradableItem.getTkId());
                continue;
            }

            gradableItemDao.addOrUpdate(
                    gradableItem,
                    gradableItem.getTkId(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_gradable_item",
                view.getObjectId(),
                gradableItemsDownload.getServerLastSyncDate()
        );

        start(limit, offset);
    }

    private void handle(GradesDownload gradesDownload, int offset) {

        List<GradeModel> gradeModels = gradesDownload.getGrades();

        if (gradeModels.isEmpty()) {
            next();
            return;
        }

        for(GradeModel gradeModel : gradeModels) {
            Grade grade = gradeModel.getGrade();
            if(grade.isDeleted()) {
                gradeDao.deleteByTKIDDirectly(grade.getTkId());
                continue;
            }

            gradeDao.addOrUpdate(
                    grade,
                    grade.getTkId(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_grade",
                view.getObjectId(),
                gradesDownload.getServerLastSyncDate()
        );

        start(limit, offset);
    }

    private void handle(SeatsDownload seatsDownload, int offset) {

        List<SeatModel> seatModels = seatsDownload.getSeats();

        // Seats are the last step: an empty page calls next, which takes currentOperation to 13.
        // getPresenter has no case for that, so no request follows and only the view's step index
        // and progress change.
        if (seatModels.isEmpty()) {
            next();
            return;
        }

        for(SeatModel seatModel : seatModels) {
            Seat seat = seatModel.getSeat();
            if(seat.isDeleted()) {
                seatDao.deleteByTKIDDirectly(seat.getTkID());
                continue;
            }

            seatDao.addOrUpdate(
                    seat,
                    seat.getTkID(),
                    view.getObjectId()
            );
        }

        lastSyncDateDao.updateDirectly(
                "tbl_seat",
                view.getObjectId(),
                seatsDownload.getServerLastSyncDate()
        );

        start(limit, offset);
    }

    //endregion

    //region Handle Images
    /**
     * Handle image
     *
     * @param classroom model from data base
     */
    private void handleImage(Classroom classroom, ClassroomModel classroomModel) {

        // Skips the update when the classroom already exists locally and either the server sent no
        // image data or compareImageLastModifiedDate returns false for the server's modification
        // date. A classroom not yet stored locally always goes on to the update.
        if (classroomDao.isExistDirectly(classroom.getTkID()) &&
                (classroomModel.getImageData() == null ||
                !classroomDao.compareImageLastModifiedDate(
                        BaseModel.parseDate(classroomModel.getImageData().getImageLastModifiedDate()),
                        classroom.getTkID()))) {
            return;
        }

        // Stamps the image sync time and stores the server's image modification date.
        classroom.setImageLastSyncDate(DateUtil.now());
        classroom.setImageLastModifiedDate(
                ClassroomModel.parseDate(classroomModel.getImageData().getImageLastModifiedDate())
        );

        // A deleted image clears the URL; otherwise the server's URL is stored.
        if (classroomModel.getImageData().isDeleted()) {
            classroom.setImageUrl(null);
        } else {
            classroom.setImageUrl(classroomModel.getImageData().getImageUrl());
        }

        // The icon path and image data are cleared in both cases.
        classroom.setIconPath(EMPTY_STRING);
        classroom.setImage(null);

        // The row id argument is looked up by tkID only when the entity's own id is 0; when the
        // entity already has an id, 0L is passed.
        classroomDao.updateImageDirectly(
                classroom,
                classroom.getId() == 0L ? classroomDao.getId(classroom.getTkID()) : 0L,
                view.getObjectId()
        );
    }

    /**
     * Makes the same decision and update as the classroom version, with two differences: the icon
     * path is cleared only when the image is not deleted, and the image field is not reset.
     */
    private void handleImage(Student student, StudentModel studentModel) {

        if (studentDao.isExistDirectly(student.getTkID()) &&
                (studentModel.getImageData() == null ||
                        !studentDao.compareImageLastModifiedDate(
                                BaseModel.parseDate(studentModel.getImageData().getImageLastModifiedDate()),
                                student.getTkID()))) {
            return;
        }

        student.setImageLastSyncDate(DateUtil.now());
        student.setImageLastModifiedDate(
                StudentModel.parseDate(studentModel.getImageData().getImageLastModifiedDate())
        );

        if (studentModel.getImageData().isDeleted()) {
            student.setImageUrl(null);
        } else {
            student.setImageUrl(studentModel.getImageData().getImageUrl());
            student.setIconPath(EMPTY_STRING);
        }

        studentDao.updateImageDirectly(
                student,
                student.getId() == 0L ? studentDao.getId(student.getTkID()) : 0L,
                view.getObjectId()
        );
    }

    //endregion

    private Presenter getPresenter(int limit, int offset) {
        // Both dates stay null when the step has no stored dates, so the first request of a step
        // carries no sync dates.
        String lastSyncDate = null;
        String lastSyncImageDate = null;

        List<String> dates;

        // Carries the view's object id, offset and limit; the sync dates are filled in per step
        // below.
        Parameters parameters = new Parameters(
                view.getObjectId(),
                null,
                offset,
                limit);

        // Case numbers are the step order, and it matters: classrooms and students come before
        // lessons, attendance and behaviors, whose handlers look up those rows; attendance types
        // come before attendance and behavior types before behaviors.
        switch (currentOperation) {
            //Configuration
            case 0:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_configurations",
                        view.getObjectId()
                );

                // A non-empty list is read at indexes 0 and 1, so getDirectly must return at least
                // two entries whenever it returns any.
                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadConfigurationsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Classes
            case 1:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_classes",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadClassroomsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Students
            case 2:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_students",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadStudentsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Lessons
            case 3:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_lesson",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadLessonsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Attendance Types
            case 4:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_attendance_type",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadAttendanceTypesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Attendance
            case 5:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_attendance_records",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadAttendancesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Behavior Type
            case 6:
                // Read from tbl_behavior, the name the behavior-type handler writes.
                dates = lastSyncDateDao.getDirectly(
                        "tbl_behavior",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadBehaviorTypesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            //Behavior
            case 7:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_behavior_class_student",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadBehaviorsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            case 8:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_grade_type",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadGradeTypesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            case 9:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_grade_category",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadGradeCategoriesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            case 10:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_gradable_item",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadGradableItemsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            case 11:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_grade",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadGradesPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
            case 12:
                dates = lastSyncDateDao.getDirectly(
                        "tbl_seat",
                        view.getObjectId()
                );

                if (dates != null && !dates.isEmpty()) {
                    lastSyncDate = dates.get(0);
                    lastSyncImageDate = dates.get(1);
                }

                parameters.setLastSyncDate(lastSyncDate);
                parameters.setImageLastSyncDate(lastSyncImageDate);

                return new DownloadSeatsPresenterImpl(
                        retrofit,
                        parameters,
                        this
                );
        }

        // Reached for any step outside 0..12; start then makes no request.
        return null;
    }
}
