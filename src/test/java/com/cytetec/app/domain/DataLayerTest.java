package com.cytetec.app.domain;

import static com.cytetec.app.TestSupport.calls;
import static com.cytetec.app.TestSupport.last;
import static com.cytetec.app.TestSupport.view;
import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The data layer as the program builds it: OrmModule's DaoManager and DAOs, driven through the
 * database presenters, for a signed-in teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    OrmModule orm;
    String teacher;

    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void setUp() throws Exception {
        orm = new OrmModule(CyteTecApplication.getContext());
        teacher = TestSupport.signUp("t" + System.nanoTime() + "@school.test", "secret1").getObjectId();
    }

    @SuppressWarnings("unchecked")
    private List<Classroom> classes(List<TestSupport.Call> calls, ClassroomPresenter presenter) {
        calls.clear();
        presenter.fillClasses("title");
        return (List<Classroom>) last(calls, "showClasses")[0];
    }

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
        last(calls, "returnSuccessResult");
        list = classes(calls, presenter);
        assertEquals(2, list.size());
        assertTrue(list.get(0).getTitle().endsWith("Algebra") && list.get(1).getTitle().endsWith("Algebra"));

        calls.clear();
        presenter.delete(saved);
        assertEquals(3, last(calls, "returnSuccessResult")[0]);
        assertEquals(1, classes(calls, presenter).size());
    }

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
        presenter.unAssignStudents(new ClassroomDTO(classroom), assigned);
        assertEquals(8, last(calls, "returnSuccessResult")[0]);
        calls.clear();
        presenter.fillAssignedStudents(classroom.getId(), "first_name");
        assertEquals(0, ((List<Student>) last(calls, "showAssignedStudents")[0]).size());
    }
}
