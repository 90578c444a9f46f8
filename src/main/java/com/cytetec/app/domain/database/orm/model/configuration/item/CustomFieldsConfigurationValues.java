/*
 * Holds the list of custom property names that ConfigurationItem writes to and parses from JSON
 * with Gson.
 */
package com.cytetec.app.domain.database.orm.model.configuration.item;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldsConfigurationValues {

    /**
     * Gson matches this field name to the JSON key, so renaming it changes what setValue writes
     * and what getCustomFieldsProperties reads.
     */
    private List<String> CustomProperties;

    public CustomFieldsConfigurationValues() {
        CustomProperties = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public CustomFieldsConfigurationValues(List<String> customPropertiesList) {
        CustomProperties = customPropertiesList;
    }

    public List<String> getCustomProperties() {
        return CustomProperties;
    }

    public void setCustomProperties(List<String> customProperties) {
        this.CustomProperties = customProperties;
    }

    @Override
    public String toString() {
        return "ClassPojo [CustomProperties = " + CustomProperties + "]";
    }
}
