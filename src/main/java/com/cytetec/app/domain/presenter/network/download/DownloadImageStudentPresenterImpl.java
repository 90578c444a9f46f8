/*
 * Downloads a student's image from an absolute URL, resizes it and saves it to the local student
 * row. The constructor decodes the URL, builds a dedicated Retrofit whose base comes from that
 * URL, fetches tkId from StudentDao and starts the request with the path as argument. The
 * subscriber stores the result through StudentDao.downloadImageSuccess and reports to the
 * Callback.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;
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

public class DownloadImageStudentPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DownloadImageStudentPresenterImpl.class.getSimpleName();

    Controller.ImageController controller;
    Callback callback;
    String url;
    long id;
    StudentDao studentDao;
    String tkId;
    String objectId;

    public DownloadImageStudentPresenterImpl(StudentDao studentDao, String url, long id, String objectId, Callback callback) {
        // With an id of 0 the callback receives DownloadResponse code 2 immediately, and no
        // request is made.
        if (id != 0L) {
            try {
                // A decoding failure is only printed, and the url field is then left null for
                // buildUseCaseObservable and for the stored image URL.
                this.url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The interceptor logs at BODY level through its default logger, with no condition
            // deciding whether to log.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

            Retrofit retrofitRate = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(Utils.getBaseUrl(url))
                    .client(client)
                    .build();
            controller = retrofitRate.create(Controller.ImageController.class);
            this.callback = callback;
            this.id = id;
            this.studentDao = studentDao;
            this.objectId = objectId;
            // Read before execute so the subscriber can pass the same tkId to the DAO.
            this.tkId = studentDao.getTkId(id);
            execute(new DownloadImageStudentSubscriber());
        } else {
            callback.update(new DownloadResponse(2));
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

    private final class DownloadImageStudentSubscriber extends Subscriber<ResponseBody> {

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
            if (response != null) {
                try {
                    Student student = new Student();
                    student.setImageUrl(url);
                    student.setId(id);
                    student.setTkID(tkId);
                    // The image sync date comes from DateUtil.now() when the body arrives, not
                    // from anything in the response.
                    student.setImageLastSyncDate(DateUtil.now());

                    // The body is read fully, then Utils.resizeAndCompressImageBeforeSend shrinks
                    // it before it is stored as the photo. On success the callback gets code 3.
                    byte[] responseBytes = response.bytes();
                    responseBytes = response != null ? Utils.resizeAndCompressImageBeforeSend(responseBytes) : responseBytes;
                    student.setPhoto(responseBytes);
                    studentDao.downloadImageSuccess(student, tkId, objectId);
                    callback.update(new DownloadResponse(3));
                } catch (IOException e) {
                    callback.showError(e);
                    e.printStackTrace();
                }

            } else {
                // A null body reports code 2, matching the zero-id case.
                callback.update(new DownloadResponse(2));
            }
        }
    }
}
