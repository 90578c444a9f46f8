/*
 * Writes one classroom's export files into a given directory and returns them. The constructor
 * stores the classroom details and has the application component inject the DAOs. export() walks
 * the models in order and switches on their type: 1 zips a roster CSV with student photos, 2
 * writes attendance, 3 behavior, 4 grades, and 5 the gradebook template. A section is written only
 * when its query returns rows. Each file is named from the TK_ANDROID_ prefix plus a section
 * suffix, with " (n)" appended until the name is free. Types outside 1–5 produce nothing.
 */
package com.cytetec.app.domain.backup;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.backup.csv.AttendanceImporterExporter;
import com.cytetec.app.domain.backup.csv.BehaviorImporterExporter;
import com.cytetec.app.domain.backup.csv.GradeImporterExporter;
import com.cytetec.app.domain.backup.csv.GradeTemplateImporterExporter;
import com.cytetec.app.domain.backup.csv.ImporterExporter;
import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.backup.model.AttendanceExportModel;
import com.cytetec.app.domain.backup.model.BehaviorExportModel;
import com.cytetec.app.domain.backup.model.GradeTemplateExportModel;
import com.cytetec.app.domain.backup.model.GradesModelList;
import com.cytetec.app.domain.backup.model.StudentCategoryItemExportModel;
import com.cytetec.app.domain.backup.model.StudentGradeExportModel;
import com.cytetec.app.domain.backup.model.StudentRosterExportModel;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.model.ExportModel;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.utill.FileUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class Exporter {

    @Inject
    StudentDao studentDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradeDao gradeDao;
    @Inject
    ConfigurationItemDao configurationItemDao;
    /**
     * Used for the roster, attendance and behavior queries.
     */
    private long classroomId;
    /**
     * Used for the grade and gradebook template queries.
     */
    private String classroomTkId;
    private List<ExportModel> models;
    private String classroomName;
    private IView view;

    public Exporter(List<ExportModel> models, long classroomId, String classroomTkId,
                    String classroomName, IView view) {

        this.models = models;
        this.classroomId = classroomId;
        this.classroomTkId = classroomTkId;
        this.classroomName = classroomName;
        this.view = view;

        // Fills the @Inject DAO fields. They are null until this line runs, so export() must not
        // be reached from an object built any other way.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns the files in model order, and returns an empty list if no section had data. Any
     * exception from a DAO or writer propagates, and files already written stay on disk. A type
     * listed twice produces a second file carrying a " (1)" suffix.
     */
    public List<File> export(File directory) throws Exception {
        // Shared by every case, and reset to 0 before each name-probing loop.
        int indexSameNameFile;

        List<File> files = new ArrayList<>();

        // Example: classroomName "Math 7" gives "TK_ANDROID_MATH 7". toUpperCase() uses the
        // default locale here.
        String prefixFileName = "TK_ANDROID_" + classroomName.toUpperCase();

        for (ExportModel model : models) {

            switch (model.getType()) {

                case 1:

                    StudentRosterImporterExporter studentCvsImporterExporter = (StudentRosterImporterExporter) StudentRosterImporterExporter.getCurrentInstance();
                    // Reads the custom field names from the configuration row keyed
                    // "CustomProperties" into the static COLUMNS_CUSTOM_FIELDS. This is shared
                    // state, and it is set before the roster query even when the roster turns out
                    // empty.
                    String[] nameCustomFields = ConfigurationItem.getCustomFieldAsArrayStrings(configurationItemDao.getColumnValueAsString("configurationValue", "configurationKey = ?", new String[]{"CustomProperties"}));
                    StudentRosterExportModel.COLUMNS_CUSTOM_FIELDS = nameCustomFields;

                    List<StudentRosterExportModel> roster = studentDao.getExportedData(classroomId);
                    // Declared in case 1 but in scope for the whole switch. Cases 2–5 assign it
                    // before they use it, which Java requires since case 1 may not have run.
                    String nameFileZip  = prefixFileName + "_STUDENTS_ROSTERS";
                    if (!roster.isEmpty()) {
                        File studentCsvFile = new File(directory, nameFileZip + studentCvsImporterExporter.getDataExtension());

                        // Append " (n)" until the file name is free
                        indexSameNameFile = 0;
                        // Example: if "<name><ext>" and "<name> (1)<ext>" both exist, the loop
                        // stops at "<name> (2)<ext>".
                        while (studentCsvFile.exists()) {
                            indexSameNameFile += 1;
                            studentCsvFile = new File(directory, nameFileZip + " (" + indexSameNameFile + ")" + studentCvsImporterExporter.getDataExtension());
                        }

                        List<File> rosterImagesFile = new ArrayList<>();

                        for (StudentRosterExportModel studentRoster : roster) {
                            // Only students with photo bytes get an image file; the others keep
                            // their photo value as returned by the DAO.
                            if (studentRoster.getBytes() != null) {

                                // Photo names come from first and last names; " (n)" is appended
                                // when that name is already taken.
                                String photoBaseName = prefixFileName + "_STUDENTS_ROSTERS" + "_"
                                        + (studentRoster.getFirstName() != null ? studentRoster.getFirstName() : "")
                                        + "_" + (studentRoster.getLastName() != null ? studentRoster.getLastName() : "");
                                // Example: first name "Ana" with a null last name gives
                                // "<prefix>_STUDENTS_ROSTERS_Ana_.png"; a second such student gets
                                // "… (1).png".
                                String photoName = photoBaseName + ".png";
                                File rosterImageFile = new File(directory, photoName);
                                int indexSamePhoto = 0;
                                while (rosterImageFile.exists()) {
                                    indexSamePhoto += 1;
                                    photoName = photoBaseName + " (" + indexSamePhoto + ")" + ".png";
                                    rosterImageFile = new File(directory, photoName);
                                }
                                FileUtilities.getCurrentInstance().writeFile(studentRoster.getBytes(),
                                        rosterImageFile);
                                rosterImagesFile.add(rosterImageFile);

                                // Stores the final photo file name, including any " (n)" suffix,
                                // in the model. This must happen before the CSV export below so
                                // that the CSV rows carry the names.
                                studentRoster.setPhoto(photoName);
                            }
                        }

                        studentCvsImporterExporter.export(roster, studentCsvFile);

                        FileUtilities fileUtilities = FileUtilities.getCurrentInstance();
                        // The CSV and the photos are moved into the folder returned for
                        // nameFileZip. That folder is zipped to "<folder name>.zip" beside it and
                        // then deleted, and only the zip is returned.
                        File studentRostersDirectory = FileUtilities.getCorrentDirectory(directory, nameFileZip);
                        List<File> filesForMove = new ArrayList<>();
                        filesForMove.add(studentCsvFile);
                        filesForMove.addAll(rosterImagesFile);
                        fileUtilities.moveFiles(studentRostersDirectory, filesForMove);

                        File studentRostersZipFile = new File(directory, studentRostersDirectory.getName().concat(".zip"));
                        fileUtilities.zip(studentRostersDirectory, studentRostersZipFile);
                        fileUtilities.delete(studentRostersDirectory);

                        files.add(studentRostersZipFile);

                        studentCsvFile.delete();
                    }

                    break;
                case 2:

                    // Attendance, behavior, grade and template files are written straight into the
                    // directory without zipping; these cases use getExtension() where the roster
                    // used getDataExtension().
                    ImporterExporter attendanceImporterExporter = AttendanceImporterExporter.getCurrentInstance();

                    List<AttendanceExportModel> attendance = this.attendanceDao.getExportedData(classroomId);

                    if (!attendance.isEmpty()) {

                        nameFileZip = prefixFileName + "_ATTENDANCES";

                        File attendanceFile = new File(directory, nameFileZip + attendanceImporterExporter.getExtension());

                        indexSameNameFile = 0;
                        while (attendanceFile.exists()) {
                            indexSameNameFile += 1;
                            attendanceFile = new File(directory, nameFileZip + " (" + indexSameNameFile + ")" + attendanceImporterExporter.getExtension());
                        }

                        attendanceImporterExporter.export(attendance, attendanceFile);

                        files.add(attendanceFile);
                    }

                    break;
                case 3:

                    ImporterExporter behaviorImporterExporter = BehaviorImporterExporter.getCurrentInstance();

                    List<BehaviorExportModel> behavior = this.behaviorDao.getExportedData(classroomId);

                    if (!behavior.isEmpty()) {

                        nameFileZip = prefixFileName + "_BEHAVIORS";

                        File behaviorFile = new File(directory, nameFileZip + behaviorImporterExporter.getExtension());

                        indexSameNameFile = 0;
                        while (behaviorFile.exists()) {
                            indexSameNameFile += 1;
                            behaviorFile = new File(directory, nameFileZip + " (" + indexSameNameFile + ")" + behaviorImporterExporter.getExtension());
                        }

                        behaviorImporterExporter.export(behavior, behaviorFile);

                        files.add(behaviorFile);
                    }

                    break;
                case 4:

                    ImporterExporter gradeImporterExporter = GradeImporterExporter.getCurrentInstance();

                    List<StudentCategoryItemExportModel> gradeCategories = gradableItemDao.getCategoriesWithItems(classroomTkId);
                    List<StudentGradeExportModel> gradeStudents = this.gradeDao.getExportedData(classroomTkId);
                    // The categories, student grades and default type are all fetched before the
                    // emptiness check, but only a non-empty student grade list leads to a file.
                    GradeType gradeType = this.gradeTypeDao.getDefaultType();

                    if (!gradeStudents.isEmpty()) {

                        // Sorts the list returned by getTypeRunTimes() in place before it is
                        // handed to GradesModelList.
                        List<GradeTypeRunTime> gradeTypeRunTimes = gradeType.getTypeRunTimes();

                        // Ascending by lower bound
                        Collections.sort(gradeTypeRunTimes, new Comparator<GradeTypeRunTime>() {
                            @Override
                            public int compare(GradeTypeRunTime item1, GradeTypeRunTime item2) {

                                // Example: lower bounds 90, 0, 80 sort to 0, 80, 90. Equal bounds
                                // compare as 0, and since Collections.sort is stable they keep
                                // their original order.
                                if (item1.getLowerBound() > item2.getLowerBound())
                                    return 1;
                                else {
                                    if (item1.getLowerBound() < item2.getLowerBound())
                                        return -1;
                                    return 0;
                                }
                            }
                        });

                        GradesModelList gradeModel = new GradesModelList(gradeCategories, gradeStudents, gradeTypeRunTimes);

                        nameFileZip = prefixFileName + "_GRADES";

                        File gradeFile = new File(directory, nameFileZip + gradeImporterExporter.getExtension());

                        indexSameNameFile = 0;
                        while (gradeFile.exists()) {
                            indexSameNameFile += 1;
                            gradeFile = new File(directory, nameFileZip + " (" + indexSameNameFile + ")" + gradeImporterExporter.getExtension());
                        }

                        List<String[]> dataGradeModel = new ArrayList<>();

                        // The header row goes first, followed by one String[] per data row; the
                        // whole list is written as a single file.
                        dataGradeModel.add(gradeModel.getHeader());
                        dataGradeModel.addAll(gradeModel.getData());

                        gradeImporterExporter.export(dataGradeModel, gradeFile);

                        files.add(gradeFile);
                    }

                    break;
                case 5:

                    ImporterExporter gradeTemplateImporterExporter = GradeTemplateImporterExporter.getCurrentInstance();

                    // Queried by classroomTkId, like the grade data.
                    List<GradeTemplateExportModel> gradeTemplateCategories = gradeCategoryDao.getExportedData(classroomTkId);

                    if (!gradeTemplateCategories.isEmpty()) {

                        nameFileZip = prefixFileName + "_GRADEBOOK_TEMPLATE";

                        File gradeTemplateFile = new File(directory, nameFileZip + gradeTemplateImporterExporter.getExtension());

                        indexSameNameFile = 0;
                        while (gradeTemplateFile.exists()) {
                            indexSameNameFile += 1;
                            gradeTemplateFile = new File(directory, nameFileZip + " (" + indexSameNameFile + ")" + gradeTemplateImporterExporter.getExtension());
                        }

                        gradeTemplateImporterExporter.export(gradeTemplateCategories, gradeTemplateFile);

                        files.add(gradeTemplateFile);
                    }

                    break;
            }
        }

        return files;
    }
}
