/*
 * Carries a grade type between the local GradeType entity and its network form. The entity
 * constructor passes id, deletion flag and both dates to BaseModel, and stores null title or
 * values as empty strings. getType goes the other way and builds a new GradeType, passing the
 * stored dates through parseDate. The no-arg constructor starts from a null id, not deleted, zero
 * dates, and leaves title and values null.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.model.network.BaseModel;

public class GradeTypeModel extends BaseModel {

    private String title;
    private String values;

    public GradeTypeModel() {
        super(null, false, 0L, 0L);
    }

    public GradeTypeModel(GradeType gradeType) {
        super(gradeType.getTkId(), gradeType.isDeleted(), gradeType.getLastModifiedDate(), gradeType.getCreatedDate());
        // The empty-string default only applies here, so setTitle and setValues can still store
        // null.
        this.title = gradeType.getTitle() == null ? "" : gradeType.getTitle();
        this.values = gradeType.getValues() != null ? gradeType.getValues() : "";
    }

    /**
     * Each call returns a new entity and leaves this model unchanged.
     */
    public GradeType getType() {
        GradeType gradeType1 = new GradeType();
        gradeType1.setTkId(tkID);
        gradeType1.setLastModifiedDate(parseDate(lastModifiedDate));
        gradeType1.setCreatedDate(parseDate(createdDate));
        gradeType1.setDeleted(isDeleted);
        gradeType1.setTitle(title);
        gradeType1.setValues(values);
        return gradeType1;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "GradeType{" +
                "tkId='" + tkID + '\'' +
                ", createdDate=" + createdDate +
                ", lastModifiedDate=" + lastModifiedDate +
                ", title='" + title + '\'' +
                ", values='" + values + '\'' +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
