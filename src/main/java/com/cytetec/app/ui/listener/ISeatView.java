/*
 * Seat callbacks built on IView. The organize overloads return a laid-out seat list, and one of
 * them also takes row and column values.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.seat.Seat;

import java.util.List;

/**
 * Seating chart screen: shows seats and lays them out.
 */
public interface ISeatView extends IView {

    void showSeats(List<Seat> seats);

    List<Seat> organize(List<Seat> seats);

    List<Seat> organize(List<Seat> seats, int row, int column);
}
