/*
 * Converts one key/value configuration setting between the database entity ConfigurationItem and
 * the network form, with the id, deleted flag and timestamps kept in BaseModel. The
 * ConfigurationItem constructor reads the entity in. getConfigurationItem builds a new entity from
 * the current fields, passing both timestamps through parseDate on the way out.
 */
package com.cytetec.app.domain.model.network.configuration;

import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.model.network.BaseModel;

public class ConfigurationModel extends BaseModel {
    private String configurationKey;
    private String configurationValue;

    public ConfigurationModel() {
        super(null, false, 0L, 0L);
    }

    /**
     * After super has run, the id and both timestamps are set again here, the dates through
     * parseDate, so they end up in the string form this model holds; the deleted flag comes only
     * from super.
     */
    public ConfigurationModel(ConfigurationItem item) {
        super(item.getTkID(), item.isDeleted(), item.getLastModifiedDate(), item.getCreatedDate());
        this.configurationKey = item.getKey();
        this.tkID = item.getTkID();
        this.configurationValue = item.getValue();
        this.lastModifiedDate = parseDate(item.getLastModifiedDate());
        this.createdDate = parseDate(item.getCreatedDate());
    }

    /**
     * Builds a new entity on each call; the string timestamps are turned back by parseDate before
     * being set.
     */
    public ConfigurationItem getConfigurationItem() {
        ConfigurationItem configurationItem = new ConfigurationItem();
        configurationItem.setTkID(this.tkID);
        configurationItem.setLastModifiedDate(parseDate(this.lastModifiedDate));
        configurationItem.setCreatedDate(parseDate(this.createdDate));
        configurationItem.setDeleted(this.isDeleted);
        configurationItem.setKey(this.configurationKey);
        configurationItem.setValue(this.configurationValue);
        return configurationItem;
    }

    public String getConfigurationKey() {
        return configurationKey;
    }

    public void setConfigurationKey(String configurationKey) {
        this.configurationKey = configurationKey;
    }

    public String getConfigurationValue() {
        return configurationValue;
    }

    public void setConfigurationValue(String configurationValue) {
        this.configurationValue = configurationValue;
    }

    /**
     * Lists every field, including the inherited id, deleted flag and timestamps.
     */
    @Override
    public String toString() {
        return "ClassPojo [configurationKey = "
                + configurationKey
                + ", tkID = "
                + tkID
                + ", lastModifiedDate = "
                + lastModifiedDate
                + ", isDeleted = "
                + isDeleted
                + ", createdDate = "
                + createdDate
                + ", configurationValue = "
                + configurationValue
                + "]";
    }
}
