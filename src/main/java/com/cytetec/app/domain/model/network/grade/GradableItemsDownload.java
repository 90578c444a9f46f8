/*
 * Holds one download reply for gradable items: the Response from DownloadModel plus the list of
 * GradableItemModel entries, exposed through plain accessors.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class GradableItemsDownload extends DownloadModel {
    private List<GradableItemModel> GradableItems;

    public List<GradableItemModel> getGradableItems() {
        return GradableItems;
    }

    public void setGradableItems(List<GradableItemModel> GradableItems) {
        this.GradableItems = GradableItems;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", GradableItems = " + GradableItems + "]";
    }
}
