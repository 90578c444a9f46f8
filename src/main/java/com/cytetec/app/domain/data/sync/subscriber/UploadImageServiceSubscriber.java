/*
 * Subscriber for image data that keeps separate student and classroom daos, with the student dao
 * also serving as the inherited base dao. Its onNext resets the inherited ids list and creates an
 * ImageUpload object for each received item.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.model.network.image.ImageData;
import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadImageServiceSubscriber extends ServiceSubscriber<ImageData> {
    StudentDao studentDao;
    ClassroomDao classroomDao;
    
    /**
     * studentDao is passed up as the base dao and is also kept here with its specific type;
     * classroomDao is held only by this class.
     */
    public UploadImageServiceSubscriber(StudentDao studentDao, ClassroomDao classroomDao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(studentDao, retrofit, view, callback);
        this.studentDao = studentDao;
        this.classroomDao = classroomDao;
    }

    @Override
    public void onNext(List<ImageData> imageData) {
        ids = new ArrayList<>();
        List<ImageUpload> deleteImages = new ArrayList<>();

        for (ImageData image : imageData) {
            ImageUpload imageUpload = new ImageUpload();
        }
    }
}
