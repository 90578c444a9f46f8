/*
 * Converts grade template rows to and from CSV. Each row pairs a category (title, weight,
 * calculation mode) with one grade (title, weight, maximum, date, description). Export writes a
 * header and the model rows with the platform default encoding. Read skips the header, keeps text
 * cells as they are, and parses numeric cells, falling back to zero when parsing fails. isValidate
 * only checks that every header cell names a known column.
 */
package com.cytetec.app.domain.backup.csv;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.cytetec.app.domain.backup.model.GradeTemplateExportModel;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradeTemplateImporterExporter extends ImporterExporter<GradeTemplateExportModel> {

    private static final GradeTemplateImporterExporter instance = new GradeTemplateImporterExporter();

    public static GradeTemplateImporterExporter getCurrentInstance(){
        return instance;
    }

    private GradeTemplateImporterExporter() {
    }

    public void export(List<GradeTemplateExportModel> data, File file) throws Exception {

        // Unlike the other exporters in this package, no byte order mark is written before the
        // header.
        CSVWriter csvWriter = new CSVWriter(new FileWriter(file), ',');
        List<String[]> linesList = new ArrayList<String[]>();
        linesList.add(GradeTemplateExportModel.COLUMNS);

        for (GradeTemplateExportModel full : data) {
            linesList.add(full.getValues());
        }

        csvWriter.writeAll(linesList);
        csvWriter.flush();
        csvWriter.close();
    }

    public List<GradeTemplateExportModel> read(File file) throws Exception {

        // Decoded with the platform default charset, matching export.
        CSVReader csvReader = new CSVReader(new FileReader(file));
        String[] row;
        int columnIndex;

        List<GradeTemplateExportModel> list = new ArrayList<GradeTemplateExportModel>();
        int rowIndex = 1;

        while ((row = csvReader.readNext()) != null) {

            // the first row is the header
            if (rowIndex != 1) {

                // Added to the result before filling, so a row with no cells still yields a model
                // with default values.
                GradeTemplateExportModel model = new GradeTemplateExportModel();
                list.add(model);

                // Only positions 0 to 7 are handled, and cells beyond COLUMNS.length are ignored.
                for (columnIndex = 0; columnIndex < row.length && columnIndex < GradeTemplateExportModel.COLUMNS.length; columnIndex++) {

                    String value = row[columnIndex];

                    switch (columnIndex) {
                        case 0:
                            model.setCategoryTitle(value);
                            break;

                        case 1:
                            try {
                                // The percent sign is stripped first, so "25%" gives 25.0. Text
                                // such as "abc" or an empty cell throws, and the weight becomes 0.
                                float n = Float.parseFloat(value.replace("%", ""));
                                model.setCategoryWeight(n);
                            } catch (Exception ex) {
                                model.setCategoryWeight(0);
                            }
                            break;

                        case 2:
                            try {
                                // Only "Percent", in any letter case, maps to mode 0. Any other
                                // text, including an empty cell, maps to 1, so "percent" gives 0
                                // and "Points" gives 1.
                                int n = "Percent".equalsIgnoreCase(value) ? 0 : 1;
                                model.setCalculationMode(n);
                            } catch (Exception ex) {
                                model.setCalculationMode(0);
                            }
                            break;

                        case 3:
                            model.setGradeTitle(value);
                            break;

                        case 4:
                            try {
                                // Same rule as the category weight: "40%" gives 40.0, and
                                // unparseable text gives 0.
                                float n = Float.parseFloat(value.replace("%", ""));
                                model.setGradeWeight(n);
                            } catch (Exception ex) {
                                model.setGradeWeight(0);
                            }
                            break;

                        case 5:
                            try {
                                // Integer parsing rejects decimals, so "100" gives 100, while
                                // "100.0" or "100%" falls back to 0.
                                int n = Integer.parseInt(value);
                                model.setMaxGrade(n);
                            } catch (Exception ex) {
                                model.setMaxGrade(0);
                            }
                            break;

                        case 6:
                            // Date conversion, and what happens on bad input, is left to the
                            // model's parseDate.
                            model.setGradeDate(model.parseDate(value));
                            break;

                        case 7:
                            model.setGradeDescription(value);
                            break;
                    }

                }
            }

            rowIndex++;
        }

        return list;
    }

    @Override
    public boolean isValidate(File file) throws Exception {

        // Only the first row is read, and no data rows are checked.
        CSVReader csvReader = new CSVReader(new FileReader(file));
        String[] row = csvReader.readNext();
        List<String> columns = Arrays.asList(GradeTemplateExportModel.COLUMNS);

        if (row != null) {
            // Each header cell must appear in COLUMNS, an exact case-sensitive match. Order and
            // count are not checked, so a reordered subset of the column names passes, while any
            // unknown cell fails.
            for (String column : row) {
                if (!columns.contains(column)) {
                    return false;
                }
            }
        } else {
            // An empty file has no first row and is rejected.
            return false;
        }

        return true;
    }
}
