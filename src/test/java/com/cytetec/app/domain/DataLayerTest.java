/*
 * Exercises the app's storage end to end: each test builds presenters on the DAOs of a fresh
 * OrmModule, hands them a recording proxy of the view interface, calls presenter methods, and
 * reads results back from the arguments of the last recorded view callback of a given name. Rows
 * are owned by a teacher signed up anew for every test. The later tests check the rules that
 * syncing relies on: soft-deleted rows stay in the table and are reported only up to a limit, a
 * change queues a row for upload, and schema upgrades keep data. The upgrade tests close the
 * module's manager and rewrite the database file directly before reopening it.
 */
package com.cytetec.app.domain;

import static com.cytetec.app.TestSupport.await;
import static com.cytetec.app.TestSupport.calls;
import static com.cytetec.app.TestSupport.last;
import static com.cytetec.app.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.modules.OrmModule;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IStudentView;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytetec.app.BuildConfig;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.SeatPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.ISeatView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The data layer as the program builds it: OrmModule's DaoManager and DAOs, driven through the
 * database presenters, for a signed-in teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Rebuilt in setUp for every test. The upgrade tests close its manager and build a second
     * module on the same database file.
     */
    OrmModule orm;
    /**
     * Object id of this test's teacher, passed as the owner to every create or add call.
     */
    String teacher;

    /**
     * Runs once for the class, before any setUp, whose signUp goes through TestSupport.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void setUp() throws Exception {
        orm = new OrmModule(CyteTecApplication.getContext());
        // The nanoTime part gives each test a distinct address, so every test gets its own
        // teacher.
        teacher = TestSupport.signUp("t" + System.nanoTime() + "@school.test", "secret1").getObjectId();
    }

    /**
     * Clears the shared call list first, so that last finds the showClasses issued by this fill
     * and not one left over from an earlier step. The first argument of that callback is taken as
     * the class list.
     */
    @SuppressWarnings("unchecked")
    private List<Classroom> classes(List<TestSupport.Call> calls, ClassroomPresenter presenter) {
        calls.clear();
        presenter.fillClasses("title");
        return (List<Classroom>) last(calls, "showClasses")[0];
    }

    /**
     * The number each presenter hands to returnSuccessResult tells the operations apart: 0 after
     * create, the 2 passed to update echoed back, and 3 after delete.
     */
    @Test
    public void classIsCreatedRenamedCopiedAndDeleted() {
        List<TestSupport.Call> calls = calls();
        IClassroomView v = view(calls, IClassroomView.class);
        ClassroomPresenter presenter = new ClassroomPresenter(v, orm.providesClassroomDao(), orm.providesClassStudentDao(), "test");

        Classroom classroom = new Classroom();
        classroom.setTitle("Math");
        presenter.create(classroom, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        List<Classroom> list = classes(calls, presenter);
        assertEquals(1, list.size());
        Classroom saved = list.get(0);
        assertEquals("Math", saved.getTitle());

        saved.setTitle("Algebra");
        calls.clear();
        presenter.update(saved, 2, teacher);
        assertEquals(2, last(calls, "returnSuccessResult")[0]);
        assertEquals("Algebra", classes(calls, presenter).get(0).getTitle());

        calls.clear();
        presenter.fillStudentsToCopy(Collections.singletonList(saved), teacher);
        // Only the recording of the callback matters here; its code is not checked.
        last(calls, "returnSuccessResult");
        list = classes(calls, presenter);
        assertEquals(2, list.size());
        // The copy's title only has to end with the original's, so a prefix on the copy is
        // allowed, and checking both rows means the order of the list does not matter.
        assertTrue(list.get(0).getTitle().endsWith("Algebra") && list.get(1).getTitle().endsWith("Algebra"));

        calls.clear();
        // Deleting the original leaves only the copy, so the count drops from two to one.
        presenter.delete(saved);
        assertEquals(3, last(calls, "returnSuccessResult")[0]);
        assertEquals(1, classes(calls, presenter).size());
    }

    /**
     * Creates the class through a throwaway presenter and returns the stored row, which carries
     * the id the unsaved object lacks. It matches on exact title and throws AssertionError
     * carrying the title when no class matches.
     */
    private Classroom newClass(String title) {
        List<TestSupport.Call> calls = calls();
        ClassroomPresenter presenter = new ClassroomPresenter(view(calls, IClassroomView.class), orm.providesClassroomDao(), orm.providesClassStudentDao(), "test");
        Classroom classroom = new Classroom();
        classroom.setTitle(title);
        presenter.create(classroom, teacher);
        last(calls, "returnSuccessResult");
        for (Classroom c : classes(calls, presenter)) {
            if (title.equals(c.getTitle())) return c;
        }
        throw new AssertionError(title);
    }

    @SuppressWarnings("unchecked")
    private Student newStudent(String first, String last) {
        List<TestSupport.Call> calls = calls();
        StudentPresenter presenter = new StudentPresenter(view(calls, IStudentView.class), null, orm.providesStudentDao());
        Student student = new Student();
        student.setFirstName(first);
        student.setLastName(last);
        presenter.create(student, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        presenter.fillStudents("first_name");
        for (Student s : (List<Student>) last(calls, "showStudents")[0]) {
            if (first.equals(s.getFirstName())) return s;
        }
        throw new AssertionError(first);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void studentIsAddedAssignedToAClassAndUnassigned() {
        Classroom classroom = newClass("Biology");
        Student student = newStudent("Ada", "Lovelace");
        List<TestSupport.Call> calls = calls();
        ClassroomStudentPresenter presenter = new ClassroomStudentPresenter(view(calls, IClassroomStudentView.class),
                orm.providesClassroomDao(), orm.providesStudentDao(), orm.providesClassStudentDao(), orm.providesSeatDao());

        presenter.assignStudentToClass(student, classroom, teacher);
        last(calls, "returnSuccessResult");
        presenter.fillAssignedStudents(classroom.getId(), "first_name");
        List<Student> assigned = (List<Student>) last(calls, "showAssignedStudents")[0];
        assertEquals(1, assigned.size());
        assertEquals("Ada", assigned.get(0).getFirstName());

        calls.clear();
        // Passes the list just read back, so the rows handed in carry their stored ids.
        presenter.unAssignStudents(new ClassroomDTO(classroom), assigned);
        assertEquals(8, last(calls, "returnSuccessResult")[0]);
        calls.clear();
        presenter.fillAssignedStudents(classroom.getId(), "first_name");
        assertEquals(0, ((List<Student>) last(calls, "showAssignedStudents")[0]).size());
    }

    /**
     * Clears before each student so that last sees the callback for that student and not one left
     * from the student before.
     */
    private void assign(Classroom classroom, Student... students) {
        List<TestSupport.Call> calls = calls();
        ClassroomStudentPresenter presenter = new ClassroomStudentPresenter(view(calls, IClassroomStudentView.class),
                orm.providesClassroomDao(), orm.providesStudentDao(), orm.providesClassStudentDao(), orm.providesSeatDao());
        for (Student student : students) {
            calls.clear();
            presenter.assignStudentToClass(student, classroom, teacher);
            last(calls, "returnSuccessResult");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void attendanceIsTakenInALessonAndCounted() {
        Classroom classroom = newClass("Chemistry");
        Student student = newStudent("Marie", "Curie");
        List<TestSupport.Call> calls = calls();
        LessonPresenter lessons = new LessonPresenter(view(calls, ILessonView.class), orm.providesLessonDao());
        Lesson lesson = new Lesson();
        lesson.setLessonTitle("Acids");
        lesson.setClassroomId(classroom.getId());
        lesson.setLessonsStartTime(DateUtil.now());
        lesson.setRecurrenceUUID(GenerationUUID.generate());
        lessons.add(lesson, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        lessons.fillLessons(classroom.getId());
        lesson = ((List<Lesson>) last(calls, "showLessons")[0]).get(0);

        // One proxy implements both interfaces and is passed as both arguments, so list callbacks
        // and counter callbacks are recorded in the same call list.
        IAttendanceView v = view(calls, IAttendanceView.class, IAttendanceView.IAttendanceCounter.class);
        AttendancePresenter presenter = new AttendancePresenter(v, (IAttendanceView.IAttendanceCounter) v,
                orm.providesAttendanceDao(), orm.providesAttendanceTypeDao());
        Attendance attendance = new Attendance();
        attendance.setLessonId(lesson.getId());
        attendance.setStudentId(student.getId());
        attendance.setClassroomId(classroom.getId());
        attendance.setAttendanceTypeId(1L); // the seeded "attended" type, which the counts read as present
        // No row exists for this lesson and student before the add.
        assertFalse(presenter.checkIfAttendanceExists(attendance));
        // The first list is empty and the new row goes in the second. The presenter answers with
        // showAttendances for the lesson.
        presenter.addOrUpdate(lesson.getId(), Collections.<Attendance>emptyList(), Collections.singletonList(attendance), teacher);
        List<Attendance> taken = (List<Attendance>) last(calls, "showAttendances")[0];
        assertEquals(1, taken.size());
        assertEquals(student.getId(), taken.get(0).getStudentId());

        // With one student marked present, the first counter has id 1 and a count of 1, and the
        // callback's second argument is true.
        presenter.getAttendanceCounter(lesson.getId(), 1);
        Object[] counters = last(calls, "showAttendancesCounters");
        AttendanceCounter present = ((List<AttendanceCounter>) counters[0]).get(0);
        assertEquals(1L, present.getId());
        assertEquals(1, present.getCounter());
        assertEquals(true, counters[1]);
        // Present and absent counts are per student and class: one present, none absent.
        presenter.fillPresentCount(student.getId(), classroom.getId());
        assertEquals(1, last(calls, "showPresentByClassroomCount")[0]);
        presenter.fillAbsentCount(student.getId(), classroom.getId());
        assertEquals(0, last(calls, "showAbsentByClassroomCount")[0]);
    }

    /** A behaviour of the type for the student in the class, as AssignBehaviorActivity fills it. */
    private static Behavior behavior(BehaviorType type, Classroom classroom, Student student) {
        // Title and kind are copied from the type, and the numeric type id is set as well. The
        // class title is stored on the row next to the class id.
        Behavior behavior = new Behavior();
        behavior.setBehaviorDate(DateUtil.now());
        behavior.setTitle(type.getTitle());
        behavior.setBehaviorType(type.getType());
        behavior.setClassroomId(classroom.getId());
        behavior.setClassName(classroom.getTitle());
        behavior.setBehaviorTypeId(type.getId());
        behavior.setStudentId(student.getId());
        return behavior;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void behaviourIsRecordedForAStudentCountedAndRemoved() {
        Classroom classroom = newClass("Drama");
        Student student = newStudent("Alan", "Turing");
        List<TestSupport.Call> calls = calls();
        BehaviorPresenter presenter = new BehaviorPresenter(view(calls, IBehaviorView.class),
                orm.providesBehaviorDao(), orm.providesBehaviorTypeDao(), null);
        presenter.fillPositiveBehaviors();
        BehaviorType type = ((List<BehaviorType>) last(calls, "showBehaviorsTypes")[0]).get(0);

        presenter.add(behavior(type, classroom, student), teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);

        presenter.fillBehaviors(student.getId(), classroom.getId());
        List<Behavior> recorded = (List<Behavior>) last(calls, "showBehaviors")[0];
        assertEquals(1, recorded.size());
        // Only the numeric type id was set, yet the stored row is expected to carry the type's tk
        // id, so the add path fills it in.
        assertEquals(type.getTkID(), recorded.get(0).getBehaviorTypeTKId());
        presenter.fillPositiveBehaviors(student.getId());
        assertEquals(1, last(calls, "showPositiveCount")[0]);

        calls.clear();
        // Takes the student's id and removes that student's behaviours, as the count that follows
        // shows.
        presenter.delete(student.getId());
        assertEquals(3, last(calls, "returnSuccessResult")[0]);
        calls.clear();
        presenter.fillPositiveBehaviors(student.getId());
        assertEquals(0, last(calls, "showPositiveCount")[0]);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void gradeBookTakesACategoryAnItemAndAGrade() {
        Classroom classroom = newClass("Physics");
        Student student = newStudent("Isaac", "Newton");
        List<TestSupport.Call> calls = calls();
        GradeBookPresenter presenter = new GradeBookPresenter(view(calls, IGradeBookView.class), orm.providesGradeDao(),
                orm.providesGradeCategoryDao(), orm.providesGradeTypeDao(), orm.providesGradableItemDao());

        GradeCategory category = new GradeCategory();
        category.setTitle("Exams");
        category.setClassid(classroom.getTkID());
        presenter.add(category, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        calls.clear();
        GradableItem item = new GradableItem();
        item.setTitle("Midterm");
        item.setMaximumGrade(100);
        item.setGradeCategoryId(category.getTkId());
        presenter.add(item, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        calls.clear();
        Grade grade = new Grade();
        grade.setStudentId(student.getTkID());
        grade.setGradableItemId(item.getTkId());
        grade.setGradeValue(87f);
        presenter.add(grade, teacher);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);

        presenter.getCategoriesAndItems(classroom.getTkID());
        Object[] shown = last(calls, "showItemsForCategoriesForClass");
        List<GradeCategory> categories = (List<GradeCategory>) shown[0];
        // Items are keyed by category. The lookup below uses the category object from the returned
        // list.
        HashMap<GradeCategory, List<GradableItem>> items = (HashMap<GradeCategory, List<GradableItem>>) shown[1];
        assertEquals("Exams", categories.get(0).getTitle());
        assertEquals("Midterm", items.get(categories.get(0)).get(0).getTitle());

        // The student list is wrapped in an ArrayList so the presenter gets a mutable list.
        presenter.getGrades(new ArrayList<>(Collections.singletonList(student)), items, categories);
        // Keyed by student, then by gradable item. The lookups use the test's own Student and item
        // objects, so they depend on those types' equals and hashCode matching the entries the
        // presenter built.
        HashMap<Student, HashMap<GradableItem, Grade>> grades =
                (HashMap<Student, HashMap<GradableItem, Grade>>) last(calls, "showGradesForClass")[0];
        assertEquals(87f, grades.get(student).get(item).getGradeValue(), 0f);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void recurringLessonsAreAddedAndThoseFromADateOnDeleted() {
        Classroom classroom = newClass("Music");
        List<TestSupport.Call> calls = calls();
        LessonPresenter presenter = new LessonPresenter(view(calls, ILessonView.class), orm.providesLessonDao());
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so start is local midnight on
        // Monday 3 June 2030.
        day.clear();
        day.set(2030, Calendar.JUNE, 3); // a Monday
        long start = day.getTimeInMillis();
        // Twenty-eight days on is Monday 1 July. The Mondays and Wednesdays before it are June 3,
        // 5, 10, 12, 17, 19, 24 and 26: the eight expected, with 1 July itself left out.
        day.add(Calendar.DAY_OF_YEAR, 28);
        List<Integer> weekdays = Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY);
        List<Long> dates = presenter.getLessonRepeatedDates(start, day.getTimeInMillis(), weekdays, 1, 0);
        assertEquals(8, dates.size());

        // One lesson a date, 09:00 to 10:00, as AddLessonActivity prepares them.
        String series = GenerationUUID.generate();
        List<Lesson> lessons = new ArrayList<>();
        for (long date : dates) {
            Lesson lesson = new Lesson();
            lesson.setId(-1);
            lesson.setLessonTitle("Choir");
            lesson.setClassroomId(classroom.getId());
            lesson.setRecurrenceUUID(series);
            lesson.setRecurrenceDays(weekdays);
            lesson.setRecurrenceType("1");
            lesson.setLessonStartDate(date);
            // The dates are local midnights, so setting the hour alone gives 09:00 and 10:00 with
            // zero minutes. The period comes out as 3,600,000 ms.
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(date);
            time.set(Calendar.HOUR_OF_DAY, 9);
            lesson.setLessonsStartTime(time.getTimeInMillis());
            time.set(Calendar.HOUR_OF_DAY, 10);
            lesson.setLessonsEndTime(time.getTimeInMillis());
            lesson.setPeriod(lesson.getLessonsEndTime() - lesson.getLessonsStartTime());
            lessons.add(lesson);
        }
        presenter.addLessons(lessons, teacher, Collections.<Long>emptySet());
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        // All eight rows share the series id, so counting by it finds every one.
        assertEquals(8, (int) presenter.countRecurrenceId(series));

        day.setTimeInMillis(start);
        // Fourteen days after start is June 17, the third Monday. thirdMonday is its midnight,
        // while the cutoff passed below is 15:00 on that day.
        day.add(Calendar.DAY_OF_YEAR, 14);
        long thirdMonday = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 15);
        calls.clear();
        presenter.deleteLessonsAfterDate(series, day.getTimeInMillis());
        last(calls, "returnSuccessResult");
        // Lists what is left of the series by its recurrence id.
        presenter.get(series);
        List<Lesson> left = (List<Lesson>) last(calls, "showLessons")[0];
        // Only June 3, 5, 10 and 12 remain, and all start before June 17. The June 17 lesson at
        // 09:00 is gone too, though it starts before the 15:00 cutoff, so the assertions expect
        // the whole cutoff day to go.
        assertEquals(4, left.size());
        for (Lesson lesson : left) {
            assertTrue(lesson.getLessonsStartTime() < thirdMonday);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void seatsAreGeneratedAndOrganizedByLastName() {
        Classroom classroom = newClass("Art");
        Student ada = newStudent("Ada", "Zane");
        Student bob = newStudent("Bob", "Abel");
        // Both students must be in the class so that organize has a second, unseated student to
        // place.
        assign(classroom, ada, bob);
        List<TestSupport.Call> calls = calls();
        SeatPresenter presenter = new SeatPresenter(view(calls, ISeatView.class), orm.providesSeatDao(), orm.providesClassStudentDao());

        // Seats only Ada first, so organize has Bob left to seat.
        presenter.add(presenter.generate(Collections.singletonList(ada), classroom.getTkID()), classroom.getTkID());
        presenter.fillSeats(classroom.getTkID());
        List<Seat> seats = (List<Seat>) last(calls, "showSeats")[0];
        assertEquals(1, seats.size());
        assertEquals(ada.getTkID(), seats.get(0).getStudentId());

        // Organizing seats the student who has none yet and orders the seats by last name.
        presenter.organize(classroom.getId(), classroom.getTkID(), "sort_last");
        // The view may receive organize callbacks with other argument counts. The loop keeps the
        // seat list from the last one with three arguments.
        last(calls, "organize");
        List<Seat> organized = null;
        // Iterates under the list's own lock, so no other holder of that lock can add a call
        // mid-loop.
        synchronized (calls) {
            for (TestSupport.Call call : calls) {
                if (call.name.equals("organize") && call.args.length == 3) organized = (List<Seat>) call.args[0];
            }
        }
        assertEquals(2, organized.size());
        // Abel sorts before Zane, so Bob is first although he was seated second.
        assertEquals(bob.getTkID(), organized.get(0).getStudentId());
        assertEquals(ada.getTkID(), organized.get(1).getStudentId());
    }

    @Test
    public void configurationItemIsSavedAndUpdated() {
        List<TestSupport.Call> calls = calls();
        ConfigurationItemPresenter presenter = new ConfigurationItemPresenter(view(calls, IConfigurationItemView.class),
                orm.providesConfigurationItemDao());
        ConfigurationItem item = new ConfigurationItem();
        item.setKey("LessonReminder");
        item.setValue("{\"minutes\":10}");
        // The id is positive afterwards, so create writes the generated id back into the passed
        // object.
        presenter.create(item, teacher, 0);
        assertEquals(0, last(calls, "returnSuccessResult")[0]);
        assertTrue(item.getId() > 0);

        item.setValue("{\"minutes\":15}");
        calls.clear();
        presenter.update(item, teacher, 2);
        assertEquals(2, last(calls, "returnSuccessResult")[0]);
        presenter.fillConfigurationByKey("LessonReminder");
        ConfigurationItem saved = (ConfigurationItem) last(calls, "showConfigurationItem")[0];
        // Same tk id and the new value: the update changed the row the create made.
        assertEquals(item.getTkID(), saved.getTkID());
        assertEquals("{\"minutes\":15}", saved.getValue());
    }

    // The rules the jobs rest on.

    @SuppressWarnings("unchecked")
    @Test
    public void softDeletedRowsAreHiddenKeptAndReportedUpToTheLimit() {
        int limit = BuildConfig.DATABASE_MAX_DELETED_ROWS;
        List<Student> students = new ArrayList<>();
        // Runs from 0 through limit inclusive, which makes limit + 1 students.
        for (int i = 0; i <= limit; i++) {
            Student student = new Student();
            student.setFirstName("Pupil" + i);
            student.setLastName("Row");
            students.add(student);
        }
        List<TestSupport.Call> calls = calls();
        StudentPresenter presenter = new StudentPresenter(view(calls, IStudentView.class), orm.providesStudentDao());
        presenter.addMultipleStudents(students, teacher);
        presenter.fillStudents("first_name");
        List<Student> listed = (List<Student>) last(calls, "showStudents")[0];
        assertEquals(limit + 1, listed.size());

        presenter.delete(listed);
        // The list is refreshed after the delete, so the test waits until the last showStudents
        // list is empty.
        await(() -> ((List<Student>) last(calls, "showStudents")[0]).isEmpty());
        StudentDao dao = orm.providesStudentDao();
        // Soft-deleted rows are hidden from fillStudents but still counted directly in the table.
        assertEquals(limit + 1, (int) dao.countDirect());
        List<DeletedModel> deleted = dao.deleted();
        // deleted() reports at most the limit, one fewer than the rows deleted.
        assertEquals(limit, deleted.size());
        assertTrue(deleted.get(0).getTkID() != null);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aChangeMarksTheRowForUpload() {
        newClass("Geography");
        List<TestSupport.Call> calls = calls();
        ClassroomPresenter presenter = new ClassroomPresenter(view(calls, IClassroomView.class), orm.providesClassroomDao(), orm.providesClassStudentDao(), "test");
        ClassroomDao dao = orm.providesClassroomDao();
        // A freshly created class is pending upload, so it is the first row in a batch of up to
        // 50.
        Classroom classroom = dao.uploaded(50).toBlocking().first().get(0);

        // As UploadService marks the rows the server took.
        dao.uploadedSuccess(classroom.getId() + "");
        long synced = DateUtil.now();
        assertTrue(dao.uploaded(50).toBlocking().first().isEmpty());
        // Waits until the clock has moved past the sync time, so the modification below gets a
        // strictly later timestamp and the comparison at the end can hold.
        await(() -> DateUtil.now() > synced);

        classroom = classes(calls, presenter).get(0);
        classroom.setTitle("World Geography");
        calls.clear();
        presenter.update(classroom, 2, teacher);
        last(calls, "returnSuccessResult");
        List<Classroom> pending = dao.uploaded(50).toBlocking().first();
        assertEquals(1, pending.size());
        assertEquals("World Geography", pending.get(0).getTitle());
        assertTrue(pending.get(0).getLastSyncDate() > 0);
        // The row is pending again because its modified date is now later than its last sync date.
        assertTrue(pending.get(0).getLastModifiedDate() > pending.get(0).getLastSyncDate());

        // A soft delete is a change too: it is sent as a deletion, not as a row.
        calls.clear();
        presenter.delete(classroom);
        last(calls, "returnSuccessResult");
        // A soft-deleted row leaves the upload batch and shows up only in dataChanged and in
        // deleted().
        assertTrue(dao.uploaded(50).toBlocking().first().isEmpty());
        assertEquals(1, dao.dataChanged(50).toBlocking().first().size());
        assertEquals(classroom.getTkID(), dao.deleted().get(0).getTkID());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aVersion9ClassesTableIsUpgraded() {
        Context context = CyteTecApplication.getContext();
        // Makes sure the database file exists at the current version before it is edited by hand.
        orm.providesClassroomDao().countDirect(); // opens teacher_kit.sqlite at the current version
        // Closes the module's handle, so that the raw handle below is the only one open and the
        // next module reopens the file and sees version 9.
        orm.manager.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("teacher_kit.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            // tbl_classes as version 9 had it: no filter (version 14) and no group_name (version 15).
            db.execSQL("DROP TABLE tbl_classes");
            db.execSQL("CREATE TABLE tbl_classes (id INTEGER PRIMARY KEY AUTOINCREMENT, tk_id TEXT, owner_id TEXT,"
                    + " image_url TEXT, image_last_modified_date INT, description TEXT, zoom_scale INT, code TEXT,"
                    + " color_index INT, title TEXT, note TEXT, category TEXT, icon_path TEXT, start_date INT, end_date INT,"
                    + " last_modified_date INT, created_date INT, view_mode TEXT, photo BLOB, lesson_type INT,"
                    + " last_sync_date INT, image_last_sync_date INT, is_deleted BOOLEAN)");
            ContentValues row = new ContentValues();
            row.put("tk_id", GenerationUUID.generate());
            row.put("owner_id", teacher);
            row.put("title", "History");
            // A path that is not one of the built-in icons, which the upgrade is expected to
            // clear.
            row.put("icon_path", "/sdcard/history.png");
            row.put("last_sync_date", 0);
            row.put("is_deleted", 0);
            db.insert("tbl_classes", null, row);
            // Opening at version 9 makes the upgrade run every step after 9 on this table.
            db.setVersion(9);
        } finally {
            // Closes even if a statement above throws, so the file is not left open.
            db.close();
        }

        OrmModule upgraded = new OrmModule(context);
        List<TestSupport.Call> calls = calls();
        ClassroomPresenter presenter = new ClassroomPresenter(view(calls, IClassroomView.class),
                upgraded.providesClassroomDao(), upgraded.providesClassStudentDao(), "test");
        List<Classroom> list = classes(calls, presenter);
        assertEquals(1, list.size());
        Classroom classroom = list.get(0);
        assertEquals("History", classroom.getTitle());
        assertEquals("", classroom.getIconPath()); // the version 10 step clears icon paths that are not built in
        // The columns added by the upgrade come back with defaults: filter 0 and no group.
        assertEquals(0, classroom.getFilter());
        assertNull(classroom.getGroup());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aBehavioursNotesOutlastAnUpgradeFromVersion5() {
        Classroom classroom = newClass("Drama");
        Student student = newStudent("Alan", "Turing");
        List<TestSupport.Call> calls = calls();
        BehaviorPresenter presenter = new BehaviorPresenter(view(calls, IBehaviorView.class),
                orm.providesBehaviorDao(), orm.providesBehaviorTypeDao(), null);
        presenter.fillPositiveBehaviors();
        BehaviorType type = ((List<BehaviorType>) last(calls, "showBehaviorsTypes")[0]).get(0);
        Behavior behavior = behavior(type, classroom, student);
        behavior.setNotes("Helped a friend");
        presenter.add(behavior, teacher);

        Context context = CyteTecApplication.getContext();
        orm.manager.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("teacher_kit.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Only the version number changes. The rows stay as the current schema wrote them.
        db.setVersion(5);
        db.close();

        OrmModule upgraded = new OrmModule(context);
        // Reuses the same call list, so last picks up the callback from the upgraded module's
        // presenter, issued after the earlier ones.
        presenter = new BehaviorPresenter(view(calls, IBehaviorView.class),
                upgraded.providesBehaviorDao(), upgraded.providesBehaviorTypeDao(), null);
        presenter.fillBehaviors(student.getId(), classroom.getId());
        assertEquals("Helped a friend", ((List<Behavior>) last(calls, "showBehaviors")[0]).get(0).getNotes());
    }
}
