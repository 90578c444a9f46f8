/*
 * Carries one classroom between the database entity Classroom and the network layer, on top of the
 * id, deleted flag and two timestamps kept in BaseModel. The Classroom constructor copies each
 * entity field in, turning dates to strings through parseDate and replacing a non-positive zoom
 * scale. getClassroom builds a fresh entity back out of the current fields. Setters let callers
 * change single values before that reverse conversion, and imageData moves only through its own
 * getter and setter.
 */
package com.cytetec.app.domain.model.network.classroom;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.image.ImageData;

public class ClassroomModel extends BaseModel {

    private String classroomDescription;
    /**
     * Above zero whenever the model was built from an entity, because the constructor replaces
     * smaller values.
     */
    private float zoomScale;
    private String code;
    private int colorIndex;
    private String title;
    private String note;
    private String category;
    private String iconPath;
    private int viewMode;
    private int lessonType;
    /**
     * Never read from or written to the entity; only setImageData fills it, so a model made from a
     * Classroom starts with null here.
     */
    private ImageData imageData;
    /**
     * Both lesson dates hold the string form that parseDate produces, not the entity's own date
     * value.
     */
    private String lessonsStartDate;
    private String lessonsEndDate;
    private String group;
    /**
     * Boxed so an absent value can be told apart from 0; getClassroom maps null to 0.
     */
    private Integer filter;

    /**
     * Leaves every field of this class at its Java default (null strings, zero numbers, null
     * filter), and the base with no id, not deleted and both timestamps at 0.
     */
    public ClassroomModel() {
        super(null, false, 0L, 0L);
    }

    /**
     * The id, deleted flag and two timestamps go to BaseModel first, then the remaining entity
     * fields are copied here one by one.
     */
    public ClassroomModel(Classroom classroom) {
        super(classroom.getTkID(), classroom.isDeleted(), classroom.getLastModifiedDate(), classroom.getCreatedDate());
        this.classroomDescription = classroom.getClassroomDescription();
        // A zoom of 0 or below is replaced by 1, so 0 becomes 1.0 while 1.5 stays 1.5.
        this.zoomScale = classroom.getZoomScale() > 0 ? classroom.getZoomScale() : 1f;
        this.code = classroom.getCode();
        this.colorIndex = classroom.getColorIndex();
        this.title = classroom.getTitle();
        this.note = classroom.getNote();
        this.category = classroom.getCategory();
        this.iconPath = classroom.getIconPath();
        this.viewMode = classroom.getViewMode();
        this.lessonType = classroom.getLessonType();
        this.isDeleted = classroom.isDeleted();
        // parseDate turns the entity's date value into the string kept in this model; getClassroom
        // calls parseDate again for the way back.
        this.lessonsStartDate = parseDate(classroom.getLessonsStartDate());
        this.lessonsEndDate = parseDate(classroom.getLessonsEndDate());
        this.group = classroom.getGroup();
        this.filter = classroom.getFilter();
    }

    /**
     * Returns a new Classroom on every call, filled from the current fields, with no link to any
     * entity this model came from; imageData is not carried over.
     */
    public Classroom getClassroom() {
        Classroom classroom = new Classroom();
        classroom.setTkID(this.tkID);
        classroom.setLastModifiedDate(parseDate(this.lastModifiedDate));
        classroom.setCreatedDate(parseDate(this.createdDate));
        classroom.setDeleted(this.isDeleted);
        classroom.setClassroomDescription(this.classroomDescription);
        classroom.setZoomScale(this.zoomScale);
        classroom.setCode(this.code);
        classroom.setColorIndex(this.colorIndex);
        classroom.setTitle(this.title);
        classroom.setNote(this.note);
        classroom.setCategory(this.category);
        classroom.setIconPath(this.iconPath);
        classroom.setViewMode(this.viewMode);
        classroom.setLessonType(this.lessonType);
        classroom.setLessonsStartDate(parseDate(this.lessonsStartDate));
        classroom.setLessonsEndDate(parseDate(this.lessonsEndDate));
        // A null filter goes to the entity as 0, so a model whose filter was never set yields
        // filter 0.
        if (this.filter != null) {
            classroom.setFilter(this.filter);
        } else {
            classroom.setFilter(0);
        }
        // setGroup is skipped for null, so the new entity keeps whatever group value its own
        // constructor leaves.
        if (this.group != null) {
            classroom.setGroup(this.group);
        }
        return classroom;
    }

    public String getClassroomDescription() {
        return classroomDescription;
    }

    public void setClassroomDescription(String description) {
        this.classroomDescription = description;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    public void setZoomScale(int zoomScale) {
        this.zoomScale = zoomScale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public String getLessonsStartDate() {
        return lessonsStartDate;
    }

    public void setLessonsStartDate(String lessonsStartDate) {
        this.lessonsStartDate = lessonsStartDate;
    }

    /**
     * Returns the raw string held in BaseModel's createdDate, the same value getClassroom passes
     * back through parseDate.
     */
    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(String dateCreated) {
        this.createdDate = dateCreated;
    }

    public String getLessonsEndDate() {
        return lessonsEndDate;
    }

    public void setLessonsEndDate(String lessonsEndDate) {
        this.lessonsEndDate = lessonsEndDate;
    }

    public Integer getFilter() {
        return filter;
    }

    public void setFilter(Integer filter) {
        this.filter = filter;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
