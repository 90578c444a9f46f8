/*
 * Connects classroom screens to the classroom and class-student DAOs. Each public action passes a
 * DAO observable to attach together with an inner Subscriber, and that subscriber forwards the
 * result to one of four view interfaces. The constructor or setter used decides which of those
 * views and DAOs are set, so a caller must pick the one that matches the actions it will call.
 * Copying classes runs as a chain: fillStudentsToCopy, then ShowStudentsToCopySubscriber, then
 * copyClasses, copyClassses and assignToMultipleStudents. The integer operation codes passed back
 * to the view tell it which action finished.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ClassroomPresenter extends DatabasePresenter {

    /**
     * The main view is set by every constructor; each of the other three views is set by only one
     * entry point. Invite view comes from the second constructor, demo view from the fourth, and
     * groups view from setGroupsView.
     */
    IClassroomView view;
    IClassroomView.IClassroomGroupsView groupsView;
    IClassroomView.IClassroomDemoView classroomDemoView;
    IClassroomView.IClassroomInviteView iClassroomInviteView;

    /**
     * Prefixed to log lines in the counter and student subscribers, so two presenters on the same
     * view class can be told apart in the log.
     */
    private String tag;

    ClassroomDao dao;
    /**
     * Only the first two constructors set this, so the student and copy actions need one of them.
     */
    ClassStudentDao classStudentDao;

    public ClassroomPresenter(IClassroomView view, ClassroomDao dao, ClassStudentDao classStudentDao, String tag) {
        // The view's class name is handed to the base presenter, so views of the same class give
        // the same name.
        super(view.getClass().getName());
        this.view = view;
        this.dao = dao;
        this.classStudentDao = classStudentDao;
        this.tag = tag;
    }

    public ClassroomPresenter(IClassroomView view, IClassroomView.IClassroomInviteView iClassroomInviteView, ClassroomDao dao, ClassStudentDao classStudentDao, String tag) {
        super(view.getClass().getName());
        this.iClassroomInviteView = iClassroomInviteView;
        this.view = view;
        this.dao = dao;
        this.classStudentDao = classStudentDao;
        this.tag = tag;
    }


    /**
     * Leaves the class-student DAO unset, so this instance suits list, count and save actions
     * only.
     */
    public ClassroomPresenter(IClassroomView view, ClassroomDao dao, String tag) {
        super(view.getClass().getName());
        this.view = view;
        this.dao = dao;
        this.tag = tag;
    }

    /**
     * The only constructor that sets the demo view, which the demo-existence check needs and which
     * receives new classroom ids after saves.
     */
    public ClassroomPresenter(IClassroomView view, IClassroomView.IClassroomDemoView classroomDemoView, ClassroomDao dao, String tag) {
        super(view.getClass().getName());
        this.view = view;
        this.classroomDemoView = classroomDemoView;
        this.dao = dao;
        this.tag = tag;
    }

    /**
     * Must be called before loadAllClassesGroups, whose subscriber delivers results to this view.
     */
    public void setGroupsView(IClassroomView.IClassroomGroupsView groupsView) {
        this.groupsView = groupsView;
    }

    @Override
    public IView getCurrentView() {
        return view;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void showClassroomCount() {
        attach(dao.count(), new ShowCounterSubscriber());
    }

    public void showStudentsWithClasses(boolean schoolOffer) {
        // Results go to the invite view, so this presenter must come from the constructor that
        // takes it.
        attach(classStudentDao.getStudentsWithClasses(), new ShowStudentWithClasses(schoolOffer));
    }

    public void fillClasses(String orderBy) {
        attach(dao.getAll(orderBy), new ShowClassrommsSubscriber());
    }

    public void loadAllClassesGroups(String orderBy) {
        attach(dao.getAll(orderBy), new ShowClassroomsGroupsSubscriber());
    }

    public void getByCondition(String condition, int limit, String orderBy) {
        attach(dao.getAll(condition), new ShowClassrommsSubscriber());
    }

    public void fillClassroom(long id) {
        attach(dao.get(id), new ShowClassrommSubscriber());
    }

    public void create(Classroom classroom, String createdBy) {
        // Reports operation 0; with a demo view present, the new row's result is also forwarded as
        // the classroom id.
        attach(dao.add(classroom, createdBy), new SaveOrUpdateClassroomSubscriber(0));
    }

    public void fillStudentsToCopy(List<Classroom> classrooms, String createdBy) {
        // Sized to the selection, so the student query covers every chosen class. For example,
        // classrooms with ids 5 and 9 give ["5", "9"].
        String[] idsToGetStudentsFrom = new String[classrooms.size()];
        String[] idsToNotifyForStudents = new String[classrooms.size() + 1];
        int i = 1;
        for (Classroom classroom : classrooms) {
            idsToNotifyForStudents[i] = classroom.getId() + "";
            idsToGetStudentsFrom[i - 1] = classroom.getId() + "";
            i++;

        }
        // take(1) handles only the first emission, so a later change to the student table cannot
        // start a second copy of the same classes.
        attach(classStudentDao.getAllClassStudent(idsToGetStudentsFrom).take(1), new ShowStudentsToCopySubscriber(classrooms, createdBy));
    }

    public void copyClassses(List<Classroom> classrooms, String objectId) {
        for (Classroom classroom : classrooms) {
            // Each clone is inserted at once and given the id returned by addDirectly.
            // assignToMultipleStudents needs that id to link students to the new row and not the
            // source.
            classroom.setId(dao.addDirectly(dao.getValues(classroom, objectId)));
        }
        assignToMultipleStudents(classrooms, objectId);
    }

    public void assignToMultipleStudents(List<Classroom> classrooms, String objectId) {
        int x = 0;
        int rowsToNotifyCount = 0;
        // one slot per classroom plus one per student in it
        for (Classroom classroom : classrooms) {
            rowsToNotifyCount++;
            for (ClassStudent classStudent : classroom.getClassStudents()) {
                rowsToNotifyCount++;
            }
        }
        String[] idsToNotifyForClasses = new String[rowsToNotifyCount];
        List<ClassStudent> dataServiceClassStudents = new ArrayList<>();
        for (Classroom classroom : classrooms) {
            idsToNotifyForClasses[x] = "" + classroom.getId();
            for (ClassStudent classStudent : classroom.getClassStudents()) {
                // A fresh ClassStudent is built for each link so that only the new class id and
                // the student fields are carried over; nothing else from the source row is kept.
                ClassStudent classStudent1 = new ClassStudent();
                classStudent1.setClassId(classroom.getId());
                classStudent1.setStudentId(classStudent.getStudentId());
                classStudent1.setObjectId(classStudent.getObjectId());
                classStudent1.setFirstName(classStudent.getFirstName());
                classStudent1.setLastName(classStudent.getLastName());
                dataServiceClassStudents.add(classStudent1);
                x++;
                idsToNotifyForClasses[x] = "" + classStudent.getStudentId();
            }
        }
        // addAll must report one insert per student, which is the slot count minus one per
        // classroom. For example, classes with 3 and 1 students give 6 slots and an expected 4
        // inserts; any other number reports operation 17 as a failure.
        if (classStudentDao.addAll(dataServiceClassStudents, objectId) == rowsToNotifyCount - classrooms.size()) {
            // Student rows are touched only after every link was saved, so a partial insert leaves
            // their modified dates alone.
            classStudentDao.updateLastModifiedDateColumnDirectlyWithTableName("tbl_students", idsToNotifyForClasses);
            view.returnSuccessResult(17);
        } else {
            view.showFailureResult(new Exception(), 17);
        }
    }

    public void update(Classroom classroom, int operation, String createdBy) {
        attach(dao.update(classroom, createdBy), new SaveOrUpdateClassroomSubscriber(operation));
    }

    /**
     * The caller's operation code is passed back unchanged, letting the view tell single and list
     * updates apart.
     */
    public void update(List<Classroom> classrooms, int operation, String createdBy) {
        attach(dao.updateList(classrooms, createdBy), new SaveOrUpdateClassroomSubscriber(operation));
    }

    public void delete(Classroom classroom) {
        // Deletion goes through dao.update with true rather than a removal call. The
        // demo-existence query filters on is_deleted = 0.
        attach(dao.update(classroom.getId(), true), new SaveOrUpdateClassroomSubscriber(3));
    }

    public void delete(List<Classroom> classrooms) {
        // Ids are turned into strings in list order so the DAO can run every deletion as one
        // multi-operation call. Completion reports operation 4.
        String[] idsToNotifyForClasses = new String[classrooms.size()];
        int i = 0;
        for (Classroom classroom : classrooms) {
            idsToNotifyForClasses[i] = classroom.getId() + "";
            i++;
        }
        attach(dao.multipleOperationsForClassesDeletion(idsToNotifyForClasses), new SaveOrUpdateClassroomSubscriber(4));
    }

    /**
     * Builds new Classroom objects without an id, so copyClassses inserts them as new rows. The
     * title gets the localized "copy of" prefix, and the image modified date is reset to now.
     */
    public List<Classroom> copyClasses(List<Classroom> classes) {
        List<Classroom> clonedClasses = new ArrayList<>();
        for (Classroom classroom : classes) {
            Classroom clonedClass = new Classroom();
            clonedClass.setImageUrl(classroom.getImageUrl());
            clonedClass.setClassroomDescription(classroom.getClassroomDescription());
            clonedClass.setZoomScale(classroom.getZoomScale());
            clonedClass.setCode(classroom.getCode());
            clonedClass.setColorIndex(classroom.getColorIndex());
            clonedClass.setTitle(CyteTecApplication.getInstance().getString(R.string.copy_of) + " " + classroom.getTitle());
            clonedClass.setCategory(classroom.getCategory());
            clonedClass.setNote(classroom.getNote());
            clonedClass.setIconPath(classroom.getIconPath());
            clonedClass.setLessonsStartDate(classroom.getLessonsStartDate());
            clonedClass.setLessonsEndDate(classroom.getLessonsEndDate());
            clonedClass.setViewMode(classroom.getViewMode());
            clonedClass.setPhoto(classroom.getPhoto());
            clonedClass.setLessonType(classroom.getLessonType());
            // The clone is handed the source's student list object, filled earlier by
            // ShowStudentsToCopySubscriber, so the students follow the copy.
            clonedClass.setClassStudents(classroom.getClassStudents());
            clonedClass.setImageLastModifiedDate(DateUtil.now());
            clonedClass.setFilter(classroom.getFilter());
            clonedClass.setGroup(classroom.getGroup());
            clonedClasses.add(clonedClass);
        }
        return clonedClasses;
    }

    public void addDemoClass() {
        Classroom classroom = new Classroom();
        String classroomTitle = CyteTecApplication.getContext().getString(R.string.demo_class);
        // Owner comes from the current user's object id, while create below is given
        // UIUtilities.getObjectId() as the creator.
        classroom.setObjectId(UIUtilities.getCurrentUser().getObjectId());
        classroom.setTitle(classroomTitle);
        classroom.setColorIndex(0);
        Calendar calendar = Calendar.getInstance();
        classroom.setLessonsStartDate(calendar.getTimeInMillis());
        // Calendar.add clamps the day when the target month is shorter. For example, a start on
        // the 31st of a month ends on the last day of the month three later.
        calendar.add(Calendar.MONTH, 3);
        classroom.setLessonsEndDate(calendar.getTimeInMillis());
        create(classroom, UIUtilities.getObjectId());
    }

    public void checkIfDemoClassExists() {
        // Matches on the title as localized at call time and ignores rows flagged deleted.
        attach(dao.isExist("title = ? AND is_deleted = ? ", CyteTecApplication.getContext().getString(R.string.demo_class), "0"),
                new DemoClassroomExistenceSubscriber());
    }

    private final class ShowCounterSubscriber extends Subscriber<Integer> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            // Like the other error handlers, logs the stack trace and cause; this one passes the
            // throwable itself to the view.
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer integer) {
            Log.i(TAG, tag + " onNext: " + integer);
            view.setClassroomsCount(integer);
        }
    }

    private final class ShowClassrommsSubscriber extends Subscriber<List<Classroom>> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // The view gets a new empty Exception, not e, so the cause is only in the log.
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Classroom> classrooms) {
            Log.i(TAG, "onNext: " + classrooms);
            view.showClasses(classrooms);
        }
    }

    private final class ShowClassroomsGroupsSubscriber extends Subscriber<List<Classroom>> {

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
        public void onNext(List<Classroom> classrooms) {
            Log.i(TAG, "onNext: " + classrooms);
            // Sends the same classroom list the main list uses, but to the groups view.
            groupsView.showGroups(classrooms);
        }
    }

    private final class ShowClassrommSubscriber extends Subscriber<Classroom> {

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
        public void onNext(Classroom classroom) {
            Log.i(TAG, "onNext: " + classroom);
            view.setClassroom(classroom);
        }
    }

    private final class ShowStudentWithClasses extends Subscriber<ArrayMap<String, StudentClassList>> {
        boolean schoolOffer;

        public ShowStudentWithClasses(boolean schoolOffer) {
            this.schoolOffer = schoolOffer;
        }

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
        public void onNext(ArrayMap<String, StudentClassList> result) {
            Log.i(TAG, tag + " onNext: " + result);
            // For a school offer, students with an empty class title are dropped. Removal goes
            // through the iterator so the loop over the map stays valid.
            if (schoolOffer) {
                Iterator<Map.Entry<String, StudentClassList>> entries = result.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, StudentClassList> pair = entries.next();
                    if (pair.getValue().getClassStudentClassTitle().isEmpty()) {
                        entries.remove();
                    }
                }
            }
            // The map, possibly reduced, goes to the invite view only.
            iClassroomInviteView.showStudents(result);
        }
    }

    private final class SaveOrUpdateClassroomSubscriber extends Subscriber<Object> {

        /**
         * Echoed back to the view on both success and failure so it knows which save, update or
         * delete ended.
         */
        private int operation;

        public SaveOrUpdateClassroomSubscriber(int operation) {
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
        public void onNext(Object result) {
            Log.i(TAG, "onNext: " + result);
            view.returnSuccessResult(operation);
            // For every operation but 2, the result is cast to Long and given to the demo view as
            // the classroom id. DAO calls used with a demo view must then emit a Long.
            if (classroomDemoView != null && operation != 2) {
                classroomDemoView.setClassroomId((Long) result);
            }
        }
    }

    private final class DemoClassroomExistenceSubscriber extends Subscriber<Boolean> {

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
        public void onNext(Boolean result) {
            Log.i(TAG, "onNext: " + result);
            // The count is a live query: once answered it is left, or the demo class it leads to
            // adding would answer again and end the demo chain before its students and grades.
            unsubscribe();
            classroomDemoView.demoClassExists(result);
        }
    }

    private final class ShowStudentsToCopySubscriber extends Subscriber<List<ClassStudent>> {

        List<Classroom> classrooms;
        String objectId;

        ShowStudentsToCopySubscriber(List<Classroom> classrooms, String objectId) {
            this.classrooms = classrooms;
            this.objectId = objectId;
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
        public void onNext(List<ClassStudent> result) {
            Log.i(TAG, "onNext: " + result);
            // Each loaded student is added to every selected classroom whose id equals its class
            // id. This takes classes times students comparisons and appends to the lists the
            // classrooms already hold.
            for (ClassStudent classStudent : result) {
                for (Classroom classroom : classrooms) {
                    if (classroom.getId() == classStudent.getClassId()) {
                        classroom.getClassStudents().add(classStudent);
                    }
                }
            }
            // The originals keep their ids and now hold their students. The clones are inserted as
            // new rows and linked to those students, which ends in operation 17.
            List<Classroom> copiedClasses = copyClasses(classrooms);
            copyClassses(copiedClasses, objectId);
        }
    }
}
