/*
 * Converts a lesson between the Lesson entity and its network form. The entity constructor turns
 * dates through parseDate and times through parseTime, and packs the comma-separated recurrence
 * day string into a bitmask. getLesson reverses each step into a new Lesson. An end time of 0 on
 * the entity becomes null here and returns to 0. classroomId is reached only through its getter
 * and setter; neither conversion reads or writes it.
 */
package com.cytetec.app.domain.model.network.lesson;

import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.model.network.BaseModel;

public class LessonModel extends BaseModel {

    private String recurrenceType;
    private String lessonsEndTime;
    private String lessonStartDate;
    private long recurrencePeriod;
    private String recurrenceId;
    private String lessonDescription;
    /**
     * Weekday bitmask built by mask(String); bit i-1 stands for day number i, for i from 1 to 7.
     */
    private int recurrenceDays;
    private String lessonTitle;
    private String lessonsStartTime;
    private String classroomId;

    public LessonModel() {
        super(null, false, 0L, 0L);
    }

    public LessonModel(Lesson lesson) {
        super(lesson.getTkID(), lesson.isDeleted(), lesson.getLastModifiedDate(), lesson.getCreatedDate());

        // These reassign the date fields with parseDate of the entity's values after the raw
        // values have already been handed to the base constructor.
        lastModifiedDate = parseDate(lesson.getLastModifiedDate());
        createdDate = parseDate(lesson.getCreatedDate());
        recurrenceType = lesson.getRecurrenceType();
        // Zero is treated as "no end time" and kept as null, whereas the start time is always
        // passed to parseTime.
        if (lesson.getLessonsEndTime() == 0) {
            lessonsEndTime = null;
        }
        else {
            lessonsEndTime = parseTime(lesson.getLessonsEndTime());
        }
        lessonStartDate = parseDate(lesson.getLessonStartDate());
        recurrencePeriod = lesson.getRecurrencePeriod();
        recurrenceId = lesson.getRecurrenceUUID();
        lessonDescription = lesson.getLessonDescription();
        recurrenceDays = mask(lesson.getRecurrenceDays());
        lessonTitle = lesson.getLessonTitle();
        lessonsStartTime = parseTime(lesson.getLessonsStartTime());
    }

    //=========================RECURRENCE DAYS MASK=========================
    private int[] days = {0, 1, 2, 4, 8, 16, 32, 64};

    /**
     * Adds days[n] for each comma-separated number n, skipping empty pieces, so trailing commas
     * written by mask(int) are harmless. Null gives 0. Example: "1,3," splits to ["1","3"] and
     * gives 1 + 4 = 5. A "0" adds nothing, and a repeated number is added twice, so "1,1" gives 2,
     * the same as "2". A number above 7 throws ArrayIndexOutOfBoundsException, and a non-numeric
     * or space-padded piece throws NumberFormatException.
     */
    private int mask(String mask) {
        if (mask == null) {
            return 0;
        }
        int maskInt = 0;
        String[] splitMask = mask.split(",");
        for (int i = 0; i < splitMask.length; i++) {
            if (!splitMask[i].isEmpty()) {
                maskInt += days[Integer.parseInt(splitMask[i])];
            }
        }
        return maskInt;
    }

    /**
     * Lists each day index whose bit is set, each followed by a comma. Example: 5 has bits 1 and 4
     * set, so it gives "1,3,", which mask(String) reads back as 5. A mask of 0 gives an empty
     * string, and bits above 64 are ignored.
     */
    private String mask(int mask) {
        StringBuilder stringBuilder = new StringBuilder();
        // Starts at 1 because days[0] is 0 and can never match a bit.
        for (int i = 1; i < days.length; i++) {
            if ((days[i] & mask) > 0) {
                stringBuilder.append(i);
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }
    //======================================================================

    public Lesson getLesson() {
        Lesson lesson = new Lesson();
        lesson.setTkID(tkID);
        lesson.setLastModifiedDate(parseDate(lastModifiedDate));
        lesson.setCreatedDate(parseDate(createdDate));
        lesson.setDeleted(isDeleted);
        lesson.setRecurrenceType(recurrenceType);;
        // Restores the entity's 0 sentinel for a missing end time, mirroring the constructor.
        if (lessonsEndTime == null) {
            lesson.setLessonsEndTime(0L);
        }
        else {
            lesson.setLessonsEndTime(parseTime(lessonsEndTime));
        }
        lesson.setLessonStartDate(parseDate(lessonStartDate));
        lesson.setRecurrencePeriod(recurrencePeriod);
        lesson.setRecurrenceUUID(recurrenceId);
        lesson.setLessonDescription(lessonDescription);
        // Writes the bitmask back as the comma-separated day list, trailing comma included.
        lesson.setRecurrenceDays(mask(recurrenceDays));
        lesson.setLessonTitle(lessonTitle);
        lesson.setLessonsStartTime(parseTime(lessonsStartTime));
        return lesson;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public void setRecurrenceType(String recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public String getLessonsEndTime() {
        return lessonsEndTime;
    }

    public void setLessonsEndTime(String lessonsEndTime) {
        this.lessonsEndTime = lessonsEndTime;
    }

    public String getLessonStartDate() {
        return lessonStartDate;
    }

    public void setLessonStartDate(String lessonStartDate) {
        this.lessonStartDate = lessonStartDate;
    }

    public long getRecurrencePeriod() {
        return recurrencePeriod;
    }

    public void setRecurrencePeriod(long recurrencePeriod) {
        this.recurrencePeriod = recurrencePeriod;
    }

    public String getRecurrenceId() {
        return recurrenceId;
    }

    public void setRecurrenceId(String recurrenceId) {
        this.recurrenceId = recurrenceId;
    }

    public String getLessonDescription() {
        return lessonDescription;
    }

    public void setLessonDescription(String lessonDescription) {
        this.lessonDescription = lessonDescription;
    }

    public int getRecurrenceDays() {
        return recurrenceDays;
    }

    public void setRecurrenceDays(int recurrenceDays) {
        this.recurrenceDays = recurrenceDays;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getLessonsStartTime() {
        return lessonsStartTime;
    }

    public void setLessonsStartTime(String lessonsStartTime) {
        this.lessonsStartTime = lessonsStartTime;
    }

    @Override
    public String toString() {
        return "ClassPojo [recurrenceType = " + recurrenceType + ", tkID = " + tkID + ", lessonsEndTime = " + lessonsEndTime + ", lessonStartDate = " + lessonStartDate + ", recurrencePeriod = " + recurrencePeriod + ", recurrenceId = " + recurrenceId + ", lessonDescription = " + lessonDescription + ", lastModifiedDate = " + lastModifiedDate + ", recurrenceDays = " + recurrenceDays + ", lessonTitle = " + lessonTitle + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + ", classroomId = " + classroomId + ", lessonsStartTime = " + lessonsStartTime + "]";
    }
}
