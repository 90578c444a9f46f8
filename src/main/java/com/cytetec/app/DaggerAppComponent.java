/*
 * Dagger wiring for the app's object graph. The Builder collects four module objects, and build()
 * passes them to AppComponentImpl. initialize() then turns each module binding into a cached
 * provider. The inject methods hand those shared objects to an existing activity, fragment,
 * dialog, service or model object through the matching MembersInjector setters. Within one
 * component, every target receives the same OkHttp-backed Retrofit clients, interceptors,
 * SharedPreferences and DAOs, because each provider keeps its first result. A caller must first
 * finish build() on a Builder that has AppModule and OrmModule set, and then pass its own instance
 * to the inject overload that matches that instance's declared type.
 */
package com.cytetec.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.cytetec.app.domain.backup.Exporter;
import com.cytetec.app.domain.backup.Exporter_MembersInjector;
import com.cytetec.app.domain.data.sync.DeleteImagesService;
import com.cytetec.app.domain.data.sync.DeleteImagesService_MembersInjector;
import com.cytetec.app.domain.data.sync.DownloadImagesService;
import com.cytetec.app.domain.data.sync.DownloadImagesService_MembersInjector;
import com.cytetec.app.domain.data.sync.DownloadService;
import com.cytetec.app.domain.data.sync.DownloadService_MembersInjector;
import com.cytetec.app.domain.data.sync.UploadImagesService;
import com.cytetec.app.domain.data.sync.UploadImagesService_MembersInjector;
import com.cytetec.app.domain.data.sync.UploadService;
import com.cytetec.app.domain.data.sync.UploadService_MembersInjector;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.model.chat.Member;
import com.cytetec.app.domain.model.chat.Member_MembersInjector;
import com.cytetec.app.domain.modules.ApiModule;
import com.cytetec.app.domain.modules.ApiModule_ProvideContentTypeInterceptorFactory;
import com.cytetec.app.domain.modules.ApiModule_ProvideIdentityRetrofitFactory;
import com.cytetec.app.domain.modules.ApiModule_ProvideOkHttpClientFactory;
import com.cytetec.app.domain.modules.ApiModule_ProvideTkRetrofitFactory;
import com.cytetec.app.domain.modules.ApiModule_ProvideTokenInterceptorFactory;
import com.cytetec.app.domain.modules.AppModule;
import com.cytetec.app.domain.modules.AppModule_ProvidesApplicationFactory;
import com.cytetec.app.domain.modules.OrmModule;
import com.cytetec.app.domain.modules.OrmModule_ProvidesAttendanceDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesAttendanceTypeDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesBehaviorDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesBehaviorTypeDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesClassStudentDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesClassroomDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesConfigurationItemDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesGradableItemDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesGradeCategoryDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesGradeDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesGradeTypeDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesLastSyncDateDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesLessonDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesSeatDaoFactory;
import com.cytetec.app.domain.modules.OrmModule_ProvidesStudentDaoFactory;
import com.cytetec.app.domain.modules.PrefrencesModule;
import com.cytetec.app.domain.modules.PrefrencesModule_ProvidesSharedPreferencesFactory;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;
import com.cytetec.app.domain.presenter.network.base.UseCase;
import com.cytetec.app.gcm.RegistrationIntentService;
import com.cytetec.app.gcm.RegistrationIntentService_MembersInjector;
import com.cytetec.app.questions.ui.activities.AnswersListProgressActivity;
import com.cytetec.app.questions.ui.activities.AnswersListProgressActivity_MembersInjector;
import com.cytetec.app.questions.ui.activities.StudentsLeaderboardActivity;
import com.cytetec.app.questions.ui.activities.StudentsLeaderboardActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddAttendanceActivity;
import com.cytetec.app.ui.activity.AddAttendanceActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddBehaviorActivity;
import com.cytetec.app.ui.activity.AddBehaviorActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddClassActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddLessonActivity;
import com.cytetec.app.ui.activity.AddLessonActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddNewCategoryActivity;
import com.cytetec.app.ui.activity.AddNewCategoryActivity_MembersInjector;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AddStudentActivity_MembersInjector;
import com.cytetec.app.ui.activity.AlertsSettingsActivity;
import com.cytetec.app.ui.activity.AlertsSettingsActivity_MembersInjector;
import com.cytetec.app.ui.activity.AssignBehaviorActivity;
import com.cytetec.app.ui.activity.AssignBehaviorActivity_MembersInjector;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity_MembersInjector;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity_MembersInjector;
import com.cytetec.app.ui.activity.BaseActivity;
import com.cytetec.app.ui.activity.BaseActivity_MembersInjector;
import com.cytetec.app.ui.activity.CallOutActivity;
import com.cytetec.app.ui.activity.CallOutActivity_MembersInjector;
import com.cytetec.app.ui.activity.CallOutStudentActivity;
import com.cytetec.app.ui.activity.CallOutStudentActivity_MembersInjector;
import com.cytetec.app.ui.activity.ConfigureGradebookActivity;
import com.cytetec.app.ui.activity.CustomStudentFieldsActivity;
import com.cytetec.app.ui.activity.CustomStudentFieldsActivity_MembersInjector;
import com.cytetec.app.ui.activity.GradeTypesActivity;
import com.cytetec.app.ui.activity.GradeTypesActivity_MembersInjector;
import com.cytetec.app.ui.activity.LoginActivity;
import com.cytetec.app.ui.activity.LoginActivity_MembersInjector;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.MainActivity_MembersInjector;
import com.cytetec.app.ui.activity.RegistrationActivity;
import com.cytetec.app.ui.activity.RegistrationActivity_MembersInjector;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity_MembersInjector;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.SplashActivity_MembersInjector;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.activity.StudentCardActivity_MembersInjector;
import com.cytetec.app.ui.activity.classActivities.ClassesActivitiesDialogFragment;
import com.cytetec.app.ui.activity.classActivities.ClassesActivitiesDialogFragment_MembersInjector;
import com.cytetec.app.ui.activity.classActivities.StudentsGroupsActivity;
import com.cytetec.app.ui.activity.classActivities.StudentsGroupsActivity_MembersInjector;
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.BaseShowDiscussionAnnouncementActivity;
import com.cytetec.app.ui.activity.classActivities.todo.ShowClassToDoActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.AddAnnouncementFragment;
import com.cytetec.app.ui.fragment.AddAnnouncementFragment_MembersInjector;
import com.cytetec.app.ui.fragment.AttendanceFragment;
import com.cytetec.app.ui.fragment.AttendanceFragment_MembersInjector;
import com.cytetec.app.ui.fragment.BaseFragment;
import com.cytetec.app.ui.fragment.BaseFragment_MembersInjector;
import com.cytetec.app.ui.fragment.BehaviorFragment;
import com.cytetec.app.ui.fragment.BehaviorFragment_MembersInjector;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.ClassFragment_MembersInjector;
import com.cytetec.app.ui.fragment.ClassReportFragment;
import com.cytetec.app.ui.fragment.ClassReportFragment_MembersInjector;
import com.cytetec.app.ui.fragment.ClassSummaryFragment;
import com.cytetec.app.ui.fragment.ClassSummaryFragment_MembersInjector;
import com.cytetec.app.ui.fragment.GradableItemFragment;
import com.cytetec.app.ui.fragment.GradableItemFragment_MembersInjector;
import com.cytetec.app.ui.fragment.GradableItemsFragment;
import com.cytetec.app.ui.fragment.GradableItemsFragment_MembersInjector;
import com.cytetec.app.ui.fragment.GradeBookFragment;
import com.cytetec.app.ui.fragment.GradeBookFragment_MembersInjector;
import com.cytetec.app.ui.fragment.GradeCategoriesFragment;
import com.cytetec.app.ui.fragment.GradeCategoriesFragment_MembersInjector;
import com.cytetec.app.ui.fragment.GradeCategoryFragment;
import com.cytetec.app.ui.fragment.GradeCategoryFragment_MembersInjector;
import com.cytetec.app.ui.fragment.InvestigationFragment;
import com.cytetec.app.ui.fragment.InvestigationFragment_MembersInjector;
import com.cytetec.app.ui.fragment.NegativeBehaviorFragment;
import com.cytetec.app.ui.fragment.NegativeBehaviorFragment_MembersInjector;
import com.cytetec.app.ui.fragment.OnBoardingConfirmationFragment;
import com.cytetec.app.ui.fragment.OnBoardingOptionsFragment;
import com.cytetec.app.ui.fragment.OnBoardingOptionsFragment_MembersInjector;
import com.cytetec.app.ui.fragment.PositiveBehaviorFragment;
import com.cytetec.app.ui.fragment.PositiveBehaviorFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentAttendanceFragment;
import com.cytetec.app.ui.fragment.StudentAttendanceFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentBehaviorFragment;
import com.cytetec.app.ui.fragment.StudentBehaviorFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentCardMainFragment;
import com.cytetec.app.ui.fragment.StudentCardMainFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentCardSummeryFragment;
import com.cytetec.app.ui.fragment.StudentCardSummeryFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.StudentFragment_MembersInjector;
import com.cytetec.app.ui.fragment.StudentGradeBookFragment;
import com.cytetec.app.ui.fragment.StudentGradeBookFragment_MembersInjector;
import com.cytetec.app.ui.fragment.TimeTableFragment;
import com.cytetec.app.ui.fragment.TimeTableFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.AssignStudentsDialog;
import com.cytetec.app.ui.fragment.dialog.AssignStudentsDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.ChangeEmailDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ChangeEmailDialogFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.ClassesDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ClassesDialogFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.DataSyncDialogFragment;
import com.cytetec.app.ui.fragment.dialog.DataSyncDialogFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.DetectedStudentsFacesDialog;
import com.cytetec.app.ui.fragment.dialog.DetectedStudentsFacesDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.GDPRDialog;
import com.cytetec.app.ui.fragment.dialog.GradeCategoryPerStudentDialogFragment;
import com.cytetec.app.ui.fragment.dialog.GradeCategoryPerStudentDialogFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.IncludedStudentDialog;
import com.cytetec.app.ui.fragment.dialog.IncludedStudentDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.InterruptionDialog;
import com.cytetec.app.ui.fragment.dialog.InterruptionDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.InviteByEmailDialog;
import com.cytetec.app.ui.fragment.dialog.InviteByEmailDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.InviteHowItWorkDialog;
import com.cytetec.app.ui.fragment.dialog.InviteHowItWorkDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.ListOfClassesDialog;
import com.cytetec.app.ui.fragment.dialog.ProfileDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ProfileDialogFragment_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.StudentInviteDialog;
import com.cytetec.app.ui.fragment.dialog.StudentInviteDialog_MembersInjector;
import com.cytetec.app.ui.fragment.dialog.TeacherFillDataDialog;
import com.cytetec.app.ui.fragment.dialog.TeacherFillDataDialog_MembersInjector;
import com.cytetec.app.ui.fragment.tablet.ClassroomSummaryFragment;
import com.cytetec.app.ui.fragment.tablet.ClassroomSummaryFragment_MembersInjector;
import com.cytetec.app.ui.fragment.tablet.SeatsAttendanceFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsAttendanceFragment_MembersInjector;
import com.cytetec.app.ui.fragment.tablet.SeatsBehaviorFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsBehaviorFragment_MembersInjector;
import com.cytetec.app.ui.fragment.tablet.SeatsFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The only way to get an AppComponent is builder() followed by build(),
 * so anyone who needs the graph goes through the Builder below.
 */
