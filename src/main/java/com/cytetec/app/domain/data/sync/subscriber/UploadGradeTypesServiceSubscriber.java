/*
 * Builds the upload request for a batch of local grade types. Unlike the category and grade
 * subscribers, it applies no parent check: every grade type becomes a GradeTypeModel, and its tk
 * id is recorded in the inherited ids list. The dao's deleted rows are read into the inherited
 * deleted field and count when deciding whether there is anything to send.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.grade.GradeTypeModel;
import com.cytetec.app.domain.model.network.grade.GradeTypesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadGradeTypesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update grade types
 */
public class UploadGradeTypesServiceSubscriber extends ServiceSubscriber<GradeType> {

    public UploadGradeTypesServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<GradeType> gradeTypes) {
        ids = new ArrayList<>();
        List<GradeTypeModel> gradableItemModels = new ArrayList<>();

        for (GradeType gradeType : gradeTypes) {
                ids.add(gradeType.getTkId());
                gradableItemModels.add(new GradeTypeModel(gradeType));
        }
        // Replaces the field rather than appending, since no orphaned types are gathered
        // beforehand in this method.
        deleted = dao.deleted();
        GradeTypesUpload upload = new GradeTypesUpload(view.getObjectId(), gradableItemModels);

        // Only an empty batch with no dao deletions short-circuits to the callback.
        if (gradableItemModels.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadGradeTypesPresenterImpl(retrofit, upload, callback);
        }
    }
}
