/*
 * Discussion record with the same fields and JSON keys as an announcement, and the same Parcel
 * support. Equality and hashing are overridden so ID alone decides matches, and only against other
 * discussions.
 */
package com.cytetec.app.domain.model.classActivities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassDiscussionModel(
    override val CreatedBy: String,
    @SerializedName("Content") override var content: String,
    @SerializedName("Title") override var title: String,
    override val ClassID: String,
    override val ID: String = "",
    @SerializedName("ModifiedDate") override val modifiedDate: String = ""
) : ClassActivityModel(), Parcelable {


    override fun equals(other: Any?): Boolean {
        // An announcement sharing this ID is unequal, since the type check accepts only
        // ClassDiscussionModel.
        if (other !is ClassDiscussionModel) return false
        return try {
            ID == (other as ClassDiscussionModel).ID

        } catch (e: Exception) {
            ID == (other as ClassDiscussionModel).ID
        }

    }

    /**
     * The hash uses only ID, so it stays stable while the var content and title change.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 17 * result + ID.hashCode()
        return result
    }
}
