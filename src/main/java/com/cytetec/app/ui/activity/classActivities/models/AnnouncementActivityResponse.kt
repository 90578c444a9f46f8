/*
 * Wraps an optional announcement list as a Parcelable that keeps null apart from an empty list;
 * writeToParcel emits a presence flag, the count and each item's fields, and the private
 * constructor reads that sequence back.
 */
package com.cytetec.app.ui.activity.classActivities.models

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementActivityResponse(
    val announcementList: List<AnnouncementActivityItem>?=null
):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null, while flag 1 comes before the size, so an empty list is written as 1,
        // 0 and reads back empty rather than null.
        if (announcementList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(announcementList.size)
            for (element in announcementList) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementActivityResponse> {
        override fun createFromParcel(parcel: Parcel): AnnouncementActivityResponse {
            return AnnouncementActivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementActivityResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Elements are written without per-item markers, so they are read back the same way
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AnnouncementActivityItem.createFromParcel(parcel) })

}
