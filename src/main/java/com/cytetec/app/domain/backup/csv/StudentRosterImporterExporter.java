/*
 * Moves student roster records between CSV and a package of one data file plus photo files. Export
 * writes the byte order mark bytes, a header from the model's getHeader, and one row per student.
 * For import, getDataFile picks the file ending in the base extension, getPhotosFiles keys every
 * other file by its lowercased name, and read parses the data file. Header cells outside the
 * standard column list are read as custom field names, and their cells become custom fields on
 * each student. isValidate and getExtension use ".zip", while the data-file helpers use the base
 * field value.
 */
package com.cytetec.app.domain.backup.csv;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.cytetec.app.domain.backup.model.StudentRosterExportModel;
import com.cytetec.app.domain.model.CustomFieldModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentRosterImporterExporter extends ImporterExporter<StudentRosterExportModel> {

    private static final StudentRosterImporterExporter instance = new StudentRosterImporterExporter();

    public static StudentRosterImporterExporter getCurrentInstance(){
        return instance;
    }

    private StudentRosterImporterExporter() {
    }

    public void export(List<StudentRosterExportModel> data, File file) throws Exception {

        // UTF-8 byte order mark
        FileOutputStream os = new FileOutputStream(file);
        os.write(0xEF);
        os.write(0xBB);
        os.write(0xBF);

        CSVWriter csvWriter = new CSVWriter(new OutputStreamWriter(os), ',');
        List<String[]> linesList = new ArrayList<String[]>();
        // Header row first, since read treats row 1 as the header and builds its custom-column map
        // from it.
        linesList.add(StudentRosterExportModel.getHeader());

        for (StudentRosterExportModel full : data) {
            linesList.add(full.getValues());
        }

        csvWriter.writeAll(linesList);
        csvWriter.flush();
        csvWriter.close();
    }

    public File getDataFile(List<File> allFiles) {

        for (File file : allFiles) {
            // super.getExtension() returns the base field value (".csv" unless changed with
            // setExtension), not this class's ".zip" override. The name is lowercased, so
            // "Roster.CSV" matches. The first match wins, and null is returned when none matches.
            if (file.getName().toLowerCase().endsWith(super.getExtension())) {
                return file;
            }
        }

        return null;
    }

    public String getDataExtension() {
        // Reads the field directly, bypassing the ".zip" override, so it gives the data-file
        // extension.
        return extension;
    }

    public Map<String, File> getPhotosFiles(List<File> allFiles) {

        Map<String, File> photos = new HashMap<String, File>();

        for (File file : allFiles) {
            // Every file without the data extension counts as a photo, keyed by its lowercased
            // name. Two names differing only in case share a key, and the later file replaces the
            // earlier one.
            if (!file.getName().toLowerCase().endsWith(super.getExtension())) {
                photos.put(file.getName().toLowerCase(), file);
            }
        }

        return photos;
    }

    public List<StudentRosterExportModel> read(File file) throws Exception {

        // Platform default charset. Any exported byte order mark lands in the header's first cell.
        CSVReader csvReader = new CSVReader(new FileReader(file));
        String[] row;
        int columnIndex;

        List<StudentRosterExportModel> students = new ArrayList<StudentRosterExportModel>();
        // Maps a column position to a custom field name. It is filled from the header row and then
        // consulted for every data row.
        Map<Integer, String> customColumns = new HashMap<Integer, String>();
        List<String> columns = Arrays.asList(StudentRosterExportModel.COLUMNS);
        int rowIndex = 1;

        while ((row = csvReader.readNext()) != null) {

            if (rowIndex == 1) {

                // header columns that are not standard ones are custom fields
                for (columnIndex = 1; columnIndex < row.length; columnIndex++) {
                    // Exact, case-sensitive match. For example, a header cell "Allergies" at
                    // position 12 that is not in COLUMNS adds the entry 12 to "Allergies".
                    if (!columns.contains(row[columnIndex])) {
                        customColumns.put(columnIndex, row[columnIndex]);
                    }
                }

            } else {

                StudentRosterExportModel studentRosterModel = new StudentRosterExportModel();
                students.add(studentRosterModel);

                // The upper bound is the standard column count plus COLUMNS_CUSTOM_FIELDS.length.
                // Cells past that are dropped, even if the header named them as custom fields.
                for (columnIndex = 0; columnIndex < row.length && columnIndex < StudentRosterExportModel.COLUMNS.length
                        + StudentRosterExportModel.COLUMNS_CUSTOM_FIELDS.length; columnIndex++) {

                    String value = row[columnIndex];

                    // The custom lookup runs before the switch, so an unknown header name at a
                    // standard position (1 to 11) turns that cell into a custom field, and its
                    // standard field stays unset.
                    if (customColumns.containsKey(columnIndex)) {
                        // The column position is passed along, so each custom field keeps the
                        // position it had in the file.
                        studentRosterModel.addCustomField(new CustomFieldModel(customColumns.get(columnIndex), value), columnIndex);
                    } else {
                        // Positions 0 to 11 map to the standard fields in order, and each value is
                        // stored as the raw cell text.
                        switch (columnIndex) {
                            case 0:
                                studentRosterModel.setFirstName(value);
                                break;

                            case 1:
                                studentRosterModel.setLastName(value);
                                break;

                            case 2:
                                studentRosterModel.setCode(value);
                                break;

                            case 3:
                                studentRosterModel.setPhone(value);
                                break;

                            case 4:
                                studentRosterModel.setEmail(value);
                                break;

                            case 5:
                                studentRosterModel.setSkypeID(value);
                                break;

                            case 6:
                                studentRosterModel.setParentNa(value);
                                break;

                            case 7:
                                studentRosterModel.setParentPh(value);
                                break;

                            case 8:
                                studentRosterModel.setParentEm(value);
                                break;

                            case 9:
                                studentRosterModel.setParentSky(value);
                                break;

                            case 10:
                                studentRosterModel.setNotes(value);
                                break;

                            case 11:
                                studentRosterModel.setPhoto(value);
                                break;
                        }
                    }
                }
            }

            // Counts the header too, so only the first row builds the custom map.
            rowIndex++;
        }

        return students;
    }

    @Override
    public boolean isValidate(File file) throws Exception {
        // Compares the lowercased name with the ".zip" override, so "Roster.ZIP" passes. The
        // file's content is not opened.
        return file.getName().toLowerCase().endsWith(getExtension().toLowerCase());
    }

    @Override
    public String getExtension(){
        return ".zip";
    }

}
