/*
 * Shared base for the sync subscribers. RxJava 1 delivers a list of local rows to a subclass's
 * onNext, which rebuilds ids (and in most subclasses deleted). It then either answers the callback
 * directly or creates a presenter from a payload and the callback. The fields carry that state
 * from onNext to onCompleted and to callers of getIds and getDeleted. onError sends any stream
 * failure to the view.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import android.util.Log;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Subscriber;

public abstract class ServiceSubscriber<T> extends Subscriber<List<T>>
{
    protected final String TAG = getClass().getSimpleName();

    protected BaseDao dao;
    protected Presenter presenter;
    protected Retrofit retrofit;
    protected IDataServiceView view;
    protected Presenter.Callback callback;
    protected Subscriber subscriber;
    protected List<Object> ids;
    protected List<DeletedModel> deleted;

    public ServiceSubscriber(final BaseDao dao, final Retrofit retrofit, IDataServiceView view,
                             Presenter.Callback callback)
    {
        this.dao = dao;
        this.retrofit = retrofit;
        this.view = view;
        this.callback = callback;
        this.subscriber = this;
        ids = new ArrayList<>();
    }

    public List<Object> getIds() { return ids; }

    public List<DeletedModel> getDeleted() { return deleted; }

    @Override
    public void onCompleted()
    {
        if (subscriber.isUnsubscribed())
        {
            subscriber.unsubscribe();
        }
        if (presenter != null)
        {
            presenter.destroyed();
        }
        Log.i(TAG, "onCompleted: ");

    }

    /**
     * Returns false as soon as any argument is null or empty, so one missing reference rejects a
     * whole record. Called with no arguments, it returns true.
     */
    protected boolean validate(String... params)
    {
        for (String id : params)
        {
            if (id == null || id.isEmpty())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onError(Throwable e) { view.showError(e); }

}
