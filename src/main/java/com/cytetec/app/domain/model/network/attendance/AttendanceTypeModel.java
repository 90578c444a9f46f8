/*
 * Network-side copy of an attendance type that converts to and from the database AttendanceType
 * entity. The entity stores the colour as an int, while this model stores it as uppercase hex
 * text. The AttendanceType constructor fills BaseModel's shared fields plus title, colour and sort
 * key. getAttendanceType builds a new entity back, parsing dates with parseDate and the colour
 * with Color.parseColor.
 */
package com.cytetec.app.domain.model.network.attendance;

import android.graphics.Color;

import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.network.BaseModel;

public class AttendanceTypeModel extends BaseModel {
    private String title;
    private String color;
    private int sortKey;

    public AttendanceTypeModel() {
        super(null, false, 0, 0);
    }

    public AttendanceTypeModel(AttendanceType attendanceType) {
        super(attendanceType.getTkID(), attendanceType.isDeleted(),
                attendanceType.getLastModifiedDate(), attendanceType.getCreatedDate());

        this.title = attendanceType.getTitle();
        // Example: the int colour 0xFF336699 becomes the text FF336699 through Integer.toHexString
        // and toUpperCase.
        this.color = convert(attendanceType.getColor());
        this.sortKey = attendanceType.getSortKey();
    }

    /**
     * Integer.toHexString reads the int as unsigned, so an opaque colour with alpha FF always
     * yields eight digits, with no leading '#'.
     */
    public String convert(int color) {
        return Integer.toHexString(color).toUpperCase();
    }

    /**
     * Prefixes '#' because Color.parseColor expects it. Color.parseColor throws for text it cannot
     * read, including the "#null" that a null color produces.
     */
    public int convert(String color) {
        return Color.parseColor("#" + color);
    }

    public AttendanceType getAttendanceType() {
        AttendanceType attendanceType = new AttendanceType();
        attendanceType.setTkID(tkID);
        attendanceType.setLastModifiedDate(parseDate(lastModifiedDate));
        attendanceType.setCreatedDate(parseDate(createdDate));
        attendanceType.setDeleted(isDeleted);
        attendanceType.setTitle(title);
        // A colour that fails to parse is logged and replaced by opaque black 0xff000000, so one
        // bad colour does not stop the rest of the conversion.
        try {
            attendanceType.setColor(convert(color));
        } catch (Exception e) {
            e.printStackTrace();
            attendanceType.setColor(0xff000000);
        }
        attendanceType.setSortKey(sortKey);
        return attendanceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String Color) {
        this.color = Color;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int SortKey) {
        this.sortKey = SortKey;
    }

    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(String CreatedDate) {
        this.createdDate = CreatedDate;
    }

    @Override
    public String toString() {
        return "ClassPojo [title = " + title + ", tkID = " + tkID
                + ", color = " + color + ", lastModifiedDate = "
                + lastModifiedDate + ", isDeleted = " + isDeleted
                + ", sortKey = " + sortKey + ", createdDate = " + createdDate
                + "]";
    }
}
