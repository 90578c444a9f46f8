/*
 * Holds an organization's configuration as Gson reads it from JSON: two boolean switches plus an
 * id and a name. Each field is mapped to a capitalized key by @SerializedName. Getters and setters
 * only copy values, and toString prints all four fields for logging.
 */
package com.cytetec.app.domain.model.network.organization;

import com.google.gson.annotations.SerializedName;

public class OrganizationConfigResponse {

    /**
     * The Java field keeps its doubled isIs name, but Gson reads and writes it under the key
     * IsDailyAttendance because the annotation overrides the field name.
     */
    @SerializedName("IsDailyAttendance")
    private boolean isIsDailyAttendance;

    @SerializedName("AllowTeacherAddStudent")
    private boolean allowTeacherAddStudent;

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    public void setIsDailyAttendance(boolean isDailyAttendance) {
        isIsDailyAttendance = isDailyAttendance;
    }

    public boolean isIsDailyAttendance() {
        return isIsDailyAttendance;
    }

    public void setAllowTeacherAddStudent(boolean allowTeacherAddStudent) {
        this.allowTeacherAddStudent = allowTeacherAddStudent;
    }

    public boolean isAllowTeacherAddStudent() {
        return allowTeacherAddStudent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return
                "OrganizationConfigResponse{" +
                        "isDailyAttendance = '" + isIsDailyAttendance + '\'' +
                        ",allowTeacherAddStudent = '" + allowTeacherAddStudent + '\'' +
                        ",id = '" + id + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
