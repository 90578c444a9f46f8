/*
 * Bundles student changes for a sync upload: the current teacher id, changed students as
 * StudentModel, and removed students as DeletedModel entries. Both constructors start
 * DeletedStudents as an empty list. Only the no-argument constructor also starts Students empty,
 * while the other constructor stores the caller's list itself.
 */
package com.cytetec.app.domain.model.network.student;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class StudentsUpload {

	private String CurrentTeacherId;
	
	private List<StudentModel> Students;

    private List<DeletedModel> DeletedStudents;

    public StudentsUpload() {
        this.CurrentTeacherId = null;
        Students = new ArrayList<StudentModel>();
        DeletedStudents = new ArrayList<DeletedModel>();
    }

	public StudentsUpload(String teacherId, List<StudentModel> students) {
		this.CurrentTeacherId = teacherId;
		Students = students;
        DeletedStudents = new ArrayList<DeletedModel>();
	}

	public String getCurrentTeacherId() {
		return CurrentTeacherId;
	}

	public void setCurrentTeacherId(String CurrentTeacherId) {
		this.CurrentTeacherId = CurrentTeacherId;
	}

    public List<DeletedModel> getDeletedStudents() {
        return DeletedStudents;
    }

    /**
     * Passing null here replaces the empty default the constructors set, so getDeletedStudents
     * then returns null.
     */
    public void setDeletedStudents(List<DeletedModel> deletedStudents) {
        DeletedStudents = deletedStudents;
    }

    public List<StudentModel> getStudents() {
		return Students;
	}

	public void setStudents(List<StudentModel> Students) {
		this.Students = Students;
	}

	@Override
	public String toString() {
		return "ClassPojo [CurrentTeacherId = "+CurrentTeacherId+", DeletedStudents = "+DeletedStudents+", Students = "+Students+"]";
	}
}
