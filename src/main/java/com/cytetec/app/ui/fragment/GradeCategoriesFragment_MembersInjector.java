/*
 * Dagger injector that fills GradeCategoriesFragment's @Inject fields from providers. The Retrofit
 * and SharedPreferences values go in through BaseFragment's injector, then the four DAOs are set
 * directly. injectMembers asks every provider for a value each time it runs; whether that value is
 * a new or a shared instance depends on the provider's scope. The static inject methods let other
 * generated code set a single field.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GradeCategoriesFragment_MembersInjector implements MembersInjector<GradeCategoriesFragment> {
    /**
     * One provider per injected field: two for the base class, four for the fragment's DAOs.
     */
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<GradeDao> gradeDaoProvider;

    private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

    private final Provider<GradeTypeDao> gradeTypeDaoProvider;

    private final Provider<GradableItemDao> gradableItemDaoProvider;

    public GradeCategoriesFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider) {
        this.retrofitProvider = retrofitProvider;
        this.preferencesProvider = preferencesProvider;
        this.gradeDaoProvider = gradeDaoProvider;
        this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
        this.gradeTypeDaoProvider = gradeTypeDaoProvider;
        this.gradableItemDaoProvider = gradableItemDaoProvider;
    }

    /**
     * Static factory that does what the constructor does, for use by the component.
     */
    public static MembersInjector<GradeCategoriesFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider) {
        return new GradeCategoriesFragment_MembersInjector(retrofitProvider, preferencesProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider);
    }

    @Override
    public void injectMembers(GradeCategoriesFragment instance) {
        // Base-class fields are filled first, then the fragment's own.
        BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
        BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        // Each get() is called at injection time, not when the field is first used.
        injectGradeDao(instance, gradeDaoProvider.get());
        injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
        injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
        injectGradableItemDao(instance, gradableItemDaoProvider.get());
    }

    /**
     * A plain field assignment works only because the fragment's field is not private and this
     * class shares its package.
     */
    public static void injectGradeDao(GradeCategoriesFragment instance, GradeDao gradeDao) {
        instance.gradeDao = gradeDao;
    }

    public static void injectGradeCategoryDao(GradeCategoriesFragment instance, GradeCategoryDao gradeCategoryDao) {
        instance.gradeCategoryDao = gradeCategoryDao;
    }

    public static void injectGradeTypeDao(GradeCategoriesFragment instance, GradeTypeDao gradeTypeDao) {
        instance.gradeTypeDao = gradeTypeDao;
    }

    public static void injectGradableItemDao(GradeCategoriesFragment instance, GradableItemDao gradableItemDao) {
        instance.gradableItemDao = gradableItemDao;
    }
}
