/*
 * Collects what is sent up for gradable items: the current teacher id, the item models to store
 * and a list of deletion records. Neither constructor creates the deleted list, so it stays null
 * until setDeletedGradableItems is called. Callers that add deletions must set a list first.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class GradableItemsUpload {

    private String CurrentTeacherId;
    private List<GradableItemModel> GradableItems;
    private List<DeletedModel> DeletedGradableItems;

    /**
     * Delegates with no teacher id and a new empty, mutable item list.
     */
    public GradableItemsUpload() {
        this(null, new ArrayList<>());
    }

    /**
     * Keeps the given list reference unchanged, null included.
     */
    public GradableItemsUpload(String currentTeacherId, List<GradableItemModel> gradableItems) {
        this.CurrentTeacherId = currentTeacherId;
        this.GradableItems = gradableItems;
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<GradableItemModel> getGradableItems() {
        return GradableItems;
    }

    public void setGradableItems(List<GradableItemModel> GradableItems) {
        this.GradableItems = GradableItems;
    }

    public void setDeletedGradableItems(List<DeletedModel> DeletedGradableItems) {
        this.DeletedGradableItems = DeletedGradableItems;
    }

    public List<DeletedModel> getDeletedGradableItems() {
        return DeletedGradableItems;
    }

    @Override
    public String toString() {
        return "GradableItemsUpload{" +
                "CurrentTeacherId='" + CurrentTeacherId + '\'' +
                ", GradableItems=" + GradableItems +
                ", DeletedGradableItems=" + DeletedGradableItems +
                '}';
    }
}
