/*
 * Fills the injected fields of an OnBoardingOptionsFragment from seven providers: a Retrofit
 * client, SharedPreferences and five DAOs for classrooms, students, class-student links, grade
 * categories and gradable items. The providers are captured once, through create or the
 * constructor. Each injectMembers call then asks every provider for a value and writes it into the
 * given fragment. The Retrofit and preferences fields are written through
 * BaseFragment_MembersInjector's helpers and the DAO fields through this class's own static
 * setters, so the two base fields are always set before the five DAO fields.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OnBoardingOptionsFragment_MembersInjector implements MembersInjector<OnBoardingOptionsFragment> {
    /**
     * Providers are held rather than values, so each injection asks for a value at that moment;
     * whether that is a shared or a new object is up to the provider.
     */
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<ClassroomDao> classroomDaoProvider;

    private final Provider<StudentDao> studentDaoProvider;

    private final Provider<ClassStudentDao> classStudentDaoProvider;

    private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

    private final Provider<GradableItemDao> gradableItemDaoProvider;

    public OnBoardingOptionsFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider) {
        this.retrofitProvider = retrofitProvider;
        this.preferencesProvider = preferencesProvider;
        this.classroomDaoProvider = classroomDaoProvider;
        this.studentDaoProvider = studentDaoProvider;
        this.classStudentDaoProvider = classStudentDaoProvider;
        this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
        this.gradableItemDaoProvider = gradableItemDaoProvider;
    }

    /**
     * Does the same as the constructor, but returns the injector typed as MembersInjector for
     * callers that only need that interface.
     */
    public static MembersInjector<OnBoardingOptionsFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider) {
        return new OnBoardingOptionsFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, gradeCategoryDaoProvider, gradableItemDaoProvider);
    }

    /**
     * The base-class fields come first through the base injector, so this fragment gets the same
     * Retrofit and preferences wiring as any BaseFragment.
     */
    @Override
    public void injectMembers(OnBoardingOptionsFragment instance) {
        BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
        BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectClassroomDao(instance, classroomDaoProvider.get());
        injectStudentDao(instance, studentDaoProvider.get());
        injectClassStudentDao(instance, classStudentDaoProvider.get());
        injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
        injectGradableItemDao(instance, gradableItemDaoProvider.get());
    }

    /**
     * Each static setter writes the fragment's field directly, with no null check, so a null
     * argument leaves the field null; a caller can set one field this way without going through
     * the providers.
     */
    public static void injectClassroomDao(OnBoardingOptionsFragment instance, ClassroomDao classroomDao) {
        instance.classroomDao = classroomDao;
    }

    public static void injectStudentDao(OnBoardingOptionsFragment instance, StudentDao studentDao) {
        instance.studentDao = studentDao;
    }

    public static void injectClassStudentDao(OnBoardingOptionsFragment instance, ClassStudentDao classStudentDao) {
        instance.classStudentDao = classStudentDao;
    }

    public static void injectGradeCategoryDao(OnBoardingOptionsFragment instance, GradeCategoryDao gradeCategoryDao) {
        instance.gradeCategoryDao = gradeCategoryDao;
    }

    public static void injectGradableItemDao(OnBoardingOptionsFragment instance, GradableItemDao gradableItemDao) {
        instance.gradableItemDao = gradableItemDao;
    }
}