public final class DaggerAppComponent {
  /**
   * The private constructor stops anyone from creating this holder class; the static builder() is
   * the only public entry point.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call. Two components built from two builders each get their own
   * cached providers, so they do not share DAO or Retrofit instances with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module objects until build() is called. The setters can be called in any order, and
   * calling one setter twice replaces the module stored by the first call.
   */
  public static final class Builder {
    /**
     * Required. build() throws if this is still null, because the Application binding, and through
     * it SharedPreferences, is made from this module.
     */
    private AppModule appModule;

    /**
     * Optional. build() creates a default ApiModule when nothing was set, so callers only pass one
     * when they need a differently configured instance.
     */
    private ApiModule apiModule;

    /**
     * Optional like apiModule. build() falls back to a new PrefrencesModule when none was
     * supplied.
     */
    private PrefrencesModule prefrencesModule;

    /**
     * Required. Every DAO provider in initialize() is created from this module, so build() throws
     * when it is missing instead of building a component without DAOs.
     */
    private OrmModule ormModule;

    /**
     * Private, so Builder instances only come from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException for a null argument. A null
     * module therefore fails at this call, not later inside build(). Returns the same builder so
     * the setters can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule(). Setting this is optional because build() supplies a default,
     * but an explicit null is still rejected here.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Rejects null like the other setters. If this is never called, build() creates a
     * PrefrencesModule with its no-argument constructor.
     */
    public Builder prefrencesModule(PrefrencesModule prefrencesModule) {
      this.prefrencesModule = Preconditions.checkNotNull(prefrencesModule);
      return this;
    }

    /**
     * Rejects null. Unlike the API and preferences modules there is no default, so skipping this
     * call makes build() throw IllegalStateException.
     */
    public Builder ormModule(OrmModule ormModule) {
      this.ormModule = Preconditions.checkNotNull(ormModule);
      return this;
    }

