/*
 * Connects attendance screens to two DAOs: one for attendance records and one for attendance
 * types. Most public methods build a query or write on a DAO and hand the resulting observable to
 * attach, along with a private Subscriber that forwards the outcome to the view. A few methods
 * (saveSorterType, addList, addOrUpdate, deleteByLesson, checkIfAttendanceExists, getId,
 * addDirectly) call the DAO directly and either return at once or return its value. Subscribers
 * report to IAttendanceView through small integer operation codes or count callbacks, while the
 * lesson counter result goes to the separate IAttendanceCounter listener. The view and both DAOs
 * are shared by all subscribers through the enclosing instance.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IView;

import java.util.List;

import rx.Subscriber;

public class AttendancePresenter extends DatabasePresenter {

    IAttendanceView view;
    AttendanceDao attendanceDao;
    AttendanceTypeDao attendanceTypeDao;
    /**
     * Set only by the four-argument constructor; ShowAttendancesCountersSubscriber calls it, so
     * getAttendanceCounter needs an instance built that way.
     */
    IAttendanceView.IAttendanceCounter iAttendanceCounter;

    public AttendancePresenter(IAttendanceView view, AttendanceDao attendanceDao, AttendanceTypeDao attendanceTypeDao) {
        // view.getClass() runs before any field is assigned, so view must not be null; its class
        // name is what the superclass receives.
        super(view.getClass().getName());
        this.view = view;
        this.attendanceDao = attendanceDao;
        this.attendanceTypeDao = attendanceTypeDao;
    }

    public AttendancePresenter(IAttendanceView view, IAttendanceView.IAttendanceCounter iAttendanceCounter,
                               AttendanceDao attendanceDao, AttendanceTypeDao attendanceTypeDao) {
        super(view.getClass().getName());
        this.view = view;
        this.iAttendanceCounter = iAttendanceCounter;
        this.attendanceDao = attendanceDao;
        this.attendanceTypeDao = attendanceTypeDao;
    }

    @Override
    public IView getCurrentView() {
        return view;
    }

    public void addType(AttendanceType attendanceType, String schoolId) {
        // Operation code 0 is echoed back through returnSuccessResult or showFailureResult so the
        // view can tell which call finished; add for attendance records uses the same code.
        attach(attendanceTypeDao.add(attendanceType, schoolId), new AttendanceSubscriber(0));
    }

    public void updateType(AttendanceType attendanceType, String schoolId) {
        // Code 2, shared with update for attendance records.
        attach(attendanceTypeDao.update(attendanceType, schoolId), new AttendanceSubscriber(2));
    }

    /**
     * Sort keys are written 1-based from list order, with one synchronous DAO call per item; a
     * list [A, B, C] gets keys 1, 2, 3. No view callback follows, and an empty list writes
     * nothing.
     */
    public void saveSorterType(List<AttendanceType> sortAttendanceTypes) {
        for (int i = 0; i < sortAttendanceTypes.size(); i++) {
            AttendanceType attendanceType = sortAttendanceTypes.get(i);
            attendanceType.setSortKey(i + 1);
            attendanceTypeDao.updateNormally(attendanceType, attendanceType.getId(), attendanceType.getObjectId());
        }
    }

    public void deleteType(AttendanceType attendanceType) {
        // Uses the update overload that takes an id and a boolean flag rather than the whole type,
        // with code 3 for the result.
        attach(attendanceTypeDao.update(attendanceType.getId(), true), new AttendanceSubscriber(3));
    }

    public void increaseTypesOrderFrom(int start, int end) {
    }

    public void decreaseTypesOrderAfter(int start, int end) {

    }

    public void deleteRecord(Attendance attendance) {
        // Flags one record by id; code 22 is shared with the list overload so the view handles
        // both results alike.
        attach(attendanceDao.update(attendance.getId(), true), new DeleteAttendanceTypeSubscriber(22));
    }

    public void deleteRecord(List<Long> attendances) {
        // Ids become decimal strings in list order, so [5L, 9L] becomes {"5", "9"}; an empty list
        // yields an empty array that is still passed to deleteList.
        String[] list = new String[attendances.size()];
        int position = 0;
        for (Long attendanceId : attendances) {
            list[position] = attendanceId + "";
            position++;
        }
        attach(attendanceDao.deleteList(true, list), new DeleteAttendanceTypeSubscriber(22));
    }

    public void fillTypes() {
        // Types are requested ordered by the order_number column; failures reach the view as
        // operation 0.
        attach(attendanceTypeDao.getAll("order_number"), new ShowAttendancesTypesSubscriber());
    }

    public void getByLesson(long lessonId) {
        Log.i("JORDAN", "JORDAN MILES: LOAD ATTENDANCES getByLesson ID " + lessonId);
        attach(attendanceDao.getAttendancesByLesson(lessonId), new ShowAttendancesSubscriber());
    }

    public void getAttendanceCounter(long lessonId, int studentSize) {
        // studentSize is stored in the subscriber and compared with the summed counter for type id
        // 1 when the counts arrive.
        attach(attendanceDao.getAttendanceCounter(lessonId), new ShowAttendancesCountersSubscriber(studentSize));
    }

    public void getByStudent(long studentId) {
        attach(attendanceDao.getAttendancesByStudent(studentId), new ShowAttendancesSubscriber());
    }

    public void fillAttendances(long lessonId, long studentId) {
        // Same subscriber as getByLesson, so the result arrives through showAttendances.
        attach(attendanceDao.get(lessonId, studentId), new ShowAttendancesSubscriber());
    }


    public void getAllAttendanceForClass(long classroomId) {
        attach(attendanceDao.getAll(classroomId), new ShowAttendancesSubscriber());
    }

    public boolean checkIfAttendanceExists(Attendance attendance) {
        // Matches rows in tbl_attendance_records for this attendance's lesson and student whose
        // is_deleted is 0; the three strings fill the placeholders in order. Runs on the calling
        // thread and returns the DAO's answer directly.
        return attendanceDao.isExistDirectlyWithTableName("tbl_attendance_records", "lesson_id = ? AND student_id = ? AND is_deleted = ? ",
               "" + attendance.getLessonId(), "" + attendance.getStudentId(), "0");
    }

    public int getId(Attendance attendance) {
        // Same filter and arguments as checkIfAttendanceExists, but returns the DAO's id for the
        // matching row instead of a boolean.
        return attendanceDao.getId("tbl_attendance_records", "lesson_id = ? AND student_id = ? AND is_deleted = ? ",
                "" + attendance.getLessonId(), "" + attendance.getStudentId(), "0");
    }

    public void add(Attendance attendance, String schoolId) {
        attach(attendanceDao.add(attendance, schoolId), new AttendanceSubscriber(0));
    }

    public long addDirectly(Attendance attendance, String schoolId) {
        // Builds the column values with getValues, then inserts them synchronously and returns the
        // DAO's long result without notifying the view.
        return attendanceDao.addDirectly(attendanceDao.getValues(attendance, schoolId));
    }

    public void addList(List<Attendance> attendances, String schoolId) {
        attendanceDao.addList(attendances, schoolId);
    }

    public void addOrUpdate(long lessonId, List<Attendance> addList, List<Attendance> updateList, String schoolId) {
        // The write is a plain call, and getByLesson is issued only after it returns, so the
        // reloaded lesson reaches the view through showAttendances.
        attendanceDao.updateList(addList, updateList, schoolId);
        getByLesson(lessonId);
    }

    public void update(Attendance attendance, String schoolId) {
        attach(attendanceDao.update(attendance, schoolId), new AttendanceSubscriber(2));
    }

    public void deleteByLesson(long lessonId) {
        // Direct call with no subscriber, so the view is not told when it finishes.
        attendanceDao.updateByLessonId(lessonId);
    }

    public void fillAbsentCount(long studentId) {
        // Counts non-deleted rows for the student with att_type_id 2; every argument is a string,
        // matching the placeholders in order.
        attach(attendanceDao.count("student_id = ? AND att_type_id = ? AND is_deleted = ?", studentId + "", "2", "0"), new ShowAbsentSubscriber());
    }

    public void fillPresentCount(long studentId) {
        // Same query with att_type_id 1, the id the counter subscriber also sums as present.
        attach(attendanceDao.count("student_id = ? AND att_type_id = ? AND is_deleted = ?", studentId + "", "1", "0"), new ShowPresentSubscriber());
    }

    public void fillAbsentCount(long studentId, long classroomId) {
        // Adds a class_id filter, so the arguments run student, type, classroom, deleted flag, in
        // that order.
        attach(attendanceDao.count("student_id = ? AND att_type_id = ? AND class_id = ? AND is_deleted = ?", studentId + "", "2", classroomId + "", "0"), new ShowAbsentByClassroomSubscriber());
    }

    public void fillPresentCount(long studentId, long classroomId) {
        attach(attendanceDao.count("student_id = ? AND att_type_id = ? AND class_id = ? AND is_deleted = ?", studentId + "", "1", classroomId + "", "0"), new ShowPresentByClassroomSubscriber());
    }

    public void showStudentCount() {
        // Counts attendance types through attendanceTypeDao; the result reaches the view through
        // showAttendancesTypesCount.
        attach(attendanceTypeDao.count(), new ShowCounterSubscriber());
    }

    public void getAllAttendancePerStudent(long studentId) {
        // Delivers a list of AttendanceList to showAttendanceCount.
        attach(attendanceDao.getAttendanceByStudent(studentId), new ShowAttendanceSubscriber());
    }

    public void getAllAttendancePerStudent(long studentId, long classroomId) {
        attach(attendanceDao.getAttendanceByStudentAndClass(studentId, classroomId), new ShowAttendanceSubscriber());
    }

    /**
     * Holds an operation code supplied by the caller; any emitted value, whatever its content,
     * counts as success for that code.
     */
    private final class AttendanceSubscriber extends Subscriber<Object> {
        private int operation;

        public AttendanceSubscriber(int operation) {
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
            // A new empty Exception is passed instead of e, so the view learns only the operation
            // code; the details stay in the log.
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object value) {
            Log.i(TAG, "onNext: " + value);
            view.returnSuccessResult(operation);
        }
    }

    /**
     * Behaves exactly like AttendanceSubscriber and is used by both deleteRecord overloads.
     */
    private final class DeleteAttendanceTypeSubscriber extends Subscriber<Object> {
        private int operation;

        public DeleteAttendanceTypeSubscriber(int operation) {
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
        public void onNext(Object value) {
            Log.i(TAG, "onNext: " + value);
            view.returnSuccessResult(operation);
        }
    }

    private final class ShowAttendancesSubscriber extends Subscriber<List<Attendance>> {
        /**
         * Each query creates a fresh subscriber, so this flag lets only the first list emitted for
         * that query reach the view; later emissions are dropped.
         */
        private boolean isFirstTime = true;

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
        public void onNext(List<Attendance> attendances) {
            if (isFirstTime) {
                Log.i(TAG, "onNext: " + attendances);
                Log.i("JORDAN", "JORDAN MILES: LOAD ATTENDANCES " + attendances);
                view.showAttendances(attendances);
                isFirstTime = false;
            }
        }
    }

    /**
     * Errors go to showError with the original throwable, unlike the subscribers that report an
     * operation code.
     */
    private final class ShowAttendanceSubscriber extends Subscriber<List<AttendanceList>> {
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
        public void onNext(List<AttendanceList> value) {
            Log.i(TAG, "onNext: " + value);
            view.showAttendanceCount(value);
        }
    }

    /**
     * The four Integer subscribers that follow differ only in which view count method receives the
     * value.
     */
    private final class ShowAbsentSubscriber extends Subscriber<Integer> {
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
        public void onNext(Integer value) {
            Log.i(TAG, "onNext: " + value);
            view.showAbsentCount(value);
        }
    }

    private final class ShowPresentSubscriber extends Subscriber<Integer> {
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
        public void onNext(Integer value) {
            Log.i(TAG, "onNext: " + value);
            view.showPresentCount(value);
        }
    }

    private final class ShowAbsentByClassroomSubscriber extends Subscriber<Integer> {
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
        public void onNext(Integer value) {
            Log.i(TAG, "onNext: " + value);
            view.showAbsentByClassroomCount(value);
        }
    }

    private final class ShowPresentByClassroomSubscriber extends Subscriber<Integer> {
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
        public void onNext(Integer value) {
            Log.i(TAG, "onNext: " + value);
            view.showPresentByClassroomCount(value);
        }
    }

    /**
     * Receives the attendance-type count requested by showStudentCount.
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
        public void onNext(Integer value) {
            Log.i(TAG, "onNext: " + value);
            view.showAttendancesTypesCount(value);
        }
    }

    private final class ShowAttendancesTypesSubscriber extends Subscriber<List<AttendanceType>> {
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
        public void onNext(List<AttendanceType> list) {
            Log.i(TAG, "onNext: " + list);
            view.showAttendancesTypes(list);
        }
    }

    private final class ShowAttendancesCountersSubscriber extends Subscriber<List<AttendanceCounter>> {

        /**
         * Number of students in the lesson, fixed when getAttendanceCounter creates this
         * subscriber.
         */
        private int studentSize;

        public ShowAttendancesCountersSubscriber(int studentSize) {
            this.studentSize = studentSize;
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
        public void onNext(List<AttendanceCounter> list) {
            // Sums the counters of every entry whose id is 1 and reports true when the sum equals
            // studentSize. Entries (1, 12) and (2, 3) with studentSize 12 give 12 == 12, which is
            // true, while studentSize 13 gives false. An empty list sums to 0, which is true only
            // when studentSize is 0.
            int results = 0;
            // type id 1 counts as present
            for (AttendanceCounter object : list) {
                if (object.getId() == 1L) {
                    results += object.getCounter();
                }
            }

            Log.i(TAG, "onNext: " + list);
            // Relies on iAttendanceCounter, which only the four-argument constructor sets.
            iAttendanceCounter.showAttendancesCounters(list, results == studentSize);
        }

    }
}
