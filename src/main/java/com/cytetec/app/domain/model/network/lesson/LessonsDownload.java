/*
 * Download payload that holds a list of lesson models next to the inherited Response field. The
 * list stays null until setLessons is called.
 */
package com.cytetec.app.domain.model.network.lesson;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class LessonsDownload extends DownloadModel {

    private List<LessonModel> Lessons;

    public List<LessonModel> getLessons() {
        return Lessons;
    }

    public void setLessons(List<LessonModel> lessons) {
        Lessons = lessons;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Lessons = " + Lessons + "]";
    }
}
