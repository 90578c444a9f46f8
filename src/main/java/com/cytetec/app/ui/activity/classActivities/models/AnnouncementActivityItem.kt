/*
 * Holds one announcement's title, body and id, each of which may be null, and makes it Parcelable
 * so it can be passed between Android components.
 */
package com.cytetec.app.ui.activity.classActivities.models

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementActivityItem(
    val announcementTitle: String?=null,
    val announcementBody: String?=null,
    val announcementId: String?=null
):Parcelable{

    /**
     * The order here is title, body, then id, and the private parcel constructor reads them back
     * in that same order, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(announcementTitle)
        dest.writeString(announcementBody)
        dest.writeString(announcementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementActivityItem> {
        override fun createFromParcel(parcel: Parcel): AnnouncementActivityItem {
            return AnnouncementActivityItem(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementActivityItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


}
