/*
 * A label-value pair of strings. Being Serializable, it can be put in a Bundle or Intent; the
 * no-argument constructor leaves both parts null for the setters to fill.
 */
package com.cytetec.app.domain.model;

import java.io.Serializable;

/**
 * One custom student field: its label (a name from the CustomProperties configuration) and the
 * student's value for it. A student's fields are stored together as a JSON object of
 * label to value (see ConfigurationItem.getCustomFieldModelsAsString).
 */
public class CustomFieldModel implements Serializable {

    private String label;
    private String value;

    public CustomFieldModel() {
    }

    public CustomFieldModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Both parts print in quotes, so a null value shows as value='null'.
        return "CustomFieldModel{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
