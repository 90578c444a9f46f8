/*
 * Runs behavior-record and behavior-type work for an IBehaviorView by pairing a query or write
 * from BehaviorDao or BehaviorTypeDao with an inner Subscriber and handing both to attach from
 * DatabasePresenter. The subscribers send results back to the view: lists, counts, or a success or
 * failure callback carrying an operation code (0 for adds, 2 for updates, 3 for deletes) so the
 * view can tell which action ended. Behavior lists are enriched per item from the type DAO and
 * localized before display. The four-argument constructor sets every field; the one-argument
 * constructor sets only behaviorTypeDao, so on such an instance only addPredefinedTypesOldUser
 * avoids the null view, behaviorDao and userTypeModel.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IView;

import java.util.List;

import rx.Subscriber;

public class BehaviorPresenter extends DatabasePresenter {

    // General
    IBehaviorView view;
    BehaviorDao behaviorDao;
    BehaviorTypeDao behaviorTypeDao;

    // Localisation
    UserTypeModel userTypeModel;

    /**
     * The concrete view's class name goes to the superclass constructor, while the short
     * constructor below passes this presenter's own class name.
     */
    public BehaviorPresenter(IBehaviorView view, BehaviorDao behaviorDao, BehaviorTypeDao behaviorTypeDao, UserTypeModel userTypeModel) {
        super(view.getClass().getName());
        this.view = view;
        this.behaviorDao = behaviorDao;
        this.behaviorTypeDao = behaviorTypeDao;
        this.userTypeModel = userTypeModel;
    }

    @Override
    public IView getCurrentView() {
        return view;
    }


    public BehaviorPresenter(BehaviorTypeDao behaviorTypeTeacherDao) {
        super(BehaviorPresenter.class.getName());
        this.behaviorTypeDao = behaviorTypeTeacherDao;
    }

    public void add(Behavior behavior, String dataSource) {
        // Adds report operation 0 on success or failure.
        attach(behaviorDao.add(behavior, dataSource), new BehaviorSubscriber(0));
    }

    public void addPredefinedTypesOldUser() {
        // Runs the DAO call directly with no subscriber, so nothing is reported to the view and
        // its result is dropped.
        behaviorTypeDao.addPredefinedOldUser();
    }

    public void update(Behavior behavior, String dataSource) {
        // Updates report operation 2, for behaviors and behavior types alike.
        attach(behaviorDao.update(behavior, dataSource), new BehaviorSubscriber(2));
    }

    public void update(BehaviorType behaviorType, String dataSource) {
        attach(behaviorTypeDao.update(behaviorType, dataSource), new BehaviorSubscriber(2));
    }

    public void delete(Behavior behavior) {
        // Picks the record by student, behavior type, classroom and date through the DAO's update
        // overload, not by id, and reports operation 3.
        attach(behaviorDao.update(behavior.getStudentId(), behavior.getBehaviorTypeId(), behavior.getClassroomId(), behavior.getBehaviorDate()), new BehaviorSubscriber(3));
    }

    public void delete(BehaviorType behaviorType) {
        // Passes true to the type DAO's update and hands the type id to the subscriber, so a
        // successful result also removes that type's behaviors in onNext.
        attach(behaviorTypeDao.update(behaviorType.getId(), true), new BehaviorSubscriber(3, behaviorType.getId()));
    }

    public void delete(long iD) {
        // Deletes a single behavior by id and reports operation 3 without touching other records.
        attach(behaviorDao.delete(iD), new BehaviorSubscriber(3));
    }

    public void addType(BehaviorType behaviorType, String dataSource) {
        // Uses the same code 0 as add, so the view cannot tell a new type from a new behavior by
        // the code alone.
        attach(behaviorTypeDao.add(behaviorType, dataSource), new BehaviorSubscriber(0));
    }


    public void fillBehaviors(long studentID) {
        attach(behaviorDao.getBehaviors(studentID), new ShowBehaviorsSubscriber());
    }

    public void fillBehaviors(long studentID, long classID) {
        attach(behaviorDao.getBehaviors(studentID, classID), new ShowBehaviorsSubscriber());
    }

    public void fillBehaviors() {
        attach(behaviorDao.getAll(), new ShowBehaviorsSubscriber());
    }

    public void fillBehaviorTypes() {
        attach(behaviorTypeDao.getAll(), new ShowBehaviorsTypesSubscriber());
    }

    public void getAllBehaviors() {
        // Same query as fillBehaviors(), but this subscriber skips the icon, title, class and
        // TK-id enrichment and the localization step.
        attach(behaviorDao.getAll(), new ShowBehaviorsAllBehaviorSubscriber());
    }

    // Behavior types - positive or negative
    public void fillPositiveBehaviors() {
        attach(behaviorTypeDao.getBehaviorsTypes(BehaviorType.BEHAVIOR_POSITIVE), new ShowBehaviorsTypesSubscriber());
    }

    public void fillNegativeBehaviors() {
        attach(behaviorTypeDao.getBehaviorsTypes(BehaviorType.BEHAVIOR_NEGATIVE), new ShowBehaviorsTypesSubscriber());
    }

    public void getPositiveBehaviors() {
        // Identical to fillPositiveBehaviors(); both show results through showBehaviorsTypes.
        attach(behaviorTypeDao.getBehaviorsTypes(BehaviorType.BEHAVIOR_POSITIVE), new ShowBehaviorsTypesSubscriber());
    }

    public void getNegativeBehaviors() {
        attach(behaviorTypeDao.getBehaviorsTypes(BehaviorType.BEHAVIOR_NEGATIVE), new ShowBehaviorsTypesSubscriber());
    }
    // Behavior types - positive or negative

    // Counters
    public void fillPositiveBehaviors(long studentID) {
        // Selection arguments bind to the placeholders in order and must all be strings, so for
        // studentID 42 the args are "42", the positive type constant as text, and "0" so rows
        // flagged is_deleted are not counted.
        attach(behaviorDao.count("student_id = ? AND behavior_type = ? AND is_deleted = ?", studentID + "", BehaviorType.BEHAVIOR_POSITIVE + "", 0 + ""), new ShowPositiveSubscriber());
    }

    public void fillNegativeBehaviors(long studentID) {
        attach(behaviorDao.count("student_id = ? AND behavior_type = ? AND is_deleted = ?", studentID + "", BehaviorType.BEHAVIOR_NEGATIVE + "", 0 + ""), new ShowNegativeSubscriber());
    }

    public void fillPositiveBehaviors(long studentID, long classroomID) {
        // Adding class_id shifts the argument order to student, type, classroom, deleted flag;
        // keep the strings in the same order as the placeholders.
        attach(behaviorDao.count("student_id = ? AND behavior_type = ? AND class_id = ? AND is_deleted = ?", studentID + "", BehaviorType.BEHAVIOR_POSITIVE + "", classroomID + "", 0 + ""), new ShowPositiveSubscriber());
    }

    public void fillNegativeBehaviors(long studentID, long classroomID) {
        attach(behaviorDao.count("student_id = ? AND behavior_type = ? AND class_id = ? AND is_deleted = ?", studentID + "", BehaviorType.BEHAVIOR_NEGATIVE + "", classroomID + "", 0 + ""), new ShowNegativeSubscriber());
    }
    // Counters

    // Subscribers
    private final class BehaviorSubscriber extends Subscriber<Object> {
        /**
         * Code echoed back to the view in both returnSuccessResult and showFailureResult.
         */
        private int operation;
        /**
         * Zero, the default from the one-argument constructor, means no cascade; a behavior type
         * with id 0 would therefore never have its behaviors removed.
         */
        private long behaviorTypeIDToDeleteBehaviors;

        public BehaviorSubscriber(int operation, long behaviorTypeIDToDeleteBehaviors) {
            this.operation = operation;
            this.behaviorTypeIDToDeleteBehaviors = behaviorTypeIDToDeleteBehaviors;
        }

        public BehaviorSubscriber(int operation) {
            this.operation = operation;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // The view receives a new, empty Exception together with the operation code; the
            // original throwable is only printed and logged.
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object result) {
            Log.i(TAG, "onNext: " + result);
            // Both branches report success with the same code; the only difference is the extra
            // removal of behaviors tied to the deleted type.
            if (behaviorTypeIDToDeleteBehaviors != 0) {
                // A behavior type was deleted, so remove its behaviors too
                behaviorDao.deleteByBehaviorTypeId(behaviorTypeIDToDeleteBehaviors);
                view.returnSuccessResult(operation);
            } else {
                view.returnSuccessResult(operation);
            }
        }
    }

    private final class ShowCounterSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer count) {
            Log.i(TAG, "onNext: " + count);
        }
    }

    private final class ShowBehaviorsSubscriber extends Subscriber<List<Behavior>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Behavior> behaviors) {
            Log.i(TAG, "onNext: " + behaviors);
            // Each behavior gets up to four separate type-DAO lookups on the subscriber's thread,
            // so a list of n behaviors costs as many as 4n lookups before anything is shown.
            for (Behavior behavior : behaviors) {
                // The icon name is always overwritten from the behavior type, whatever the record
                // already holds.
                behavior.setBehaviorIconName(behaviorTypeDao.getIconDirectly(behavior.getBehaviorTypeId()));
                if (behavior.getTitle() == null) {
                    // A title stored on the behavior is kept; only a null title falls back to the
                    // type's title.
                    behavior.setTitle(behaviorTypeDao.getTitleDirectly(behavior.getBehaviorTypeId()));
                }
                if (behavior.getClassName() == null || behavior.getClassName().isEmpty()) {
                    // A null or empty class name is filled from the title column of tbl_classes,
                    // matched on id against the behavior's classroom id.
                    behavior.setClassName(behaviorTypeDao.getColumnValue("tbl_classes", "title", "id", behavior.getClassroomId()));
                }
                behavior.setBehaviorTypeTKId(behaviorTypeDao.getTkId(behavior.getBehaviorTypeId()));
            }
            // Localization uses the view's context and the userTypeModel from the four-argument
            // constructor, so this subscriber needs both to be set.
            view.showBehaviors(Utils.localizeListBehavior(view.getContext(), behaviors, userTypeModel));
        }
    }

    private final class ShowBehaviorsTypesSubscriber extends Subscriber<List<BehaviorType>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<BehaviorType> behaviorTypes) {
            Log.i(TAG, "onNext: " + behaviorTypes);
            // Types go to the view exactly as the DAO returned them, with no enrichment or
            // localization.
            view.showBehaviorsTypes(behaviorTypes);
        }
    }

    private final class ShowBehaviorsAllBehaviorSubscriber extends Subscriber<List<Behavior>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Behavior> behaviors) {
            Log.i(TAG, "onNext: " + behaviors);
            // Shows the raw list, so icon, class name and TK id remain whatever the DAO loaded.
            view.showBehaviors(behaviors);
        }
    }


    private final class ShowPositiveByClassroomSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer count) {
            Log.i(TAG, "onNext: " + count);
            view.showPositiveByClassroomCount(count);
        }
    }

    private final class ShowNegativeByClassroomSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer count) {
            Log.i(TAG, "onNext: " + count);
            view.showNegativeByClassroomCount(count);
        }
    }

    private final class ShowPositiveSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer count) {
            Log.i(TAG, "onNext: " + count);
            // Receives the result of the positive-type count queries, with or without the
            // classroom filter.
            view.showPositiveCount(count);
        }
    }

    private final class ShowNegativeSubscriber extends Subscriber<Integer> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer count) {
            Log.i(TAG, "onNext: " + count);
            // Receives the result of the negative-type count queries, with or without the
            // classroom filter.
            view.showNegativeCount(count);
        }
    }
    // Subscribers
}