    /**
     * Checks the modules in field order: a missing appModule throws, a missing apiModule or
     * prefrencesModule is replaced by a new default, and a missing ormModule throws. For example,
     * builder().appModule(a).build() creates both defaults first and then fails at the ormModule
     * check.
     */
    public AppComponent build() {
      // The message is built from the canonical class name, so it reads as the fully qualified
      // AppModule name followed by " must be set". No component is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is written back into the builder field. A second build() on the same builder
      // reuses this module object rather than creating another one.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Falls back to a new PrefrencesModule and stores it in the field, the same way as the
      // ApiModule default above.
      if (prefrencesModule == null) {
        this.prefrencesModule = new PrefrencesModule();
      }
      // Checked after the defaults are filled in, so a builder that lacks both required modules
      // reports AppModule first and never reaches this check.
      if (ormModule == null) {
        throw new IllegalStateException(OrmModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new AppComponentImpl with its own set of providers, even when the same
      // module objects are passed again.
      return new AppComponentImpl(appModule, apiModule, prefrencesModule, ormModule);
    }
  }

  /**
   * Implements AppComponent. It holds one cached provider per binding, assigned once while the
   * constructor runs, and the inject helpers only read them. Every helper calls get() on these
   * fields, so repeated injections of different targets receive the same objects.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Content-type interceptor. It is passed only to the OkHttp client factory; no inject helper
     * calls get() on it directly.
     */
    private Provider<Interceptor> provideContentTypeInterceptorProvider;

    /**
     * Token header interceptor. The same cached provider is passed to the OkHttp client factory
     * and read by every BaseActivity injection, so both draw from one stored instance.
     */
    private Provider<TokenHeaderInterceptor> provideTokenInterceptorProvider;

    /**
     * OkHttp client. It is passed only to the two Retrofit factories, so both Retrofit instances
     * are built from this one client provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Retrofit used by almost every target under names such as injectRetrofit. Activities,
     * fragments, dialogs and the sync services all read this single cached instance.
     */
    private Provider<Retrofit> provideTkRetrofitProvider;

    /**
     * Application from AppModule. Its only use is as input to the SharedPreferences factory.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * SharedPreferences, the most widely injected binding: activities, fragments, dialogs,
     * services and the chat Member all receive it from this provider.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Second Retrofit, built from the same OkHttp client provider. Only BaseActivity injections
     * read it, through injectIdentityRetrofit.
     */
    private Provider<Retrofit> provideIdentityRetrofitProvider;

    /**
     * The DAO providers that start here each wrap one OrmModule factory. Because each is cached, a
     * screen and a sync service injected from the same component work with the same DAO object.
     */
    private Provider<StudentDao> providesStudentDaoProvider;

    private Provider<BehaviorDao> providesBehaviorDaoProvider;

    private Provider<BehaviorTypeDao> providesBehaviorTypeDaoProvider;

    private Provider<GradeDao> providesGradeDaoProvider;

    private Provider<GradeCategoryDao> providesGradeCategoryDaoProvider;

    private Provider<GradeTypeDao> providesGradeTypeDaoProvider;

    private Provider<GradableItemDao> providesGradableItemDaoProvider;

    private Provider<ClassStudentDao> providesClassStudentDaoProvider;

    private Provider<ClassroomDao> providesClassroomDaoProvider;

    private Provider<LessonDao> providesLessonDaoProvider;

    /**
     * Configuration item DAO. It is injected into many student, gradebook and report screens as
     * well as into both sync services.
     */
    private Provider<ConfigurationItemDao> providesConfigurationItemDaoProvider;

    private Provider<AttendanceDao> providesAttendanceDaoProvider;

    private Provider<AttendanceTypeDao> providesAttendanceTypeDaoProvider;

    /**
     * Seat DAO. It is injected into the seating, student card, classroom summary and dialog
     * targets, and into the upload and download services.
     */
    private Provider<SeatDao> providesSeatDaoProvider;

    /**
     * Last-sync-date DAO. Only three targets read it: UploadService, DownloadService and
     * DownloadImagesService.
     */
    private Provider<LastSyncDateDao> providesLastSyncDateDaoProvider;

    /**
     * Delegates to initialize(), so every provider field is assigned before build() returns the
     * component. Inject calls therefore never see an unassigned provider.
     */
    private AppComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam, PrefrencesModule prefrencesModuleParam, OrmModule ormModuleParam) {

      initialize(appModuleParam, apiModuleParam, prefrencesModuleParam, ormModuleParam);

    }

    /**
     * The assignment order follows dependencies: a provider is assigned before any factory that
     * takes it as an argument. Java passes the field's current value, so moving the OkHttp line
     * above the interceptor lines would hand null providers to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam, final PrefrencesModule prefrencesModuleParam, final OrmModule ormModuleParam) {

      // DoubleCheck.provider wraps a factory so that the first get() creates the object under a
      // lock and every later get() returns that same object.
      this.provideContentTypeInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideContentTypeInterceptorFactory.create(apiModuleParam));

      this.provideTokenInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideTokenInterceptorFactory.create(apiModuleParam));

      // Needs both interceptor providers, which is why they are assigned on the two previous
      // statements.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, provideContentTypeInterceptorProvider, provideTokenInterceptorProvider));

      // Built on the cached OkHttp client provider, so it must come after the client line.
      this.provideTkRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideTkRetrofitFactory.create(apiModuleParam, provideOkHttpClientProvider));

      // Does not depend on the network providers. It only has to come before SharedPreferences,
      // which consumes it.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));

      // Takes the Application provider assigned just above; swapping these two statements would
      // pass null into the preferences factory.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(PrefrencesModule_ProvidesSharedPreferencesFactory.create(prefrencesModuleParam, providesApplicationProvider));

      // Uses the same OkHttp client provider as the first Retrofit, so both Retrofit instances
      // share that client's interceptors.
      this.provideIdentityRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideIdentityRetrofitFactory.create(apiModuleParam, provideOkHttpClientProvider));

      // Each DAO provider depends only on ormModuleParam, so their order among themselves does not
      // matter. Each is still wrapped in DoubleCheck so that one DAO object is reused across all
      // targets.
      this.providesStudentDaoProvider = DoubleCheck.provider(OrmModule_ProvidesStudentDaoFactory.create(ormModuleParam));

      this.providesBehaviorDaoProvider = DoubleCheck.provider(OrmModule_ProvidesBehaviorDaoFactory.create(ormModuleParam));

      this.providesBehaviorTypeDaoProvider = DoubleCheck.provider(OrmModule_ProvidesBehaviorTypeDaoFactory.create(ormModuleParam));

      this.providesGradeDaoProvider = DoubleCheck.provider(OrmModule_ProvidesGradeDaoFactory.create(ormModuleParam));

      this.providesGradeCategoryDaoProvider = DoubleCheck.provider(OrmModule_ProvidesGradeCategoryDaoFactory.create(ormModuleParam));

      this.providesGradeTypeDaoProvider = DoubleCheck.provider(OrmModule_ProvidesGradeTypeDaoFactory.create(ormModuleParam));

      this.providesGradableItemDaoProvider = DoubleCheck.provider(OrmModule_ProvidesGradableItemDaoFactory.create(ormModuleParam));

      this.providesClassStudentDaoProvider = DoubleCheck.provider(OrmModule_ProvidesClassStudentDaoFactory.create(ormModuleParam));

      this.providesClassroomDaoProvider = DoubleCheck.provider(OrmModule_ProvidesClassroomDaoFactory.create(ormModuleParam));

      this.providesLessonDaoProvider = DoubleCheck.provider(OrmModule_ProvidesLessonDaoFactory.create(ormModuleParam));

      this.providesConfigurationItemDaoProvider = DoubleCheck.provider(OrmModule_ProvidesConfigurationItemDaoFactory.create(ormModuleParam));

      this.providesAttendanceDaoProvider = DoubleCheck.provider(OrmModule_ProvidesAttendanceDaoFactory.create(ormModuleParam));

      this.providesAttendanceTypeDaoProvider = DoubleCheck.provider(OrmModule_ProvidesAttendanceTypeDaoFactory.create(ormModuleParam));

      this.providesSeatDaoProvider = DoubleCheck.provider(OrmModule_ProvidesSeatDaoFactory.create(ormModuleParam));

      // Last DAO provider. Once it is assigned, every field used by the inject helpers is set.
      this.providesLastSyncDateDaoProvider = DoubleCheck.provider(OrmModule_ProvidesLastSyncDateDaoFactory.create(ormModuleParam));
    }

    /**
     * The body is empty: passing a UseCase leaves it exactly as it was, because this component
     * supplies nothing to that type.
     */
    @Override
    public void inject(UseCase uc) {
    }

