/*
 * Copies the six shared fields of any ClassActivityModel into a new announcement or discussion, so
 * one kind can be turned into the other. Each getter read builds a fresh object, so two reads give
 * separate instances that are still equal by ID.
 */
package com.cytetec.app.domain.model.classActivities

class ClassAnnouncementModelDTO(private val classActivityModel: ClassActivityModel) {

    val classAnnouncementModel: ClassAnnouncementModel get() {
        return ClassAnnouncementModel(
            classActivityModel.CreatedBy,
            classActivityModel.content,
            classActivityModel.title,
            classActivityModel.ClassID,
            classActivityModel.ID,
            classActivityModel.modifiedDate
        )

    }

    /**
     * Arguments are positional, so their order must match the constructor: CreatedBy, content,
     * title, ClassID, ID, modifiedDate.
     */
    val classDiscussionModel: ClassDiscussionModel get() {
        return ClassDiscussionModel(
            classActivityModel.CreatedBy,
            classActivityModel.content,
            classActivityModel.title,
            classActivityModel.ClassID,
            classActivityModel.ID,
            classActivityModel.modifiedDate
        )
    }
}
