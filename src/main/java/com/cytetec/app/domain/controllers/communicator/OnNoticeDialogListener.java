package com.cytetec.app.domain.controllers.communicator;

import android.widget.TextView;

/**
 * Grade-editing callbacks, each keyed by a TextView plus column and row titles: erase a grade, add
 * one, add one and move to a position, or add one to all; onUpdateValue instead takes a TextView
 * and raw text.
 */
public interface OnNoticeDialogListener {
    void onEraseGrade(TextView view, String columnTitle, String rowTitle);

    void onAddGrade(TextView view, String columnTitle, String rowTitle, float grade);

    void onAddGradeAndMove(TextView view, String columnTitle, String rowTitle, float grade, int position);

    void onUpdateValue(TextView textView, String text);

    void onAddGradeToAll(TextView view, String columnTitle, String rowTitle, float grade);
}
