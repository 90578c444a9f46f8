/*
 * Uploads the picture of one student per call. Only the first student of the received list is
 * used, and its local id goes into ids. Its image is encoded as a base64 PNG into an ImageUpload,
 * tagged with the teacher's object id, the student's tk id, entity type Student and the image's
 * modification date. A null or empty list gets an immediate UploadResponse instead of a presenter.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadImageStudentPresenterImpl;
import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class UploadStudentImageServiceSubscriber extends ServiceSubscriber<Student> {
    StudentDao studentDao;

    public UploadStudentImageServiceSubscriber(StudentDao studentDao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(studentDao, retrofit, view, callback);
        this.studentDao = studentDao;
    }

    @Override
    public void onNext(List<Student> students) {
        ids = new ArrayList<>();
        ImageUpload studentImage = null;
        // Guards against both null and empty input; any students after index 0 are ignored.
        if (students != null && students.size() != 0) {

            Student student = students.get(0);
            ids.add(student.getId());

            studentImage = new ImageUpload();
            studentImage.setBase64Representation(Utils.encodeTobase64PNG(student.getImage()));
            studentImage.setCurrentTeacherId(view.getObjectId());
            studentImage.setEntityId(student.getTkID());
            studentImage.setEntityType("Student");
            studentImage.setImageExtension("png");
            studentImage.setLastModifiedDate(BaseModel.parseDate(student.getImageLastModifiedDate()));

        }
        if (studentImage != null) {
            presenter = new UploadImageStudentPresenterImpl(retrofit, studentImage, callback);
        } else {
            // The second flag is true here, while the other subscribers in this package pass false
            // when there is nothing to upload.
            callback.update(new UploadResponse(true, true));
        }

    }
}
