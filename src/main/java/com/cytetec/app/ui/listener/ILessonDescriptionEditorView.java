/*
 * A single callback returns the edited lesson together with the entered description text.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.lesson.Lesson;

/**
 * Receives the description entered for a lesson.
 */
public interface ILessonDescriptionEditorView {

    void setLessonDescription(Lesson lesson, String description);
}
