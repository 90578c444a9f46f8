/*
 * Common contract for CSV-backed converters of one record type: export writes a list to a file,
 * read rebuilds a list from a file, and isValidate checks a file. Subclasses share an extension
 * value that defaults to ".csv".
 */
package com.cytetec.app.domain.backup.csv;

import java.io.File;
import java.util.List;

public abstract class ImporterExporter<T> {

    /**
     * A subclass may override getExtension, so the getter and this field can return different
     * values.
     */
    protected String extension = ".csv";

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public abstract void export(List<T> data, File file) throws Exception;

    public abstract List<T> read(File file) throws Exception;

    public abstract boolean isValidate(File file) throws Exception;
}
