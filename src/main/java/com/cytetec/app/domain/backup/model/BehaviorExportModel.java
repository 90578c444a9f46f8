/*
 * Holds one behavior CSV row as six strings, set from a stored behavior on export or from file
 * cells on import. getValues lays them out in COLUMNS order and writes a null field as an empty
 * cell; nothing is checked or converted in this class, so the type and date stay whatever text was
 * set.
 */
package com.cytetec.app.domain.backup.model;

/**
 * One row of a classroom's behavior CSV: the student, "Positive" or "Negative", the behavior's
 * title, the notes and the date, all as file text.
 */
public class BehaviorExportModel extends BaseExportModel {

    /**
     * Header row; getValues and BehaviorImporterExporter.read use this order.
     */
    public static final String[] COLUMNS = {
            "First Name",
            "Last Name",
            "Type",
            "Behavior",
            "Notes",
            "Date"
    };

    private String firstName;
    private String lastName;
    /**
     * Text, not a boolean: the cell is kept as given, and any mapping to or from a positive flag
     * happens outside this class.
     */
    private String isPositive;
    private String title;
    private String notes;
    /**
     * Already formatted text; it goes into the cell unchanged.
     */
    private String behaviorDate;

    public BehaviorExportModel() {
    }

    /**
     * Six values, one per COLUMNS entry in the same order; a column added to one array must be
     * added to the other at the same index.
     */
    @Override
    public String[] getValues() {
        return new String[]{
                text(firstName),
                text(lastName),
                text(isPositive),
                text(title),
                text(notes),
                text(behaviorDate)
        };
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIsPositive() {
        return isPositive;
    }

    public void setIsPositive(String isPositive) {
        this.isPositive = isPositive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBehaviorDate() {
        return behaviorDate;
    }

    public void setBehaviorDate(String behaviorDate) {
        this.behaviorDate = behaviorDate;
    }

    /**
     * Shows null fields as null, unlike getValues; meant for logging.
     */
    @Override
    public String toString() {
        return "BehaviorExportModel{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", isPositive='" + isPositive + '\'' +
                ", title='" + title + '\'' +
                ", notes='" + notes + '\'' +
                ", behaviorDate='" + behaviorDate + '\'' +
                '}';
    }
}
