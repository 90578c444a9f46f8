/*
 * Holds one download reply for configuration settings: the Response from DownloadModel plus the
 * list of ConfigurationModel entries, read and replaced through plain accessors.
 */
package com.cytetec.app.domain.model.network.configuration;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class ConfigurationsDownload extends DownloadModel {
    private List<ConfigurationModel> Configurations;

    public List<ConfigurationModel> getConfigurations() {
        return Configurations;
    }

    public void setConfigurations(List<ConfigurationModel> Configurations) {
        this.Configurations = Configurations;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Configurations = " + Configurations + "]";
    }
}
