/*
 * Converts one gradebook item between the database entity GradableItem and the network form, with
 * the id, deleted flag and timestamps kept in BaseModel. The GradableItem constructor copies the
 * entity in and turns its date to a string through parseDate. getItem builds a new entity back
 * from the current fields and turns every string date back through parseDate. Category and type
 * are held only as id strings.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.model.network.BaseModel;

public class GradableItemModel extends BaseModel {

    /**
     * date holds the string form from parseDate, not the entity's date value.
     */
    private String title, itemDescription, gradeCategoryId, gradeTypeId, date;
    private int maximumGrade, sortKey;
    private float weight;

    /**
     * Leaves all fields at their Java defaults, and the base with no id, not deleted and zero
     * timestamps.
     */
    public GradableItemModel() {
        super(null, false, 0L, 0L);
    }

    /**
     * Reads the entity id through getTkId; the id, deleted flag and timestamps go to BaseModel,
     * and the remaining fields are copied here one to one.
     */
    public GradableItemModel(GradableItem gradableItem) {
        super(gradableItem.getTkId(), gradableItem.isDeleted(), gradableItem.getLastModifiedDate(), gradableItem.getCreatedDate());
        this.title = gradableItem.getTitle();
        this.date = parseDate(gradableItem.getDate());
        this.maximumGrade = gradableItem.getMaximumGrade();
        this.sortKey = gradableItem.getSortKey();
        this.gradeCategoryId = gradableItem.getGradeCategoryId();
        this.gradeTypeId = gradableItem.getGradeTypeId();
        this.weight = gradableItem.getWeight();
        this.itemDescription = gradableItem.getItemDescription();
    }

    /**
     * Creates a new entity on every call; the three string dates (modified, created and the item
     * date) each go back through parseDate.
     */
    public GradableItem getItem() {
        GradableItem gradableItem = new GradableItem();
        gradableItem.setTkId(this.tkID);
        gradableItem.setLastModifiedDate(parseDate(this.lastModifiedDate));
        gradableItem.setCreatedDate(parseDate(this.createdDate));
        gradableItem.setDeleted(this.isDeleted);
        gradableItem.setTitle(this.title);
        gradableItem.setMaximumGrade(this.maximumGrade);
        gradableItem.setSortKey(this.sortKey);
        gradableItem.setGradeCategoryId(this.gradeCategoryId);
        gradableItem.setGradeTypeId(this.gradeTypeId);
        gradableItem.setWeight(this.weight);
        gradableItem.setItemDescription(this.itemDescription);
        gradableItem.setDate(parseDate(this.date));
        return gradableItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaximumGrade() {
        return maximumGrade;
    }

    public void setMaximumGrade(int maximumGrade) {
        this.maximumGrade = maximumGrade;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public String getGradeCategoryId() {
        return gradeCategoryId;
    }

    public void setGradeCategoryId(String gradeCategoryId) {
        this.gradeCategoryId = gradeCategoryId;
    }

    public String getGradeTypeId() {
        return gradeTypeId;
    }

    public void setGradeTypeId(String gradeTypeId) {
        this.gradeTypeId = gradeTypeId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Prints the item's own fields except date; the id, deleted flag and timestamps are left out.
     */
    @Override
    public String toString() {
        return "GradableItemModel{" +
                "title='" + title + '\'' +
                ", maximumGrade=" + maximumGrade +
                ", sortKey=" + sortKey +
                ", gradeCategoryId='" + gradeCategoryId + '\'' +
                ", gradeTypeId='" + gradeTypeId + '\'' +
                ", weight=" + weight +
                ", itemDescription='" + itemDescription + '\'' +
                '}';
    }
}
