/*
 * Plain row data for a settings list; every field is null or false until set. A new row is
 * therefore a clickable entry, not a header, unless setHeader(true) is called.
 */
package com.cytetec.app.domain.model;

/**
 * One row of the settings list: a title, a description, and whether the row is a section header
 * rather than a clickable entry.
 */
public class SettingModel {
    private String title;
    private String description;
    private boolean header;

    public SettingModel() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
