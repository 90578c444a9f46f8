/*
 * requestCode tells apart several pickers that report to the same host.
 */
package com.cytetec.app.ui.listener;

/**
 * Receives the time picked in a time picker, with the request code that opened it.
 */
public interface ITimePickerView {

    void setSelectedTime(int hourOfDay, int minute, int requestCode);
}
