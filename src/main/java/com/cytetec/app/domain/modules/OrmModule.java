/*
 * Sets up the local database and exposes its data-access objects to Dagger. The constructor builds
 * fifteen DAOs from one Context, registers all of them with a single DaoManager for the
 * "teacher_kit.sqlite" file, and keeps them in fields. Each provides method then returns the
 * stored object, so every injection gets the instance made here. All the work happens in the
 * constructor, so building the module is what builds the DaoManager.
 */
package com.cytetec.app.domain.modules;

import android.content.Context;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;
import com.cytetec.app.BuildConfig;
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

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class OrmModule {

    Context context;
    ClassroomDao classroomDao;
    StudentDao studentDao;
    ClassStudentDao classStudentDao;
    LessonDao lessonDao;
    AttendanceDao attendanceDao;
    AttendanceTypeDao attendanceTypeDao;
    BehaviorDao behaviorDao;
    BehaviorTypeDao behaviorTypeDao;
    ConfigurationItemDao configurationItemDao;
    LastSyncDateDao lastSyncDateDao;
    GradeDao gradeDao;
    GradeCategoryDao gradeCategoryDao;
    GradableItemDao gradableItemDao;
    GradeTypeDao gradeTypeDao;
    SeatDao seatDao;
    /**
     * Public so code outside the module can reach the manager. The DAOs stay package-private and
     * reach other code only through the provides methods.
     */
    public DaoManager manager;

    /**
     * The DAOs must exist before the manager is built, because build receives them through the add
     * calls. Every DAO handed out below is one of those added here.
     */
    public OrmModule(Context context) {
        this.context = context;
        classroomDao = new ClassroomDao(context);
        studentDao = new StudentDao(context);
        classStudentDao = new ClassStudentDao(context);
        lessonDao = new LessonDao(context);
        attendanceDao = new AttendanceDao(context);
        attendanceTypeDao = new AttendanceTypeDao(context);
        behaviorDao = new BehaviorDao(context);
        behaviorTypeDao = new BehaviorTypeDao(context);
        configurationItemDao = new ConfigurationItemDao(context);
        lastSyncDateDao = new LastSyncDateDao(context);
        gradeDao = new GradeDao(context);
        gradeCategoryDao = new GradeCategoryDao(context);
        gradableItemDao = new GradableItemDao(context);
        gradeTypeDao = new GradeTypeDao(context);
        seatDao = new SeatDao(context);
        // The file name and BuildConfig.DATABASE_VERSION_CODE set which database is opened and at
        // what version. All fifteen DAOs are added, so a new DAO needs a field built above, an add
        // call here and a provides method. logging(true) turns on the manager's logging for every
        // build.
        manager = DaoManager.with(context).databaseName("teacher_kit.sqlite")
                .version(BuildConfig.DATABASE_VERSION_CODE)
                .add(classroomDao).add(studentDao).add(classStudentDao).add(lessonDao)
                .add(attendanceDao).add(attendanceTypeDao).add(behaviorDao).add(behaviorTypeDao)
                .add(configurationItemDao).add(lastSyncDateDao).add(seatDao)
                .add(gradeDao).add(gradeCategoryDao).add(gradableItemDao).add(gradeTypeDao)
                .logging(true).build();
    }

    @Singleton
    @Provides
    public ClassroomDao providesClassroomDao() {
        return classroomDao;
    }

    @Singleton
    @Provides
    public StudentDao providesStudentDao() {
        return studentDao;
    }

    @Singleton
    @Provides
    public ClassStudentDao providesClassStudentDao() {
        return classStudentDao;
    }

    @Singleton
    @Provides
    public LessonDao providesLessonDao() {
        return lessonDao;
    }

    @Singleton
    @Provides
    public AttendanceDao providesAttendanceDao() {
        return attendanceDao;
    }

    @Singleton
    @Provides
    public AttendanceTypeDao providesAttendanceTypeDao() {
        return attendanceTypeDao;
    }

    @Singleton
    @Provides
    public BehaviorDao providesBehaviorDao() {
        return behaviorDao;
    }

    @Singleton
    @Provides
    public BehaviorTypeDao providesBehaviorTypeDao() {
        return behaviorTypeDao;
    }

    @Singleton
    @Provides
    public ConfigurationItemDao providesConfigurationItemDao() {
        return configurationItemDao;
    }

    @Singleton
    @Provides
    public LastSyncDateDao providesLastSyncDateDao() {
        return lastSyncDateDao;
    }

    @Singleton
    @Provides
    public GradeDao providesGradeDao() {
        return gradeDao;
    }

    @Singleton
    @Provides
    public GradeCategoryDao providesGradeCategoryDao() {
        return gradeCategoryDao;
    }

    @Singleton
    @Provides
    public GradableItemDao providesGradableItemDao() {
        return gradableItemDao;
    }

    @Singleton
    @Provides
    public GradeTypeDao providesGradeTypeDao() {
        return gradeTypeDao;
    }

    /**
     * Same pattern as every provider above: it returns the field made in the constructor.
     */
    @Singleton
    @Provides
    public SeatDao providesSeatDao() {
        return seatDao;
    }
}
