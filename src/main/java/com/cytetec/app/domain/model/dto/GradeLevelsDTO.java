/*
 * One level cell of the class report, filled through setters; nothing is computed here.
 */
package com.cytetec.app.domain.model.dto;

/**
 * One cell of the class report's grade levels: a level name, how many students reached it and
 * the class color (a color int, not a resource id) it is drawn in.
 */
public class GradeLevelsDTO {

    private String level;
    /**
     * Stays 0 for a level that no student reached.
     */
    private int levelCount;
    /**
     * A packed ARGB int. Left at its default of 0, it is fully transparent, so an unset color
     * draws nothing visible.
     */
    private int classColor;

    public GradeLevelsDTO() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public int getClassColor() {
        return classColor;
    }

    public void setClassColor(int classColor) {
        this.classColor = classColor;
    }

    @Override
    public String toString() {
        return "GradeLevelsDTO{" +
                "level='" + level + '\'' +
                ", levelCount=" + levelCount +
                ", classColor=" + classColor +
                '}';
    }
}
