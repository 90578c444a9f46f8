/*
 * Holds a grade, a count of correct answers and an overall time as mutable Ints starting at 0,
 * which CREATOR rebuilds from the three ints writeToParcel puts in a Parcel.
 */
package com.cytetec.app.questions.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GradeItem(
    var grade: Int = 0,
    var numberOfCorrectAnswers: Int = 0,
    var overallTime: Int = 0
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(grade)
        parcel.writeInt(numberOfCorrectAnswers)
        parcel.writeInt(overallTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradeItem> {
        override fun createFromParcel(parcel: Parcel): GradeItem {
            // The reads must follow writeToParcel's order of grade, numberOfCorrectAnswers, then
            // overallTime, because a Parcel keeps no field names.
            return GradeItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GradeItem?> {
            return arrayOfNulls(size)
        }
    }

}
