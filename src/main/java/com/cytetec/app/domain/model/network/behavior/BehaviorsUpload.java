/*
 * Upload body for behaviour records, made of the current teacher's id, the changed BehaviorModel
 * entries and DeletedModel entries for removals. Both constructors give an empty deleted list. The
 * no-argument constructor also gives an empty records list and a null teacher id.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class BehaviorsUpload {
    private String CurrentTeacherId;

    /**
     * The getter and setter keep the DeletedBehaviores spelling, so code that reaches this list
     * must use that name.
     */
    private List<DeletedModel> DeletedBehaviores;
    private List<BehaviorModel> Behaviors;

    public BehaviorsUpload() {
        this(null, new ArrayList<BehaviorModel>());
    }

    /**
     * Keeps the passed list itself rather than a copy, and starts the deleted entries as a new
     * empty list.
     */
    public BehaviorsUpload(String currentTeacherId, List<BehaviorModel> Behaviors) {
        this.CurrentTeacherId = currentTeacherId;
        this.Behaviors = Behaviors;

        this.DeletedBehaviores = new ArrayList<>();
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String currentTeacherId) {
        this.CurrentTeacherId = currentTeacherId;
    }

    public List<BehaviorModel> getBehaviors() {
        return Behaviors;
    }

    public List<DeletedModel> getDeletedBehaviores() {
       return DeletedBehaviores;
    }

    public void setBehaviors(List<BehaviorModel> Behaviors) {
        this.Behaviors = Behaviors;
    }

    public void setDeletedBehaviores(List<DeletedModel> DeletedBehaviores) {
        this.DeletedBehaviores = DeletedBehaviores;
    }


    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId
                + ", DeletedBehaviores = " + DeletedBehaviores + ", Behaviors = "
                + Behaviors + "]";
    }
}
