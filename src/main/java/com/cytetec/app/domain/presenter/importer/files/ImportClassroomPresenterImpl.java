/*
 * Creates a new classroom from a roster file and imports its students into it, reporting the
 * result to a callback. The constructor stores its inputs and immediately starts the inherited use
 * case with an inner subscriber, so the import begins as soon as the object is built. The
 * observable validates the file as a student roster, inserts a classroom row, then hands the new
 * row id to ImportRosterUtil to add students and class links. The subscriber forwards the status,
 * which may be null, or any error to the callback.
 */
package com.cytetec.app.domain.presenter.importer.files;

import android.content.ContentValues;
import android.util.Log;

import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;
import com.cytetec.app.domain.utill.ImportRosterUtil;
import com.cytetec.app.domain.utill.UIUtilities;

import java.io.File;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;

public class ImportClassroomPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = ImportClassroomPresenterImpl.class.getSimpleName();
    private ClassroomDao classroomDao;
    private ClassStudentDao classStudentDao;
    private StudentDao studentDao;
    private ConfigurationItemDao configurationItemDao;
    private Callback callback;
    private File file;
    private String classroomName;

    public ImportClassroomPresenterImpl(File file, final Callback callback, String classroomName, ClassroomDao classroomDao, StudentDao studentDao, ClassStudentDao classStudentDao, ConfigurationItemDao configurationItemDao) {
        this.classroomName = classroomName;
        this.classroomDao = classroomDao;
        this.callback = callback;
        this.studentDao = studentDao;
        this.classStudentDao = classStudentDao;
        this.configurationItemDao = configurationItemDao;
        this.file = file;
        // The observable reads these fields, so they are all assigned before execute is called.
        execute(new ImportClassroomSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return
                Observable.create(new Observable.OnSubscribe<ImportedStatus>() {
                    @Override
                    public void call(Subscriber<? super ImportedStatus> subscriber) {
                        try {
                            final boolean isValidated = StudentRosterImporterExporter.getCurrentInstance().isValidate(file);
                            int newStudents = 0, addedToClass = 0;
                            boolean isImported = false;
                            // An invalid file skips the insert entirely and ends with a null
                            // status rather than an error.
                            if (isValidated){
                                try {
                                    Classroom classroom = new Classroom();
                                    classroom.setTitle(classroomName);
                                    classroom.setObjectId(UIUtilities.getObjectId());

                                    // Lessons start now and end three calendar months later;
                                    // Calendar.add clamps the day, so a start on 30 November ends
                                    // on 28 or 29 February.
                                    Calendar cal = Calendar.getInstance();
                                    classroom.setLessonsStartDate(cal.getTimeInMillis());
                                    cal.add(Calendar.MONTH,3);
                                    classroom.setLessonsEndDate(cal.getTimeInMillis());
                                    classroom.setZoomScale(1);
                                    ContentValues classroomValues = classroomDao.getValues(classroom, classroom.getObjectId());

                                    // The returned row id is what links the imported students to
                                    // this classroom.
                                    long classroomId = classroomDao.insertDirectly(classroomValues);
                                    ImportedStatus importedStatus = ImportRosterUtil.importClassroom(file,classroomId,studentDao,classStudentDao,configurationItemDao);
                                    if(importedStatus != null) {
                                        isImported = true;
                                        newStudents = importedStatus.getAdded();
                                        addedToClass = importedStatus.getUpdated();
                                    }
                                }catch (Exception ex){
                                    // Failures here, including in the insert or the roster import,
                                    // are only printed; isImported stays false, so the caller gets
                                    // a null status instead of onError.
                                    ex.printStackTrace();
                                }
                            }
                            // null tells the caller that nothing was imported
                            subscriber.onNext(isImported ? new ImportedStatus(newStudents, addedToClass) : null);
                            subscriber.onCompleted();

                        } catch (Exception e) {
                            // Only failures outside the inner try, such as in roster validation,
                            // reach onError.
                            Log.e(TAG, e.getMessage());
                            subscriber.onError(e);

                        }
                    }
                });

    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }


    private final class ImportClassroomSubscriber extends Subscriber<ImportedStatus> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);

        }

        @Override
        public void onNext(ImportedStatus importedStatus) {
            Log.i(TAG, "onNext: " + importedStatus);
            // The status is null when nothing was imported, so the callback must handle null.
            callback.update(importedStatus);
        }
    }

    @Override
    public void destroyed() {
        // Cancels the running import through the inherited unsubscribe, for use when the caller
        // goes away.
        unsubscribe();
    }
}
