/*
 * Presenter-to-screen callbacks for the call-out screen. Unlike most views here it does not extend
 * IView, so it declares its own hud show and hide calls and has no context or result codes. The
 * button title and acknowledgement arrive as ready-made strings.
 */
package com.cytetec.app.ui.listener;

import android.content.DialogInterface;

import com.cytetec.app.domain.database.orm.model.student.Student;

import java.util.List;

/**
 * Random call-out screen: the students to pick from, the picked student and the progress hud.
 */
public interface ICallOutStudentsView {

    void showStudents(List<Student> students);

    void showStudent(Student student);

    void changeSelectionOfStudent(Student student);

    void setButtonTitle(String buttonTitle);

    void showHudWithText(String text);

    void hideHud();

    /**
     * Shown when every student has been picked; the listener runs when the alert is dismissed.
     */
    void showResetAlert(String title, String message, DialogInterface.OnDismissListener listener);

    void showAck(String text);
}
