/*
 * Announcement record that Gson fills from the JSON keys Content, Title and ModifiedDate, and that
 * Parcelize lets travel through Android Parcels. The generated data-class equality is replaced
 * here, so only ID decides whether two announcements are equal.
 */
package com.cytetec.app.domain.model.classActivities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassAnnouncementModel(
    override val CreatedBy: String,
    @SerializedName("Content") override var content: String,
    @SerializedName("Title") override var title: String,
    override val ClassID: String,
    override val ID: String = "",
    @SerializedName("ModifiedDate") override val modifiedDate: String = ""
) : ClassActivityModel(), Parcelable {


    override fun equals(other: Any?): Boolean {
        // A discussion or to-do with the same ID is still unequal, because this check accepts only
        // announcements.
        if (other !is ClassAnnouncementModel) return false
        return try {
            ID == (other as ClassAnnouncementModel).ID

        } catch (e: Exception) {
            ID == (other as ClassAnnouncementModel).ID
        }

    }

    /**
     * Content and title are var, but the hash uses only ID. Editing them leaves the item's bucket
     * in a HashSet or HashMap unchanged.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 17 * result + ID.hashCode()
        return result
    }
}
