/*
 * An immutable result of an import: two counts and a flag set once in the constructor. The
 * two-argument constructor sets the template flag to false.
 */
package com.cytetec.app.domain.presenter.importer.files;

/**
 * Outcome of an import: how many rows were created and how many existing rows were updated (for
 * a roster: new students, and students already known that were updated and put in the class).
 */
public class ImportedStatus {

    private final int added;
    private final int updated;
    private final boolean template;

    public ImportedStatus(int added, int updated) {
        this(added, updated, false);
    }

    /**
     * @param template true when a gradebook template was imported rather than a roster
     */
    public ImportedStatus(int added, int updated, boolean template) {
        this.added = added;
        this.updated = updated;
        this.template = template;
    }

    public boolean isTemplate() {
        return template;
    }

    public int getAdded() {
        return added;
    }

    public int getUpdated() {
        return updated;
    }

    /**
     * Both counts added, e.g. 3 added and 2 updated give 5.
     */
    public int getTotal() {
        return added + updated;
    }

    @Override
    public String toString() {
        // The template flag is left out of this text.
        return "ImportedStatus [added = " + added + ", updated = " + updated + "]";
    }
}
