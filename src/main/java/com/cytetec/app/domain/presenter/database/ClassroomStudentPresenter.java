/*
 * Links students to classrooms through ClassStudent join rows and reports each outcome to a view
 * as a numeric result code. Public methods build ClassStudent rows or string id arrays, then pass
 * a DAO observable and a matching inner Subscriber to attach from DatabasePresenter. The
 * subscriber then refreshes student last-modified dates or seats, or passes data to a view. Which
 * view receives results depends on the constructor: the full one sets view and all four DAOs,
 * while the two narrower ones set only classStudentDao and the announcement or demo view, leaving
 * the rest null. assignToMultipleClasses instead calls its DAO synchronously and reports code 6 at
 * once.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ClassroomStudentPresenter extends DatabasePresenter {

    ClassroomDao classroomDao;
    StudentDao studentDao;
    ClassStudentDao classStudentDao;
    SeatDao seatDao;
    /**
     * Set only by the first constructor and null for the announcement and demo constructors, which
     * is why AssignStudentToClassSubscriber checks it before use.
     */
    IClassroomStudentView view;
    IClassroomStudentView.IClassroomAnnouncementView announcementView;
    IClassroomStudentView.IClassroomStudentDemoView demoView;

    public ClassroomStudentPresenter(IClassroomStudentView view, ClassroomDao classroomDao, StudentDao studentDao,
                                     ClassStudentDao classStudentDao, SeatDao seatDao) {
        super(view.getClass().getName());
        this.view = view;
        this.classroomDao = classroomDao;
        this.studentDao = studentDao;
        this.classStudentDao = classStudentDao;
        this.seatDao = seatDao;
    }

    /**
     * For screens that only read the roster: getUpdatedClassStudentList delivers its results to
     * announcementView.
     */
    public ClassroomStudentPresenter(IClassroomStudentView.IClassroomAnnouncementView view, ClassStudentDao classStudentDao) {
        super(view.getClass().getName());
        this.announcementView = view;
        this.classStudentDao = classStudentDao;
    }

    /**
     * AssignStudentToClassSubscriber notifies demoView after a successful assignment when this
     * constructor was used.
     */
    public ClassroomStudentPresenter(IClassroomStudentView.IClassroomStudentDemoView view, ClassStudentDao classStudentDao) {
        super(view.getClass().getName());

        this.demoView = view;
        this.classStudentDao = classStudentDao;
    }

    /**
     * Returns the full-constructor view, so it is null when either narrower constructor built this
     * presenter.
     */
    @Override
    public IView getCurrentView() {
        return view;
    }

    /**
     * Copies the student's id, objectId and names into one ClassStudent row for the classroom; on
     * success the subscriber refreshes that student's last-modified date and reports code 5.
     */
    public void assignStudentToClass(Student student, Classroom classroom, String token) {
        ClassStudent classStudent = new ClassStudent();
        classStudent.setClassId(classroom.getId());
        classStudent.setStudentId(student.getId());
        classStudent.setObjectId(student.getObjectId());
        classStudent.setFirstName(student.getFirstName());
        classStudent.setLastName(student.getLastName());

        // The single id is wrapped in a one-element string array because the subscriber refreshes
        // dates for an array of ids.
        attach(classStudentDao.add(classStudent, token), new AssignStudentToClassSubscriber(new String[]{"" + student.getId()}));
    }

    public void assignToMultipleClasses(Student student, List<Classroom> classroomList, String token) {
        long id = student.getId();
        List<ClassStudent> classStudents = new ArrayList<>();
        for (Classroom classroom : classroomList) {
            ClassStudent classStudent = new ClassStudent();
            classStudent.setClassId(classroom.getId());
            classStudent.setStudentId(student.getId());
            classStudent.setObjectId(student.getObjectId());
            classStudent.setFirstName(student.getFirstName());
            classStudent.setLastName(student.getLastName());
            classStudents.add(classStudent);
        }
        // addAll runs synchronously and returns how many rows went in; the student's last-modified
        // date is bumped whether or not every insert succeeded.
        long insertCounter = classStudentDao.addAll(classStudents, token);
        studentDao.updateLastModifiedDateColumnDirectly("" + id);
        // Success (code 6) needs one inserted row per classroom: three classrooms with only two
        // inserts report failure with code 6, and an empty list gives 0 == 0 and so reports
        // success.
        if (insertCounter == classroomList.size())
            view.returnSuccessResult(6);
        else view.showFailureResult(new Exception(), 6);
    }

    public void getUpdatedClassStudentList() {
        // Each emission from dataChanged reaches only announcementView; the other views get
        // nothing from this call.
        attach(classStudentDao.dataChanged(100), new ShowClassroomStudentSubscriber());
    }

    public void assignToMultipleStudents(Classroom classroom, List<Student> studentList, String token) {
        assignToMultipleStudents(classroom.getId(), studentList, token);
    }

    /**
     * Two arrays are built side by side. currentStudentId holds the class id first and then each
     * student id, and is passed as arguments to updateOrInsertStudent. studentId holds only the
     * student ids, for the date refresh. For class 7 and students 11 and 12 they become
     * {"7","11","12"} and {"11","12"}.
     */
    public void assignToMultipleStudents(long classId, List<Student> studentList, String token) {
        String[] currentStudentId = new String[studentList.size() + 1];
        String[] studentId = new String[studentList.size()];
        currentStudentId[0] = classId + "";
        List<ClassStudent> classStudents = new ArrayList<>();
        // i starts at 1 because slot 0 of currentStudentId holds the class id, while studentId is
        // filled at i - 1.
        int i = 1;
        for (Student student : studentList) {
            ClassStudent classStudent = new ClassStudent();
            classStudent.setClassId(classId);
            classStudent.setStudentId(student.getId());
            classStudent.setObjectId(student.getObjectId());
            classStudent.setFirstName(student.getFirstName());
            classStudent.setLastName(student.getLastName());
            classStudents.add(classStudent);
            currentStudentId[i] = student.getId() + "";
            studentId[i - 1] = student.getId() + "";
            ++i;
        }
        attach(classStudentDao.updateOrInsertStudent(classStudents, token, currentStudentId), new AssignStudentToClassSubscriber(studentId));
    }

    /**
     * Single-student form of assignToMultipleStudents built from raw fields: currentStudentId
     * becomes {classId, studentId} and studentIds becomes {studentId}.
     */
    public void assignToStudent(long classId, long studentId, String firstName, String lastName, String objectId) {
        String[] currentStudentId = new String[2];
        String[] studentIds = new String[1];
        currentStudentId[0] = classId + "";
        List<ClassStudent> classStudents = new ArrayList<>();
        ClassStudent classStudent = new ClassStudent();
        classStudent.setClassId(classId);
        classStudent.setStudentId(studentId);
        classStudent.setObjectId(objectId);
        classStudent.setFirstName(firstName);
        classStudent.setLastName(lastName);
        classStudents.add(classStudent);
        currentStudentId[1] = studentId + "";
        studentIds[0] = studentId + "";

        attach(classStudentDao.updateOrInsertStudent(classStudents, objectId, currentStudentId), new AssignStudentToClassSubscriber(studentIds));
    }

    /**
     * predicate uses the same layout as in assignToMultipleStudents, the classroom id and then the
     * student ids, while studentIds and tkidOfStudents are parallel arrays indexed from 0. For
     * example, classroom 4 with students 9 and 10 gives predicate {"4","9","10"}. The classroom
     * and student TkIDs go to the subscriber so it can update seats afterwards.
     */
    public void unAssignStudents(ClassroomDTO classroom, List<Student> studentList) {
        String[] studentIds = new String[studentList.size()];
        String[] tkidOfStudents = new String[studentList.size()];
        String[] predicate = new String[studentList.size() + 1];
        predicate[0] = classroom.getId() + "";
        int i = 1;
        for (Student student : studentList) {
            predicate[i] = student.getId() + "";
            studentIds[i - 1] = student.getId() + "";
            tkidOfStudents[i - 1] = student.getTkID();
            ++i;
        }
        attach(classStudentDao.multipleOperationsUnAssignStudent(tkidOfStudents, predicate), new UnAssignStudentToClassSubscriber(classroom.getTkID(), studentIds, tkidOfStudents));
    }

    /**
     * The count arrives as an Integer and is shown through view.showStudentsCounter.
     */
    public void showStudentsCount(long classroomId) {
        attach(classStudentDao.count(classroomId), new ShowCounterSubscriber());
    }

    /**
     * Looks up the student's classrooms by numeric id together with the given tkid; the list is
     * shown through view.showAssignedClasses.
     */
    public void fillAssignedClasses(Student student, String tkid) {
        attach(classroomDao.getAssignedClasses(student.getId(), tkid), new ShowAssignedToClassesSubscriber());
    }

    /**
     * Looks up the classroom's students by id together with the given tkid; the list is shown
     * through view.showAssignedStudents.
     */
    public void fillAssignedStudents(long classroomId, String tkid) {
        attach(studentDao.getAssignedStudents(classroomId, tkid), new ShowAssignedToStudentsSubscriber());
    }

    /**
     * Shared by single and bulk assignment. Each onNext refreshes dates for the stored ids and
     * then notifies whichever of view and demoView is set.
     */
    private final class AssignStudentToClassSubscriber extends Subscriber<Number> {

        private String[] currentStudentId;

        public AssignStudentToClassSubscriber(String[] studentId) {
            this.currentStudentId = studentId;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Only the cause is logged, and the view receives the original throwable.
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Number inserted) {
            Log.i(TAG, "onNext: " + inserted);
            // A failure while refreshing dates is only logged, so the success notifications below
            // still run.
            try {
                studentDao.updateLastModifiedDateColumnDirectly(currentStudentId);
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
            if (view != null)
                view.returnSuccessResult(5);
            if (demoView != null)
                demoView.onStudentAssignedToClass();

        }
    }

    /**
     * Runs the follow-up writes in onNext after the join rows are removed, so if the stream errors
     * instead, none of those writes happen and onError reports the throwable.
     */
    private final class UnAssignStudentToClassSubscriber extends Subscriber<Integer> {

        private String classroomTKID;
        private String[] currentStudentId, currentStudentTKIds;

        public UnAssignStudentToClassSubscriber(String classroomTKID, String[] studentId, String[] currentStudentTKIds) {
            this.currentStudentId = studentId;
            this.currentStudentTKIds = currentStudentTKIds;
            this.classroomTKID = classroomTKID;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
            // Once every table is updated, so a screen that closes on code 8 cuts nothing short.
            view.returnSuccessResult(8);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer inserted) {
            Log.i(TAG, "onNext: " + inserted);
            // Order: the student dates are updated first, then one seat update per student TkID in
            // this classroom; the view gets code 8 when all are done.
            studentDao.updateLastModifiedDateColumnDirectly(currentStudentId);

            // Each student TkID gets one seat update paired with the same classroom TkID; an empty
            // student list updates no seats.
            for (String sid : currentStudentTKIds) {
                seatDao.updateDirectly(classroomTKID, sid);
            }
        }
    }

    private final class ShowAssignedToClassesSubscriber extends Subscriber<List<Classroom>> {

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
        public void onNext(List<Classroom> classrooms) {
            Log.i(TAG, "onNext: " + classrooms);
            view.showAssignedClasses(classrooms);
        }
    }

    private final class ShowAssignedToStudentsSubscriber extends Subscriber<List<Student>> {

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
        public void onNext(List<Student> students) {
            Log.i(TAG, "onNext: " + students);
            view.showAssignedStudents(students);
        }
    }

    private final class DeleteStudentSubscriber extends Subscriber<Object> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // The view gets a new empty Exception with code 4, so the original error appears only
            // in the log.
            view.showFailureResult(new Exception(), 4);
        }

        @Override
        public void onNext(Object id) {
            Log.i(TAG, "onNext: " + id);
            view.returnSuccessResult(4);
        }
    }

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
            view.showStudentsCounter(counter);
        }
    }

    private final class ShowClassroomStudentSubscriber extends Subscriber<List<ClassStudent>> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        /**
         * Errors are only logged; no view is told.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
        }

        @Override
        public void onNext(List<ClassStudent> students) {
            // Only announcementView receives the roster; when another constructor was used, the
            // list is dropped.
            if (announcementView != null)
                announcementView.showClassStudents(students);
        }
    }
}
