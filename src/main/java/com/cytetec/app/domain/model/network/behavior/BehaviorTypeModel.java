/*
 * Network-side copy of a behaviour type that converts to and from the database BehaviorType
 * entity. The BehaviorType constructor copies BaseModel's shared fields, the icon, icon path and
 * title. It reduces the entity's integer type to the boolean isPositive. getBehaviorType builds a
 * new entity and expands that boolean back into both the type constant and the entity's positive
 * flag.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.network.BaseModel;

public class BehaviorTypeModel extends BaseModel {
    private String icon;
    private String iconPath;
    private String title;
    private boolean isPositive;

    public BehaviorTypeModel() {
        super(null, false, 0, 0);
    }

    public BehaviorTypeModel(BehaviorType behaviorType) {
        super(behaviorType.getTkID(), behaviorType.isDeleted(),
                behaviorType.getLastModifiedDate(), behaviorType.getCreatedDate());

        this.icon = behaviorType.getIcon();
        this.iconPath = behaviorType.getIconPath();
        this.title = behaviorType.getTitle();
        this.title = behaviorType.getTitle();
        // Only the BEHAVIOR_POSITIVE value counts as positive; any other type number, including
        // BEHAVIOR_NEGATIVE, gives false.
        this.isPositive = BehaviorType.BEHAVIOR_POSITIVE.intValue() == behaviorType.getType();
    }

    /**
     * Creates a new entity on each call. The icon and icon path pass through unchanged, and the
     * dates go through parseDate.
     */
    public BehaviorType getBehaviorType() {
        BehaviorType behaviorType = new BehaviorType();
        behaviorType.setTkID(tkID);
        behaviorType.setLastModifiedDate(parseDate(lastModifiedDate));
        behaviorType.setCreatedDate(parseDate(createdDate));
        behaviorType.setDeleted(isDeleted);

        behaviorType.setTitle(title);
        behaviorType.setIcon(icon);
        behaviorType.setIconPath(iconPath);
        // The type and the positive flag are both set from the same boolean, so the entity's two
        // fields agree.
        behaviorType.setType(isPositive ? BehaviorType.BEHAVIOR_POSITIVE : BehaviorType.BEHAVIOR_NEGATIVE);
        behaviorType.setPositive(isPositive);

        return behaviorType;
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String Icon) {
        this.icon = Icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String IconPath) {
        this.iconPath = IconPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsPositive() {
        return isPositive;
    }

    public void setIsPositive(boolean isPositive) {
        this.isPositive = isPositive;
    }

    @Override
    public String toString() {
        return "ClassPojo [icon = " + icon + ", iconPath = " + iconPath
                + ", title = " + title + ", tkID = " + tkID
                + ", isPositive = " + isPositive + ", lastModifiedDate = "
                + lastModifiedDate + ", isDeleted = " + isDeleted
                + ", createdDate = " + createdDate + "]";
    }
}
