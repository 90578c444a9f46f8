/*
 * Holds one export choice for a list: a title and description to show the teacher, and the numeric
 * type that decides what gets exported.
 */
package com.cytetec.app.domain.model;

/**
 * One kind of classroom data the teacher can choose to export. type names it for the Exporter:
 * 1 student roster, 2 attendance, 3 behavior, 4 grades, 5 gradebook template.
 */
public class ExportModel {

    private String title;
    private String description;
    /**
     * Starts at 0 after the no-argument constructor, which matches none of the listed kinds until
     * setType is called.
     */
    private int type;

    public ExportModel() {
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ExportModel{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", type=" + type +
                '}';
    }
}
