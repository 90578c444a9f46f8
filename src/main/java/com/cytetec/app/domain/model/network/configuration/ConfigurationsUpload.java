/*
 * Collects what is sent up for configuration settings: the current teacher id, the models to store
 * and the deletion records. Both constructors start the deleted list empty. The getters return the
 * held lists themselves, so callers can add to them in place.
 */
package com.cytetec.app.domain.model.network.configuration;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationsUpload {

    private String CurrentTeacherId;
    private List<ConfigurationModel> Configurations;
    private List<DeletedModel> DeletedConfigurations;

    /**
     * Delegates with no teacher id and an empty, mutable list of configurations.
     */
    public ConfigurationsUpload() {
        this(null, new ArrayList<>());
    }

    /**
     * Stores the given list reference unchanged, null included; the deleted list is created fresh
     * here.
     */
    public ConfigurationsUpload(String CurrentTeacherId, List<ConfigurationModel> Configurations) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.Configurations = Configurations;
        this.DeletedConfigurations = new ArrayList<>();
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<DeletedModel> getDeletedConfigurations() {
        return DeletedConfigurations;
    }

    public void setDeletedConfigurations(List<DeletedModel> deletedConfigurations) {
        DeletedConfigurations = deletedConfigurations;
    }

    public List<ConfigurationModel> getConfigurations() {
        return Configurations;
    }

    public void setConfigurations(List<ConfigurationModel> Configurations) {
        this.Configurations = Configurations;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", DeletedStudents = " + DeletedConfigurations + ", Students = " + Configurations + "]";
    }
}
