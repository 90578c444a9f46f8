/*
 * Bundles seats for a sync upload: the current teacher id, changed seats as SeatModel, and removed
 * seats as DeletedModel entries. Both constructors start DeletedSeats as an empty list, so callers
 * can add to it at once. Only the no-argument constructor also starts Seats empty.
 */
package com.cytetec.app.domain.model.network.seat;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class SeatsUpload {

	private String CurrentTeacherId;

	private List<SeatModel> Seats;

    private List<DeletedModel> DeletedSeats;

    public SeatsUpload() {
        CurrentTeacherId = null;
        Seats = new ArrayList<SeatModel>();
        DeletedSeats = new ArrayList<DeletedModel>();
    }

	/**
	 * The given list is stored itself rather than copied, so later changes by the caller show up
	 * in the upload, and a null list stays null.
	 */
	public SeatsUpload(String currentTeacherId, List<SeatModel>  Seats) {
		CurrentTeacherId = currentTeacherId;
		this.Seats = Seats;
        DeletedSeats = new ArrayList<DeletedModel>();
	}

	public String getCurrentTeacherId() {
		return CurrentTeacherId;
	}

	public void setCurrentTeacherId(String CurrentTeacherId) {
		this.CurrentTeacherId = CurrentTeacherId;
	}

    public List<SeatModel> getSeats() {
        return Seats;
    }

    public void setSeats(List<SeatModel> Seats) {
        this.Seats = Seats;
    }

    @Override
    public String toString() {
        // The seat list is printed under the label Lessons.
        return
                "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", DeletedSeats = " + DeletedSeats + ", Lessons = " + Seats + "]";
    }

    public List<DeletedModel> getDeletedSeats() {
        return DeletedSeats;
    }

    public void setDeletedSeats(List<DeletedModel> DeletedSeats) {
        this.DeletedSeats = DeletedSeats;
    }
}
