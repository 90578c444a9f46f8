/*
 * Uploads pending images, first for classrooms and then for students, one batch at a time, driven
 * by callbacks. init counts the pending images. upload picks the DAO and subscriber for the
 * current phase, subscribes to that DAO's pending images and tracks progress. update either marks
 * a finished batch as uploaded and calls upload again, or moves to the next phase, or tells the
 * IDataService that the step is complete. The daos list and the phase index currentOperation are
 * shared by these calls and must stay aligned with the cases in getSubscriber.
 */
package com.cytetec.app.domain.data.sync;

import android.content.SharedPreferences;
import android.util.Log;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.data.sync.subscriber.ServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadClassroomImageServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.UploadStudentImageServiceSubscriber;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ImageBaseDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.image.UploadImageClassroomResponse;
import com.cytetec.app.domain.model.network.image.UploadImageResponse;
import com.cytetec.app.domain.model.network.image.UploadImageStudentResponse;
import com.cytetec.app.domain.presenter.database.base.SchedulerProvider;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UploadImagesService implements Presenter.Callback
{
    private final String TAG = UploadService.class.getSimpleName();

    @Inject
    Retrofit retrofit;

    @Inject
    ClassroomDao classroomDao;

    @Inject
    StudentDao studentDao;

    @Inject
    SharedPreferences preferences;

    CompositeSubscription subscription;
    IDataServiceView view;
    /**
     * Phase order is fixed by the constructor: index 0 holds the classroom DAO, index 1 the
     * student DAO.
     */
    List<ImageBaseDao> daos;

    /**
     * Index into daos and getSubscriber; it advances only from update, and only while a next DAO
     * exists.
     */
    int currentOperation;
    int numberOperations;
    /**
     * Count of upload calls since init, across both phases, used for progress only.
     */
    int current;
    ImageBaseDao dao;
    /**
     * Subscriber of the batch now running; update reads its ids to know which records were
     * uploaded.
     */
    ServiceSubscriber subscriber;

    IDataService service;

    public UploadImagesService(IDataServiceView view, IDataService service)
    {
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        subscription = new CompositeSubscription();
        this.view = view;
        this.service = service;
        daos = new ArrayList<>();
        // These adds must come after inject, or the list would hold the fields' null defaults.
        daos.add(classroomDao);
        daos.add(studentDao);
    }

    public void init()
    {
        currentOperation = 0;
        current = 0;
        numberOperations = classroomDao.uploadedCountImages() + studentDao.uploadedCountImages();
    }

    public void reset()
    {
        init();
    }

    public void upload()
    {
        // Reading from daos by index throws if currentOperation ever reaches the list size; update
        // increments it only while currentOperation + 1 is below the size.
        dao = daos.get(currentOperation);

        current++;
        // As in the download service, the call whose count equals the total is not reported. With
        // a total of 2, only current 1 is shown.
        if (current < numberOperations)
        {
            view.currentOperation(current, numberOperations, IDataService.MODE_UPLOAD_IMAGES);
        }

        subscriber = getSubscriber();

        dao.uploadedImages()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .throttleFirst(100, TimeUnit.DAYS)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                })
                .subscribe(subscriber);

        // Keeps the subscriber so destroy can release it.
        subscription.add(subscriber);
    }

    public void destroy()
    {
        if (subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        subscription.clear();
        currentOperation = 0;
        current = 0;
        numberOperations = 0;
    }

    public int getNumberOfComponent()
    {
        // Returns the number of phases, which is always 2, not the image count that init stores.
        return daos.size();
    }

    @Override
    public void update(Object response)
    {
        if (response instanceof UploadImageResponse)
        {
            UploadImageResponse image = (UploadImageResponse) response;
            if (image.getUploadResponse().isErrorOccured()) {
                view.showError(new Exception(image.getUploadResponse().getErrorMessages().toString()));
            } else {
                // Copies the subscriber's ids into strings. For example, ids 7 and 9 become "7"
                // and "9".
                String[] listIds = new String[subscriber.getIds().size()];
                for (int i=0;i<listIds.length;i++) {
                    listIds[i] = subscriber.getIds().get(i)+"";
                }

                // The response subtype, not the phase index, decides which DAO records the
                // success.
                if (response instanceof UploadImageStudentResponse) {
                    studentDao.uploadedImageSuccess(image.getImageUrl(), listIds);
                } else if (response instanceof UploadImageClassroomResponse) {
                    classroomDao.uploadedImageSuccess(image.getImageUrl(), listIds);
                }

                // After a successful batch, the same phase runs again to pick up the next images.
                upload();
            }
        }
        else if (response instanceof UploadResponse)
        {
            Log.i(TAG, "onCompleted: " + subscriber);
            UploadResponse result = (UploadResponse) response;
            // Moves on to the next DAO unless the result is finished or the student phase,
            // the last one, has ended.
            if (currentOperation + 1 < daos.size() && !result.isFinish())
            {
                currentOperation++;
                upload();
            }
            else
            {
                service.complete(IDataService.COMPLETE_UPLOAD_IMAGES);
                Log.i(TAG, "onDone: " + subscriber);
                Log.i(TAG, "destroy: ");
            }
        }
    }

    public void start()
    {
        upload();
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

    public int getCurrentOperation() {
        return this.currentOperation;
    }

    /**
     * Returns the classroom or student subscriber for phases 0 and 1. Each receives retrofit, the
     * view and this callback, and any other phase gets null.
     */
    private ServiceSubscriber getSubscriber()
    {
        switch (currentOperation)
        {
            case 0:
                return new UploadClassroomImageServiceSubscriber(classroomDao, retrofit, view, this);
            case 1:
                return new UploadStudentImageServiceSubscriber(studentDao, retrofit, view, this);
        }
        return null;
    }
}
