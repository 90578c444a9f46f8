/*
 * Decides which behavior types a user may assign, add, edit and delete, depending on the user's
 * plan flags. prepare calls separate, which splits types into positive and negative by their type
 * value and then into predefined and custom by tkID; which tkID list counts as predefined depends
 * on isOld. Users who are neither premium nor on a school offer get the predefined types plus only
 * the custom type with the earliest created date of each polarity. Everyone else gets all types.
 * The query methods read these lists, so prepare must have run first, which the constructor
 * ensures.
 */
package com.cytetec.app.domain.purches;

import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.utill.ConstantsIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BehaviorTypeAvailableItems implements AvailabilityItems<BehaviorType> {

    private List<BehaviorType> types;
    /**
     * Replaced by separate on every prepare; setNegativeTypes can also set it directly.
     */
    private List<BehaviorType> negativeTypes;
    private List<BehaviorType> positiveTypes;
    private List<BehaviorType> availableItems;
    private List<BehaviorType> availablePositiveItems;
    private List<BehaviorType> availableNegativeItems;
    /**
     * These cross-polarity lists are reset only in separate, before both helpers append to them.
     */
    private List<BehaviorType> predefineTypes;
    private List<BehaviorType> customTypes;

    private List<BehaviorType> predefinePositiveTypes;
    private List<BehaviorType> predefineNegativeTypes;
    private List<BehaviorType> customPositiveTypes;
    private List<BehaviorType> customNegativeTypes;

    UserTypeModel userTypeModel;

    public BehaviorTypeAvailableItems(UserTypeModel userTypeModel, List<BehaviorType> types) {
        this.userTypeModel = userTypeModel;
        setTypes(types);
    }

    public List<BehaviorType> getTypes() {

        return this.types;
    }

    private void setTypes(List<BehaviorType> types) {
        this.types = types;
        prepare();
    }

    /**
     * Rebuilds only the negative side from the given list; types, the positive lists and the rest
     * of availableItems stay as they were.
     */
    public void setNegativeTypes(List<BehaviorType> negativeTypes) {
        this.negativeTypes = negativeTypes;
        prepareNegativeTypes();
    }

    @Override
    public List<BehaviorType> getAvailableItems() {
        return this.availableItems;
    }

    public boolean canDelete(BehaviorType type) {

        // Predefined types can be deleted only by old users. Otherwise deletion needs at least two
        // types in total, so the last remaining type is kept.
        if (isPreDefine(type) && !userTypeModel.isOld()) {
            return false;
        }

        return this.types.size() > 1;
    }

    /**
     * Linear search by id in availableItems, so for free users only predefined types and the kept
     * custom ones can be assigned.
     */
    public boolean canAssign(long typeId) {
        for (BehaviorType type : availableItems) {
            if (type.getId() == typeId) {
                return true;
            }
        }
        return false;
    }

    public boolean canEdit(BehaviorType type) {

        if (isPreDefine(type) && !userTypeModel.isOld()) {
            return false;
        }

        // School-offer and premium users may edit any type not locked above; other users only
        // types in availableItems.
        return userTypeModel.isSchoolOffer() || userTypeModel.isPremium() ? true : isAvailable(type);
    }

    public boolean isDimmed(BehaviorType type) {

        return !isAvailable(type);
    }

    private boolean isAvailable(BehaviorType type) {

        return this.availableItems.contains(type);
    }

    private boolean isCustom(BehaviorType type) {
        return this.customTypes.contains(type);
    }

    private boolean isPreDefine(BehaviorType type) {
        return this.predefineTypes.contains(type);
    }

    public boolean canAddPositiveType() {
        // Adding is open to premium or school-offer users, or to anyone with no custom positive
        // type yet. A free user can therefore add a custom positive type only while none exists.
        return (userTypeModel.isPremium() || this.customPositiveTypes.isEmpty()) || userTypeModel.isSchoolOffer();
    }

    public boolean canAddNegativeType() {
        return (userTypeModel.isPremium() || this.customNegativeTypes.isEmpty())|| userTypeModel.isSchoolOffer();
    }

    @Override
    public boolean canAdd() {
        // Always false; adding is decided per polarity by canAddPositiveType and
        // canAddNegativeType.
        return false;
    }

    @Override
    public void prepare() {
        this.availableItems = new ArrayList<>();
        this.availablePositiveItems = new ArrayList<>();
        this.availableNegativeItems = new ArrayList<>();
        separate();

        // Example for a free user: predefined positives P1 and P2 plus customs created at 200 and
        // 100 give the available positives P1, P2 and the one created at 100.
        if (!userTypeModel.isPremium() && !userTypeModel.isSchoolOffer()) {

            this.availableItems.addAll(this.predefinePositiveTypes);
            this.availablePositiveItems.addAll(this.predefinePositiveTypes);
            // get(0) is the earliest-created custom type, because the helpers sort the custom
            // lists by created date in ascending order.
            if (!this.customPositiveTypes.isEmpty()) {
                this.availableItems.add(this.customPositiveTypes.get(0));
                this.availablePositiveItems.add(this.customPositiveTypes.get(0));
            }

            this.availableItems.addAll(this.predefineNegativeTypes);
            this.availableNegativeItems.addAll(this.predefineNegativeTypes);
            if (!this.customNegativeTypes.isEmpty()) {
                this.availableItems.add(this.customNegativeTypes.get(0));
                this.availableNegativeItems.add(this.customNegativeTypes.get(0));
            }
        } else {
            this.availableItems.addAll(types);
            this.availablePositiveItems.addAll(this.positiveTypes);
            this.availableNegativeItems.addAll(this.negativeTypes);
        }
    }

    public void prepareNegativeTypes() {

        this.availableNegativeItems = new ArrayList<>();
        separateNegativeTypes();

        //This Condition for free user and except user type model school offer
        if (!userTypeModel.isPremium() && !userTypeModel.isSchoolOffer()) {

            // availableItems is appended to, not rebuilt, so entries from the previous prepare
            // stay in it.
            this.availableNegativeItems.addAll(this.predefineNegativeTypes);
            if (!this.customNegativeTypes.isEmpty()) {
                this.availableItems.add(this.customNegativeTypes.get(0));
                this.availableNegativeItems.add(this.customNegativeTypes.get(0));
            }
        } else {
            this.availableNegativeItems.addAll(this.negativeTypes);
        }
    }

    private void separate() {
        //Separation of Positive and Negative Types
        this.positiveTypes = new ArrayList<>();
        this.negativeTypes = new ArrayList<>();
        for (BehaviorType type : types) {
            // Any type value other than the positive constant counts as negative.
            if (BehaviorType.BEHAVIOR_POSITIVE.intValue() == type.getType()) {
                positiveTypes.add(type);
            } else {
                negativeTypes.add(type);
            }
        }

        this.predefineTypes = new ArrayList<>();
        this.customTypes = new ArrayList<>();
        separatePositiveTypes();
        separateNegativeTypes();
    }

    private void separatePositiveTypes() {

        // Predefine and Custom Separation
        this.predefinePositiveTypes = new ArrayList<>();
        this.customPositiveTypes = new ArrayList<>();

        // Old users are matched against the older predefined id list and other users against the
        // free-user list, so the same type can be predefined for one user and custom for another.
        List predefine = this.userTypeModel.isOld() ? Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPES_POSITIVE_PREDEFINE_IDS) : Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_POSITIVE_FREE_USER_IDS);

        for (BehaviorType type : this.positiveTypes) {

            if (predefine.contains(type.getTkID())) {
                this.predefineTypes.add(type);
                this.predefinePositiveTypes.add(type);
            } else {
                this.customTypes.add(type);
                this.customPositiveTypes.add(type);
            }
        }

        Collections.sort(this.customPositiveTypes, new Comparator<BehaviorType>() {
            @Override
            public int compare(BehaviorType first, BehaviorType second) {
                // Sorts by created date in ascending order; the long difference is cast to int
                // before it is returned.
                return (int)(first.getCreatedDate() - second.getCreatedDate());
            }
        });
    }

    private void separateNegativeTypes() {

        // Predefine and Custom
        this.predefineNegativeTypes = new ArrayList<>();
        this.customNegativeTypes = new ArrayList<>();


        List predefine = this.userTypeModel.isOld() ? Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPES_NEGATIVE_PREDEFINE_IDS) : Arrays.asList(ConstantsIds.TK_CORE_DATA_BEHAVIOR_TYPE_NEGATIVE_FREE_USER_IDS);

        for (BehaviorType type : this.negativeTypes) {

            if (predefine.contains(type.getTkID())) {
                this.predefineTypes.add(type);
                this.predefineNegativeTypes.add(type);
            } else {
                this.customTypes.add(type);
                this.customNegativeTypes.add(type);
            }
        }

        Collections.sort(this.customNegativeTypes, new Comparator<BehaviorType>() {
            @Override
            public int compare(BehaviorType first, BehaviorType second) {
                return (int)(first.getCreatedDate() - second.getCreatedDate());
            }
        });
    }
}
