/*
 * Download payload that holds a list of grade models next to the inherited Response field. The
 * list stays null until setGrades is called.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class GradesDownload extends DownloadModel {
    private List<GradeModel> Grades;


    public List<GradeModel> getGrades() {
        return Grades;
    }

    public void setGrades(List<GradeModel> Grades) {
        this.Grades = Grades;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Grades = " + Grades + "]";
    }
}
