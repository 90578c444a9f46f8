/*
 * Pushes locally changed records to a server in thirteen fixed steps, one per DAO in the daos
 * list, from configuration items to seats. Each step asks its DAO for up to limit pending rows and
 * hands them to a step-specific ServiceSubscriber, which reports back through the
 * Presenter.Callback update method. A Response reply marks the sent rows as uploaded or deleted
 * and repeats the same step for the next batch. An UploadResponse reply advances to the next step,
 * or after the last one reports completion and releases all subscriptions. The fields dao,
 * subscriber and currentOperation describe the step in flight and are shared by upload and update.
 */
package com.cytetec.app.domain.data.sync;

import android.content.SharedPreferences;
import android.util.Log;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.data.sync.subscriber.ServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadAttendanceTypesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadAttendancesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadBehaviorTypesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadBehaviorsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadClassroomsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadConfigurationServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadGradableItemsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadGradeCategoriesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadGradeTypesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadGradesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadLessonsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadSeatsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadStudentsServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadTeacherServiceSubscriber;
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
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.ClassroomId;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.presenter.database.base.SchedulerProvider;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UploadService implements Presenter.Callback {
    @Inject
    Retrofit retrofit;

    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    LessonDao lessonDao;

    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;

    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;

    @Inject
    ConfigurationItemDao configurationItemDao;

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

    @Inject
    LastSyncDateDao lastSyncDateDao;

    @Inject
    SharedPreferences preferences;

    /**
     * Index i holds the DAO for step i + 1, and the cases in getSubscriber follow the same order.
     * classStudentDao is not a step of its own; it is updated inside the students step.
     */
    List<BaseDao> daos;
    private final String TAG = UploadService.class.getSimpleName();
    IDataServiceView view;
    IDataService service;
    /**
     * currentOperation is the 1-based number of the running step, or 0 before the first step.
     * limit caps the rows fetched per batch and is passed to each DAO's uploaded call.
     */
    int currentOperation, limit;

    /**
     * Collects every subscriber started by upload and start, so that destroy can release them
     * together.
     */
    CompositeSubscription subscription;

    /**
     * subscriber and dao belong to the step in flight. update reads their ids and deleted rows, so
     * they must not be replaced between an upload and its reply.
     */
    ServiceSubscriber subscriber;
    BaseDao dao;


    public UploadService(IDataServiceView view, IDataService service, int limit) {
        // The @Inject fields stay null until this call, so it must run before the daos list is
        // built, or the list would hold nulls.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        subscription = new CompositeSubscription();
        this.view = view;
        this.service = service;
        this.limit = limit;
        currentOperation = 0;
        daos = new ArrayList<>();
        // The order of these adds defines the step numbers used by getSubscriber. For example, the
        // fourth add, lessonDao, is step 4 and gets the lessons subscriber.
        daos.add(configurationItemDao);
        daos.add(classroomDao);
        daos.add(studentDao);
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

    public void reset() {
        // Returns to the state before the first step. An UploadResponse then moves the counter to
        // 1 before upload runs; upload at 0 would ask daos for index -1.
        currentOperation = 0;
    }


    public void upload() {

        view.currentOperation(currentOperation, IDataService.MODE_UPLOAD);
        // Step n uses index n - 1. With currentOperation 3 this is studentDao, and getSubscriber
        // builds the students subscriber. A value of 0 or above the list size throws here, before
        // any subscriber is built.
        dao = daos.get(currentOperation - 1);
        subscriber = getSubscriber();

        // Pending rows are read on the io scheduler and reach the subscriber on the ui scheduler.
        // throttleFirst passes the first emission and drops any others within 100 days, so each
        // subscription delivers one batch; the next batch comes from a new upload call.
        dao.uploaded(limit)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .throttleFirst(100, TimeUnit.DAYS)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                })
                .subscribe(subscriber);

        // Registered so that destroy's clear also unsubscribes this step's subscriber.
        subscription.add(subscriber);

    }

    public void destroy() {
        if (subscription.isUnsubscribed())
            subscription.unsubscribe();
        // Unlike reset, this sets the counter to 1, not 0.
        currentOperation = 1;
        // clear unsubscribes and drops every held subscriber but leaves the composite usable, so
        // later upload or start calls can still add to it.
        subscription.clear();
    }

    public int getNumberOfComponent() {
        // Returns 13, the number of steps; this is the same bound update checks before advancing.
        return daos.size();
    }

    @Override
    public void update(Object data) {
        // A Response is the server's answer to one batch. An UploadResponse signals that the
        // current step's subscriber is done.
        if (data instanceof Response) {
            Response resp = (Response) data;

            if (resp.isErrorOccured()) {
                view.showError(new Exception(resp.getErrorMessages().toString()));
            } else {
                // Ids are turned into strings by concatenation, so id 42 becomes "42", as
                // uploadedSuccess expects.
                String ids[] = new String[subscriber.getIds().size()];
                for (int i = 0; i < ids.length; i++)
                    ids[i] = "" + subscriber.getIds().get(i);

                // Sent rows are marked as uploaded first; then the rows the subscriber reported as
                // deleted are handled.
                dao.uploadedSuccess(ids);
                dao.deleted(subscriber.getDeleted());

                // The students step also carries class-membership changes. The ids here are
                // classroomStudentId values used as keys for classStudentDao, not the student ids
                // above.
                if (subscriber instanceof UploadStudentsServiceSubscriber) {
                    UploadStudentsServiceSubscriber subscribe1 = (UploadStudentsServiceSubscriber) subscriber;

                    ids = new String[subscribe1.getGetAllStudentClassChanges().size()];

                    Iterator<ClassroomId> iterator = subscribe1.getGetAllStudentClassChanges().iterator();
                    int i = 0;
                    while (iterator.hasNext())
                        ids[i++] = "" + iterator.next().getClassroomStudentId();

                    classStudentDao.uploadedSuccessByPK(ids);

                    // The ids array is reused for links the subscriber reports as unassigned;
                    // these are removed with deletedByPk.
                    ids = new String[subscribe1.getUnAssignClasses().size()];

                    iterator = subscribe1.getUnAssignClasses().iterator();
                    i = 0;
                    while (iterator.hasNext())
                        ids[i++] = "" + iterator.next().getClassroomStudentId();

                    classStudentDao.deletedByPk(ids);

                }

                // Runs the same step again with currentOperation unchanged, fetching the next
                // batch of up to limit rows.
                upload();
            }

        } else if (data instanceof UploadResponse) {

            Log.i(TAG, "onCompleted: " + subscriber);
            UploadResponse response = (UploadResponse) data;

            // Worked example: at step 12 of 13, an unfinished reply moves the counter to 13. At 13
            // the check 13 < 13 fails and the upload completes. Any reply with isFinish true also
            // completes, whatever the step.
            if (currentOperation < daos.size() && !response.isFinish()) {
                view.increaseProgress();
                currentOperation++;
                upload();
            } else  {
                // The service is told of completion before destroy runs, and destroy then sets the
                // counter to 1.
                service.complete(IDataService.COMPLETE_UPLOAD);
                Log.i(TAG, "onDone: " + subscriber);
                destroy();
                Log.i(TAG, "destroy: ");
            }
        }

    }

    public void start() {
        // The teacher is read from SharedPreferences using the view's object id, then wrapped as a
        // one-element list for the teacher subscriber.
        Teacher teacher = TeacherManager.getTeacher(preferences, view.getObjectId());
        List<TeacherModel> list = new ArrayList<>();
        list.add(new TeacherModel(teacher));

        // Receives the current dao field, which stays null until upload has run at least once.
        subscriber = new UploadTeacherServiceSubscriber(dao, retrofit, view, this);
        // just emits the list once and then completes, on the same io-to-ui schedulers as upload.
        Observable.just(list)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                })
                .subscribe(subscriber);

        subscription.add(subscriber);

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(Throwable throwable) {

        // Errors reported by subscribers through the callback go to the same view method as stream
        // errors.
        view.showError(throwable);
    }

    public int getCurrentOperation() {
        // Returns 0 before the first step, 1 to 13 while steps run, and 1 after destroy.
        return currentOperation;
    }

    // cases follow the order of the daos list, starting at 1
    private ServiceSubscriber getSubscriber() {
        // For any value outside 1 to 13 this returns null. upload never gets that far with such a
        // value, because daos.get throws first.
        switch (currentOperation) {
            case 1:
                return new UploadConfigurationServiceSubscriber(dao, retrofit, view, this);
            case 2:
                return new UploadClassroomsServiceSubscriber(dao, retrofit, view, this);

            case 3:
                // The students, lessons, attendances and behaviors subscribers receive their extra
                // DAOs through setters after construction, all before they are returned and
                // subscribed.
                UploadStudentsServiceSubscriber subscriber = new UploadStudentsServiceSubscriber(dao, retrofit, view, this);
                subscriber.setClassStudentDao(classStudentDao);
                return subscriber;
            case 4:
                UploadLessonsServiceSubscriber subscriber1 = new UploadLessonsServiceSubscriber(dao, retrofit, view, this);
                subscriber1.setClassroomDao(classroomDao);
                return subscriber1;
            case 5:
                return new UploadAttendanceTypesServiceSubscriber(dao, retrofit, view, this);
            case 6:
                UploadAttendancesServiceSubscriber subscriber2 = new UploadAttendancesServiceSubscriber(dao, retrofit, view, this);
                subscriber2.setStudentDao(studentDao);
                subscriber2.setClassroomDao(classroomDao);
                subscriber2.setAttendanceTypeDao(attendanceTypeDao);
                subscriber2.setLessonDao(lessonDao);
                return subscriber2;
            case 7:
                return new UploadBehaviorTypesServiceSubscriber(dao, retrofit, view, this);
            case 8:
                UploadBehaviorsServiceSubscriber subscriber3 = new UploadBehaviorsServiceSubscriber(dao, retrofit, view, this);
                subscriber3.setClassroomDao(classroomDao);
                subscriber3.setStudentDao(studentDao);
                subscriber3.setBehaviorTypeDao(behaviorTypeDao);
                return subscriber3;
            case 9:
                return new UploadGradeTypesServiceSubscriber(dao, retrofit, view, this);
            case 10:
                return new UploadGradeCategoriesServiceSubscriber(dao, retrofit, view, this);
            case 11:
                return new UploadGradableItemsServiceSubscriber(dao, retrofit, view, this);
            case 12:
                return new UploadGradesServiceSubscriber(dao, retrofit, view, this);
            case 13:
                return new UploadSeatsServiceSubscriber(dao, retrofit, view, this);
            default:
                return null;


        }
    }

}
