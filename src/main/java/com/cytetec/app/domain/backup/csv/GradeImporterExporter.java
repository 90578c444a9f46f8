/*
 * Writes caller-built string rows to a CSV file exactly as given, with no header or byte order
 * mark added, through one shared instance. Read returns a new empty list, and validation reports
 * false for every file.
 */
package com.cytetec.app.domain.backup.csv;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class GradeImporterExporter extends ImporterExporter<String[]> {

    private static final GradeImporterExporter instance = new GradeImporterExporter();

    public static GradeImporterExporter getCurrentInstance(){
        return instance;
    }

    private GradeImporterExporter() {
    }

    @Override
    public void export(List<String[]> lines, File file) throws Exception {

        // FileWriter encodes with the platform default charset. Each array becomes one line in the
        // order given, and an empty list produces an empty file.
        CSVWriter csvWriter = new CSVWriter(new FileWriter(file), ',');
        List<String[]> linesList = new ArrayList<String[]>();

        for (String[] fields : lines) {
            linesList.add(fields);
        }

        csvWriter.writeAll(linesList);
        csvWriter.flush();
        csvWriter.close();
    }

    @Override
    public List<String[]> read(File file) throws Exception {
        return new ArrayList<String[]>();
    }

    @Override
    public boolean isValidate(File file) throws Exception {
        return false;
    }
}
