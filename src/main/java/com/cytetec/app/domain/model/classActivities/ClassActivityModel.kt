/*
 * Sealed base for class activity records. Its equals and hashCode depend only on ID, so two
 * records with the same ID match whatever their title, content or dates hold.
 */
package com.cytetec.app.domain.model.classActivities

sealed class ClassActivityModel {
    abstract val CreatedBy: String
    abstract val content: String
    abstract val title: String
    abstract val ClassID: String
    abstract val ID: String
    abstract val modifiedDate: String
    override fun equals(other: Any?): Boolean {

        // Null and any object that is not a ClassActivityModel are never equal to this one.
        if (other !is ClassActivityModel) return false
        return try {
            ID == (other as ClassActivityModel).ID

        } catch (e: Exception) {
            ID == (other as ClassActivityModel).ID
        }

    }

    override fun hashCode(): Int {
        var result = 7
        // The hash is 17 * 7 + ID.hashCode(). For example, an ID whose hash is 5 gives 124.
        result = 17 * result + ID.hashCode()
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

}
