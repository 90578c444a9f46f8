/*
 * Lesson callbacks built on IView. Besides single lessons and lists, it receives long limit values
 * and a yes or no answer, each through its own method. The instant lesson result comes as a boxed
 * Integer.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.lesson.Lesson;

import java.util.List;

/**
 * Screen showing lessons and the lesson limits (last date, highest recurrence id).
 */
public interface ILessonView extends IView {

    void showLesson(Lesson lesson);

    void showLessons(List<Lesson> lessons);

    void showMaximumDate(long maxDate);

    void setMaximumRecurrenceId(long recurrenceId);

    /**
     * Receives the instant lesson count, or -105.
     */
    void showInstantLesson(Integer resultCode);

    void isLessonExistDate(boolean isExist);
}
