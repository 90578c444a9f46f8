/*
 * Converts student records between the local ORM entity Student and the network form used in sync.
 * The Student constructor copies the id, deleted flag and both dates into BaseModel, and the
 * personal and parent contact fields into this class. getStudent builds a fresh Student back from
 * these values, converting the dates through parseDate. The two directions are not symmetric. The
 * constructor leaves accessCode, imageData and both class lists unset. getStudent writes
 * accessCode but neither the image nor the class lists, which are reachable only through their own
 * getters and setters.
 */
package com.cytetec.app.domain.model.network.student;

import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.ClassroomId;
import com.cytetec.app.domain.model.network.image.ImageData;

import java.util.List;

public class StudentModel extends BaseModel {

	private String lastName;

    private String phone;

	private String parentSkype;

    private String code;

	private String parentPhone;

	private String iconPath;

	private String email;

	private String parentEmail;

	private String firstName;

	private String notes;

	private String skype;

	private String parentName;

	private String studentFields;

	private ImageData imageData;

	/**
	 * Both class lists start as null and stay null until a setter runs. While null, toString
	 * prints them as null.
	 */
	private List<ClassroomId> classes;

    private List<ClassroomId> unassignedClasses;
    
    /**
     * No method here sets accessCode, and the Student constructor does not copy it, so unless the
     * field is filled by reflection, getStudent passes null to the entity.
     */
    private String accessCode;

	/**
	 * Creates empty {@link StudentModel}
	 */
	public StudentModel() {
		// Empty instance: a null id, not deleted, and 0 for both dates.
		super(null, false, 0L, 0L);
	}

	public StudentModel(Student student) {
		super(student.getTkID(), student.isDeleted(), student.getLastModifiedDate(),
				student.getCreatedDate());
		lastName = student.getLastName();
		phone = student.getPhone();
		parentSkype = student.getParentSkype();
		code = student.getCode();
		parentPhone = student.getParentPhone();
		iconPath = student.getIconPath();
		email = student.getEmail();
		parentEmail = student.getParentEmail();
		firstName = student.getFirstName();
		// The entity's note is stored in the field notes, while getNote and setNote keep the
		// singular name.
		notes = student.getNote();
		skype = student.getSkype();
		parentName = student.getParentName();
		studentFields = student.getStudentFields();
	}

	public Student getStudent() {
		Student student = new Student();
		student.setTkID(tkID);
		// Dates held by BaseModel are converted back through parseDate, and the id and deleted
		// flag pass over unchanged.
		student.setLastModifiedDate(parseDate(lastModifiedDate));
		student.setCreatedDate(parseDate(createdDate));
		student.setDeleted(isDeleted);

		student.setLastName(lastName);
		student.setPhone(phone);
		student.setParentSkype(parentSkype);
		student.setCode(code);
		student.setParentPhone(parentPhone);
		student.setIconPath(iconPath);
		student.setEmail(email);
		student.setParentEmail(parentEmail);
		student.setFirstName(firstName);
		student.setNote(notes);
		student.setSkype(skype);
		student.setParentName(parentName);
		student.setStudentFields(studentFields);
		student.setAccessCode(accessCode);
		return student;
	}

	public List<ClassroomId> getClasses() {
		return classes;
	}

	public void setClasses(List<ClassroomId> classes) {
		this.classes = classes;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public ImageData getImageData() {
		return imageData;
	}

	public void setImageData(ImageData imageData) {
		this.imageData = imageData;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getParentSkype() {
		return parentSkype;
	}

	public void setParentSkype(String parentSkype) {
		this.parentSkype = parentSkype;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStudentFields() {
		return studentFields;
	}

	public void setStudentFields(String studentFields) {
		this.studentFields = studentFields;
	}

	public String getParentPhone() {
		return parentPhone;
	}

	public void setParentPhone(String parentPhone) {
		this.parentPhone = parentPhone;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * These overrides read and write the tkID field inherited from BaseModel directly, the same
	 * field the constructors set through super.
	 */
	@Override
	public String getTkID() {
		return tkID;
	}

	@Override
	public void setTkID(String tkID) {
		this.tkID = tkID;
	}

    public List<ClassroomId> getUnassignedClasses() {
        return unassignedClasses;
    }

    public void setUnassignedClasses(List<ClassroomId> unassignedClasses) {
        this.unassignedClasses = unassignedClasses;
    }

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getParentEmail() {
		return parentEmail;
	}

	public void setParentEmail(String parentEmail) {
		this.parentEmail = parentEmail;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getNote() {
		return notes;
	}

	public void setNote(String notes) {
		this.notes = notes;
	}

	public String getSkype() {
		return skype;
	}

	public void setSkype(String skype) {
		this.skype = skype;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	@Override
	public String toString() {
		// Built through the getters, including the inherited isDeleted, getTkID and date getters.
		// accessCode is left out.
		return "ClassPojo [classes = " + getClasses() + ", lastName = "
				+ getLastName() + ", imageData = " + getImageData()
				+ ", phone = " + getPhone() + ", parentSkype = "
				+ getParentSkype() + ", code = " + getCode()
				+ ", studentFields = " + getStudentFields() + ", isDeleted = "
				+ isDeleted() + ", parentPhone = " + getParentPhone()
				+ ", iconPath = " + getIconPath() + ", tkID = " + getTkID()
				+ ", unassignedClasses = " + getUnassignedClasses()
				+ ", email = " + getEmail() + ", parentEmail = "
				+ getParentEmail() + ", lastModifiedDate = "
				+ getLastModifiedDate() + ", firstName = " + getFirstName()
				+ ", notes = " + getNote() + ", createdDate = "
				+ getCreatedDate() + ", skype = " + getSkype()
				+ ", parentName = " + getParentName() + "]";
	}
}
