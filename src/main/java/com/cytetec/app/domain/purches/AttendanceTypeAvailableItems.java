/*
 * Decides which attendance types a user may see, add and edit, given the user's plan. prepare
 * rebuilds every list from types. It splits them into predefined types, whose tkID is in a fixed
 * constant list, and custom types, sorts the custom list and the all-items list by sortKey, and
 * trims the custom list to its first entry for users who are not unlimited. Queries read these
 * derived lists, so types must be set before any query; the constructor does this. Any change to
 * types or to premium status reruns prepare.
 */
package com.cytetec.app.domain.purches;

import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.utill.ConstantsIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttendanceTypeAvailableItems implements AvailabilityItems<AttendanceType> {
    private List<AttendanceType> types;
    private List<AttendanceType> availableItems;
    private List<AttendanceType> predefineTypes;
    private List<AttendanceType> customTypes;

    UserTypeModel userTypeModel;

    public AttendanceTypeAvailableItems(UserTypeModel userTypeModel, List<AttendanceType> types) {
        this.userTypeModel = userTypeModel;
        setTypes(types);
    }

    public UserTypeModel getUserTypeModel() {
        return userTypeModel;
    }

    public void setUserTypeModel(UserTypeModel userTypeModel) {

        // Only a change in the premium flag stores the new model and rebuilds. A model with the
        // same premium flag is not stored, even if its other flags differ.
        if (this.userTypeModel.isPremium() != userTypeModel.isPremium()) {
            this.userTypeModel = userTypeModel;
            prepare();
        }
    }

    public List<AttendanceType> getTypes() {

        return this.types;
    }

    public void setTypes(List<AttendanceType> types) {
        this.types = types;
        prepare();
    }

    public boolean isPredefineType(long typeId) {

        for (AttendanceType type : predefineTypes) {
            if (type.getId() == typeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the trimmed custom list, so for a limited user any custom type other than the first
     * reports false here.
     */
    public boolean isAvailableType(long typeId) {
        for (AttendanceType type : predefineTypes) {
            if (type.getId() == typeId) {
                return true;
            }
        }
        for (AttendanceType type : customTypes) {
            if (type.getId() == typeId) {
                return true;
            }
        }
        return false;
    }

    public boolean isDimmed(AttendanceType type) {

        return !isAvailable(type);
    }

    private boolean isAvailable(AttendanceType type) {

        return this.availableItems.contains(type);
    }

    public boolean isCustomType(long typeId) {
        for (AttendanceType type : customTypes) {
            if (type.getId() == typeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks predefined ids, then custom ids, in order. With predefined [1, 2] and custom [7]: the
     * next of 2 is 7, the next of 7 is -1, and an unknown id returns 1. If both lists are empty,
     * get(0) throws IndexOutOfBoundsException.
     */
    public long nextTypeId(long currentTypeId) {

        List<AttendanceType> positiveAll = new ArrayList<>();
        positiveAll.addAll(predefineTypes);
        positiveAll.addAll(customTypes);

        for (int i = 0; i < positiveAll.size(); i++) {
            if (currentTypeId == positiveAll.get(i).getId()) {
                if ((i + 1) >= positiveAll.size()) {
                    return -1;
                }
                return positiveAll.get(i + 1).getId();
            }

        }
        return positiveAll.get(0).getId();
    }

    @Override
    public List<AttendanceType> getAvailableItems() {

        return this.availableItems;
    }

    @Override
    public boolean canAdd() {
        // For limited users prepare leaves at most one custom type, so adding is allowed only
        // while none exists.
        return userTypeModel.isUnLimited() || customTypes.isEmpty();
    }

    @Override
    public void prepare() {
        this.availableItems = new ArrayList<>();
        this.predefineTypes = new ArrayList<>();
        this.customTypes = new ArrayList<>();


        // availableItems keeps every type given, untrimmed; only customTypes is cut back for
        // limited users.
        this.availableItems.addAll(types);

        // Predefine and Custom Separation
        for (AttendanceType type : this.availableItems) {
            if (Arrays.asList(ConstantsIds.TK_CORE_DATA_ATTENDANCE_TYPES_PREDEFINE_IDS).contains(type.getTkID())) {
                predefineTypes.add(type);
            } else {
                customTypes.add(type);
            }
        }

        // Sort Custom Items will add/edit
        if (!customTypes.isEmpty()) {
            Collections.sort(customTypes, new Comparator<AttendanceType>() {
                @Override
                public int compare(AttendanceType first, AttendanceType second) {
                    return first.getSortKey() - second.getSortKey();
                }
            });
        }

        // Free Version Role

        if (!userTypeModel.isUnLimited() && !customTypes.isEmpty()) {
            // After the sort, this keeps the custom type with the lowest sortKey.
            AttendanceType type = customTypes.get(0);
            customTypes.clear();
            customTypes.add(type);
        }

        // Sort Available Items for purchase

        Collections.sort(this.availableItems, new Comparator<AttendanceType>() {
            @Override
            public int compare(AttendanceType first, AttendanceType second) {

                return first.getSortKey() - second.getSortKey();
            }
        });

    }

    public boolean canEdit(AttendanceType type) {

        // Predefined types are never editable; premium users may edit any other type, and other
        // users only types in availableItems.
        if (isPredefineType(type.getId())) {
            return false;
        }

        return userTypeModel.isPremium() ? true : isAvailable(type);

    }
}
