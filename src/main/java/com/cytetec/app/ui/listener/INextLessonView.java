/*
 * Stand-alone contract that does not extend IView. Success gives a lesson, and failure gives an
 * exception with an int code.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.lesson.Lesson;

/**
 * Receives the next lesson, or null when there is none.
 */
public interface INextLessonView {

    void showNextLesson(Lesson lesson);

    void showFailureResult(Exception e, int code);
}