    /**
     * Also a no-op. A GDPRDialog receives no preferences, Retrofit or DAO from this component.
     */
    @Override
    public void inject(GDPRDialog dialog) {
    }

    /**
     * Like the overloads that follow, this forwards to a private helper and ignores the instance
     * the helper returns. Java picks the overload from the argument's declared type at compile
     * time.
     */
    @Override
    public void inject(ChangeEmailDialogFragment fragment) {
      injectChangeEmailDialogFragment(fragment);
    }

    /**
     * A chat model object, not a UI class. It only receives SharedPreferences through its helper.
     */
    @Override
    public void inject(Member member) {
      injectMember(member);
    }

    /**
     * The registration service receives only SharedPreferences; no Retrofit or DAO is handed to
     * it.
     */
    @Override
    public void inject(RegistrationIntentService service) {
      injectRegistrationIntentService(service);
    }

    @Override
    public void inject(CallOutActivity callOutActivity) {
      injectCallOutActivity(callOutActivity);
    }

    /**
     * MainActivity gets the four BaseActivity values plus its own preferences and eight DAOs. See
     * the helper for the duplicate preferences call.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AddClassActivity addClassActivity) {
      injectAddClassActivity(addClassActivity);
    }

    @Override
    public void inject(AddLessonActivity addLessonActivity) {
      injectAddLessonActivity(addLessonActivity);
    }

    @Override
    public void inject(AddStudentActivity addStudentActivity) {
      injectAddStudentActivity(addStudentActivity);
    }

    @Override
    public void inject(AssignBehaviorActivity assignBehaviorActivity) {
      injectAssignBehaviorActivity(assignBehaviorActivity);
    }

    @Override
    public void inject(AssignBehaviorTypeActivity assignBehaviorTypeActivity) {
      injectAssignBehaviorTypeActivity(assignBehaviorTypeActivity);
    }

    @Override
    public void inject(AttendanceListActivity attendanceListActivity) {
      injectAttendanceListActivity(attendanceListActivity);
    }

    @Override
    public void inject(ShowBehaviorsInClassActivity showBehaviorsInClassActivity) {
      injectShowBehaviorsInClassActivity(showBehaviorsInClassActivity);
    }

    @Override
    public void inject(CustomStudentFieldsActivity customStudentFieldsActivity) {
      injectCustomStudentFieldsActivity(customStudentFieldsActivity);
    }

    @Override
    public void inject(StudentCardActivity studentCardActivity) {
      injectStudentCardActivity(studentCardActivity);
    }

    @Override
    public void inject(AddAttendanceActivity addAttendanceActivity) {
      injectAddAttendanceActivity(addAttendanceActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(AddNewCategoryActivity addNewCategoryActivity) {
      injectAddNewCategoryActivity(addNewCategoryActivity);
    }

    @Override
    public void inject(ConfigureGradebookActivity configureGradebookActivity) {
      injectConfigureGradebookActivity(configureGradebookActivity);
    }

    @Override
    public void inject(GradeTypesActivity gradeTypesActivity) {
      injectGradeTypesActivity(gradeTypesActivity);
    }

    @Override
    public void inject(ClassFragment classFragment) {
      injectClassFragment(classFragment);
    }

    @Override
    public void inject(StudentFragment studentFragment) {
      injectStudentFragment(studentFragment);
    }

    /**
     * Empty body. A ListOfClassesDialog passed here is left untouched, unlike the other dialogs in
     * this package, which receive DAOs or preferences.
     */
    @Override
    public void inject(ListOfClassesDialog listOfClassesDialog) {
    }

    @Override
    public void inject(AssignStudentsDialog assignStudentsDialog) {
      injectAssignStudentsDialog(assignStudentsDialog);
    }

    @Override
    public void inject(ClassesDialogFragment classesDialogFragment) {
      injectClassesDialogFragment(classesDialogFragment);
    }

    @Override
    public void inject(GradeCategoriesFragment gradeCategoriesFragment) {
      injectGradeCategoriesFragment(gradeCategoriesFragment);
    }

    @Override
    public void inject(StudentCardMainFragment studentCardMainFragment) {
      injectStudentCardMainFragment(studentCardMainFragment);
    }

    @Override
    public void inject(StudentAttendanceFragment studentAttendanceFragment) {
      injectStudentAttendanceFragment(studentAttendanceFragment);
    }

    @Override
    public void inject(ClassSummaryFragment classSummaryFragment) {
      injectClassSummaryFragment(classSummaryFragment);
    }

    @Override
    public void inject(SeatsFragment seatsFragment) {
      injectSeatsFragment(seatsFragment);
    }

    @Override
    public void inject(AttendanceFragment attendanceFragment) {
      injectAttendanceFragment(attendanceFragment);
    }

    @Override
    public void inject(BehaviorFragment behaviorFragment) {
      injectBehaviorFragment(behaviorFragment);
    }

    @Override
    public void inject(InvestigationFragment investigationFragment) {
      injectInvestigationFragment(investigationFragment);
    }

    @Override
    public void inject(PositiveBehaviorFragment positiveBehaviorFragment) {
      injectPositiveBehaviorFragment(positiveBehaviorFragment);
    }

    @Override
    public void inject(NegativeBehaviorFragment negativeBehaviorFragment) {
      injectNegativeBehaviorFragment(negativeBehaviorFragment);
    }

    @Override
    public void inject(StudentBehaviorFragment studentBehaviorFragment) {
      injectStudentBehaviorFragment(studentBehaviorFragment);
    }

    @Override
    public void inject(GradableItemsFragment gradableItemsFragment) {
      injectGradableItemsFragment(gradableItemsFragment);
    }

    @Override
    public void inject(GradableItemFragment gradableItemFragment) {
      injectGradableItemFragment(gradableItemFragment);
    }

    @Override
    public void inject(AddBehaviorActivity addBehaviorActivity) {
      injectAddBehaviorActivity(addBehaviorActivity);
    }

    @Override
    public void inject(TimeTableFragment timeTableFragment) {
      injectTimeTableFragment(timeTableFragment);
    }

    @Override
    public void inject(GradeBookFragment gradeBookFragment) {
      injectGradeBookFragment(gradeBookFragment);
    }

    @Override
    public void inject(GradeCategoryFragment gradeCategoryFragment) {
      injectGradeCategoryFragment(gradeCategoryFragment);
    }

    /**
     * The upload, image and download services below are injected by the same helper pattern as
     * screens. Whichever component method a service calls determines which DAOs it receives.
     */
    @Override
    public void inject(UploadService uploadService) {
      injectUploadService(uploadService);
    }

    @Override
    public void inject(UploadImagesService uploadImagesService) {
      injectUploadImagesService(uploadImagesService);
    }

    @Override
    public void inject(DeleteImagesService deleteImagesService) {
      injectDeleteImagesService(deleteImagesService);
    }

    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService(downloadService);
    }

    @Override
    public void inject(DownloadImagesService downloadImagesService) {
      injectDownloadImagesService(downloadImagesService);
    }

