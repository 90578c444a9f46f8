/*
 * Orders items by the group of each Classroom using compareValues; every compared item must be a
 * Classroom, or the cast throws ClassCastException.
 */
package com.cytetec.app.ui.fragment

import com.cytetec.app.domain.database.orm.model.classroom.Classroom

import kotlin.comparisons.compareValues

internal class ClassroomGroupComparator<T> : Comparator<T> {
    override fun compare(
        classroom1: T,
        classroom2: T
    ): Int {
        return compareValues(
            (classroom1 as Classroom).group,
            (classroom2 as Classroom).group
        )
    }
}
