/*
 * Imports a file into an existing classroom, either as a student roster or as a grade template,
 * and reports counts to a callback. The constructor stores its inputs and starts the inherited use
 * case at once with an inner subscriber. The observable tries roster validation first and passes
 * roster files to ImportRosterUtil. Only if that check fails does it test for a grade template,
 * where each row's category and gradable item are inserted or updated by looking up existing ids.
 * The result, or null when nothing was imported, goes to the callback through the subscriber.
 */
package com.cytetec.app.domain.presenter.importer.files;

import android.content.ContentValues;
import android.util.Log;

import com.cytetec.app.domain.backup.csv.GradeTemplateImporterExporter;
import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.backup.model.GradeTemplateExportModel;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.ImportRosterUtil;
import com.cytetec.app.domain.utill.UIUtilities;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class ImportFilePresenterImpl extends UseCase implements Presenter {

    private static final String TAG = ImportFilePresenterImpl.class.getSimpleName();
    private ClassStudentDao classStudentDao;
    private StudentDao studentDao;
    private GradeCategoryDao gradeCategoryDao;
    private GradableItemDao gradableItemDao;
    private ConfigurationItemDao configurationItemDao;
    private Callback callback;
    private File file;
    /**
     * classroomId is the local row id used for roster links; classroomTkId is the string id
     * stamped on template categories.
     */
    private long classroomId;
    private String classroomTkId;

    public ImportFilePresenterImpl(long classroomId,String classroomTkId, File file, final Callback callback, StudentDao studentDao, ClassStudentDao classStudentDao, GradeCategoryDao gradeCategoryDao, GradableItemDao gradableItemDao, ConfigurationItemDao configurationItemDao) {
        this.classroomId = classroomId;
        this.classroomTkId = classroomTkId;
        this.callback = callback;
        this.studentDao = studentDao;
        this.classStudentDao = classStudentDao;
        this.configurationItemDao = configurationItemDao;
        this.gradableItemDao = gradableItemDao;
        this.gradeCategoryDao = gradeCategoryDao;
        this.file = file;
        // All fields are set before execute because the observable reads them.
        execute(new ImportFileSubscriber());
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
                            if (isValidated) {
                                // Rosters go into the classroom given by classroomId rather than
                                // into a new one.
                                ImportedStatus importedStatus = ImportRosterUtil.importClassroom(file, classroomId, studentDao, classStudentDao, configurationItemDao);
                                if (importedStatus != null) {
                                    newStudents = importedStatus.getAdded();
                                    addedToClass = importedStatus.getUpdated();
                                    isImported = true;
                                }
                            } else if (GradeTemplateImporterExporter.getCurrentInstance().isValidate(file)) {
                                // These count categories and items together, so each row adds two;
                                // a three-row template whose categories and items are all new
                                // gives added 6 and updated 0.
                                int added = 0, updated = 0;
                                for (GradeTemplateExportModel templateExportModel : GradeTemplateImporterExporter.getCurrentInstance().read(file)) {
                                    GradeCategory gradeCategory = templateExportModel.getCategory();
                                    // The category is stamped with this classroom's string id
                                    // before it is looked up and saved.
                                    gradeCategory.setClassid(classroomTkId);

                                    GradableItem gradableItem = templateExportModel.getItem();

                                    Log.d(TAG,"gradeCategoryDao " + gradeCategoryDao.toString());
                                    Log.d(TAG,"category " + gradeCategory.toString());
                                    Log.d(TAG,"classroomTkId " + classroomTkId.toString());

                                    // A null id means no matching category exists yet for this
                                    // classroom.
                                    String itemCategoryId = gradeCategoryDao.getCategoryId(gradeCategory,classroomTkId);
                                    ContentValues gradeCategoryValues = gradeCategoryDao.getValues(gradeCategory, UIUtilities.getObjectId());
                                    if(itemCategoryId == null) {
                                        // A new category gets a fresh UUID as its id, and its
                                        // values are rebuilt so the insert carries that id.
                                        itemCategoryId = GenerationUUID.generate();
                                        gradeCategory.setTkId(itemCategoryId);
                                        gradeCategoryValues = gradeCategoryDao.getValues(gradeCategory, UIUtilities.getObjectId());
                                        gradeCategoryDao.addDirectly(gradeCategoryValues);
                                        added++;
                                    } else {
                                        // An existing category is overwritten with the template's
                                        // values under the id found.
                                        gradeCategoryDao.updateDirectly(gradeCategoryValues,itemCategoryId);
                                        updated++;
                                    }
                                    // The item is linked to the category id, found or new, before
                                    // its own lookup.
                                    gradableItem.setGradeCategoryId(itemCategoryId);
                                    String gradeItemId = gradableItemDao.getItemId(gradableItem);
                                    ContentValues gradableItemValues = gradableItemDao.getValues(gradableItem, UIUtilities.getObjectId());
                                    if(gradeItemId == null) {
                                        gradeCategory.setTkId(GenerationUUID.generate());
                                        gradableItemValues = gradableItemDao.getValues(gradableItem, UIUtilities.getObjectId());
                                        gradableItemDao.addDirectly(gradableItemValues);
                                        added++;
                                    } else {
                                        gradableItemDao.updateDirectly(gradableItemValues,gradeItemId);
                                        updated++;
                                    }
                                    // Set per row, so a template with no rows reports null, just
                                    // like an unrecognised file.
                                    isImported = true;
                                }
                                // The template counts are reported in the same fields used for the
                                // student counts; the status says they are a template's.
                                newStudents = added;
                                addedToClass = updated;
                            }
                            // null tells the caller that nothing was imported
                            subscriber.onNext(isImported ? new ImportedStatus(newStudents, addedToClass, !isValidated) : null);
                            subscriber.onCompleted();

                        } catch (Exception e) {
                            // Unlike the roster-only presenter, nothing here catches inner
                            // failures, so any exception during validation, roster import or
                            // template import reaches onError.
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


    private final class ImportFileSubscriber extends Subscriber<ImportedStatus> {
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
            // Passes the status straight on, including null.
            callback.update(importedStatus);
        }
    }

    @Override
    public void destroyed() {
        // Cancels the running import through the inherited unsubscribe.
        unsubscribe();
    }
}
