/*
 * Fills the injectable fields of a ClassReportFragment from fourteen Dagger providers: a Retrofit
 * instance, SharedPreferences and twelve DAOs. The providers are captured at construction but only
 * resolved inside injectMembers, which is the single path that pulls values and writes them into
 * the fragment. The two fields that belong to BaseFragment go through that class's own injector
 * helpers, and the rest go through the static setters here. Each call to injectMembers fetches
 * from every provider again and overwrites whatever the fragment held.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassReportFragment_MembersInjector implements MembersInjector<ClassReportFragment> {
    /**
     * Providers are stored unresolved; the constructor calls no get(), so building the injector
     * does not create Retrofit, preferences or any DAO.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ClassroomDao> classroomDaoProvider;
    private final Provider<LessonDao> lessonDaoProvider;
    private final Provider<AttendanceDao> attendanceDaoProvider;
    private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;
    private final Provider<BehaviorDao> behaviorDaoProvider;
    private final Provider<ConfigurationItemDao> configurationItemDaoProvider;
private final Provider<ClassStudentDao> classStudentDaoProvider;
    private final Provider<GradeDao> gradeDaoProvider;
    private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;
    private final Provider<GradeTypeDao> gradeTypeDaoProvider;
    private final Provider<GradableItemDao> gradableItemDaoProvider;
    private final Provider<StudentDao> studentDaoProvider;

    /**
     * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
     * compile rather than silently assigning a DAO to the wrong field.
     */
    public ClassReportFragment_MembersInjector(
            Provider<Retrofit> retrofitProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ClassroomDao> classroomDaoProvider,
            Provider<LessonDao> lessonDaoProvider,
            Provider<AttendanceDao> attendanceDaoProvider,
            Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
            Provider<BehaviorDao> behaviorDaoProvider,
            Provider<ConfigurationItemDao> configurationItemDaoProvider,
            Provider<ClassStudentDao> classStudentDaoProvider,
            Provider<GradeDao> gradeDaoProvider,
            Provider<GradeCategoryDao> gradeCategoryDaoProvider,
            Provider<GradeTypeDao> gradeTypeDaoProvider,
            Provider<GradableItemDao> gradableItemDaoProvider,
            Provider<StudentDao> studentDaoProvider) {
        this.retrofitProvider = retrofitProvider;
        this.preferencesProvider = preferencesProvider;
        this.classroomDaoProvider = classroomDaoProvider;
        this.lessonDaoProvider = lessonDaoProvider;
        this.attendanceDaoProvider = attendanceDaoProvider;
        this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
        this.behaviorDaoProvider = behaviorDaoProvider;
        this.configurationItemDaoProvider = configurationItemDaoProvider;
        this.classStudentDaoProvider = classStudentDaoProvider;
        this.gradeDaoProvider = gradeDaoProvider;
        this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
        this.gradeTypeDaoProvider = gradeTypeDaoProvider;
        this.gradableItemDaoProvider = gradableItemDaoProvider;
        this.studentDaoProvider = studentDaoProvider;
    }

    /**
     * Static factory that only forwards its arguments to the constructor in the same order;
     * returning the MembersInjector interface means callers depend on nothing but injectMembers.
     */
    public static MembersInjector<ClassReportFragment> create(Provider<Retrofit> retrofitProvider,
                                                        Provider<SharedPreferences> preferencesProvider,
                                                        Provider<ClassroomDao> classroomDaoProvider,
                                                        Provider<LessonDao> lessonDaoProvider,
                                                        Provider<AttendanceDao> attendanceDaoProvider,
                                                        Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
                                                        Provider<BehaviorDao> behaviorDaoProvider,
                                                        Provider<ConfigurationItemDao> configurationItemDaoProvider,
                                                        Provider<ClassStudentDao> classStudentDaoProvider,
                                                        Provider<GradeDao> gradeDaoProvider,
                                                        Provider<GradeCategoryDao> gradeCategoryDaoProvider,
                                                        Provider<GradeTypeDao> gradeTypeDaoProvider,
                                                        Provider<GradableItemDao> gradableItemDaoProvider,
                                                        Provider<StudentDao> studentDaoProvider) {
        return new ClassReportFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, lessonDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider, configurationItemDaoProvider, classStudentDaoProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider, studentDaoProvider);
    }

    /**
     * Calls get() on each provider once per invocation and assigns the result, so injecting the
     * same fragment twice replaces every field; whether the new values are the same objects
     * depends on how each provider is scoped.
     */
    @Override
    public void injectMembers(ClassReportFragment instance) {
        // Superclass fields are set first through BaseFragment's helpers, so a ClassReportFragment
        // needs no separate BaseFragment injection step.
        BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
        BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        // The DAO providers run in declaration order; if one get() throws, the fields after it
        // stay unassigned while the earlier ones keep their new values.
        injectClassroomDao(instance, classroomDaoProvider.get());
        injectLessonDao(instance, lessonDaoProvider.get());
        injectAttendanceDao(instance, attendanceDaoProvider.get());
        injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
        injectBehaviorDao(instance, behaviorDaoProvider.get());
        injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
        injectClassStudentDao(instance, classStudentDaoProvider.get());
        injectGradeDao(instance, gradeDaoProvider.get());
        injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
        injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
        injectGradableItemDao(instance, gradableItemDaoProvider.get());
        injectStudentDao(instance, studentDaoProvider.get());
    }

    /**
     * Static setters write one field directly with no null check, which lets other code or tests
     * set a single DAO without building all fourteen providers; the field must be reachable from
     * this package.
     */
    public static void injectClassroomDao(ClassReportFragment instance, ClassroomDao classroomDao) {
        instance.classroomDao = classroomDao;
    }

    public static void injectLessonDao(ClassReportFragment instance, LessonDao lessonDao) {
        instance.lessonDao = lessonDao;
    }

    public static void injectAttendanceDao(ClassReportFragment instance, AttendanceDao attendanceDao) {
        instance.attendanceDao = attendanceDao;
    }

    public static void injectAttendanceTypeDao(ClassReportFragment instance, AttendanceTypeDao attendanceTypeDao) {
        instance.attendanceTypeDao = attendanceTypeDao;
    }

    public static void injectBehaviorDao(ClassReportFragment instance, BehaviorDao behaviorDao) {
        instance.behaviorDao = behaviorDao;
    }

    public static void injectConfigurationItemDao(ClassReportFragment instance, ConfigurationItemDao configurationItemDao) {
        instance.configurationItemDao = configurationItemDao;
    }

    /**
     * Same pattern for the class-student link DAO; a null argument simply clears the field.
     */
    public static void injectClassStudentDao(ClassReportFragment instance, ClassStudentDao classStudentDao) {
        instance.classStudentDao = classStudentDao;
    }

    public static void injectGradeDao(ClassReportFragment instance, GradeDao gradeDao) {
        instance.gradeDao = gradeDao;
    }

    public static void injectGradeCategoryDao(ClassReportFragment instance, GradeCategoryDao gradeCategoryDao) {
        instance.gradeCategoryDao = gradeCategoryDao;
    }

    public static void injectGradeTypeDao(ClassReportFragment instance, GradeTypeDao gradeTypeDao) {
        instance.gradeTypeDao = gradeTypeDao;
    }

    public static void injectGradableItemDao(ClassReportFragment instance, GradableItemDao gradableItemDao) {
        instance.gradableItemDao = gradableItemDao;
    }

    /**
     * Last of the twelve DAO setters, matching the order in which injectMembers calls them.
     */
    public static void injectStudentDao(ClassReportFragment instance, StudentDao studentDao) {
        instance.studentDao = studentDao;
    }
}
