/*
 * Holds a nullable title, a list of answer strings and a correctAnswer Int defaulting to -1. It
 * goes through a Parcel as a string list, an int and a string, in that order.
 */
package com.cytetec.app.questions.models

import android.os.Parcel
import android.os.Parcelable

data class QuestionsItem(
    var answers: List<String> = mutableListOf(),
    var correctAnswer: Int = -1,
    var title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(answers)
        parcel.writeInt(correctAnswer)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsItem> {
        override fun createFromParcel(parcel: Parcel): QuestionsItem {
            // writeToParcel always writes the non-null answers list, so the list read back here is
            // not null and the !! holds for parcels this class wrote.
            return QuestionsItem(parcel.createStringArrayList()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<QuestionsItem?> {
            return arrayOfNulls(size)
        }
    }

}
