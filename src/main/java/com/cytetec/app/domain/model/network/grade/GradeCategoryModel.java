/*
 * Converts one grade category between the database entity GradeCategory and the network form, with
 * the id, deleted flag and timestamps kept in BaseModel. The GradeCategory constructor copies the
 * entity in and guarantees a non-null title. getCategory builds a new entity from the current
 * fields, turning the string timestamps back through parseDate. The owning classroom is held only
 * as an id string.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.model.network.BaseModel;

public class GradeCategoryModel extends BaseModel {

    /**
     * title is not null after the entity constructor, though setTitle can still store null.
     */
    private String title, classroomId;
    private boolean autoDistributedWeights;
    private int calculationMode, sortKey;
    private float percent;

    public GradeCategoryModel() {
        super(null, false, 0L, 0L);
    }

    /**
     * Reads the entity's getSortkey and getClassid into sortKey and classroomId; the other fields
     * keep their names.
     */
    public GradeCategoryModel(GradeCategory gradeCategory) {
        super(gradeCategory.getTkId(), gradeCategory.isDeleted(), gradeCategory.getLastModifiedDate(), gradeCategory.getCreatedDate());
        // A null entity title becomes the empty string, so a category with no title yields ""
        // while "Homework" stays "Homework".
        this.title = gradeCategory.getTitle() == null ? "" : gradeCategory.getTitle();
        this.autoDistributedWeights = gradeCategory.isAutoDistributedWeights();
        this.calculationMode = gradeCategory.getCalculationMode();
        this.sortKey = gradeCategory.getSortkey();
        this.classroomId = gradeCategory.getClassid();
        this.percent = gradeCategory.getPercent();
    }

    /**
     * Returns a new entity on each call; both timestamps go back through parseDate, and the title,
     * weights flag, calculation mode, sort key, classroom id and percent are copied as they stand.
     */
    public GradeCategory getCategory() {
        GradeCategory GradeCategory = new GradeCategory();
        GradeCategory.setTkId(this.tkID);
        GradeCategory.setLastModifiedDate(parseDate(this.lastModifiedDate));
        GradeCategory.setCreatedDate(parseDate(this.createdDate));
        GradeCategory.setDeleted(this.isDeleted);
        GradeCategory.setTitle(this.title);
        GradeCategory.setAutoDistributedWeights(this.autoDistributedWeights);
        GradeCategory.setCalculationMode(this.calculationMode);
        GradeCategory.setSortkey(this.sortKey);
        GradeCategory.setClassid(this.classroomId);
        GradeCategory.setPercent(this.percent);
        return GradeCategory;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAutoDistributedWeights() {
        return autoDistributedWeights;
    }

    public void setAutoDistributedWeights(boolean autoDistributedWeights) {
        this.autoDistributedWeights = autoDistributedWeights;
    }

    public int getCalculationMode() {
        return calculationMode;
    }

    public void setCalculationMode(int calculationMode) {
        this.calculationMode = calculationMode;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /**
     * Prints the category's own fields only, leaving out the inherited id, deleted flag and
     * timestamps.
     */
    @Override
    public String toString() {
        return "GradeCategoryModel{" +
                "title='" + title + '\'' +
                ", autoDistributedWeights=" + autoDistributedWeights +
                ", calculationMode=" + calculationMode +
                ", sortKey=" + sortKey +
                ", classroomId='" + classroomId + '\'' +
                ", percent=" + percent +
                '}';
    }
}
