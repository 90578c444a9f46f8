/*
 * Deletes images during the sync's delete step, working through one DAO at a time, classrooms
 * first and then students. delete() subscribes a DeleteImagesServiceSubscriber to the current
 * DAO's deletedImages() stream, running on the io scheduler and observed on the ui scheduler, and
 * the subscriber reports back through update(). A Response with no error marks the collected ids
 * as deleted and queries the same DAO again. A DeleteResponse either advances to the next DAO or,
 * after the last one or when it reports finish, tells the IDataService the step is complete and
 * resets.
 */
package com.cytetec.app.domain.data.sync;

import android.util.Log;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.data.sync.subscriber.DeleteImagesServiceSubscriber;
import com.cytetec.app.domain.data.sync.subscriber.ServiceSubscriber;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ImageBaseDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.model.DeleteResponse;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.presenter.database.base.SchedulerProvider;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DeleteImagesService implements Presenter.Callback {
    /**
     * The tag uses UploadService's class name, so these log lines appear under that tag.
     */
    private final String TAG = UploadService.class.getSimpleName();
    // Index into daos: 0 classrooms, 1 students
    int currentOperation;
    /**
     * Holds exactly two entries, in the order added in the constructor; currentOperation indexes
     * it.
     */
    List<ImageBaseDao> daos;
    IDataServiceView view;
    @Inject
    Retrofit retrofit;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    CompositeSubscription subscription;
    ServiceSubscriber subscriber;
    /**
     * The DAO of the pass in flight; update() and getSubscriber() read it together with
     * subscriber, so both must stay set until that pass reports back.
     */
    ImageBaseDao dao;
    IDataService service;
    public DeleteImagesService(IDataServiceView view, IDataService service) {
        // Injection must come first: classroomDao and studentDao are null until it runs, and the
        // list below would otherwise hold nulls.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        subscription = new CompositeSubscription();
        this.view = view;
        this.service = service;
        this.daos = new ArrayList<>();
        this.daos.add(classroomDao);
        this.daos.add(studentDao);
        this.currentOperation = 0;
    }

    public void reset(){
        this.currentOperation = 0;
    }


    public void delete(){
        // dao must be set before getSubscriber(), which builds the subscriber from this field.
        dao = daos.get(currentOperation);
        // Tells the view which DAO index is in progress within the delete step.
        view.currentOperation(currentOperation, IDataService.MODE_DELETE_IMAGES);
        subscriber = getSubscriber();
        dao.deletedImages().subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                view.showError(e);
            }
        }).subscribe(subscriber);
        // Added to the composite so that destroy() can unsubscribe it.
        subscription.add(subscriber);
    }

    public void destroy(){
        if(subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        // clear() unsubscribes every added subscriber and leaves the composite reusable, so a
        // later start() can subscribe again; currentOperation returns to 0.
        subscription.clear();
        currentOperation = 0;
    }
    public int getNumberOfComponent(){
        // Always 2; DataService adds this to its progress total.
        return daos.size();
    }

    @Override
    public void update(Object object) {
        if(object instanceof Response){
            Response response = (Response) object;
            if(response.isErrorOccured()){
                // On error the chain stops here: neither delete() nor complete() is called.
                view.showError(new Exception(response.getErrorMessages().toString()));
            }else{
                // Subscriber ids such as [7, 12] become {"7", "12"} for deletedImagesSuccess;
                // delete() then queries the same DAO, because currentOperation is unchanged.
                String[] ids = new String[subscriber.getIds().size()];
                for(int index = 0; index < ids.length; index++){
                    ids[index] = String.valueOf(subscriber.getIds().get(index));
                }
                dao.deletedImagesSuccess(ids);
                delete();
            }
        }else{
            if(object instanceof DeleteResponse){
                Log.i(TAG, "onCompleted: "+subscriber);
                DeleteResponse response = (DeleteResponse) object;
                // With two DAOs: at index 0 with isFinish() false, progress rises and index 1
                // runs; at index 1, or whenever isFinish() is true, control goes to the completion
                // branch.
                if(currentOperation < daos.size() - 1 && !response.isFinish() ){
                    view.increaseProgress();
                    currentOperation++;
                    delete();
                }else{
                    // finish
                    service.complete(IDataService.COMPLETE_DELETE_IMAGES);
                    Log.i(TAG, "onDone: "+subscriber);
                    // Runs after complete(), whose handler in DataService also calls destroy() on
                    // this service.
                    destroy();
                    Log.i(TAG, "destroy: ");
                }
            }
        }

    }

    public void start() {
        delete();
    }

    @Override
    public void showError(Throwable error) {
        view.showError(error);
    }

    public int getCurrentOperation() {
        return currentOperation;
    }


    private ServiceSubscriber getSubscriber(){
        // Index 0 marks the subscriber as non-student (classrooms) and index 1 as student; any
        // other index leaves the flag at its default.
        DeleteImagesServiceSubscriber subscriber = new DeleteImagesServiceSubscriber(dao, retrofit, view, this);
        switch (currentOperation){
            case 0:
                subscriber.setStudentEntity(false);
                break;
            case 1:
                subscriber.setStudentEntity(true);
                break;
        }
        return subscriber;
    }

    @Override
    public void showLoading(boolean reset) {

    }
}
