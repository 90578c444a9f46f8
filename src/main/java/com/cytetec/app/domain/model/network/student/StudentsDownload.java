/*
 * Holds a downloaded batch of students on top of DownloadModel. It carries the full Students list,
 * a second list of students whose images changed, and ImagesLastSyncDate, a string kept apart from
 * the sync date the base class holds.
 */
package com.cytetec.app.domain.model.network.student;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class StudentsDownload extends DownloadModel {
	
	private List<StudentModel> Students;
	
	private List<StudentModel> StudentsWithUpdatedImages;

    private String ImagesLastSyncDate;

	public List<StudentModel> getStudents() {
		return Students;
	}

	public void setStudents(List<StudentModel> students) {
		Students = students;
	}

	public void setStudentsWithUpdatedImages(List<StudentModel> studentsWithUpdatedImages) {
		StudentsWithUpdatedImages = studentsWithUpdatedImages;
	}

	public List<StudentModel> getStudentsWithUpdatedImages() {
	    return StudentsWithUpdatedImages;
    }
    
    public String getImagesLastSyncDate() {
    	return ImagesLastSyncDate;
    }

    public void setImagesLastSyncDate(String ImagesLastSyncDate) {
        this.ImagesLastSyncDate = ImagesLastSyncDate;
    }

	@Override
	public String toString() {
		// Only Response and Students are shown; the image list and its date are left out.
		return "ClassPojo [Response = "+Response+", Students = "+Students+"]";
	}
}
