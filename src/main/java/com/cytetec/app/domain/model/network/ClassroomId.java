/*
 * Pairs a classroom id with an operation date string, and also carries a numeric
 * classroomStudentId. Neither constructor sets that id, so it stays 0 until setClassroomStudentId
 * is called. With the no-arg constructor, both strings start null. toString prints all three
 * fields for logging.
 */
package com.cytetec.app.domain.model.network;

public class ClassroomId {
    /**
     * Defaults to 0 and has to be set separately from the id and date pair.
     */
    private long classroomStudentId;
    private String ClassroomId;
    private String OperationDate;

    public ClassroomId() {

    }

    public ClassroomId(String ClassroomId, String OperationDate) {
        this.ClassroomId = ClassroomId;
        this.OperationDate = OperationDate;
    }

    public String getOperationDate() {
        return OperationDate;
    }

    public void setOperationDate(String OperationDate) {
        this.OperationDate = OperationDate;
    }

    public String getClassroomId() {
        return ClassroomId;
    }

    public void setClassroomId(String ClassroomId) {
        this.ClassroomId = ClassroomId;
    }

    public void setClassroomStudentId(long classroomStudentId) {
        this.classroomStudentId = classroomStudentId;
    }

    public long getClassroomStudentId() {
        return classroomStudentId;
    }

    @Override
    public String toString() {
        return "ClassroomId{" +
                "classroomStudentId=" + classroomStudentId +
                ", ClassroomId='" + ClassroomId + '\'' +
                ", OperationDate='" + OperationDate + '\'' +
                '}';
    }
}
