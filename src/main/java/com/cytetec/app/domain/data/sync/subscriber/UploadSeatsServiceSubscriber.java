/*
 * Builds one upload request for a batch of local seats. A seat is uploaded only when its classroom
 * row in tbl_classes and its student row in tbl_students both exist. Otherwise its tk id goes onto
 * the deleted list with the current time. The dao's own deleted rows follow those entries, and
 * when neither models nor deletions remain, the callback is answered directly instead of building
 * a presenter.
 */
package com.cytetec.app.domain.data.sync.subscriber;

import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.dao.BaseDao;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.model.network.seat.SeatModel;
import com.cytetec.app.domain.model.network.seat.SeatsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadSeatsPresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Prepare upload to create or update seats
 * Separate them into seats which is updatable or deletable
 */

public class UploadSeatsServiceSubscriber extends ServiceSubscriber<Seat> {

    public UploadSeatsServiceSubscriber(BaseDao dao, Retrofit retrofit, IDataServiceView view, Presenter.Callback callback) {
        super(dao, retrofit, view, callback);
    }

    @Override
    public void onNext(List<Seat> seats) {
        ids = new ArrayList<>();
        List<SeatModel> seatsModels = new ArrayList<>();
        deleted = new ArrayList<>();

        for (Seat seat : seats) {
            // filter seat which own class and student who have not sync yet
            if (dao.isExistDirectlyByTable("tbl_classes", seat.getClassroomId()) && dao.isExistDirectlyByTable("tbl_students", seat.getStudentId())) {
                ids.add(seat.getTkID());
                seatsModels.add(new SeatModel(seat));
            } else {
                deleted.add(new DeletedModel(seat.getTkID(), DateUtil.now()));
            }
        }
        // Appended after the orphaned seats, so both reach setDeletedSeats in one list.
        deleted.addAll(dao.deleted());
        SeatsUpload upload = new SeatsUpload(view.getObjectId(), seatsModels);
        upload.setDeletedSeats(deleted);
        if (seatsModels.isEmpty() && deleted.isEmpty()) {
            callback.update(new UploadResponse(true, false));
        } else {
            presenter = new UploadSeatsPresenterImpl(retrofit, upload, callback);
        }
    }
}
