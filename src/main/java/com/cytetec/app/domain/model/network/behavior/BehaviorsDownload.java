/*
 * Download result for behaviour records: DownloadModel supplies Response, and this class holds the
 * BehaviorModel list by reference.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class BehaviorsDownload extends DownloadModel {
    /**
     * Null until setBehaviors is called.
     */
    private List<BehaviorModel> Behaviors;

    public BehaviorsDownload() {
    }

    public void setBehaviors(List<BehaviorModel> Behaviors) {
        this.Behaviors = Behaviors;
    }

    public List<BehaviorModel> getBehaviors() {
        return Behaviors;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Behaviors = " + Behaviors + "]";
    }
}
