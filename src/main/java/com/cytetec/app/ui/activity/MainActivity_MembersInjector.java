/*
 * Fills a MainActivity's injected fields from thirteen providers: four for the BaseActivity
 * fields, a second SharedPreferences provider and eight DAO providers. injectMembers calls get on
 * each provider in a fixed order and writes each result straight into the matching activity field
 * through the static inject methods. Base-class fields come first and the activity's own fields
 * follow, so a later write to a shared field replaces an earlier one.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * retrofitProvider and identityRetrofitProvider have the same type, and only their constructor
     * position tells them apart.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Retrofit> identityRetrofitProvider;
    /**
     * The fully qualified name is the same TokenHeaderInterceptor type that the constructor
     * parameter uses through its import.
     */
    private final Provider<com.cytetec.app.domain.modules.TokenHeaderInterceptor> tokenHeaderInterceptorProvider;
    /**
     * A second SharedPreferences provider whose value injectPreferences writes to
     * instance.preferences after the BaseActivity injector has run.
     */
    private final Provider<SharedPreferences> preferencesProvider2;
    private final Provider<BehaviorDao> behaviorDaoProvider;
    private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;
    private final Provider<GradeDao> gradeDaoProvider;
    private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;
    private final Provider<GradeTypeDao> gradeTypeDaoProvider;
    private final Provider<GradableItemDao> gradableItemDaoProvider;
    private final Provider<StudentDao> studentDaoProvider;
    private final Provider<ClassStudentDao> classStudentDaoProvider;

    /**
     * Parameter order must match create and the callers, because two Retrofit and two
     * SharedPreferences providers share types and would swap without an error.
     */
    public MainActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
                                        Provider<Retrofit> retrofitProvider,
                                        Provider<Retrofit> identityRetrofitProvider,
                                        Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
                                        Provider<SharedPreferences> preferencesProvider2,
                                        Provider<BehaviorDao> behaviorDaoProvider,
                                        Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
                                        Provider<GradeDao> gradeDaoProvider,
                                        Provider<GradeCategoryDao> gradeCategoryDaoProvider,
                                        Provider<GradeTypeDao> gradeTypeDaoProvider,
                                        Provider<GradableItemDao> gradableItemDaoProvider,
                                        Provider<StudentDao> studentDaoProvider,
                                        Provider<ClassStudentDao> classStudentDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.retrofitProvider = retrofitProvider;
        this.identityRetrofitProvider = identityRetrofitProvider;
        this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
        this.preferencesProvider2 = preferencesProvider2;
        this.behaviorDaoProvider = behaviorDaoProvider;
        this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
        this.gradeDaoProvider = gradeDaoProvider;
        this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
        this.gradeTypeDaoProvider = gradeTypeDaoProvider;
        this.gradableItemDaoProvider = gradableItemDaoProvider;
        this.studentDaoProvider = studentDaoProvider;
        this.classStudentDaoProvider = classStudentDaoProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<SharedPreferences> preferencesProvider,
                                                       Provider<Retrofit> retrofitProvider,
                                                       Provider<Retrofit> identityRetrofitProvider,
                                                       Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
                                                       Provider<SharedPreferences> preferencesProvider2,
                                                       Provider<BehaviorDao> behaviorDaoProvider,
                                                       Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
                                                       Provider<GradeDao> gradeDaoProvider,
                                                       Provider<GradeCategoryDao> gradeCategoryDaoProvider,
                                                       Provider<GradeTypeDao> gradeTypeDaoProvider,
                                                       Provider<GradableItemDao> gradableItemDaoProvider,
                                                       Provider<StudentDao> studentDaoProvider,
                                                       Provider<ClassStudentDao> classStudentDaoProvider) {
        // Forwards the thirteen providers unchanged and in the same order to the constructor.
        return new MainActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider,
                tokenHeaderInterceptorProvider, preferencesProvider2, behaviorDaoProvider, behaviorTypeDaoProvider,
                gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider,
                studentDaoProvider, classStudentDaoProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fills the four BaseActivity fields before any MainActivity field.
        BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
        BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
        BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
        // Runs after the base-class preferences write, so whatever field instance.preferences
        // names ends up holding preferencesProvider2's value.
        injectPreferences(instance, preferencesProvider2.get());
        // Each DAO provider is asked once per injectMembers call, and each result goes to its own
        // field.
        injectBehaviorDao(instance, behaviorDaoProvider.get());
        injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
        injectGradeDao(instance, gradeDaoProvider.get());
        injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
        injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
        injectGradableItemDao(instance, gradableItemDaoProvider.get());
        injectStudentDao(instance, studentDaoProvider.get());
        injectClassStudentDao(instance, classStudentDaoProvider.get());
    }

    /**
     * Each static inject method assigns one field with no check, so a null value from a provider
     * is stored as null.
     */
    public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Static so that other code can set this field without building an injector; it relies on the
     * field being reachable from this package.
     */
    public static void injectBehaviorDao(MainActivity instance, BehaviorDao behaviorDao) {
        instance.behaviorDao = behaviorDao;
    }

    public static void injectBehaviorTypeDao(MainActivity instance, BehaviorTypeDao behaviorTypeDao) {
        instance.behaviorTypeDao = behaviorTypeDao;
    }

    /**
     * Same pattern as the other DAO setters: one direct assignment to the matching field.
     */
    public static void injectGradeDao(MainActivity instance, GradeDao gradeDao) {
        instance.gradeDao = gradeDao;
    }

    public static void injectGradeCategoryDao(MainActivity instance, GradeCategoryDao gradeCategoryDao) {
        instance.gradeCategoryDao = gradeCategoryDao;
    }

    public static void injectGradeTypeDao(MainActivity instance, GradeTypeDao gradeTypeDao) {
        instance.gradeTypeDao = gradeTypeDao;
    }

    public static void injectGradableItemDao(MainActivity instance, GradableItemDao gradableItemDao) {
        instance.gradableItemDao = gradableItemDao;
    }

    public static void injectStudentDao(MainActivity instance, StudentDao studentDao) {
        instance.studentDao = studentDao;
    }

    /**
     * The last DAO setter; any new injected field of MainActivity needs a provider field, a
     * constructor parameter, a create parameter, a line in injectMembers and a setter like this
     * one.
     */
    public static void injectClassStudentDao(MainActivity instance, ClassStudentDao classStudentDao) {
        instance.classStudentDao = classStudentDao;
    }
}
