/*
 * Two callbacks keep a newly added grade type row apart from an edited one. Both carry a
 * GradeTypeRunTime.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.model.GradeTypeRunTime;

/**
 * Receives a grade type row added or edited in the grade type dialog.
 */
public interface IGradeTypeAdderView {

    void setAddedGradeType(GradeTypeRunTime gradeTypeRunTime);

    void setUpdatedGradeType(GradeTypeRunTime gradeTypeRunTime);
}
