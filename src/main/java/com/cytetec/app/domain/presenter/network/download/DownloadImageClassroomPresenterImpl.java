/*
 * Downloads a classroom image from an absolute URL, shrinks it and stores it against a local
 * classroom row. The constructor decodes the URL, builds its own OkHttp client and a Retrofit
 * rooted at that URL's base, reads the row's tkId from ClassroomDao and starts the request.
 * buildUseCaseObservable requests the URL's path. The subscriber writes the photo through
 * ClassroomDao.downloadImageSuccess and reports DownloadResponse codes to the Callback. An id of 0
 * skips the network.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;
import com.cytetec.app.domain.utill.CustomLogger;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

public class DownloadImageClassroomPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DownloadImageClassroomPresenterImpl.class.getSimpleName();

    Controller.ImageController controller;
    Callback callback;
    String url;
    long id;
    ClassroomDao classroomDao;
    String tkId;
    String objectId;

    public DownloadImageClassroomPresenterImpl(ClassroomDao classroomDao, String url, long id, String objectId, Callback callback) {
        // With an id of 0 the constructor reports DownloadResponse code 4 at once: no client is
        // built, no fields are set and nothing is executed.
        if (id != 0L) {

            CustomLogger logger = CustomLogger.getLogger();

            // If decoding throws, the exception is only printed and the url field stays null,
            // which buildUseCaseObservable then passes to Utils.getPath.
            try {
                this.url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Body-level logging goes through CustomLogger when isCanLog returns true, and
            // otherwise through the interceptor's default logger.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            if (logger.isCanLog()) {
                loggingInterceptor = new HttpLoggingInterceptor(logger);
            }
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            HttpLoggingInterceptor headersInterceptor = new HttpLoggingInterceptor();

            if (logger.isCanLog()) {
                headersInterceptor = new HttpLoggingInterceptor(logger);
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(headersInterceptor)
                    .build();

            Retrofit retrofitRate = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(Utils.getBaseUrl(url))
                    .client(client)
                    .build();
            controller = retrofitRate.create(Controller.ImageController.class);
            this.callback = callback;
            this.id = id;
            this.classroomDao = classroomDao;
            this.objectId = objectId;
            // tkId is looked up before execute so that onNext can stamp it on the classroom and
            // pass it to the DAO.
            this.tkId = classroomDao.getTkId(id);
            execute(new DownloadImageClassroomSubscriber());
        } else {
            callback.update(new DownloadResponse(4));
        }
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.download(Utils.getPath(url));
    }

    private final class DownloadImageClassroomSubscriber extends Subscriber<ResponseBody> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);
        }

        @Override
        public void onNext(ResponseBody response) {
            Log.i(TAG, "onNext: " + response);
            // A null body reports code 4, the same code as a zero id.
            if (response != null) {
                try {
                    Log.i(TAG, "" + response.byteStream().available());
                    Classroom classroom = new Classroom();
                    // The whole body is read into memory, then passed through
                    // Utils.resizeAndCompressImageBeforeSend before it is stored as the photo.
                    byte[] responseBytes = response.bytes();
                    responseBytes = response != null ? Utils.resizeAndCompressImageBeforeSend(responseBytes) : responseBytes;
                    classroom.setPhoto(responseBytes);
                    classroom.setImageUrl(url);
                    classroom.setId(id);
                    classroom.setTkID(tkId);
                    // The classroom object carries only the image fields, id and tkId, with the
                    // image sync date taken from DateUtil.now() when the body arrives.
                    // downloadImageSuccess receives it together with tkId and objectId, and code 3
                    // follows.
                    classroom.setImageLastSyncDate(DateUtil.now());
                    classroomDao.downloadImageSuccess(classroom, tkId, objectId);
                    callback.update(new DownloadResponse(3));
                } catch (IOException e) {
                    callback.showError(e);
                    e.printStackTrace();
                }
            } else {
                callback.update(new DownloadResponse(4));
            }
        }
    }
}
