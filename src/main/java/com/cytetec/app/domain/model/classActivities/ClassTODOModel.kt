package com.cytetec.app.domain.model.classActivities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassTODOModel(
    override val CreatedBy: String = "",
    @SerializedName("Content") override var content: String = "",
    @SerializedName("Title") override var title: String = "",
    override val ClassID: String = "",
    override val ID: String = "",
    @SerializedName("ModifiedDate") override val modifiedDate: String = "",
    val ClassId:String ="",
    @SerializedName("ToDoItems") var toDoItems:MutableList<String> =mutableListOf()
) : ClassActivityModel(), Parcelable {


    override fun equals(other: Any?): Boolean {
        if (other !is ClassTODOModel) return false
        return try {
            ID == (other as ClassTODOModel).ID

        } catch (e: Exception) {
            ID == (other as ClassTODOModel).ID
        }

    }

    /**
     * The same hash as the other activity types: 17 * 7 + ID.hashCode().
     */
    override fun hashCode(): Int {
        var result = 7
        result = 17 * result + ID.hashCode()
        return result
    }
}
