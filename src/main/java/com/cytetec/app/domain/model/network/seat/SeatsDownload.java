/*
 * Holds a downloaded list of seats on top of DownloadModel, which supplies ServerLastSyncDate and
 * Response. getSeats returns the list exactly as set, which is null if nothing set it.
 */
package com.cytetec.app.domain.model.network.seat;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class SeatsDownload extends DownloadModel {
	
	private List<SeatModel> Seats;

    public List<SeatModel> getSeats() {
        return Seats;
    }

    public void setSeats(List<SeatModel> Seats) {
        this.Seats = Seats;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [ServerLastSyncDate = " + ServerLastSyncDate + ", Seats = " + Seats + ", Response = " + Response + "]";
    }
}
