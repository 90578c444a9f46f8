/*
 * Converts attendance records to and from CSV files through one shared instance. Export writes the
 * three byte order mark bytes, then a header row taken from the model's column list, then one row
 * per record. Read decodes the file as UTF-8, skips the first row as the header, and fills a new
 * model for each later row by cell position.
 */
package com.cytetec.app.domain.backup.csv;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.cytetec.app.domain.backup.model.AttendanceExportModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class AttendanceImporterExporter extends ImporterExporter<AttendanceExportModel> {

    /**
     * Created eagerly, and the constructor is private, so this is the only instance and callers
     * reach it through getCurrentInstance.
     */
    private static final AttendanceImporterExporter instance = new AttendanceImporterExporter();

    public static AttendanceImporterExporter getCurrentInstance(){
        return instance;
    }

    private AttendanceImporterExporter() {
    }

    public void export(List<AttendanceExportModel> data, File file) throws Exception {

        // UTF-8 byte order mark
        FileOutputStream os = new FileOutputStream(file);
        // The mark bytes go straight to the file stream before the writer wraps it, so they come
        // before the header row.
        os.write(0xEF);
        os.write(0xBB);
        os.write(0xBF);

        CSVWriter csvWriter = new CSVWriter(new OutputStreamWriter(os), ',');
        List<String[]> linesList = new ArrayList<String[]>();
        // The header must stay first, because read drops row 1 on that assumption.
        linesList.add(AttendanceExportModel.COLUMNS);

        for (AttendanceExportModel full : data)
            linesList.add(full.getValues());

        // writeAll emits the lines in list order. Closing the CSV writer also closes the wrapped
        // writer and the file stream.
        csvWriter.writeAll(linesList);
        csvWriter.flush();
        csvWriter.close();
    }

    @Override
    public List<AttendanceExportModel> read(File file) throws Exception {

        FileInputStream is = new FileInputStream(file);
        // The UTF-8 decoder does not strip the mark that export writes, but it only ends up in the
        // first header cell, which is skipped.
        Reader reader = new InputStreamReader(is, "UTF-8");
        CSVReader csvReader = new CSVReader(reader);
        String[] row;
        int columnIndex;

        List<AttendanceExportModel> attendances = new ArrayList<AttendanceExportModel>();
        int rowIndex = 1;

        while ((row = csvReader.readNext()) != null) {

            // the first row is the header
            if (rowIndex != 1) {

                AttendanceExportModel attendanceDataModel = new AttendanceExportModel();
                // The model is added before it is filled, so even a data row with no cells yields
                // a record whose fields are all unset.
                attendances.add(attendanceDataModel);

                // Cells past COLUMNS.length are ignored, and a short row leaves its later fields
                // unset. Values are stored as raw strings at positions 0 to 6.
                for (columnIndex = 0; columnIndex < row.length && columnIndex < AttendanceExportModel.COLUMNS.length; columnIndex++) {

                    String value = row[columnIndex];

                    switch (columnIndex) {
                        case 0:
                            attendanceDataModel.setFirstName(value);
                            break;

                        case 1:
                            attendanceDataModel.setLastName(value);
                            break;

                        case 2:
                            attendanceDataModel.setLessonTitle(value);
                            break;

                        case 3:
                            attendanceDataModel.setLessonStartDate(value);
                            break;

                        case 4:
                            attendanceDataModel.setLessonStartTime(value);
                            break;

                        case 5:
                            attendanceDataModel.setLessonEndTime(value);
                            break;

                        case 6:
                            attendanceDataModel.setAttendance(value);
                            break;
                    }

                }
            }

            // Counts every row, including the header, so only the first row read is skipped.
            rowIndex++;
        }

        return attendances;
    }

    @Override
    public boolean isValidate(File file) throws Exception {
        // Reports every file as not valid, whatever its content.
        return false;
    }
}
