/*
 * Carries one attendance CSV row as seven strings, filled through the setters from stored data on
 * export or from file cells on import. getValues turns the fields into the cell array in COLUMNS
 * order and writes a null field as an empty cell through BaseExportModel.text; no field is parsed
 * or checked in this class.
 */
package com.cytetec.app.domain.backup.model;

/**
 * One row of a classroom's attendance CSV: who, which lesson and when, and the attendance type's
 * title. All values are kept as the text written to or read from the file.
 */
public class AttendanceExportModel extends BaseExportModel {

    /**
     * Header row; getValues and AttendanceImporterExporter.read use this order.
     */
    public static final String[] COLUMNS = {
            "First Name",
            "Last Name",
            "Lesson",
            "Date",
            "Start Time",
            "End Time",
            "Attendance"
    };

    /**
     * Each field holds cell text exactly as set and stays null until its setter runs.
     */
    private String firstName;
    private String lastName;
    private String lessonTitle;
    private String lessonStartDate;
    private String lessonStartTime;
    private String lessonEndTime;
    private String attendance;

    /**
     * Leaves every field null; a row built this way and written unchanged gives seven empty cells.
     */
    public AttendanceExportModel() {
    }

    /**
     * Index i of the result belongs under COLUMNS[i], so a new column must go into both arrays at
     * the same position, and into the reader that uses this order.
     */
    @Override
    public String[] getValues() {
        return new String[]{
                text(firstName),
                text(lastName),
                text(lessonTitle),
                text(lessonStartDate),
                text(lessonStartTime),
                text(lessonEndTime),
                text(attendance)
        };
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getLessonStartDate() {
        return lessonStartDate;
    }

    public void setLessonStartDate(String lessonStartDate) {
        this.lessonStartDate = lessonStartDate;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(String lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(String lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    /**
     * Unlike getValues, a null field shows here as the word null, so this text is for logs, not
     * for the file.
     */
    @Override
    public String toString() {
        return "AttendanceExportModel{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", lessonTitle='" + lessonTitle + '\'' +
                ", lessonStartDate='" + lessonStartDate + '\'' +
                ", lessonStartTime='" + lessonStartTime + '\'' +
                ", lessonEndTime='" + lessonEndTime + '\'' +
                ", attendance='" + attendance + '\'' +
                '}';
    }
}
