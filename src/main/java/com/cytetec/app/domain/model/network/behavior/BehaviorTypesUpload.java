/*
 * Upload body for behaviour types, made of the current teacher's id, the changed BehaviorTypeModel
 * entries and DeletedModel entries for removed ones. Both constructors create an empty deleted
 * list. The no-argument constructor also starts with an empty types list and a null teacher id.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class BehaviorTypesUpload {
    private String CurrentTeacherId;

    private List<DeletedModel> DeletedBehaviorTypes;
    private List<BehaviorTypeModel> BehaviorTypes;

    public BehaviorTypesUpload() {
        this(null, new ArrayList<BehaviorTypeModel>());
    }

    /**
     * The given list is kept by reference, not copied, so changes the caller makes before sending
     * still reach this upload. The deleted list always starts new and empty here.
     */
    public BehaviorTypesUpload(String currentTeacherId, List<BehaviorTypeModel> BehaviorTypes) {
        this.CurrentTeacherId = currentTeacherId;
        this.BehaviorTypes = BehaviorTypes;

        this.DeletedBehaviorTypes = new ArrayList<>();
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String currentTeacherId) {
        this.CurrentTeacherId = currentTeacherId;
    }

    public List<DeletedModel> getDeletedBehaviorTypes() {
        return DeletedBehaviorTypes;
    }

    public void setDeletedBehaviorTypes(List<DeletedModel> DeletedbehaviorTypes) {
        this.DeletedBehaviorTypes = DeletedbehaviorTypes;
    }

    public List<BehaviorTypeModel> getBehaviorTypes() {
        return BehaviorTypes;
    }

    public void setBehaviorTypes(List<BehaviorTypeModel> BehaviorTypes) {
        this.BehaviorTypes = BehaviorTypes;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId
                + ", DeletedStudents = " + DeletedBehaviorTypes + ", Students = "
                + BehaviorTypes + "]";
    }
}
