/*
 * Converts behavior records to and from CSV files through one shared instance. Export writes the
 * byte order mark bytes, then a header from the model's column list, then one row per record. Read
 * decodes with the platform default charset, skips the first row, and maps each later row's cells
 * by position onto a new model.
 */
package com.cytetec.app.domain.backup.csv;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.cytetec.app.domain.backup.model.BehaviorExportModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class BehaviorImporterExporter extends ImporterExporter<BehaviorExportModel> {

    /**
     * Sole instance. The constructor is private, so callers use getCurrentInstance.
     */
    private static final BehaviorImporterExporter instance = new BehaviorImporterExporter();

    public static BehaviorImporterExporter getCurrentInstance(){
        return instance;
    }

    private BehaviorImporterExporter() {
    }

    public void export(List<BehaviorExportModel> data, File file) throws Exception {

        // UTF-8 byte order mark
        FileOutputStream os = new FileOutputStream(file);
        os.write(0xEF);
        os.write(0xBB);
        // Written to the raw stream before the CSV writer exists, so the mark precedes the header.
        os.write(0xBF);

        CSVWriter csvWriter = new CSVWriter(new OutputStreamWriter(os), ',');
        List<String[]> linesList = new ArrayList<String[]>();
        // Header first. read discards row 1 on this assumption.
        linesList.add(BehaviorExportModel.COLUMNS);

        for (BehaviorExportModel full : data) {
            linesList.add(full.getValues());
        }

        csvWriter.writeAll(linesList);
        csvWriter.flush();
        csvWriter.close();
    }

    public List<BehaviorExportModel> read(File file) throws Exception {

        // FileReader uses the platform default charset. Whatever the exported mark decodes to
        // stays in the first header cell, which is skipped.
        CSVReader csvReader = new CSVReader(new FileReader(file));
        String[] row;
        int columnIndex;

        List<BehaviorExportModel> behaviorDataModels = new ArrayList<BehaviorExportModel>();
        int rowIndex = 1;

        while ((row = csvReader.readNext()) != null) {

            // the first row is the header
            if (rowIndex != 1) {

                BehaviorExportModel behaviorDataModel = new BehaviorExportModel();
                // Added before filling, so an empty data row still yields a record with unset
                // fields.
                behaviorDataModels.add(behaviorDataModel);

                // Extra cells beyond COLUMNS.length are dropped, and missing trailing cells leave
                // their fields unset.
                for (columnIndex = 0; columnIndex < row.length && columnIndex < BehaviorExportModel.COLUMNS.length; columnIndex++) {

                    String value = row[columnIndex];

                    // Position 2, the positivity flag, is stored as the raw cell text, like every
                    // other field here.
                    switch (columnIndex) {
                        case 0:
                            behaviorDataModel.setFirstName(value);
                            break;

                        case 1:
                            behaviorDataModel.setLastName(value);
                            break;

                        case 2:
                            behaviorDataModel.setIsPositive(value);
                            break;

                        case 3:
                            behaviorDataModel.setTitle(value);
                            break;

                        case 4:
                            behaviorDataModel.setNotes(value);
                            break;

                        case 5:
                            behaviorDataModel.setBehaviorDate(value);
                            break;
                    }

                }
            }

            // Incremented for the header as well, so the check above skips exactly one row.
            rowIndex++;
        }

        return behaviorDataModels;
    }

    @Override
    public boolean isValidate(File file) throws Exception {
        // Reports every file as not valid.
        return false;
    }
}
