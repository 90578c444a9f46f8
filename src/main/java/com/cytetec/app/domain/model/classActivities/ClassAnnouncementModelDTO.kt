package com.cytetec.app.domain.model.classActivities

/**
 * Copies the six shared fields of any activity into either concrete type; ClassTODOModel extras
 * are not carried over.
 */
class ClassAnnouncementModelDTO(private val classActivityModel: ClassActivityModel) {

    /**
     * Builds a new announcement, so later edits to its Content or Title leave the source
     * untouched.
     */
    fun getClassAnnouncementModel(): ClassAnnouncementModel {
        return ClassAnnouncementModel(
            classActivityModel.CreatedBy,
            classActivityModel.Content,
            classActivityModel.Title,
            classActivityModel.ClassID,
            classActivityModel.ID,
            classActivityModel.ModifiedDate
        )

    }

    /**
     * Same field copy as above, targeting the discussion type; ID is kept, so the result still
     * equals a discussion with that ID.
     */
    fun getClassDiscussionModel(): ClassDiscussionModel {
        return ClassDiscussionModel(
            classActivityModel.CreatedBy,
            classActivityModel.Content,
            classActivityModel.Title,
            classActivityModel.ClassID,
            classActivityModel.ID,
            classActivityModel.ModifiedDate
        )
    }
}
