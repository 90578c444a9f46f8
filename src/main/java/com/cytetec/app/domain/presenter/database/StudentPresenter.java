/*
 * Loads, creates, updates and deletes students through StudentDao and sends the results to
 * whichever view was supplied. Each public method builds an rx Observable from a DAO call and
 * hands it, with one of the inner subscribers, to the inherited attach; the subscriber's callbacks
 * decide which view receives the data. The attendance list runs as a chain:
 * ShowStudentsBehaviorSubscriber, then ShowStudentsAttendanceSubscriber, then
 * ShowStudentsFilledData, each stage filling more counts into the same Student objects before
 * view.showStudents. The constructor used decides which views and DAOs are set; the rest stay
 * null.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertAttendanceCount;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertBehaviorCount;
import com.cytetec.app.domain.model.CustomFieldModel;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.IStudentView;
import com.cytetec.app.ui.listener.IStudentsGradeView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("unchecked")
public class StudentPresenter extends DatabasePresenter {
    /**
     * Set by every constructor; the other DAOs are set only by some, so only methods whose DAOs
     * were supplied can be called.
     */
    StudentDao studentDao;
    BehaviorDao behaviorDao;
    /**
     * Set by every constructor except the IStudentsGradeView one, which leaves it null;
     * getCurrentView and almost every subscriber's callbacks use it.
     */
    IStudentView view;
    /**
     * Set only by the grade-view constructor; when non-null, ShowStudentsSubscriber sends lists
     * here instead of to view.
     */
    IStudentsGradeView studentsGradeView;
    /**
     * Set only by the IAttendance constructor; ShowStudentsExtraSubscriber prefers it over view
     * when it is non-null.
     */
    IStudentView.IAttendance attendanceView;
    AttendanceDao attendanceDao;
    /**
     * When set, the save subscribers hand back the new id or the saved list for every operation
     * except 2, instead of calling returnSuccessResult.
     */
    IStudentView.IAddAssignStudent iAddAssignStudent;

    /**
     * Matches the two students that getDemoStudents builds.
     */
    private final int DEMO_STUDENTS_COUNT = 2;

    /**
     * Each constructor passes the view's class name to DatabasePresenter and stores only the
     * collaborators it receives.
     */
    public StudentPresenter(IStudentView view, StudentDao studentDao) {
        super(view.getClass().getName());
        this.view = view;
        this.studentDao = studentDao;
    }

    public StudentPresenter(IStudentView view, StudentDao studentDao, BehaviorDao behaviorDao) {
        super(view.getClass().getName());
        this.view = view;
        this.behaviorDao = behaviorDao;
        this.studentDao = studentDao;
    }

    public StudentPresenter(IStudentView view, StudentDao studentDao, BehaviorDao behaviorDao, AttendanceDao attendanceDao) {
        super(view.getClass().getName());
        this.view = view;
        this.behaviorDao = behaviorDao;
        this.studentDao = studentDao;
        this.attendanceDao = attendanceDao;
    }

    public StudentPresenter(IStudentView view, IStudentView.IAddAssignStudent iAddAssignStudent, StudentDao studentDao) {
        super(view.getClass().getName());
        this.view = view;
        this.iAddAssignStudent = iAddAssignStudent;
        this.studentDao = studentDao;
    }

    public StudentPresenter(IStudentView view, IStudentView.IAddAssignStudent iAddAssignStudent, StudentDao studentDao, BehaviorDao behaviorDao, AttendanceDao attendanceDao) {
        super(view.getClass().getName());
        this.iAddAssignStudent = iAddAssignStudent;
        this.view = view;
        this.behaviorDao = behaviorDao;
        this.studentDao = studentDao;
        this.attendanceDao = attendanceDao;
    }


    /**
     * The only constructor that sets attendanceView, so fillExtraStudents results go to
     * showStudentsAttendance.
     */
    public StudentPresenter(IStudentView view, IStudentView.IAttendance attendanceView, StudentDao studentDao, BehaviorDao behaviorDao,
                            AttendanceDao attendanceDao) {
        super(view.getClass().getName());
        this.attendanceView = attendanceView;
        this.view = view;
        this.behaviorDao = behaviorDao;
        this.studentDao = studentDao;
        this.attendanceDao = attendanceDao;
    }

    /**
     * Leaves view null, so getCurrentView returns null for this presenter.
     */
    public StudentPresenter(IStudentsGradeView studentsGradeView, StudentDao studentDao) {
        super(studentsGradeView.getClass().getName());
        this.studentsGradeView = studentsGradeView;
        this.studentDao = studentDao;
    }

    @Override
    public IView getCurrentView() {
        return view;
    }

    /**
     * The count reaches the view through ShowCounterSubscriber as setStudentsCount.
     */
    public void showStudentCount() {
        attach(studentDao.count(), new ShowCounterSubscriber());
    }

    public void fillStudents(String orderBy) {
        attach(studentDao.getAll(orderBy), new ShowStudentsSubscriber());
    }

    public void fillStudents(long classroomId, String orderBy) {
        attach(studentDao.getStudents(classroomId, orderBy), new ShowStudentsSubscriber());
    }

    public void fillStudents(long classroomId, String orderBy, String search) {
        attach(studentDao.getStudents(classroomId, orderBy, search), new ShowStudentsSubscriber());
    }

    /**
     * The single student is wrapped in a one-element list by ShowStudentSubscriber, so the view
     * uses the same showStudents call as for lists.
     */
    public void geStudent(long id) {
        attach(studentDao.get(id), new ShowStudentSubscriber());
    }


    /**
     * Needs behaviorDao: ShowStudentsExtraSubscriber adds positive and negative behavior counts
     * for this classroom to each student before display.
     */
    public void fillExtraStudents(long classroomId, String orderBy) {
        attach(studentDao.getStudents(classroomId, orderBy), new ShowStudentsExtraSubscriber(classroomId));
    }

    /**
     * Operation code 0; when iAddAssignStudent is set, the emitted item is cast to Long, so the
     * DAO's add observable must emit a Long.
     */
    public void create(Student student, String oderBy) {
        attach(studentDao.add(student, oderBy), new SaveOrUpdateStudentSubscriber(0));
    }

    public void create(final List<Student> studentsList, String oderBy) {
        // The DAO answers with the new rows' ids; the subscriber hands on the students, given them.
        attach(studentDao.add(studentsList, oderBy).map(ids -> {
            // Relies on ids coming back in the same order as studentsList; a student at index i
            // gets ids.get(i), and more ids than students would throw IndexOutOfBoundsException.
            for (int i = 0; i < ids.size(); i++) studentsList.get(i).setId(ids.get(i));
            return studentsList;
        }), new SaveMultipleStudentSubscriber(0));
    }

    /**
     * Runs synchronously and returns the DAO's result directly; no subscriber or view is notified.
     */
    public long addDirectly(Student student, String orderBy) {
        return studentDao.addDirectly(studentDao.getValues(student, orderBy));
    }

    /**
     * A classroomId of -111L reads every student with getAll, any other id reads that classroom; a
     * true year filter becomes attendance type "0" and false becomes "1", later passed to the
     * behavior count query.
     */
    public void fillStudentsWithAttendance(long classroomId, String dateValue,
                                           boolean isOnYearFilterSelected, String orderBy) {
        if (classroomId == -111L) {
            Observable<List<Student>> observable = studentDao.getAll(orderBy);
            ShowStudentsBehaviorSubscriber subscriber = new ShowStudentsBehaviorSubscriber(classroomId, dateValue,
                    isOnYearFilterSelected ? "0" : "1",
                    orderBy);
            attach(observable, subscriber);
        } else {
            Observable<List<Student>> observable = studentDao.getStudents(classroomId, orderBy);
            ShowStudentsBehaviorSubscriber subscriber = new ShowStudentsBehaviorSubscriber(classroomId, dateValue,
                    isOnYearFilterSelected ? "0" : "1",
                    orderBy);

            attach(observable, subscriber);
        }
    }

    /**
     * Acts only when classroomId is -111L; any other id does nothing and no view is called.
     */
    public void fillStudentsWithAttendanceSchoolOffer(long classroomId, String dateValue,
                                                      boolean isOnYearFilterSelected, String orderBy) {
        if (classroomId == -111L) {
            Observable<List<Student>> observable = studentDao.getAllFiltered(orderBy);
            ShowStudentsBehaviorSubscriber subscriber = new ShowStudentsBehaviorSubscriber(classroomId, dateValue,
                    isOnYearFilterSelected ? "0" : "1",
                    orderBy);
            attach(observable, subscriber);
        }
    }

    /**
     * Operation code 2 always ends in view.returnSuccessResult, even when iAddAssignStudent is
     * set.
     */
    public void update(Student student, String oderBy) {
        attach(studentDao.update(student, oderBy), new SaveOrUpdateStudentSubscriber(2));
    }

    public void getAll() {
        attach(studentDao.getAll(), new ShowStudentsSubscriber());
    }

    /**
     * Not attached to any subscriber, so the view learns nothing of the result or of a failure.
     */
    public void addMultipleStudents(List<Student> studentList, String orderBy) {
        studentDao.addAll(studentList, orderBy);
    }

    /**
     * Calls update with the id and true and reports operation code 3 to the view.
     */
    public void delete(Student student) {
        attach(studentDao.update(student.getId(), true), new SaveOrUpdateStudentSubscriber(3));
    }

    public void delete(List<Student> studentList) {
        // Ids are turned into strings for the DAO, e.g. students with ids 5 and 9 give {"5", "9"};
        // an empty list passes an empty array.
        String[] rowsId = new String[studentList.size()];
        int i = 0;
        for (Student student : studentList) {
            rowsId[i++] = student.getId() + "";
        }
        attach(studentDao.multipleOperationsForStudentDeletion(rowsId), new SaveOrUpdateStudentSubscriber(3));
    }

    /**
     * Renames a custom field label on every student, matching case-insensitively (old "age" also
     * matches "Age"), rewrites the serialized fields and writes each student at once; it emits 19,
     * which the view receives as the result code.
     */
    public void updateStudentFields(List<Student> studentList, String newFieldValue, String oldFieldValue) {
        attach(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    for (Student student : studentList) {
                        // The stored field string is parsed into models, edited in memory and
                        // serialized back before being written.
                        List<CustomFieldModel> customFieldModelList = ConfigurationItem.getCustomFieldModels(student.getStudentFields());
                        for (CustomFieldModel model : customFieldModelList) {
                            if (model.getLabel().equalsIgnoreCase(oldFieldValue))
                                model.setLabel(newFieldValue);
                        }
                        student.setStudentFields(ConfigurationItem.getCustomFieldModelsAsString(customFieldModelList));
                        // Written one student at a time inside the observable; if a later student
                        // throws, earlier students stay written and only onError is reported.
                        studentDao.updateStudentFieldsDirectly(student.getId(), student.getStudentFields());
                    }
                    // 19 reaches view.returnSuccessResult through
                    // UpdateStudentsCustomFieldsSubscriber, marking this as a rename.
                    subscriber.onNext(19);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        }), new UpdateStudentsCustomFieldsSubscriber());
    }

    /**
     * Removes every custom field whose label equals fieldIdentifier ignoring case, rewrites each
     * student and emits 20 as the result code.
     */
    public void deleteStudentFields(List<Student> studentList, String fieldIdentifier) {
        attach(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    List<CustomFieldModel> customFieldModelList;
                    for (Student student : studentList) {
                        // A fresh list per student is needed; reusing one would carry the kept
                        // fields of earlier students into later ones.
                        customFieldModelList = new ArrayList<>();
                        List<CustomFieldModel> newCustomFieldModelList = ConfigurationItem.getCustomFieldModels(student.getStudentFields());
                        for (CustomFieldModel model : newCustomFieldModelList) {
                            if (!model.getLabel().equalsIgnoreCase(fieldIdentifier))
                                customFieldModelList.add(model);
                        }
                        student.setStudentFields(ConfigurationItem.getCustomFieldModelsAsString(customFieldModelList));
                        studentDao.updateStudentFieldsDirectly(student.getId(), student.getStudentFields());
                    }
                    subscriber.onNext(20);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), new UpdateStudentsCustomFieldsSubscriber());
    }

    /**
     * Goes through the list form of create, so the saved students or a success result reach the
     * view as for any bulk create.
     */
    public void addDemoStudents() {
        create(getDemoStudents(), UIUtilities.getObjectId());
    }

    private List<Student> getDemoStudents() {
        List<Student> studentList = new ArrayList<>();
        Student student1 = new Student();
        Student student2 = new Student();

        // Each name is split at spaces: the first token becomes the first name and the second the
        // last name, so "A B C" gives "A" and "B", and a name without a space throws
        // ArrayIndexOutOfBoundsException.
        String name1[] = CyteTecApplication.getContext().getString(R.string.demo_student_1_name).split(" ");
        String name2[] = CyteTecApplication.getContext().getString(R.string.demo_student_2_name).split(" ");

        // Both demo students get the current user's object id.
        student1.setObjectId(UIUtilities.getCurrentUser().getObjectId());
        student1.setFirstName(name1[0]);
        student1.setLastName(name1[1]);

        student2.setObjectId(UIUtilities.getCurrentUser().getObjectId());
        student2.setFirstName(name2[0]);
        student2.setLastName(name2[1]);

        studentList.add(student1);
        studentList.add(student2);
        return studentList;
    }

    public int getDemoStudentsCount() {
        return DEMO_STUDENTS_COUNT;
    }

    /*
    STUDENT SUBSCRIBERS AND HELPERS
     */

    private final class ShowStudentSubscriber extends Subscriber<Student> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            // The view receives a new empty Exception, not e, with code 0; the actual cause is
            // only logged.
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(Student item) {
            List<Student> students = new ArrayList<>();
            students.add(item);
            view.showStudents(students);
        }
    }

    /**
     * Routes the list to studentsGradeView when it exists, otherwise to view.
     */
    private final class ShowStudentsSubscriber extends Subscriber<List<Student>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Student> studentsList) {
            Log.i(TAG, "onNext: " + studentsList);
            if (studentsGradeView != null)
                studentsGradeView.showStudents(studentsList);
            else
                view.showStudents(studentsList);
        }
    }

    private final class ShowStudentsExtraSubscriber extends Subscriber<List<Student>> {
        private long classroomId;

        public ShowStudentsExtraSubscriber(long classroomId) {
            this.classroomId = classroomId;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Student> studentsList) {
            Log.i(TAG, "onNext: " + studentsList);
            // Runs two count queries per student inside onNext, so 10 students cost 20 queries
            // before display.
            for (Student student : studentsList) {
                student.setPositiveBehaviorsCount(
                        behaviorDao.countDirectly(student.getId(), classroomId, BehaviorType.BEHAVIOR_POSITIVE));
                student.setNegativeBehaviorsCount(
                        behaviorDao.countDirectly(student.getId(), classroomId, BehaviorType.BEHAVIOR_NEGATIVE));
            }
            if (attendanceView != null)
                attendanceView.showStudentsAttendance(studentsList);
            else
                view.showStudents(studentsList);
        }
    }

    /**
     * Fills absent counts from attendance code 2 and present counts from code 1 for the given
     * classroom, then shows the list.
     */
    private final class ShowStudentsAttendaceSubscriber extends Subscriber<List<Student>> {
        private long classroomId;

        public ShowStudentsAttendaceSubscriber(long classroomId) {
            this.classroomId = classroomId;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Student> studentsList) {
            Log.i(TAG, "onNext: " + studentsList);
            for (Student student : studentsList) {
                student.setAbsentCount(
                        attendanceDao.countDirectly(student.getId(), classroomId, 2));
                student.setPresentCount(
                        attendanceDao.countDirectly(student.getId(), classroomId, 1));
            }

            view.showStudents(studentsList);
        }
    }

    /**
     * First stage of the attendance chain: once the students arrive, it queries alert behavior
     * counts and passes the students on to ShowStudentsAttendanceSubscriber.
     */
    private final class ShowStudentsBehaviorSubscriber extends Subscriber<List<Student>> {
        private long classroomId;
        String orderBy;
        String dateValue;
        String attendanceType;

        public ShowStudentsBehaviorSubscriber(long classroomId, String dateValue,
                                              String attendanceType, String orderBy) {
            this.classroomId = classroomId;
            this.orderBy = orderBy;
            this.dateValue = dateValue;
            this.attendanceType = attendanceType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Student> studentsList) {
            Log.i(TAG, "onNext: " + studentsList);
            // The -111L path asks for counts across all students; any other id limits the query to
            // that classroom.
            if (classroomId == -111L) {
                Observable<List<StudentAlertBehaviorCount>> observable =
                        studentDao.getStudentsWithBehaviorsCount(attendanceType);
                attach(observable, new ShowStudentsAttendanceSubscriber(studentsList, classroomId, dateValue));
            } else {
                Observable<List<StudentAlertBehaviorCount>> observable =
                        studentDao.getStudentsWithBehaviorsCount(classroomId, attendanceType);
                attach(observable, new ShowStudentsAttendanceSubscriber(studentsList, classroomId, dateValue));
            }

        }
    }

    /**
     * Second stage: copies each matching behavior count onto the student with the same id, then
     * loads the attendance counts and passes the students on to ShowStudentsFilledData.
     */
    private final class ShowStudentsAttendanceSubscriber extends Subscriber<List<StudentAlertBehaviorCount>> {
        private long classroomId;
        String dateValue;
        List<Student> students;

        public ShowStudentsAttendanceSubscriber(List<Student> students, long classroomId, String dateValue) {
            this.classroomId = classroomId;
            this.students = students;
            this.dateValue = dateValue;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<StudentAlertBehaviorCount> studentsAlertBehaviorCounts) {
            Log.i(TAG, "onNext: " + students);
            for (Student student : students) {
                // Compares every student against every count row; a student with no matching row
                // keeps whatever alert behavior count it had.
                for (StudentAlertBehaviorCount studentAlertBehaviorCount : studentsAlertBehaviorCounts) {
                    if (student.getId() == studentAlertBehaviorCount.getStudentId())
                        student.setAlertBehaviorCount(studentAlertBehaviorCount.getBehaviorCount());
                }
            }

            // For -111L no absent or present counts are computed; for a classroom they are filled
            // synchronously before the alert attendance query.
            if (classroomId == -111L) {
                Observable<List<StudentAlertAttendanceCount>> observable = studentDao.getStudentsWithAttendanceCount(dateValue);
                // StudentPresenter.this is written out because this subscriber is nested inside
                // the presenter.
                StudentPresenter.this.attach(observable, new ShowStudentsFilledData(students));
            } else {
                for (Student student : students) {
                    student.setAbsentCount(
                            attendanceDao.countDirectly(student.getId(), classroomId, 2));
                    student.setPresentCount(
                            attendanceDao.countDirectly(student.getId(), classroomId, 1));
                }
                Observable<List<StudentAlertAttendanceCount>> observable =
                        studentDao.getStudentsWithAttendanceCount(classroomId, dateValue);
                StudentPresenter.this.attach(observable, new ShowStudentsFilledData(students));
            }
        }
    }

    /**
     * Last stage of the attendance chain: copies alert attendance counts onto students with the
     * same id and then shows the fully filled list.
     */
    private final class ShowStudentsFilledData extends Subscriber<List<StudentAlertAttendanceCount>> {
        List<Student> students;

        public ShowStudentsFilledData(List<Student> students) {
            this.students = students;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<StudentAlertAttendanceCount> studentsAlertAttendances) {
            Log.i(TAG, "onNext: " + students);
            for (Student student : students) {
                for (StudentAlertAttendanceCount studentAlertAttendanceCount : studentsAlertAttendances) {
                    if (student.getId() == studentAlertAttendanceCount.getStudentId())
                        student.setAlertAttendanceCount(studentAlertAttendanceCount.getAttendanceCount());
                }
            }

            view.showStudents(students);
        }
    }

    /**
     * Unlike the other subscribers, onError passes the original throwable to view.showError.
     */
    private final class ShowCounterSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer counter) {
            Log.i(TAG, "onNext: " + counter);
            view.setStudentsCount(counter);
        }
    }

    /**
     * Operation codes used in this presenter are 0 for create, 2 for update and 3 for delete;
     * failures report the same code to the view.
     */
    private final class SaveOrUpdateStudentSubscriber extends Subscriber<Object> {
        private int operation;

        public SaveOrUpdateStudentSubscriber(int operation) {
            this.operation = operation;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object item) {
            // For codes 0 and 3 with iAddAssignStudent set, the item is cast to Long, so the DAO
            // observable for that operation must emit a Long.
            if (iAddAssignStudent != null && operation != 2)
                iAddAssignStudent.showStudentId((Long) item, operation);
            else {
                Log.i(TAG, "onNext: " + item);
                view.returnSuccessResult(operation);
            }
        }
    }

    /**
     * Used by the bulk create with operation 0; the item is the student list with ids set by
     * create's map step.
     */
    private final class SaveMultipleStudentSubscriber extends Subscriber<Object> {
        private int operation;

        public SaveMultipleStudentSubscriber(int operation) {
            this.operation = operation;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object item) {
            // The cast matches the List<Student> that create's map step returns.
            if (iAddAssignStudent != null && operation != 2)
                iAddAssignStudent.onStudentListAdded((List<Student>) item, operation);
            else {
                Log.i(TAG, "onNext: " + item);
                view.returnSuccessResult(operation);
            }
        }
    }

    /**
     * Shared by the rename and delete field operations; the emitted 19 or 20 becomes the result
     * code.
     */
    private final class UpdateStudentsCustomFieldsSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(Integer item) {
            Log.i(TAG, "onNext: " + item);
            view.returnSuccessResult(item);
        }
    }
}