    @Override
    public void inject(RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(ClassroomSummaryFragment classroomSummaryFragment) {
      injectClassroomSummaryFragment(classroomSummaryFragment);
    }

    @Override
    public void inject(SeatsAttendanceFragment seatsAttendanceFragment) {
      injectSeatsAttendanceFragment(seatsAttendanceFragment);
    }

    @Override
    public void inject(SeatsBehaviorFragment seatsBehaviorFragment) {
      injectSeatsBehaviorFragment(seatsBehaviorFragment);
    }

    @Override
    public void inject(ClassRoomDetailsActivity classRoomDetailsActivity) {
      injectClassRoomDetailsActivity(classRoomDetailsActivity);
    }

    @Override
    public void inject(DataSyncDialogFragment dataSyncDialogFragment) {
      injectDataSyncDialogFragment(dataSyncDialogFragment);
    }

    @Override
    public void inject(ProfileDialogFragment profileDialogFragment) {
      injectProfileDialogFragment(profileDialogFragment);
    }

    @Override
    public void inject(ClassReportFragment classReportFragment) {
      injectClassReportFragment(classReportFragment);
    }

    @Override
    public void inject(OnBoardingOptionsFragment onBoardingOptionsFragment) {
      injectOnBoardingOptionsFragment(onBoardingOptionsFragment);
    }

    /**
     * Routes to a helper that runs only the two BaseFragment setters, so this fragment gets
     * Retrofit and preferences but no DAO.
     */
    @Override
    public void inject(OnBoardingConfirmationFragment onBoardingConfirmationFragment) {
      injectOnBoardingConfirmationFragment(onBoardingConfirmationFragment);
    }

    /**
     * Overload resolution uses the declared type. A subclass passed through a BaseFragment-typed
     * variable lands here and receives only Retrofit and preferences, not its own DAOs.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(AddAnnouncementFragment addAnnouncementFragment) {
      injectAddAnnouncementFragment(addAnnouncementFragment);
    }

    @Override
    public void inject(StudentGradeBookFragment studentGradeBookFragment) {
      injectStudentGradeBookFragment(studentGradeBookFragment);
    }

    /**
     * As with BaseFragment, calling inject with a BaseActivity-typed reference fills only the four
     * base values, even if the runtime object is, for example, a MainActivity.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * The backup exporter is not a UI class. Its helper gives it DAOs only, with no network or
     * preferences access.
     */
    @Override
    public void inject(Exporter exporter) {
      injectExporter(exporter);
    }

    @Override
    public void inject(StudentCardSummeryFragment studentCardSummeryFragment) {
      injectStudentCardSummeryFragment(studentCardSummeryFragment);
    }

    @Override
    public void inject(StudentInviteDialog studentInviteDialog) {
      injectStudentInviteDialog(studentInviteDialog);
    }

    @Override
    public void inject(TeacherFillDataDialog teacherFillDataDialog) {
      injectTeacherFillDataDialog(teacherFillDataDialog);
    }

    @Override
    public void inject(InviteHowItWorkDialog inviteHowItWorkDialog) {
      injectInviteHowItWorkDialog(inviteHowItWorkDialog);
    }

    @Override
    public void inject(AlertsSettingsActivity alertsSettingsActivity) {
      injectAlertsSettingsActivity(alertsSettingsActivity);
    }

    @Override
    public void inject(InterruptionDialog interruptionDialog) {
      injectInterruptionDialog(interruptionDialog);
    }

    @Override
    public void inject(DetectedStudentsFacesDialog detectedStudentsFacesDialog) {
      injectDetectedStudentsFacesDialog(detectedStudentsFacesDialog);
    }

    @Override
    public void inject(PurchaseDialog purchaseDialog) {
      injectPurchaseDialog(purchaseDialog);
    }

    @Override
    public void inject(GradeCategoryPerStudentDialogFragment gradeCategoryPerStudentDialogFragment) {
      injectGradeCategoryPerStudentDialogFragment(gradeCategoryPerStudentDialogFragment);
    }

    @Override
    public void inject(InviteByEmailDialog inviteByEmailDialog) {
      injectInviteByEmailDialog(inviteByEmailDialog);
    }

    @Override
    public void inject(CallOutStudentActivity callOutStudentActivity) {
      injectCallOutStudentActivity(callOutStudentActivity);
    }

    @Override
    public void inject(StudentsGroupsActivity studentsGroupsActivity) {
      injectStudentsGroupsActivity(studentsGroupsActivity);
    }

    @Override
    public void inject(ClassesActivitiesDialogFragment classesActivitiesDialogFragment) {
      injectClassesActivitiesDialogFragment(classesActivitiesDialogFragment);
    }

    @Override
    public void inject(BaseShowDiscussionAnnouncementActivity baseShowDiscussionAnnouncementActivity) {
      injectBaseShowDiscussionAnnouncementActivity(baseShowDiscussionAnnouncementActivity);
    }

    @Override
    public void inject(ShowClassToDoActivity showClassToDoActivity) {
      injectShowClassToDoActivity(showClassToDoActivity);
    }

    @Override
    public void inject(IncludedStudentDialog includedStudentDialog) {
      injectIncludedStudentDialog(includedStudentDialog);
    }

    @Override
    public void inject(AnswersListProgressActivity answersListProgressActivity) {
      injectAnswersListProgressActivity(answersListProgressActivity);
    }

    @Override
    public void inject(StudentsLeaderboardActivity studentsLeaderboardActivity) {
      injectStudentsLeaderboardActivity(studentsLeaderboardActivity);
    }

    /**
     * Sets Retrofit and then preferences directly on the dialog; no base-class injector runs for
     * this type.
     */
    private ChangeEmailDialogFragment injectChangeEmailDialogFragment(ChangeEmailDialogFragment instance) {
      ChangeEmailDialogFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      ChangeEmailDialogFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Preferences is the only value handed to a Member. The helper returns the same instance it
     * was given.
     */
    private Member injectMember(Member instance) {
      Member_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * One setter call. The service is not given Retrofit, so any network client it uses does not
     * come from this component.
     */
    private RegistrationIntentService injectRegistrationIntentService(RegistrationIntentService instance) {
      RegistrationIntentService_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Every activity helper that runs the BaseActivity setters runs them first, in the same order
     * (preferences, Retrofit, identity Retrofit, token interceptor), and then its own setters.
     * Here the subclass's sharedPreferences receives the same object as the base preferences,
     * since the provider is cached.
     */
    private CallOutActivity injectCallOutActivity(CallOutActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      CallOutActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      CallOutActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Preferences is injected twice, once through BaseActivity and once through MainActivity's own
     * setter. Both receive the same cached SharedPreferences object. The eight DAOs cover
     * behavior, grades, students and class membership.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      MainActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      MainActivity_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      MainActivity_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      MainActivity_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      MainActivity_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      MainActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      MainActivity_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      return instance;
    }

    /**
     * After the four base values, the only addition is the classroom DAO.
     */
    private AddClassActivity injectAddClassActivity(AddClassActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddClassActivity_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      return instance;
    }

    /**
     * The base values plus the lesson DAO; no other DAO is available to this activity through the
     * component.
     */
    private AddLessonActivity injectAddLessonActivity(AddLessonActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddLessonActivity_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      return instance;
    }

    /**
     * Adds four DAOs: student, behavior, configuration item and attendance. The same DAO objects
     * are shared with the fragments and services injected from this component.
     */
    private AddStudentActivity injectAddStudentActivity(AddStudentActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddStudentActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      AddStudentActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AddStudentActivity_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      AddStudentActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      return instance;
    }

    /**
     * Adds the behavior DAO and the behavior type DAO. The same pair is given to
     * AssignBehaviorTypeActivity and AddBehaviorActivity.
     */
    private AssignBehaviorActivity injectAssignBehaviorActivity(AssignBehaviorActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AssignBehaviorActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AssignBehaviorActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Same two behavior DAOs as AssignBehaviorActivity, after the four base values.
     */
    private AssignBehaviorTypeActivity injectAssignBehaviorTypeActivity(AssignBehaviorTypeActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AssignBehaviorTypeActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AssignBehaviorTypeActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Adds the attendance DAO and the attendance type DAO, the same pair AddAttendanceActivity
     * receives.
     */
    private AttendanceListActivity injectAttendanceListActivity(AttendanceListActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AttendanceListActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      AttendanceListActivity_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      return instance;
    }

    /**
     * Receives the behavior and behavior type DAOs after the four base values.
     */
    private ShowBehaviorsInClassActivity injectShowBehaviorsInClassActivity(ShowBehaviorsInClassActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      ShowBehaviorsInClassActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      ShowBehaviorsInClassActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Adds student, behavior, attendance and configuration item DAOs. These are the same four as
     * AddStudentActivity, set in a different order.
     */
    private CustomStudentFieldsActivity injectCustomStudentFieldsActivity(CustomStudentFieldsActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      CustomStudentFieldsActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      CustomStudentFieldsActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      CustomStudentFieldsActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      CustomStudentFieldsActivity_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * Seven DAOs, including the seat DAO, on top of the four base values. It has the widest DAO
     * set among activities apart from MainActivity.
     */
    private StudentCardActivity injectStudentCardActivity(StudentCardActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      StudentCardActivity_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      StudentCardActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      StudentCardActivity_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      StudentCardActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      StudentCardActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      StudentCardActivity_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      StudentCardActivity_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * Adds the attendance and attendance type DAOs after the base values.
     */
    private AddAttendanceActivity injectAddAttendanceActivity(AddAttendanceActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddAttendanceActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      AddAttendanceActivity_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      return instance;
    }

    /**
     * Apart from the four base values it receives only the behavior type DAO; RegistrationActivity
     * gets the same set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      LoginActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Adds the four grade-related DAOs: grade, category, type and gradable item.
     */
    private AddNewCategoryActivity injectAddNewCategoryActivity(AddNewCategoryActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddNewCategoryActivity_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      AddNewCategoryActivity_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      AddNewCategoryActivity_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      AddNewCategoryActivity_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Runs only the four BaseActivity setters. No DAO is handed to this activity by the component.
     */
    private ConfigureGradebookActivity injectConfigureGradebookActivity(ConfigureGradebookActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      return instance;
    }

    /**
     * Five DAOs: the four grade-related ones plus the configuration item DAO.
     */
    private GradeTypesActivity injectGradeTypesActivity(GradeTypesActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      GradeTypesActivity_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradeTypesActivity_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      GradeTypesActivity_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradeTypesActivity_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradeTypesActivity_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Fragment helpers start with the two BaseFragment setters, Retrofit then preferences, which
     * is the reverse of the activity order. Fragments never receive the identity Retrofit or the
     * token interceptor. ClassFragment's own Retrofit setter receives the same cached instance
     * again.
     */
    private ClassFragment injectClassFragment(ClassFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ClassFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      ClassFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ClassFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      ClassFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      ClassFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      ClassFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      ClassFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      ClassFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      ClassFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * Twelve DAOs after the base fragment values. The lesson, seat and configuration item DAOs
     * come last.
     */
    private StudentFragment injectStudentFragment(StudentFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      StudentFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      StudentFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      StudentFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      StudentFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      StudentFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      StudentFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      StudentFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      StudentFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      StudentFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      StudentFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      StudentFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * This dialog gets no BaseFragment setters, only six DAOs covering class membership, students,
     * classrooms, behavior, attendance and seats.
     */
    private AssignStudentsDialog injectAssignStudentsDialog(AssignStudentsDialog instance) {
      AssignStudentsDialog_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      AssignStudentsDialog_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      AssignStudentsDialog_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      AssignStudentsDialog_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AssignStudentsDialog_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      AssignStudentsDialog_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * Four DAOs and no Retrofit or preferences, so this dialog works only with local data objects
     * from the component.
     */
    private ClassesDialogFragment injectClassesDialogFragment(ClassesDialogFragment instance) {
      ClassesDialogFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ClassesDialogFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      ClassesDialogFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      ClassesDialogFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * The two base fragment values plus the four grade-related DAOs, the same set as
     * GradableItemsFragment and GradeCategoryFragment.
     */
    private GradeCategoriesFragment injectGradeCategoriesFragment(GradeCategoriesFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      GradeCategoriesFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradeCategoriesFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradeCategoriesFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradeCategoriesFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Six DAOs covering attendance, behavior, configuration items and students, on top of Retrofit
     * and preferences.
     */
    private StudentCardMainFragment injectStudentCardMainFragment(StudentCardMainFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentCardMainFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      StudentCardMainFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      StudentCardMainFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      StudentCardMainFragment_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      StudentCardMainFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      StudentCardMainFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Adds only the attendance and attendance type DAOs.
     */
    private StudentAttendanceFragment injectStudentAttendanceFragment(StudentAttendanceFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentAttendanceFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      StudentAttendanceFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      return instance;
    }

    /**
     * Classroom, student, class-student and seat DAOs, the same four that ClassroomSummaryFragment
     * receives.
     */
    private ClassSummaryFragment injectClassSummaryFragment(ClassSummaryFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ClassSummaryFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ClassSummaryFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      ClassSummaryFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      ClassSummaryFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * Eight DAOs, including lessons and configuration items alongside the seat and attendance
     * DAOs.
     */
    private SeatsFragment injectSeatsFragment(SeatsFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      SeatsFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      SeatsFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      SeatsFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      SeatsFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      SeatsFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      SeatsFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      SeatsFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      SeatsFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * Five DAOs: lesson, student, attendance, attendance type and behavior.
     */
    private AttendanceFragment injectAttendanceFragment(AttendanceFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      AttendanceFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      AttendanceFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      AttendanceFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      AttendanceFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      AttendanceFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      return instance;
    }

    /**
     * Three DAOs after the base fragment values: student, behavior and attendance.
     */
    private BehaviorFragment injectBehaviorFragment(BehaviorFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BehaviorFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      BehaviorFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      BehaviorFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      return instance;
    }

    /**
     * Six DAOs spanning classrooms, students, class membership, seats, behavior and attendance.
     */
    private InvestigationFragment injectInvestigationFragment(InvestigationFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      InvestigationFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      InvestigationFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      InvestigationFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      InvestigationFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      InvestigationFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      InvestigationFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      return instance;
    }

    /**
     * The behavior and behavior type DAOs, the same pair NegativeBehaviorFragment receives.
     */
    private PositiveBehaviorFragment injectPositiveBehaviorFragment(PositiveBehaviorFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      PositiveBehaviorFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      PositiveBehaviorFragment_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Mirrors PositiveBehaviorFragment: the base values, then the behavior and behavior type DAOs.
     */
    private NegativeBehaviorFragment injectNegativeBehaviorFragment(NegativeBehaviorFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      NegativeBehaviorFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      NegativeBehaviorFragment_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Adds the classroom DAO to the behavior pair.
     */
    private StudentBehaviorFragment injectStudentBehaviorFragment(StudentBehaviorFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentBehaviorFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      StudentBehaviorFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      StudentBehaviorFragment_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * The four grade-related DAOs after Retrofit and preferences.
     */
    private GradableItemsFragment injectGradableItemsFragment(GradableItemsFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      GradableItemsFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradableItemsFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradableItemsFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradableItemsFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Same four grade-related DAOs as GradableItemsFragment.
     */
    private GradableItemFragment injectGradableItemFragment(GradableItemFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      GradableItemFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradableItemFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradableItemFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradableItemFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * An activity, so the four BaseActivity setters run first, followed by the behavior and
     * behavior type DAOs.
     */
    private AddBehaviorActivity injectAddBehaviorActivity(AddBehaviorActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AddBehaviorActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AddBehaviorActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Four DAOs: classroom, student, class-student and lesson.
     */
    private TimeTableFragment injectTimeTableFragment(TimeTableFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      TimeTableFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      TimeTableFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      TimeTableFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      TimeTableFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      return instance;
    }

    /**
     * Seven DAOs: the grade-related ones plus configuration item, student and behavior.
     */
    private GradeBookFragment injectGradeBookFragment(GradeBookFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      GradeBookFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradeBookFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradeBookFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      GradeBookFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradeBookFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      GradeBookFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      GradeBookFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      return instance;
    }

    /**
     * The four grade-related DAOs, set in the same order as in GradableItemFragment.
     */
    private GradeCategoryFragment injectGradeCategoryFragment(GradeCategoryFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      GradeCategoryFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradeCategoryFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradeCategoryFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      GradeCategoryFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Gets Retrofit, every one of the fifteen DAO providers and preferences. It is the only target
     * that receives all DAOs together with SharedPreferences.
     */
    private UploadService injectUploadService(UploadService instance) {
      UploadService_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      UploadService_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      UploadService_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      UploadService_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      UploadService_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      UploadService_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      UploadService_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      UploadService_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      UploadService_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      UploadService_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      UploadService_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      UploadService_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      UploadService_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      UploadService_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      UploadService_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      UploadService_MembersInjector.injectLastSyncDateDao(instance, providesLastSyncDateDaoProvider.get());
      UploadService_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Retrofit, classroom and student DAOs, and preferences; no last-sync DAO, unlike
     * DownloadImagesService.
     */
    private UploadImagesService injectUploadImagesService(UploadImagesService instance) {
      UploadImagesService_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      UploadImagesService_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      UploadImagesService_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      UploadImagesService_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Three values: Retrofit and the classroom and student DAOs. No preferences are given.
     */
    private DeleteImagesService injectDeleteImagesService(DeleteImagesService instance) {
      DeleteImagesService_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      DeleteImagesService_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      DeleteImagesService_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Receives Retrofit and the same fifteen DAOs as UploadService, set in the same order, but no
     * preferences setter runs here.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
      DownloadService_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      DownloadService_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      DownloadService_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      DownloadService_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      DownloadService_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      DownloadService_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      DownloadService_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      DownloadService_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      DownloadService_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      DownloadService_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      DownloadService_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      DownloadService_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      DownloadService_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      DownloadService_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      DownloadService_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      DownloadService_MembersInjector.injectLastSyncDateDao(instance, providesLastSyncDateDaoProvider.get());
      return instance;
    }

    /**
     * Retrofit, classroom and student DAOs, and the last-sync-date DAO; no preferences.
     */
    private DownloadImagesService injectDownloadImagesService(DownloadImagesService instance) {
      DownloadImagesService_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      DownloadImagesService_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      DownloadImagesService_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      DownloadImagesService_MembersInjector.injectLastSyncDateDao(instance, providesLastSyncDateDaoProvider.get());
      return instance;
    }

    /**
     * The four base values and the behavior type DAO, matching LoginActivity.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      RegistrationActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      return instance;
    }

    /**
     * Like MainActivity, preferences is set twice, through the base setter and the SplashActivity
     * setter, both times with the same cached object.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      SplashActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The two base fragment values and the same four DAOs as ClassSummaryFragment.
     */
    private ClassroomSummaryFragment injectClassroomSummaryFragment(ClassroomSummaryFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ClassroomSummaryFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ClassroomSummaryFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      ClassroomSummaryFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      ClassroomSummaryFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * Seven DAOs, combining lesson and attendance data with behavior, class membership and seats.
     */
    private SeatsAttendanceFragment injectSeatsAttendanceFragment(SeatsAttendanceFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      SeatsAttendanceFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      return instance;
    }

    /**
     * Five DAOs: student, behavior, attendance, seat and class-student.
     */
    private SeatsBehaviorFragment injectSeatsBehaviorFragment(SeatsBehaviorFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      SeatsBehaviorFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      SeatsBehaviorFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      SeatsBehaviorFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      SeatsBehaviorFragment_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      SeatsBehaviorFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      return instance;
    }

    /**
     * Runs only the four BaseActivity setters, like ConfigureGradebookActivity.
     */
    private ClassRoomDetailsActivity injectClassRoomDetailsActivity(ClassRoomDetailsActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      return instance;
    }

    /**
     * No base-class setter runs; Retrofit and preferences are set directly on the dialog.
     */
    private DataSyncDialogFragment injectDataSyncDialogFragment(DataSyncDialogFragment instance) {
      DataSyncDialogFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      DataSyncDialogFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Two DAOs followed by preferences and Retrofit, set directly on the dialog.
     */
    private ProfileDialogFragment injectProfileDialogFragment(ProfileDialogFragment instance) {
      ProfileDialogFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ProfileDialogFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      ProfileDialogFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ProfileDialogFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      return instance;
    }

    /**
     * Twelve DAOs, covering classrooms, lessons, attendance, behavior, configuration, class
     * membership, grades and students. Behavior type, seat and last-sync DAOs are not among them.
     */
    private ClassReportFragment injectClassReportFragment(ClassReportFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      ClassReportFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      ClassReportFragment_MembersInjector.injectLessonDao(instance, providesLessonDaoProvider.get());
      ClassReportFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      ClassReportFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      ClassReportFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      ClassReportFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      ClassReportFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      ClassReportFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      ClassReportFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      ClassReportFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      ClassReportFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      ClassReportFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Five DAOs for classrooms, students, class membership, grade categories and gradable items.
     */
    private OnBoardingOptionsFragment injectOnBoardingOptionsFragment(OnBoardingOptionsFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      OnBoardingOptionsFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      OnBoardingOptionsFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      OnBoardingOptionsFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      OnBoardingOptionsFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      OnBoardingOptionsFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Only the two BaseFragment setters run, the same as in injectBaseFragment.
     */
    private OnBoardingConfirmationFragment injectOnBoardingConfirmationFragment(OnBoardingConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * These two calls are the prefix of every other fragment helper that runs base setters, so
     * this helper shows exactly what a BaseFragment-typed inject provides.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Adds the classroom and class-student DAOs to the base fragment values.
     */
    private AddAnnouncementFragment injectAddAnnouncementFragment(AddAnnouncementFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      AddAnnouncementFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      AddAnnouncementFragment_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      return instance;
    }

    /**
     * Six DAOs: the four grade-related ones plus configuration item and classroom.
     */
    private StudentGradeBookFragment injectStudentGradeBookFragment(StudentGradeBookFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentGradeBookFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      StudentGradeBookFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      StudentGradeBookFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      StudentGradeBookFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      StudentGradeBookFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      StudentGradeBookFragment_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      return instance;
    }

    /**
     * The four values every activity helper above begins with. CallOutStudentActivity's helper is
     * the only activity helper that skips them.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      return instance;
    }

    /**
     * Eight DAOs and nothing else, so an Exporter can only reach data through these DAO objects.
     */
    private Exporter injectExporter(Exporter instance) {
      Exporter_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      Exporter_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      Exporter_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      Exporter_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      Exporter_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      Exporter_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      Exporter_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      Exporter_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * Ten DAOs after the base fragment values: student, attendance, attendance type, configuration
     * item, behavior, behavior type and the four grade-related ones.
     */
    private StudentCardSummeryFragment injectStudentCardSummeryFragment(StudentCardSummeryFragment instance) {
      BaseFragment_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectGradeTypeDao(instance, providesGradeTypeDaoProvider.get());
      StudentCardSummeryFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      return instance;
    }

    /**
     * Preferences plus the class-student and classroom DAOs. The classroom setter is named
     * injectClassroomdDao.
     */
    private StudentInviteDialog injectStudentInviteDialog(StudentInviteDialog instance) {
      StudentInviteDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      StudentInviteDialog_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      StudentInviteDialog_MembersInjector.injectClassroomdDao(instance, providesClassroomDaoProvider.get());
      return instance;
    }

    /**
     * Preferences is the only value this dialog receives.
     */
    private TeacherFillDataDialog injectTeacherFillDataDialog(TeacherFillDataDialog instance) {
      TeacherFillDataDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * A single setter call: preferences.
     */
    private InviteHowItWorkDialog injectInviteHowItWorkDialog(InviteHowItWorkDialog instance) {
      InviteHowItWorkDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The four base values and then five DAOs for behavior, attendance and configuration items.
     */
    private AlertsSettingsActivity injectAlertsSettingsActivity(AlertsSettingsActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AlertsSettingsActivity_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      AlertsSettingsActivity_MembersInjector.injectBehaviorTypeDao(instance, providesBehaviorTypeDaoProvider.get());
      AlertsSettingsActivity_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      AlertsSettingsActivity_MembersInjector.injectAttendanceTypeDao(instance, providesAttendanceTypeDaoProvider.get());
      AlertsSettingsActivity_MembersInjector.injectConfigurationItemDao(instance, providesConfigurationItemDaoProvider.get());
      return instance;
    }

    /**
     * Receives only SharedPreferences.
     */
    private InterruptionDialog injectInterruptionDialog(InterruptionDialog instance) {
      InterruptionDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Six DAOs, the same types AssignStudentsDialog receives, set in a different order.
     */
    private DetectedStudentsFacesDialog injectDetectedStudentsFacesDialog(DetectedStudentsFacesDialog instance) {
      DetectedStudentsFacesDialog_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      DetectedStudentsFacesDialog_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      DetectedStudentsFacesDialog_MembersInjector.injectClassroomDao(instance, providesClassroomDaoProvider.get());
      DetectedStudentsFacesDialog_MembersInjector.injectBehaviorDao(instance, providesBehaviorDaoProvider.get());
      DetectedStudentsFacesDialog_MembersInjector.injectSeatDao(instance, providesSeatDaoProvider.get());
      DetectedStudentsFacesDialog_MembersInjector.injectAttendanceDao(instance, providesAttendanceDaoProvider.get());
      return instance;
    }

    /**
     * Preferences only; no network client or DAO comes from the component.
     */
    private PurchaseDialog injectPurchaseDialog(PurchaseDialog instance) {
      PurchaseDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Four DAOs: grade category, grade, gradable item and student.
     */
    private GradeCategoryPerStudentDialogFragment injectGradeCategoryPerStudentDialogFragment(GradeCategoryPerStudentDialogFragment instance) {
      GradeCategoryPerStudentDialogFragment_MembersInjector.injectGradeCategoryDao(instance, providesGradeCategoryDaoProvider.get());
      GradeCategoryPerStudentDialogFragment_MembersInjector.injectGradeDao(instance, providesGradeDaoProvider.get());
      GradeCategoryPerStudentDialogFragment_MembersInjector.injectGradableItemDao(instance, providesGradableItemDaoProvider.get());
      GradeCategoryPerStudentDialogFragment_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Two DAOs, then Retrofit and preferences. The classroom setter uses the same
     * injectClassroomdDao naming as StudentInviteDialog.
     */
    private InviteByEmailDialog injectInviteByEmailDialog(InviteByEmailDialog instance) {
      InviteByEmailDialog_MembersInjector.injectClassStudentDao(instance, providesClassStudentDaoProvider.get());
      InviteByEmailDialog_MembersInjector.injectClassroomdDao(instance, providesClassroomDaoProvider.get());
      InviteByEmailDialog_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      InviteByEmailDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the student DAO and sharedPreferences are set. None of the four BaseActivity setters
     * run here, unlike CallOutActivity's helper.
     */
    private CallOutStudentActivity injectCallOutStudentActivity(CallOutStudentActivity instance) {
      CallOutStudentActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      CallOutStudentActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The four base values plus the student DAO.
     */
    private StudentsGroupsActivity injectStudentsGroupsActivity(StudentsGroupsActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      StudentsGroupsActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Preferences is set directly on this dialog fragment; nothing else is injected.
     */
    private ClassesActivitiesDialogFragment injectClassesActivitiesDialogFragment(ClassesActivitiesDialogFragment instance) {
      ClassesActivitiesDialogFragment_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Runs only the four BaseActivity setters. The override at 756 routes any instance declared
     * with this type here.
     */
    private BaseShowDiscussionAnnouncementActivity injectBaseShowDiscussionAnnouncementActivity(BaseShowDiscussionAnnouncementActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      return instance;
    }

    /**
     * The same four base values as injectBaseActivity and nothing more.
     */
    private ShowClassToDoActivity injectShowClassToDoActivity(ShowClassToDoActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      return instance;
    }

    /**
     * The student DAO and preferences, with no base-class setters.
     */
    private IncludedStudentDialog injectIncludedStudentDialog(IncludedStudentDialog instance) {
      IncludedStudentDialog_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      IncludedStudentDialog_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The four base values and the student DAO, the same set StudentsLeaderboardActivity receives.
     */
    private AnswersListProgressActivity injectAnswersListProgressActivity(AnswersListProgressActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      AnswersListProgressActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }

    /**
     * Same as AnswersListProgressActivity: the four BaseActivity values followed by the student
     * DAO.
     */
    private StudentsLeaderboardActivity injectStudentsLeaderboardActivity(StudentsLeaderboardActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectRetrofit(instance, provideTkRetrofitProvider.get());
      BaseActivity_MembersInjector.injectIdentityRetrofit(instance, provideIdentityRetrofitProvider.get());
      BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, provideTokenInterceptorProvider.get());
      StudentsLeaderboardActivity_MembersInjector.injectStudentDao(instance, providesStudentDaoProvider.get());
      return instance;
    }
  }
}
