/*
 * Turns a batch of local grade categories into one upload request. Each category whose class row
 * exists in tbl_classes becomes a GradeCategoryModel, and its tk id goes into the inherited ids
 * list. Any other category is reported as deleted, stamped with the current time, alongside the
 * rows the dao itself reports as deleted. When nothing is left to send, the callback is answered
 * at once; otherwise a presenter is built with the payload and the callback.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.grade.GradeCategoriesUpload;
import com.cytetec.app.domain.model.network.grade.GradeCategoryModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadGradeCategoriesPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update grade categories
 * Separate them into grade categories which is updatable or deletable
 */
public class UploadGradeCategoriesServiceSubscriber extends ServiceSubscriber<GradeCategory> {

    public UploadGradeCategoriesServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<GradeCategory> gradeCategories) {
        // ids and deleted are created fresh on each call, so they only describe the categories of
        // this batch.
        ids = new ArrayList<>();
        List<GradeCategoryModel> gradableItemModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (GradeCategory gradeCategory : gradeCategories) {
            // filter grade category which own class has not sync yet
            if (dao.isExistDirectlyByTable("tbl_classes", gradeCategory.getClassid())) {
                ids.add(gradeCategory.getTkId());
                gradableItemModels.add(new GradeCategoryModel(gradeCategory));
            } else {
                deleted.add(new DeletedModel(gradeCategory.getTkId(), DateUtil.now()));
            }
        }
        // Example: three categories, one of them in an absent class, plus two dao-deleted rows
        // give two models and three deleted entries.
        deleted.addAll(dao.deleted());
        GradeCategoriesUpload upload = new GradeCategoriesUpload(view.getObjectId(), gradableItemModels);
        upload.setDeletedGradeCategories(deleted);

        // With neither a model nor a deletion to send, the callback gets an UploadResponse
        // directly and no presenter is created.
        if (gradableItemModels.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadGradeCategoriesPresenterImpl(retrofit, upload, callback);
        }
    }
}
