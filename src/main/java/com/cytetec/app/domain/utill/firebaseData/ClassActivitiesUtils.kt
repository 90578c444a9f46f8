/*
 * Collects the string keys and integer codes shared by the class-activity screens, plus three
 * helpers that each build and show an AlertDialog with the alert title and a single OK button.
 * Pressing OK runs the caller's callback first and then dismisses the dialog. The two internet
 * dialogs differ only in their message resource and cannot be cancelled, so OK is the only way
 * out. The premium dialog takes its message as text and can be cancelled, and in that case the
 * callback does not run.
 */
package com.cytetec.app.domain.utill.firebaseData

import android.app.AlertDialog
import android.content.Context
import com.cytetec.app.R

class ClassActivitiesUtils {
    companion object {

        const val IS_EDIT_MODE = "IS_EDIT_MODE"
        const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"
        const val LIST_OF_QUESTIONS = "LIST_OF_QUESTIONS"
        const val QUESTION_MODEL = "QUESTION_MODEL"
        const val ANNOUNCEMENT_MODEL = "ANNOUNCEMENT_MODEL"
        const val SHOULD_SAVE = "SHOULD_SAVE"
        /**
         * Activity type codes run from 1 here to 7 at TYPE_FIRST_TO_ANSWER; each value must stay
         * distinct for the types to be told apart.
         */
        const val TYPE_TIMER = 1
        const val QUESTION_DURATION = "QUESTION_DURATION"
        const val ANSWERS = "answers"
        const val IS_CONNECTION_DIALOG_SHOWED = "COUNT_DOWN"
        const val IS_ANNOUNCEMENT = "IS_ANNOUNCEMENT"
        const val COUNT_DOWN = "COUNT_DOWN"
        const val EXAM_TITLE = "EXAM_TITLE"

        const val KEY_CASTING_ENABLED = "KEY_CASTING_ENABLED"

        /**
         * Request code 103 identifies the class-activities screen's result, so it must not collide
         * with other request codes used by the same caller.
         */
        const val CLASS_ACTIVITIES_REC_CODE = 103


        const val CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT = "CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT"
        const val TYPE_CALLOUT = 2
        const val TYPE_GROUP_MAKER = 3
        const val TYPE_ANNOUNCEMENT = 4
        const val TYPE_DISCUSSION = 5
        const val TYPE_TODO = 6
        const val TYPE_FIRST_TO_ANSWER = 7
        /**
         * These four values are in lower camel case rather than the upper-case form of the other
         * keys, so their text must be matched exactly wherever they are read.
         */
        const val ACTIVITIES = "activities"

        const val ACTIVE_ACTIVITIES = "activeActivities"

        const val QUESTIONS = "questions"

        const val ACTIVE_QUESTIONS = "activeQuestions"

        const val STUDENTS_GRADE_MAP = "STUDENTS_GRADE_MAP"

        const val ANSWERED_QUESTIONS_MAP = "ANSWERED_QUESTIONS_MAP"

        const val GROUPS_COUNT = "GROUPS_COUNT"


        /*Check internet*/
        fun checkInternetConnectionDialog(context: Context, onOkClicked: () -> Unit) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.alert))
            builder.setMessage(R.string.check_internet_connection_broadcast)
            builder.setCancelable(false)
            builder.setPositiveButton(context.getString(R.string.zxing_button_ok)) { dialog, _ ->
                onOkClicked()
                dialog.dismiss()
            }
            builder.create()
            builder.show()
        }

        /*Check public broadcasting*/
        fun checkInternetConnectionDialogBroadCasting(context: Context, onOkClicked: () -> Unit) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.alert))
            builder.setMessage(R.string.check_internet_connection_broadcast_toggle)
            builder.setCancelable(false)
            builder.setPositiveButton(context.getString(R.string.zxing_button_ok)) { dialog, _ ->
                onOkClicked()
                dialog.dismiss()
            }
            builder.create()
            builder.show()
        }

        fun availableForPremiumOnlyAlert(message: String, context: Context, onOkClicked: () -> Unit) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.alert))
            builder.setMessage(message)
            builder.setCancelable(true)
            builder.setPositiveButton(context.getString(R.string.zxing_button_ok)) { dialog, _ ->
                onOkClicked()
                dialog.dismiss()
            }
            builder.create()
            builder.show()
        }

    }
}
