/*
 * Runs a roster import in one pass. importClassroom extracts a zip into a fresh temporary folder,
 * or takes a bare file as is, and lets the current StudentRosterImporterExporter pick the CSV and
 * the photo files. It then parses the CSV into a Roster, registers new custom field labels, and
 * row by row updates or inserts a student and links it to the classroom. Every write goes through
 * the DAOs' direct add and update calls, with one object id shared by the whole run. The temporary
 * folder is removed when the import ends, even on failure.
 */
package com.cytetec.app.domain.utill;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

import com.google.gson.Gson;
import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.backup.model.StudentRosterExportModel;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.configuration.item.CustomFieldsConfigurationValues;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.CustomFieldModel;
import com.cytetec.app.domain.presenter.importer.files.ImportedStatus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Imports a student roster, as the roster export writes it, into a classroom.
 * <p>
 * The file is a zip holding one CSV (first name, last name, code, phone, email, Skype, parent
 * name, parent phone, parent email, parent Skype, notes, photo file name, then one column per
 * custom field) and the photo files it names; a bare CSV is accepted too. Each row is matched to a
 * student by first and last name: a known student gets the non-empty values of the row and is put
 * (back) in the classroom; an unknown one is created in it. Custom field names new to the teacher
 * are added to the custom field configuration.
 */
public final class ImportRosterUtil {

    private static final String TAG = ImportRosterUtil.class.getSimpleName();

    private static final int COLUMN_FIRST_NAME = 0;
    private static final int COLUMN_LAST_NAME = 1;
    private static final int COLUMN_CODE = 2;
    private static final int COLUMN_PHONE = 3;
    private static final int COLUMN_EMAIL = 4;
    private static final int COLUMN_SKYPE = 5;
    private static final int COLUMN_PARENT_NAME = 6;
    private static final int COLUMN_PARENT_PHONE = 7;
    private static final int COLUMN_PARENT_EMAIL = 8;
    private static final int COLUMN_PARENT_SKYPE = 9;
    private static final int COLUMN_NOTES = 10;
    private static final int COLUMN_PHOTO = 11;

    /**
     * Cap of 20 MiB (20 * 1024 * 1024 = 20,971,520 bytes). It applies both to each extracted zip
     * entry and to each photo file read back.
     */
    private static final long MAX_ENTRY_BYTES = 20L * 1024 * 1024;
    /**
     * Byte order mark, which some spreadsheet tools write at the start of a UTF-8 file; stripBom
     * removes it so the first cell compares and trims correctly.
     */
    private static final char BOM = '\uFEFF';

    private ImportRosterUtil() {
    }

