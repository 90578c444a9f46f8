package com.cytetec.app.domain.model.network.lesson;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload payload for lessons: the current teacher's id, the lesson models to send, and
 * DeletedModel entries for removed lessons. Both constructors end in the two-argument one, so
 * DeletedLessons always starts as an empty list. The no-arg constructor also starts Lessons empty.
 */
public class LessonsUpload {
    private String CurrentTeacherId;

    private List<LessonModel> Lessons;
    private List<DeletedModel> DeletedLessons;

    public LessonsUpload() {
        this(null, new ArrayList<LessonModel>());
    }

    public LessonsUpload(String CurrentTeacherId, List<LessonModel> Lessons) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.Lessons = Lessons;
        // Set here rather than taken as a parameter, so every new payload starts with an empty
        // deletion list that callers can add to.
        DeletedLessons = new ArrayList<>();
    }


    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<LessonModel> getLessons() {
        return Lessons;
    }
    public List<DeletedModel> getDeletedLessons() {
        return DeletedLessons;
    }

    public void setLessons(List<LessonModel> Lesson) {
        this.Lessons = Lesson;
    }
    /**
     * Replaces the list reference outright, so passing null undoes the empty-list default.
     */
    public void setDeletedLessons(List<DeletedModel> DeletedLessons) {
        this.DeletedLessons = DeletedLessons;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", " +
                "DeletedLessons = " + DeletedLessons +", " +
                "Lessons = " + Lessons + "]";
    }
}
