/*
 * Builds the gradable-item upload. Only items whose grade category passes a table existence check
 * are sent. The others are reported as deleted, along with the DAO's tracked deletions. Unlike the
 * other subscribers here, ids gets each sent item's tk id rather than a local id.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.grade.GradableItemModel;
import com.cytetec.app.domain.model.network.grade.GradableItemsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadGradableItemsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadGradableItemsServiceSubscriber extends ServiceSubscriber<GradableItem>
{
    public UploadGradableItemsServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                                IDataServiceView view,
                                                Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<GradableItem> newLocalGradableItems)
    {
        //gradableItems whose grade category no longer exists are sent as deleted
        ids = new ArrayList<>();
        List<GradableItemModel> newGradableItemModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (GradableItem gradableItem : newLocalGradableItems)
        {
            // For each item, dao.isExistDirectlyByTable is asked about the named table and the
            // item's grade category id. A false result moves the item's tk id into deleted,
            // stamped with DateUtil.now().
            if (dao.isExistDirectlyByTable("tbl_grade_category", gradableItem.getGradeCategoryId()))
            {
                ids.add(gradableItem.getTkId());
                newGradableItemModels.add(new GradableItemModel(gradableItem));
            } else
            {
                deleted.add(new DeletedModel(gradableItem.getTkId(), DateUtil.now()));
            }
        }

        // Appended after the per-item deletions, so one list carries both kinds into the payload.
        deleted.addAll(dao.deleted());
        GradableItemsUpload gradableItemsUpload = new
                GradableItemsUpload(
                view.getObjectId(),
                newGradableItemModels);
        gradableItemsUpload.setDeletedGradableItems(deleted);

        // Skips the request only when no item passed and nothing was deleted. Items dropped for a
        // missing category are enough on their own to trigger an upload.
        if (newGradableItemModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadGradableItemsPresenterImpl(retrofit, gradableItemsUpload, callback);
        }
    }
}