    /**
     * Imports the roster into the classroom with the given local id.
     *
     * @return new students as added and known students as updated, or null when the file holds no
     * roster rows
     */
    public static ImportedStatus importClassroom(File file, long classroomId, StudentDao studentDao,
                                                 ClassStudentDao classStudentDao,
                                                 ConfigurationItemDao configurationItemDao) throws IOException {
        // A missing path or a directory gives the same null result as a file with no roster rows,
        // so callers cannot tell the two apart.
        if (file == null || !file.isFile()) {
            return null;
        }
        File workDirectory = null;
        try {
            List<File> files;
            // The extension test is case-insensitive and uses a fixed locale, so "ROSTER.ZIP" is
            // treated as a zip on every device language.
            if (file.getName().toLowerCase(Locale.US).endsWith(".zip")) {
                workDirectory = createWorkDirectory();
                // If extraction throws (for example, an oversized entry), no students are touched
                // and the finally block still deletes the partly filled folder.
                files = unzip(file, workDirectory);
            } else {
                // Without a zip, no photo files are extracted, so the list holds only the CSV
                // itself.
                files = new ArrayList<>();
                files.add(file);
            }

            StudentRosterImporterExporter format = StudentRosterImporterExporter.getCurrentInstance();
            File dataFile = format.getDataFile(files);
            if (dataFile == null) {
                Log.w(TAG, "importClassroom: no roster CSV in " + file.getName());
                return null;
            }
            // readPhoto looks photos up in this map by lower-cased bare file name.
            Map<String, File> photos = format.getPhotosFiles(files);

            Roster roster = readRoster(dataFile);
            if (roster.rows.isEmpty()) {
                return null;
            }

            // The id is read once so that every student and classroom link created in this run is
            // written with the same object id.
            String objectId = UIUtilities.getObjectId();
            // Labels are registered before any student is written, so they are kept even if later
            // rows fail.
            addCustomFieldNames(configurationItemDao, roster.customLabels);

            int added = 0;
            int updated = 0;
            for (String[] row : roster.rows) {
                String firstName = cell(row, COLUMN_FIRST_NAME);
                String lastName = cell(row, COLUMN_LAST_NAME);
                // A row needs at least one name. The missing one is passed through
                // getEmptyStringInsteadOfNull, both for the lookup and for a new student.
                if (firstName == null && lastName == null) {
                    continue;
                }
                // One model is built per custom column, with "" for empty cells. mergeCustomFields
                // never lets those empty values overwrite stored ones.
                List<CustomFieldModel> customFields = customFields(row, roster.customColumns);
                byte[] photo = readPhoto(photos, cell(row, COLUMN_PHOTO));

                Student lookup = new Student();
                lookup.setFirstName(Utils.getEmptyStringInsteadOfNull(firstName));
                lookup.setLastName(Utils.getEmptyStringInsteadOfNull(lastName));
                // Students are matched only on the first and last name pair, and an id above zero
                // means a match was found.
                long studentId = studentDao.getStudentId(lookup);

                if (studentId > 0) {
                    // A failed update neither counts nor links. The student is put in the
                    // classroom only once the update has reached the database.
                    if (updateStudent(studentDao, studentId, row, photo, customFields)) {
                        assignToClassroom(classStudentDao, classroomId, studentId, lookup, objectId);
                        updated++;
                    }
                } else {
                    Student student = newStudent(row, photo, customFields);
                    // getImportedValues turns the new student into column values for a direct
                    // insert; a positive id means the row was written.
                    studentId = studentDao.addDirectly(studentDao.getImportedValues(student, objectId));
                    if (studentId > 0) {
                        student.setId(studentId);
                        assignToClassroom(classStudentDao, classroomId, studentId, student, objectId);
                        added++;
                    } else {
                        // A failed insert is only logged; the loop carries on with the next row.
                        Log.e(TAG, "importClassroom: could not add " + firstName + " " + lastName);
                    }
                }
            }
            // If every row was skipped or failed, the caller gets null, the same as for an empty
            // file.
            return (added + updated) > 0 ? new ImportedStatus(added, updated) : null;
        } finally {
            // The folder exists only for zips, and is deleted whether the import returned normally
            // or threw.
            if (workDirectory != null) {
                FileUtilities.getCurrentInstance().delete(workDirectory);
            }
        }
    }

    //region students

    private static Student newStudent(String[] row, byte[] photo, List<CustomFieldModel> customFields) {
        // Empty cells become null fields through cell, except the two names, which become empty
        // strings.
        Student student = new Student();
        student.setFirstName(Utils.getEmptyStringInsteadOfNull(cell(row, COLUMN_FIRST_NAME)));
        student.setLastName(Utils.getEmptyStringInsteadOfNull(cell(row, COLUMN_LAST_NAME)));
        student.setCode(cell(row, COLUMN_CODE));
        student.setPhone(cell(row, COLUMN_PHONE));
        student.setEmail(cell(row, COLUMN_EMAIL));
        student.setSkype(cell(row, COLUMN_SKYPE));
        student.setParentName(cell(row, COLUMN_PARENT_NAME));
        student.setParentPhone(cell(row, COLUMN_PARENT_PHONE));
        student.setParentEmail(cell(row, COLUMN_PARENT_EMAIL));
        student.setParentSkype(cell(row, COLUMN_PARENT_SKYPE));
        student.setNote(cell(row, COLUMN_NOTES));
        if (photo != null) {
            student.setPhoto(photo);
            // The image date is stamped only when a photo was decoded, so a new student without a
            // photo has none.
            student.setImageLastModifiedDate(DateUtil.now());
        }
        // The list is non-empty whenever the header has custom columns, even if every value in
        // this row is empty.
        if (!customFields.isEmpty()) {
            student.setStudentFields(ConfigurationItem.getCustomFieldModelsAsString(customFields));
        }
        return student;
    }

