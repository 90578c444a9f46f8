/*
 * Holds an answer value and a time value as Ints, both -1 unless given, so the pair can be written
 * to a Parcel or a Java serialized stream and rebuilt.
 */
package com.cytetec.app.questions.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AnswerItem(val answer: Int = -1, val time: Int = -1) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answer)
        parcel.writeInt(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerItem> {
        override fun createFromParcel(parcel: Parcel): AnswerItem {
            // Reads the two ints in the order writeToParcel wrote them, so swapping either side
            // would swap answer and time.
            return AnswerItem(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AnswerItem?> {
            return arrayOfNulls(size)
        }
    }

}
