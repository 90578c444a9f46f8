/*
 * Builds the configuration upload for the view's current object. Each configuration item is
 * wrapped in a network model, its local id is kept in ids, and the DAO's list of deleted
 * configurations is attached to the payload. The payload goes to a presenter unless both lists are
 * empty.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.configuration.ConfigurationModel;
import com.cytetec.app.domain.model.network.configuration.ConfigurationsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadConfigurationsPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadConfigurationServiceSubscriber
        extends ServiceSubscriber<ConfigurationItem>
{

    public UploadConfigurationServiceSubscriber(BaseDao dao, Retrofit retrofit,
                                                IDataServiceView view,
                                                Presenter.Callback callback)
    {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<ConfigurationItem> uploadedConfigurations)
    {
        ids = new ArrayList<>();
        List<ConfigurationModel> newConfigurationModels = new ArrayList<>();

        for (ConfigurationItem ConfigurationItem : uploadedConfigurations)
        {
            ids.add(ConfigurationItem.getId());

            newConfigurationModels.add(new ConfigurationModel(ConfigurationItem));
        }

        // deleted is reassigned to the DAO's list, so getDeleted afterwards reflects just this
        // call.
        deleted = dao.deleted();
        ConfigurationsUpload ConfigurationsUpload = new
                ConfigurationsUpload(
                view.getObjectId(),
                newConfigurationModels);
        ConfigurationsUpload.setDeletedConfigurations(deleted);

        // Empty models and empty deletions skip the network and report success directly. A payload
        // carrying only deletions is still uploaded through the presenter, which is kept so
        // onCompleted can destroy it.
        if (newConfigurationModels.isEmpty() && deleted.isEmpty())
        {
            callback.update(new UploadResponse(true, false));
        } else
        {
            presenter = new UploadConfigurationsPresenterImpl(retrofit, ConfigurationsUpload, callback);
        }
    }
}
