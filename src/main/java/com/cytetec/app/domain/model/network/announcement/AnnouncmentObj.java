/*
 * Holds the announcement text, which Gson maps to the JSON key AnnouncmentText and which sits
 * nested inside the add-announcement payload.
 */
package com.cytetec.app.domain.model.network.announcement;

import com.google.gson.annotations.SerializedName;

public class AnnouncmentObj {
    @SerializedName("AnnouncmentText")
    private String announcmentText;

	public void setAnnouncmentText(String announcmentText){
		this.announcmentText = announcmentText;
	}

	public String getAnnouncmentText(){
		return announcmentText;
	}

	@Override
 	public String toString(){
		return 
			"AnnouncmentObj{" + 
			"announcmentText = '" + announcmentText + '\'' +
			"}";
		}
}