    /**
     * Writes the row's non-empty values over the stored ones; empty cells keep what is stored.
     */
    private static boolean updateStudent(StudentDao studentDao, long studentId, String[] row, byte[] photo,
                                         List<CustomFieldModel> customFields) {
        // Names are never written here because they are the key the student was matched on.
        ContentValues values = new ContentValues();
        putIfPresent(values, Student.COLUMN_CODE, cell(row, COLUMN_CODE));
        putIfPresent(values, Student.COLUMN_PHONE, cell(row, COLUMN_PHONE));
        putIfPresent(values, Student.COLUMN_EMAIL, cell(row, COLUMN_EMAIL));
        putIfPresent(values, Student.COLUMN_SKYPE, cell(row, COLUMN_SKYPE));
        putIfPresent(values, Student.COLUMN_PARENT_NAME, cell(row, COLUMN_PARENT_NAME));
        putIfPresent(values, Student.COLUMN_PARENT_PHONE, cell(row, COLUMN_PARENT_PHONE));
        putIfPresent(values, Student.COLUMN_PARENT_EMAIL, cell(row, COLUMN_PARENT_EMAIL));
        putIfPresent(values, Student.COLUMN_PARENT_SKYPE, cell(row, COLUMN_PARENT_SKYPE));
        putIfPresent(values, Student.COLUMN_NOTE, cell(row, COLUMN_NOTES));

        // One timestamp serves both the image date and the last modified date, so the two agree.
        long now = DateUtil.now();
        if (photo != null) {
            values.put(Student.COLUMN_PHOTO, photo);
            values.put(Student.COLUMN_IMAGE_LAST_MODIFIED_DATE, now);
        }
        if (!customFields.isEmpty()) {
            // The stored JSON is read and merged rather than replaced, so fields absent from the
            // file keep their stored values.
            String stored = studentDao.getColumnValueAsString(studentId, Student.COLUMN_STUDENT_FIELDS);
            values.put(Student.COLUMN_STUDENT_FIELDS,
                    ConfigurationItem.getCustomFieldModelsAsString(mergeCustomFields(stored, customFields)));
        }
        // Always set, so values is never empty and the update always reaches the database, even
        // when every cell of the row was empty.
        values.put(Student.COLUMN_LAST_MODIFIED_DATE, now);
        // True when at least one row with this local id was updated.
        return studentDao.updateDirectlyByLocalId(values, String.valueOf(studentId)) > 0;
    }

