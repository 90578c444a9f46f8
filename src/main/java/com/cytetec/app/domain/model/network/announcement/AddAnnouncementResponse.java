/*
 * Gson maps each field here to the JSON key named in its @SerializedName, so those exact key
 * spellings decide what is read and written. The getters and setters only read and replace the
 * references.
 */
package com.cytetec.app.domain.model.network.announcement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAnnouncementResponse{
    /**
     * Gson reads and writes this object under the key AnnouncmentObj. Renaming the Java field
     * leaves the mapping intact, but editing the annotation string changes which key is used.
     */
    @SerializedName("AnnouncmentObj")
    private AnnouncmentObj announcmentObj;

    @SerializedName("TeacherParseId")
    private String teacherParseId;

    /**
     * The setter stores the caller's list itself, not a copy, so later edits to that list show up
     * here.
     */
    @SerializedName("ClassIds")
    private List<String> classIds;

    @SerializedName("AnnoucementTo")
    private String annoucementTo;

	public void setAnnouncmentObj(AnnouncmentObj announcmentObj){
		this.announcmentObj = announcmentObj;
	}

    public AnnouncmentObj getAnnouncmentObj(){
		return announcmentObj;
	}

	public void setTeacherParseId(String teacherParseId){
		this.teacherParseId = teacherParseId;
	}

    public String getTeacherParseId(){
		return teacherParseId;
	}

	public void setClassIds(List<String> classIds){
		this.classIds = classIds;
	}

    public List<String> getClassIds(){
		return classIds;
	}

	public String getAnnoucementTo() {
        return annoucementTo;
    }

    public void setAnnoucementTo(String annoucementTo) {
        this.annoucementTo = annoucementTo;
    }

    @Override
 	public String toString(){
		return 
			"AddAnnouncementResponse{" +
			"announcmentObj = '" + announcmentObj + '\'' +
			",teacherParseId = '" + teacherParseId + '\'' +
			",classIds = '" + classIds + '\'' +
			"}";
		}
}
