/*
 * Download result for behaviour types: DownloadModel supplies Response, and this class holds the
 * list of BehaviorTypeModel entries by reference.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class BehaviorTypesDownload extends DownloadModel {
    /**
     * Null until setBehaviorTypes is called; each entry converts to an entity through
     * getBehaviorType.
     */
    private List<BehaviorTypeModel> BehaviorTypes;

    public BehaviorTypesDownload() {
    }


    public List<BehaviorTypeModel> getBehaviorTypes() {
        return BehaviorTypes;
    }

    public void setBehaviorTypes(List<BehaviorTypeModel> BehaviorTypes) {
        this.BehaviorTypes = BehaviorTypes;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", BehaviorTypes = "
                + BehaviorTypes + "]";
    }
}