    /**
     * A null value means an empty cell, so an import can fill in or change a stored value but
     * never clear it.
     */
    private static void putIfPresent(ContentValues values, String column, String value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    /**
     * Stored fields in their order, each overwritten by a non-empty imported value of the same
     * label; imported labels not stored yet are appended.
     */
    private static List<CustomFieldModel> mergeCustomFields(String storedJson, List<CustomFieldModel> imported) {
        // Insertion order keeps the stored fields first and in their order. Labels are compared
        // exactly here, unlike the case-insensitive check in addCustomFieldNames.
        Map<String, String> merged = new LinkedHashMap<>();
        for (CustomFieldModel model : ConfigurationItem.getCustomFieldModels(storedJson)) {
            merged.put(model.getLabel(), model.getValue());
        }
        for (CustomFieldModel model : imported) {
            String value = model.getValue();
            // For example, stored {Allergy: nuts, Bus: 7} merged with imported {Bus: "", Locker:
            // ""} gives {Allergy: nuts, Bus: 7, Locker: ""}. The empty Bus keeps 7, and the
            // unknown Locker is appended even though it is empty.
            if ((value != null && !value.trim().isEmpty()) || !merged.containsKey(model.getLabel())) {
                merged.put(model.getLabel(), value);
            }
        }
        List<CustomFieldModel> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : merged.entrySet()) {
            result.add(new CustomFieldModel(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /**
     * Puts the student in the classroom unless already there: a link removed earlier is restored,
     * otherwise a new one is added.
     */
    private static void assignToClassroom(ClassStudentDao classStudentDao, long classroomId, long studentId,
                                          Student student, String objectId) {
        if (classStudentDao.isClassroomAssignedDirectly(classroomId, studentId)) {
            return;
        }
        // This query has no deleted-flag condition, so any link row found here is taken to be one
        // that was removed earlier.
        String[] removedLinks = classStudentDao.getIdsByWhere(classStudentDao.getTableName(),
                ClassStudentDao.COL_CLASS_ID + " = ? AND " + ClassStudentDao.COL_STUDENT_ID + " = ?",
                new String[]{String.valueOf(classroomId), String.valueOf(studentId)});
        // When several rows match, only the first is restored; clearing its deleted flag and
        // bumping its modified date brings the student back.
        if (removedLinks.length > 0) {
            ContentValues values = new ContentValues();
            values.put(classStudentDao.getIsDeletedColumn(), false);
            values.put(classStudentDao.getLastModifiedDateColumn(), DateUtil.now());
            classStudentDao.updateDirectlyByLocalId(values, removedLinks[0]);
            return;
        }
        // With no earlier link, a new one is inserted, and it carries the student's names copied
        // from the row.
        ClassStudent classStudent = new ClassStudent();
        classStudent.setClassId(classroomId);
        classStudent.setStudentId(studentId);
        classStudent.setFirstName(student.getFirstName());
        classStudent.setLastName(student.getLastName());
        classStudentDao.addDirectly(classStudentDao.getValues(classStudent, objectId));
    }

    //endregion

    //region custom fields

    private static List<CustomFieldModel> customFields(String[] row, Map<Integer, String> customColumns) {
        List<CustomFieldModel> fields = new ArrayList<>();
        for (Map.Entry<Integer, String> column : customColumns.entrySet()) {
            // A row shorter than the header yields "" for the missing custom columns instead of
            // failing. Values are trimmed.
            String value = column.getKey() < row.length ? row[column.getKey()] : null;
            fields.add(new CustomFieldModel(column.getValue(), value == null ? "" : value.trim()));
        }
        return fields;
    }

    /**
     * Adds the labels the teacher's custom field list does not hold yet (compared ignoring case).
     */
    private static void addCustomFieldNames(ConfigurationItemDao dao, List<String> labels) {
        // Without custom columns, the configuration is neither read nor written.
        if (labels.isEmpty()) {
            return;
        }
        String key = ConfigurationItem.KEY_STUDENT_CUSTOM_PROPERTIES;
        String stored = dao.getColumnValueAsString(ConfigurationItem.COLUMN_CONFIGRATION_VALUE,
                ConfigurationItem.COLUMN_CONFIGRATION_KEY + " = ?", new String[]{key});
        List<String> names = new ArrayList<>();
        try {
            // If the stored value cannot be parsed, the list starts empty, and the saved list then
            // holds only the labels of this file.
            names.addAll(Arrays.asList(ConfigurationItem.getCustomFieldAsArrayStrings(stored)));
        } catch (RuntimeException e) {
            Log.w(TAG, "addCustomFieldNames: unreadable configuration, starting a new list");
        }

        boolean changed = false;
        // Labels compare ignoring case, so the first spelling seen is kept. For example, with
        // header labels "Bus" then "bus", only "Bus" is added, because "bus" then matches the name
        // just added.
        for (String label : labels) {
            boolean known = false;
            for (String name : names) {
                if (name.equalsIgnoreCase(label)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                names.add(label);
                changed = true;
            }
        }
        // Nothing is written when every label was already known.
        if (!changed) {
            return;
        }

        // The full list is saved as the JSON form of CustomFieldsConfigurationValues.
        String value = new Gson().toJson(new CustomFieldsConfigurationValues(names));
        ContentValues values = new ContentValues();
        values.put(ConfigurationItem.COLUMN_CONFIGRATION_VALUE, value);
        values.put(dao.getLastModifiedDateColumn(), DateUtil.now());

        // The write tries three targets in order: the row with the fixed tk id, then the first row
        // with the key, and only if neither exists a new item created with the fixed tk id.
        if (dao.updateDirectly(values, ConstantsIds.TK_CORE_DATA_CONFIGURATION_CUSTOM_PROPERTIES_ID) > 0) {
            return;
        }
        String[] ids = dao.getIdsByWhere(dao.getTableName(), ConfigurationItem.COLUMN_CONFIGRATION_KEY + " = ?", new String[]{key});
        if (ids.length > 0) {
            dao.updateDirectlyByLocalId(values, ids[0]);
            return;
        }
        ConfigurationItem item = new ConfigurationItem();
        item.setKey(key);
        item.setTkID(ConstantsIds.TK_CORE_DATA_CONFIGURATION_CUSTOM_PROPERTIES_ID);
        item.setValue(value);
        dao.addDirectly(dao.getValues(item, "owner_all"));
    }

    //endregion

    //region files

    private static final class Roster {
        /**
         * Maps each custom column's index to its header label. Two columns with the same label
         * both appear here, and when both are filled, the later column wins in mergeCustomFields.
         */
        final Map<Integer, String> customColumns = new LinkedHashMap<>();
        /**
         * Distinct labels in header order, compared exactly, as handed to addCustomFieldNames.
         */
        final List<String> customLabels = new ArrayList<>();
        /**
         * Non-blank data rows as read, untrimmed except that a leading mark is removed from the
         * first cell.
         */
        final List<String[]> rows = new ArrayList<>();
    }

    /**
     * The first line is the header: a column (after the first) whose name is not a standard roster
     * column is a custom field. Every later line is a student.
     */
    private static Roster readRoster(File csv) throws IOException {
        Roster roster = new Roster();
        List<String> standardColumns = Arrays.asList(StudentRosterExportModel.COLUMNS);
        // UTF-8 is named explicitly so the result does not depend on the device's default charset.
        try (CSVReader reader = new CSVReader(new InputStreamReader(new FileInputStream(csv), Charset.forName("UTF-8")))) {
            String[] header = reader.readNext();
            if (header == null) {
                // An empty file yields an empty roster, which importClassroom turns into null.
                return roster;
            }
            // The scan starts at index 1, so column 0 can never become a custom field. Names are
            // trimmed, then matched exactly, including case, against the standard export columns.
            for (int i = 1; i < header.length; i++) {
                String name = stripBom(header[i]).trim();
                if (!name.isEmpty() && !standardColumns.contains(name)) {
                    roster.customColumns.put(i, name);
                    if (!roster.customLabels.contains(name)) {
                        roster.customLabels.add(name);
                    }
                }
            }
            String[] row;
            while ((row = reader.readNext()) != null) {
                if (row.length > 0) {
                    // stripBom also turns a null first cell into "".
                    row[0] = stripBom(row[0]);
                }
                // Rows whose cells are all empty or whitespace are dropped, such as trailing
                // ",,,," lines left by spreadsheets.
                boolean blank = true;
                for (String value : row) {
                    if (value != null && !value.trim().isEmpty()) {
                        blank = false;
                        break;
                    }
                }
                if (!blank) {
                    roster.rows.add(row);
                }
            }
        }
        return roster;
    }

    /**
     * Only one leading mark is removed, and null becomes "" so callers can trim without a check.
     */
    private static String stripBom(String value) {
        if (value != null && !value.isEmpty() && value.charAt(0) == BOM) {
            return value.substring(1);
        }
        return value == null ? "" : value;
    }

    /**
     * Trimmed cell text, or null when the cell is missing, empty, or a standard column the header
     * redefined as a custom field.
     */
    private static String cell(String[] row, int index) {
        // Short rows and null cells give null rather than an index error, and whitespace-only text
        // also ends as null after the trim.
        if (index >= row.length || row[index] == null) {
            return null;
        }
        String value = row[index].trim();
        return value.isEmpty() ? null : value;
    }

    /**
     * The named photo (looked up ignoring case) scaled and encoded as stored photos are, or null
     * when it is missing or not an image.
     */
    private static byte[] readPhoto(Map<String, File> photos, String name) {
        // A row with no photo name gets no photo, without any file access.
        if (name == null) {
            return null;
        }
        // The name is cut to its last path segment and lower-cased, so "Photos/Ann.JPG" is looked
        // up as "ann.jpg".
        File photoFile = photos.get(new File(name).getName().toLowerCase());
        // Files over the 20 MiB cap are skipped, like missing ones.
        if (photoFile == null || !photoFile.isFile() || photoFile.length() > MAX_ENTRY_BYTES) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(photoFile))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // The bytes are decoded and then re-encoded, so a file that yields no bitmap gives
            // null and only converted images are stored.
            Bitmap bitmap = Utils.getBitmabFromByteArray(bytes.toByteArray());
            return bitmap != null ? Utils.convertBitmapToByteArray(bitmap) : null;
        } catch (IOException e) {
            // A read failure only drops this photo; the row is still imported.
            Log.w(TAG, "readPhoto: " + e.getMessage());
            return null;
        }
    }

    private static File createWorkDirectory() throws IOException {
        // The JVM temporary directory is used, or the working directory when that property is
        // unset.
        File base = new File(System.getProperty("java.io.tmpdir", "."));
        File directory = new File(base, "roster_import_" + System.nanoTime());
        // mkdirs returns false both when the folder already exists and when it cannot be created;
        // either way the import stops with an IOException.
        if (!directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        return directory;
    }

    /**
     * Extracts the regular files of the zip into the directory, flattened to their names; entries
     * that would leave the directory, and folders, are skipped.
     */
    private static List<File> unzip(File zip, File directory) throws IOException {
        List<File> files = new ArrayList<>();
        // The trailing separator stops a sibling such as "roster_import_1x" from passing the
        // prefix test below.
        String root = directory.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Folders are flattened, so "photos/ann.jpg" becomes "ann.jpg". Two entries with
                // the same bare name overwrite each other on disk, and the list then holds that
                // file twice.
                String name = new File(entry.getName()).getName();
                // Hidden files and anything under __MACOSX are ignored.
                if (name.isEmpty() || name.startsWith(".") || entry.getName().startsWith("__MACOSX")) {
                    continue;
                }
                File target = new File(directory, name);
                // The canonical path must stay inside the work folder, or the entry is skipped.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                // Bytes are counted as they are decompressed rather than taken from the entry
                // header. Going past 20 MiB aborts the whole import, and the caller's finally
                // block removes the partial output.
                long written = 0;
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        written += read;
                        if (written > MAX_ENTRY_BYTES) {
                            throw new IOException("Entry too large: " + entry.getName());
                        }
                        out.write(buffer, 0, read);
                    }
                }
                files.add(target);
            }
        }
        return files;
    }

    //endregion
}
