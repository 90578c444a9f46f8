/*
 * Collects the views of one lesson row: a title, two time labels, a note icon, a float menu image
 * and a calendar image. Every field has a matching getter and setter that store and return the
 * reference with no side effects. Every field is null until its setter runs.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class LessonCell {
    private TextView tvLessonTitle;
    /**
     * Start and end times are kept as two separate labels, tvLessonTimeFrom and tvLessonTimeTo,
     * and nothing here checks their order.
     */
    private TextView tvLessonTimeFrom;
    private TextView tvLessonTimeTo;
    private ImageView ivLessonNoteIcon;
    private ImageView ivClassFloatMenu;
    private ImageView ivCalendar;

    public TextView getTvLessonTitle() {
        return tvLessonTitle;
    }

    public void setTvLessonTitle(TextView tvLessonTitle) {
        this.tvLessonTitle = tvLessonTitle;
    }

    public TextView getTvLessonTimeFrom() {
        return tvLessonTimeFrom;
    }

    public void setTvLessonTimeFrom(TextView tvLessonTimeFrom) {
        this.tvLessonTimeFrom = tvLessonTimeFrom;
    }

    public TextView getTvLessonTimeTo() {
        return tvLessonTimeTo;
    }

    public void setTvLessonTimeTo(TextView tvLessonTimeTo) {
        this.tvLessonTimeTo = tvLessonTimeTo;
    }

    public ImageView getIvLessonNoteIcon() {
        return ivLessonNoteIcon;
    }

    public void setIvLessonNoteIcon(ImageView ivLessonNoteIcon) {
        this.ivLessonNoteIcon = ivLessonNoteIcon;
    }

    public ImageView getIvClassFloatMenu() {
        return ivClassFloatMenu;
    }

    public void setIvClassFloatMenu(ImageView ivClassFloatMenu) {
        this.ivClassFloatMenu = ivClassFloatMenu;
    }

    public ImageView getIvCalendar() {
        return ivCalendar;
    }

    public void setIvCalendar(ImageView ivCalendar) {
        this.ivCalendar = ivCalendar;
    }
}
