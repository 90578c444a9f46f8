/*
 * Downloads the images of classrooms and then of students, one image per step, driven by
 * callbacks. init counts the pending images in both DAOs. start builds a presenter for the current
 * phase, reports progress and keeps the presenter's subscriber. update reacts to each result by
 * calling start again in the same phase, moving to the next phase, or ending the step through the
 * IDataService. The three counters are shared by these calls, so init must run before the first
 * start.
 */
package com.cytetec.app.domain.data.sync;

import android.util.Log;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.DownloadModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.download.DownloadImageClassroomPresenterImpl;
import com.cytetec.app.domain.presenter.network.download.DownloadImageStudentPresenterImpl;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

public class DownloadImagesService implements Presenter.Callback
{
    private final String TAG = DownloadImagesService.class.getSimpleName();
    @Inject
    Retrofit retrofit;

    @Inject
    ClassroomDao classroomDao;

    @Inject
    StudentDao studentDao;

    @Inject
    LastSyncDateDao lastSyncDateDao;

    /**
     * Phase index read by getPresenter: 0 selects classrooms, 1 selects students, and any higher
     * value makes getPresenter return null, which ends the step.
     */
    int currentOperation;
    /**
     * Total of pending images in both DAOs when init last ran; it is used only as the progress
     * total shown to the view.
     */
    int numberOperations;
    /**
     * Count of start calls since init, across both phases, so it keeps growing when the phase
     * changes.
     */
    int current;
    CompositeSubscription subscription;
    IDataServiceView view;
    Presenter presenter;

    IDataService service;

    public DownloadImagesService(IDataServiceView view, IDataService service)
    {
        // Injection must run first, because init and getPresenter read the DAO fields it fills.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        subscription = new CompositeSubscription();
        this.view = view;
        this.service = service;
    }

    public void init() {
        currentOperation = 0;
        current = 0;
        // For example, 4 pending classroom images and 6 pending student images give a total of 10.
        numberOperations = classroomDao.downloadCountImagesDirectly() +
                studentDao.downloadCountImagesDirectly();
    }

    public void reset() {
        init();
    }

    public void start()
    {
        // Incremented before the phase check, so the final call that ends the step is counted too.
        current++;
        presenter = getPresenter();

        // getPresenter returns null once currentOperation passes 1: both phases are done, so the
        // image download step ends.
        if (presenter == null)
        {
            service.complete(IDataService.COMPLETE_DOWNLOAD_IMAGES);
            return;
        }

        // Progress is reported only while current is below the total. With a total of 3, the calls
        // with current 1 and 2 are shown and the third is not. A total of 0 shows nothing.
        if (current < numberOperations)
        {
            view.currentOperation(current, numberOperations, IDataService.MODE_DOWNLOAD_IMAGES);
            Log.i("Counter Of", currentOperation+", "+presenter.getClass().getSimpleName() + ": " + current + " OF " + numberOperations);
        }
        if (presenter != null && presenter.getSubscriber() != null)
        {
            // Holding the subscriber in the composite lets destroy release it later.
            subscription.add(presenter.getSubscriber());
        }
    }

    public void destroy()
    {
        if (subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        // clear unsubscribes every held subscriber and removes it, and the counters are zeroed, so
        // getNumberOfComponent and getCurrent return 0 until init runs again.
        subscription.clear();
        currentOperation = 0;
        current = 0;
        numberOperations = 0;
    }

    public int getNumberOfComponent()
    {
        return numberOperations;
    }

    public int getCurrent()
    {
        return current;
    }

    @Override
    public void update(Object object)
    {
        // Any non-null object that is not a DownloadModel makes this cast throw
        // ClassCastException.
        DownloadModel response = (DownloadModel) object;
        if (null == response)
        {
            // A null result moves straight on to the next phase.
            nextComponent();
        }
        else if (null != response.getResponse() && response.getResponse().isErrorOccured())
        {
            // After a reported error only the view is told; nothing here calls start again, so the
            // sequence halts at this image.
            view.showError(new Exception(response.getResponse().getErrorMessages().toString()));
        }
        else if (response instanceof DownloadResponse)
        {
            DownloadResponse data = (DownloadResponse) response;
            // Status 3 fetches another image in the same phase, status 4 moves to the next phase,
            // and any other status ends the whole step at once. A DownloadModel of another type
            // matches no branch, and nothing happens.
            if (3 == data.getStatus())
            {
                start();
            }
            else if (4 == data.getStatus())
            {
                nextComponent();
            }
            else
            {
                service.complete(IDataService.COMPLETE_DOWNLOAD_IMAGES);
            }
        }
    }

    private void nextComponent()
    {
        // The phase index is advanced before start, so the next getPresenter call reads the new
        // phase.
        currentOperation++;
        start();
    }

    @Override
    public void showError(Throwable error)
    {
        view.showError(error);
    }

    @Override
    public void showLoading(boolean loading)
    {

    }

    /**
     * Asks the phase's DAO for the next object id. Only a non-zero id gets its URL looked up;
     * otherwise the presenter receives the initial URL and an id of 0. Each call creates a new
     * presenter, which gets the view's object id and this object as its callback.
     */
    private Presenter getPresenter()
    {
        Presenter presenter = null;
        String imageUrl = "";
        long objectId = 0;
        switch (currentOperation)
        {
            case 0:
                objectId = classroomDao.downloadImagesDirectly();
                if (objectId != 0)
                {
                    imageUrl = classroomDao.getImageURL(objectId);
                }
                presenter = new DownloadImageClassroomPresenterImpl(classroomDao, imageUrl, objectId,
                        view.getObjectId(), this);
                break;
            case 1:
                objectId = studentDao.downloadImagesDirectly();
                if (objectId != 0)
                {
                    imageUrl = studentDao.getImageURL(objectId);
                }
                presenter = new DownloadImageStudentPresenterImpl(studentDao, imageUrl, objectId,
                        view.getObjectId(), this);
                break;

        }
        return presenter;
    }

}
