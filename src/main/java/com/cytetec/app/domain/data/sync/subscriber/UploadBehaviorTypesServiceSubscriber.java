/*
 * Builds the behavior-type upload for the view's current object. Each local type becomes a network
 * model, with its local id stored in ids. The DAO's pending deletions are attached to the payload
 * as its deleted list.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.behavior.BehaviorTypeModel;
import com.cytetec.app.domain.model.network.behavior.BehaviorTypesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadBehaviorTypesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadBehaviorTypesServiceSubscriber
        extends ServiceSubscriber<BehaviorType>
{

    public UploadBehaviorTypesServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                                IDataServiceView view,
                                                Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<BehaviorType> uploadedBehaviorTypes)
    {
        ids = new ArrayList<>();
        List<BehaviorTypeModel> newBehaviorTypeModels = new ArrayList<>();

        for (BehaviorType behaviorType : uploadedBehaviorTypes)
        {
            ids.add(behaviorType.getId());

            newBehaviorTypeModels.add(new BehaviorTypeModel(behaviorType));
        }

        // Overwrites deleted with the DAO's list, so after onNext getDeleted returns exactly the
        // list set on this payload.
        deleted = dao.deleted();
        BehaviorTypesUpload behaviorTypesUpload = new
                BehaviorTypesUpload(
                view.getObjectId(),
                newBehaviorTypeModels);
        behaviorTypesUpload.setDeletedBehaviorTypes(deleted);

        // With no new types and no deletions, nothing is sent and the callback receives a success
        // response directly. Otherwise the payload and callback go to a new presenter, held in the
        // presenter field so onCompleted can destroy it.
        if (newBehaviorTypeModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadBehaviorTypesPresenterImpl(retrofit, behaviorTypesUpload, callback);
        }
    }
}
