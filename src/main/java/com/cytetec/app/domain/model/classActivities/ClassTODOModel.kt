package com.cytetec.app.domain.model.classActivities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults, so an empty to-do can be built with no arguments; ClassId is separate from
 * ClassID.
 */
@Parcelize
data class ClassTODOModel(
    override val CreatedBy: String = "",
    override var Content: String = "",
    override var Title: String = "",
    override val ClassID: String = "",
    override val ID: String = "",
    override val ModifiedDate: String = "",
    val ClassId:String ="",
    var ToDoItems:MutableList<String> =mutableListOf()
) : ClassActivityModel(), Parcelable {


    override fun equals(other: Any?): Boolean {
        if (other !is ClassTODOModel) return false
        return try {
            ID == (other as ClassTODOModel).ID

        } catch (e: Exception) {
            ID == (other as ClassTODOModel).ID
        }

    }

    override fun hashCode(): Int {
        var result = 7
        result = 17 * result + ID.hashCode()
        return result
    }
}
