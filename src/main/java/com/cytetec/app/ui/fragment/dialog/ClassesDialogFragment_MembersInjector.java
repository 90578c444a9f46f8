/*
 * Copies four DAO providers into a ClassesDialogFragment. The providers are stored when the
 * injector is built. Each injectMembers call asks every provider once, in a fixed order, and hands
 * each value to a static setter. The setters can also be called one at a time to set a single
 * field. Nothing here checks the instance or the provided values for null.
 */
package com.cytetec.app.ui.fragment.dialog;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four DAO fields of ClassesDialogFragment. The dialog is no BaseFragment, so no
 * Retrofit or SharedPreferences is injected.
 */
public final class ClassesDialogFragment_MembersInjector implements MembersInjector<ClassesDialogFragment> {
  /**
   * Providers are held rather than DAO instances, so each injection gets whatever its provider
   * returns at that moment.
   */
  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  public ClassesDialogFragment_MembersInjector(Provider<ClassroomDao> classroomDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    this.classroomDaoProvider = classroomDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  /**
   * The static factory and the constructor do the same thing; it exists so callers can write
   * create(...) without naming the class.
   */
  public static MembersInjector<ClassesDialogFragment> create(Provider<ClassroomDao> classroomDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    return new ClassesDialogFragment_MembersInjector(classroomDaoProvider, classStudentDaoProvider, studentDaoProvider, seatDaoProvider);
  }

  @Override
  public void injectMembers(ClassesDialogFragment instance) {
    // get() runs on every injection, so whether fragments share one DAO depends only on how each
    // provider is scoped.
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, so those fields must stay visible to this
   * package.
   */
  public static void injectClassroomDao(ClassesDialogFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectClassStudentDao(ClassesDialogFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectStudentDao(ClassesDialogFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectSeatDao(ClassesDialogFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
