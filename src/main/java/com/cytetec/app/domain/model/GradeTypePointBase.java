/*
 * Point-based grade settings that round-trip through Gson as JSON: map, maxGrade, minGrade and
 * interval are written and read. The run-time list sits beside them only in memory. Both lazy
 * getters create an empty collection on first use, so callers can add to the returned map or list
 * without null checks, and what they add lands in this object.
 */
package com.cytetec.app.domain.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the point-based grade type. A GradeType of that kind stores this object as JSON in
 * its values column (GradeType.setTypePointBaseRunTimes), and screens read it back with Gson:
 * the level-to-lower-bound map, the grade range and the step between grades.
 * gradeTypeRunTimes is the run-time list built from the map by the screens; it is transient, so
 * it never goes into the stored JSON.
 */
public class GradeTypePointBase {

    private Map<String, Float> map;
    private float maxGrade;
    private float minGrade;
    private float interval;

    /**
     * Because it is transient, it is also null on every object Gson builds from the JSON, until a
     * screen fills it or the getter replaces it with an empty list.
     */
    private transient ArrayList<GradeTypeRunTime> gradeTypeRunTimes;

    public GradeTypePointBase() {
        map = new HashMap<>();
    }

    /**
     * Never null: a JSON without a map gives an empty one.
     */
    public Map<String, Float> getMap() {
        // The null case arises after setMap(null), or when Gson reads an explicit null map value
        // over the empty map made by the constructor.
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    public void setMap(Map<String, Float> map) {
        this.map = map;
    }

    public float getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(float maxGrade) {
        this.maxGrade = maxGrade;
    }

    public float getMinGrade() {
        return minGrade;
    }

    public void setMinGrade(float minGrade) {
        this.minGrade = minGrade;
    }

    public float getInterval() {
        return interval;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    /**
     * Never null. The list is returned as held, so changes made through it show here too.
     */
    public ArrayList<GradeTypeRunTime> getGradeTypeRunTimes() {
        if (gradeTypeRunTimes == null) {
            gradeTypeRunTimes = new ArrayList<>();
        }
        return gradeTypeRunTimes;
    }

    /**
     * Keeps the given list itself, so later edits to it are seen here.
     */
    public void setGradeTypeRunTimes(ArrayList<GradeTypeRunTime> gradeTypeRunTimes) {
        this.gradeTypeRunTimes = gradeTypeRunTimes;
    }

    /**
     * An ArrayList is kept as given; any other list is copied.
     */
    public void setGradeTypeRunTimes(List<GradeTypeRunTime> gradeTypeRunTimes) {
        // A null argument is stored as null, and the getter later swaps it for an empty list. A
        // call with a literal null resolves to the ArrayList overload, since that one is more
        // specific.
        if (gradeTypeRunTimes == null || gradeTypeRunTimes instanceof ArrayList) {
            this.gradeTypeRunTimes = (ArrayList<GradeTypeRunTime>) gradeTypeRunTimes;
        } else {
            // A copy, so later changes to the caller's non-ArrayList list are not seen here,
            // unlike the other two paths.
            this.gradeTypeRunTimes = new ArrayList<>(gradeTypeRunTimes);
        }
    }

    @Override
    public String toString() {
        return "GradeTypePointBase{" +
                "map=" + map +
                ", maxGrade=" + maxGrade +
                ", minGrade=" + minGrade +
                ", interval=" + interval +
                ", gradeTypeRunTimes=" + gradeTypeRunTimes +
                '}';
    }
}
