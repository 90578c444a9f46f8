package com.cytetec.app.domain.presenter.importer.files;

/**
 * Outcome of an import: how many rows were created and how many existing rows were updated (for
 * a roster: new students, and students already known that were updated and put in the class).
 */
public class ImportedStatus {

    private final int added;
    private final int updated;

    public ImportedStatus(int added, int updated) {
        this.added = added;
        this.updated = updated;
    }

    public int getAdded() {
        return added;
    }

    public int getUpdated() {
        return updated;
    }

    public int getTotal() {
        return added + updated;
    }

    @Override
    public String toString() {
        return "ImportedStatus [added = " + added + ", updated = " + updated + "]";
    }
}
