/*
 * Builds one upload request for a batch of local grades. A grade is uploaded only when both its
 * student row in tbl_students and its gradable item row in tbl_gradable_item exist. Otherwise the
 * grade is sent as deleted, with the current time. Those entries join the dao's own deleted rows
 * on the payload, and an empty result finishes through the callback without building a presenter.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.grade.GradeModel;
import com.cytetec.app.domain.model.network.grade.GradesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadGradesPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update grades
 * Separate them into grades which is updatable or deletable
 */
public class UploadGradesServiceSubscriber extends ServiceSubscriber<Grade> {
    public UploadGradesServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<Grade> grades) {
        ids = new ArrayList<>();
        List<GradeModel> gradeModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (Grade grade : grades) {
            // filter grade which own student and gradable item who have not sync yet
            if (dao.isExistDirectlyByTable("tbl_students", grade.getStudentId()) && dao.isExistDirectlyByTable("tbl_gradable_item", grade.getGradableItemId())) {
                ids.add(grade.getTkId());
                gradeModels.add(new GradeModel(grade));
            } else {
                deleted.add(new DeletedModel(grade.getTkId(), DateUtil.now()));
            }
        }
        // Orphaned grades are added first, so they come before the dao's rows in the deleted list.
        deleted.addAll(dao.deleted());
        GradesUpload upload = new GradesUpload(view.getObjectId(), gradeModels);
        upload.setDeletedGrades(deleted);
        if (gradeModels.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadGradesPresenterImpl(retrofit, upload, callback);
        }
    }
}
