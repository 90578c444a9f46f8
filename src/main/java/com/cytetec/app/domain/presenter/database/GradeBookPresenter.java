/*
 * Presenter that connects grade-book screens to the grade, category, grade-type, gradable-item and
 * classroom DAOs. Most public methods start a DAO query or write and pass the resulting observable
 * to attach, together with one of the inner Subscriber classes. That subscriber's onNext reshapes
 * the rows and calls back whichever view interface the chosen constructor set, so unset views stay
 * null and the subscribers branch on null checks. Several loads run as chains in which each onNext
 * starts the next query: categories, then their gradable items, then grades. The student-card
 * chain also loads the classrooms first and the grade type last. The remaining methods, such as
 * addOrUpdate, updateAll, the title checks, grade deletion and sort saving, call the DAO directly
 * and finish before they return.
 */
package com.cytetec.app.domain.presenter.database;

import android.content.Context;
import android.util.Log;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.IGradeBookViewStudentCard;
import com.cytetec.app.ui.listener.IStudentsGradeView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class GradeBookPresenter extends DatabasePresenter {

    /**
     * Main grade-book view, set by the first, second and fifth constructors. Most subscribers call
     * it without a null check, so their paths need one of those constructors.
     */
    IGradeBookView view;
    /**
     * Set only by the constructor that takes an IStudentsGradeView. When it is non-null,
     * class-grade, category and item results and their failures go here instead of to view.
     */
    IStudentsGradeView studentsGradeView;
    /**
     * Set only by the second constructor. ShowGradesForClassAvg calls it unconditionally, so
     * getGradesAvg needs a presenter built that way.
     */
    IGradeBookView.IGradeBookViewAvg iGradeBookViewAvg;
    /**
     * Set only by the third constructor. It receives every result and failure of the student-card
     * chain that starts at getCategoriesAndItems(long, Student, String, String).
     */
    IGradeBookViewStudentCard viewStudentCard;
    /**
     * Only the third constructor sets this, and only getCategoriesAndItems(long, Student, String,
     * String) uses it.
     */
    ClassroomDao classroomDao;
    /**
     * This field and the next are set only by the fifth constructor. They are told when a demo
     * category or the demo gradable items have been added.
     */
    IStudentsGradeView.IDemoGradeCategoryView gradeCategoryView;
    IStudentsGradeView.IDemoGradableItemView gradableItemView;

    /**
     * Not every constructor sets every DAO. The fourth leaves gradeTypeDao null, and the fifth
     * leaves both gradeDao and gradeTypeDao null, so methods using a missing DAO cannot run on
     * such a presenter.
     */
    GradeDao gradeDao;
    GradeCategoryDao gradeCategoryDao;
    GradeTypeDao gradeTypeDao;
    GradableItemDao gradableItemDao;

    /**
     * Sets the grade-book view and four DAOs. classroomDao and all other view fields stay null, so
     * the student-card chain and the average path are not available.
     */
    public GradeBookPresenter(IGradeBookView gradeBookView, GradeDao gradeDao, GradeCategoryDao gradeCategoryDao, GradeTypeDao gradeTypeDao, GradableItemDao gradableItemDao) {
        super(gradeBookView.getClass().getName());
        view = gradeBookView;
        this.gradeDao = gradeDao;
        this.gradeCategoryDao = gradeCategoryDao;
        this.gradeTypeDao = gradeTypeDao;
        this.gradableItemDao = gradableItemDao;
    }

    /**
     * Same as the first constructor, plus the average view that getGradesAvg's subscriber reports
     * to.
     */
    public GradeBookPresenter(IGradeBookView gradeBookView, IGradeBookView.IGradeBookViewAvg iGradeBookViewAvg, GradeDao gradeDao, GradeCategoryDao gradeCategoryDao,
                              GradeTypeDao gradeTypeDao, GradableItemDao gradableItemDao) {
        super(gradeBookView.getClass().getName());
        view = gradeBookView;
        this.iGradeBookViewAvg = iGradeBookViewAvg;
        this.gradeDao = gradeDao;
        this.gradeCategoryDao = gradeCategoryDao;
        this.gradeTypeDao = gradeTypeDao;
        this.gradableItemDao = gradableItemDao;
    }

    /**
     * Student-card presenter. view stays null here, so getCurrentView returns null, and only
     * subscribers that check for a null view or use viewStudentCard can report on this path.
     */
    public GradeBookPresenter(IGradeBookViewStudentCard gradeBookViewStudentCard, GradeDao gradeDao, GradeCategoryDao gradeCategoryDao,
                              GradeTypeDao gradeTypeDao, GradableItemDao gradableItemDao, ClassroomDao classroomDao) {
        super(gradeBookViewStudentCard.getClass().getName());
        viewStudentCard = gradeBookViewStudentCard;
        this.gradeDao = gradeDao;
        this.gradeCategoryDao = gradeCategoryDao;
        this.gradeTypeDao = gradeTypeDao;
        this.gradableItemDao = gradableItemDao;
        this.classroomDao = classroomDao;
    }

    /**
     * Students-grade presenter. Here view is null and gradeTypeDao is not set. The category, item
     * and class-grade subscribers route to studentsGradeView because it is non-null.
     */
    public GradeBookPresenter(IStudentsGradeView studentsGradeView, GradeCategoryDao gradeCategoryDao, GradableItemDao gradableItemDao, GradeDao gradeDao) {
        super(studentsGradeView.getClass().getName());
        this.studentsGradeView = studentsGradeView;
        this.gradableItemDao = gradableItemDao;
        this.gradeCategoryDao = gradeCategoryDao;
        this.gradeDao = gradeDao;
    }

    public GradeBookPresenter(
            IGradeBookView gradeBookView
            , IStudentsGradeView.IDemoGradeCategoryView gradeDemoCategoryView
            , IStudentsGradeView.IDemoGradableItemView gradableItemView
            , GradeCategoryDao gradeCategoryDao
            , GradableItemDao gradableItemsDao) {
        // The base class receives the demo category view's class name here, not the grade-book
        // view's class name as in the other constructors.
        super(gradeDemoCategoryView.getClass().getName());
        view = gradeBookView;
        this.gradeCategoryView = gradeDemoCategoryView;
        this.gradableItemView = gradableItemView;
        this.gradableItemDao = gradableItemsDao;
        this.gradeCategoryDao = gradeCategoryDao;
    }

    /**
     * Hands the full grade list unchanged to view.showGradesForStudent. Unlike
     * ShowGradesForStudent, its onError only logs and does not tell the view.
     */
    private final class GradeBookListSubscriber extends Subscriber<List<Grade>> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
        }

        @Override
        public void onNext(List<Grade> grade) {
            Log.i(TAG, "onNext: " + grade);
            view.showGradesForStudent(grade);
        }
    }

    public void add(Grade grade, String classTkId) {
        // Operation code 0 is the code all the add methods pass to GradeBookSubscriber, which
        // echoes it to the view on success or failure.
        attach(gradeDao.add(grade, classTkId), new GradeBookSubscriber(0));
    }

    public void getAllGrades() {
        attach(gradeDao.getAll(), new GradeBookListSubscriber());
    }

    public void getAllGradesCategory() {
        // ShowListOfGradeCategory delivers to the same view method as ShowCategoriesForClass, but
        // on error it only logs.
        attach(gradeCategoryDao.getAll(), new ShowListOfGradeCategory());
    }

    public boolean addOrUpdate(Grade grade, String classTkId) {
        // Synchronous. The student and gradable-item ids are read from the grade itself and passed
        // separately to the DAO alongside it, and the DAO's boolean is returned as is.
        return gradeDao.addOrUpdateValues(grade, grade.getStudentId(), grade.getGradableItemId(), classTkId);
    }

    public void add(GradeCategory gradeCategory, String classTkId) {
        attach(gradeCategoryDao.add(gradeCategory, classTkId), new GradeBookSubscriber(0));
    }

    public void add(GradeType gradeType, String classTkId) {
        attach(gradeTypeDao.add(gradeType, classTkId), new GradeBookSubscriber(0));
    }

    public void add(GradableItem gradableItem, String classTkId) {
        attach(gradableItemDao.add(gradableItem, classTkId), new GradeBookSubscriber(0));
    }

    public void add(List<GradableItem> gradableItemList, String classTkId) {
        // The list overload uses GradableItemsSubscriber rather than GradeBookSubscriber, so
        // success notifies gradableItemView instead of gradeCategoryView.
        attach(gradableItemDao.add(gradableItemList, classTkId), new GradableItemsSubscriber(0));
    }

    public void update(Grade grade, String classTkId) {
        // All the update methods use operation code 2 for the view callbacks.
        attach(gradeDao.update(grade, classTkId), new GradeBookSubscriber(2));
    }

    public void update(GradeCategory category, String classTkId) {
        attach(gradeCategoryDao.update(category, classTkId), new GradeBookSubscriber(2));
    }

    public void update(GradeType type, String classTkId) {
        attach(gradeTypeDao.update(type, classTkId), new GradeBookSubscriber(2));
    }

    public void update(GradableItem gradableItem, String classTkId) {
        attach(gradableItemDao.update(gradableItem, classTkId), new GradeBookSubscriber(2));
    }

    public int updateAll(List<GradableItem> gradableItem) {
        // Synchronous bulk update. It returns whatever int the DAO returns and reports nothing to
        // the view.
        return gradableItemDao.updateAll(gradableItem);
    }

    public void deleteGradeIsDeleteDirectly(String tkID) {
        // Runs directly, without attach or a subscriber, so the view gets neither a success nor a
        // failure callback.
        gradeDao.updateDirectlyIsDeletedByTKID(tkID);
    }

    public void deleteGrade(String studentId, String gradableItemId) {
        // Finds the grade's tkId by its student and gradable-item pair, then soft-deletes it
        // through the direct call below. Both steps run synchronously, in this order.
        String tkID = gradeDao.getTkId(studentId, gradableItemId);

        deleteGradeIsDeleteDirectly(tkID);
    }

    public void deleteGradeCategory(String tkID) {
        // Category and gradable-item deletes report through operation code 3.
        attach(
                gradeCategoryDao.updateDirectlyIsDeleted(tkID)
                , new GradeBookSubscriber(3));
    }

    public void deleteGradableItem(String tkID) {
        attach(
                gradableItemDao.updateDirectlyIsDeleted(tkID)
                , new GradeBookSubscriber(3));
    }

    public void getGradeType(String gradeType) {
        // With null classrooms, ShowGradeType sends the result to the grade-book view when one is
        // set. Otherwise it goes to viewStudentCard.showGradesForClasses with null classrooms.
        attach(gradeTypeDao.getGradeType(gradeType), new ShowGradeType(null));
    }

    public void getAllGradeTypes() {
        attach(gradeTypeDao.getAll(), new ShowAllGradeTypes());
    }

    public void getGrades(String studentId) {
        // Results arrive at view.showGradesForStudent(List). A failure reports operation code 0.
        attach(gradeDao.getGrades(studentId), new ShowGradesForStudent());
    }

    public boolean isExistDirectlyCategoryTitle(final GradeCategory category, String classId) {
        // The condition matches non-deleted categories with this title in this class. The "0"
        // fills the is_deleted placeholder.
        String gradeCategoryTkId = gradeCategoryDao.isExistDirectlyString(
                "title = ? AND classid = ? AND is_deleted = ?"
                , category.getTitle(), classId, "0");

        // A match counts as a duplicate only if it is another category. An empty result gives
        // false. A result equal to the category's own tkId also gives false, so saving an
        // unchanged title while editing passes. Any other tkId gives true.
        return gradeCategoryTkId.isEmpty() ? false :
                !gradeCategoryTkId.equals(category.getTkId());
    }

    public boolean isExistDirectlyGradableItemTitle(final GradableItem gradableItem, GradeCategory gradeCategory) {
        // Same duplicate test as for categories, but scoped to the gradable items of one grade
        // category instead of one class.
        String gradableItemTkId = gradableItemDao.isExistDirectlyString(
                "title = ? AND grade_category_id = ? AND is_deleted = ?"
                , gradableItem.getTitle(), gradeCategory.getTkId(), "0");

        // Returns true only when the found tkId is non-empty and differs from this item's own
        // tkId.
        return gradableItemTkId.isEmpty() ? false :
                !gradableItemTkId.equals(gradableItem.getTkId());
    }


    public void getGradableItems(String gradeCatTKId) {
        // The items for one category arrive at view.showItemsForCategory. Failures report code 0.
        attach(gradableItemDao.getGradableItems(gradeCatTKId), new ShowItemsforCategory());
    }

    public void getCategoriesByClassId(String classId) {
        // The condition has a single placeholder for the class id, and the "0" is passed to the
        // DAO as an extra argument. The result goes to view.showCategoriesForClass.
        attach(gradeCategoryDao.getAllByCondition(
                "classid =?"
                , "" + classId
                , "0")
                , new ShowCategoriesForClass());
    }

    public void getCategoriesAndItems(String classId) {
        // A null or empty class id loads every category ordered by sortkey. Otherwise the query
        // filters by class, still ordered by sortkey. Both branches continue the same chain into
        // item loading.
        if (classId == null || classId.isEmpty())
            attach(gradeCategoryDao.getAll("sortkey"), new ShowCategoriesToGetItemsForClass());
        else {
            attach(gradeCategoryDao.getAllByConditionOrdered(
                    "classid =?"
                    , "sortkey"
                    , "" + classId
                    , "0")
                    , new ShowCategoriesToGetItemsForClass());
        }
    }

    public void getCategoriesAndItems(long classId, Student student, String TkId, String gradeType) {
        // A classId of 0 selects every classroom assigned to the student, looked up by the
        // student's id and the given TkId. Any other value loads that one classroom. Both branches
        // end in the list overload below.
        if (classId == 0) {
            attach(classroomDao.getAssignedClasses(student.getId(), TkId)
                    , new ShowAssignedToClassesSubscriber(student, gradeType));
        } else {
            attach(classroomDao.get(classId)
                    , new ShowClassroomSubscriber(student, gradeType));
        }
    }

    public void getCategoriesAndItems(List<Classroom> classroomList, Student student, String gradeType) {
        // Collects classroom tkIDs in list order, so a single query can fetch the categories of
        // all listed classes at once.
        String[] classIds = new String[classroomList.size()];
        int i = 0;
        for (Classroom classroom : classroomList) {
            classIds[i] = classroom.getTkID();
            i++;
        }

        // The classroom list, student and grade-type string travel with the subscriber chain and
        // are needed again at the grades and grade-type steps.
        attach(gradeCategoryDao.getItems(classIds), new ShowCategoriesToGetItemsForClasses(classroomList, student, gradeType));
    }

    public void getGrades(List<Student> students, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {
        String[] studentIds = new String[students.size()];
        // Sorts the caller's list in place by first name, using case-sensitive String.compareTo.
        // ShowGradesForClass then walks students in this sorted order.
        Collections.sort(students, new Comparator<Student>() {
            @Override
            public int compare(Student lhs, Student rhs) {
                return lhs.getFirstName().compareTo(rhs.getFirstName());
            }
        });

        int i = 0;
        for (Student student : students) {
            studentIds[i] = student.getTkID();
            i++;
        }
        int size = 0;
        // Counts the items of the categories listed in gradeCategories only. For example, 2
        // categories with 3 and 2 items give size 5. Every listed category must have a map entry,
        // or the for-each on a null list throws.
        for (int k = 0; k < gradeCategories.size(); k++) {
            for (GradableItem gradableItem : categoryItems.get(gradeCategories.get(k))) {
                size++;
            }
        }
        String gradableItemIds[] = new String[size];
        int j = 0;
        // Fills the ids in the same category-then-item order used for counting, so j ends exactly
        // at size.
        for (int c = 0; c < gradeCategories.size(); c++) {
            List<GradableItem> items = categoryItems.get(gradeCategories.get(c));
            for (GradableItem gradableItem : items) {
                gradableItemIds[j] = gradableItem.getTkId();
                j++;
            }
        }
        // Queries every grade matching any of these students and items in one call. The subscriber
        // then groups them per student and item.
        attach(gradeDao.getItems(studentIds, gradableItemIds), new ShowGradesForClass(students, categoryItems, gradeCategories));
    }

    public void getGradesAvg(List<Student> students, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {

        String[] studentIds = new String[students.size()];
        // Identical preparation to getGrades for a class, including the in-place sort. Only the
        // subscriber differs, and it needs iGradeBookViewAvg.
        Collections.sort(students, new Comparator<Student>() {
            @Override
            public int compare(Student lhs, Student rhs) {
                return lhs.getFirstName().compareTo(rhs.getFirstName());
            }
        });

        int i = 0;
        for (Student student : students) {
            studentIds[i] = student.getTkID();
            i++;
        }
        int size = 0;
        for (int k = 0; k < gradeCategories.size(); k++) {
            for (GradableItem gradableItem : categoryItems.get(gradeCategories.get(k))) {
                size++;
            }
        }
        String gradableItemIds[] = new String[size];
        int j = 0;
        for (int c = 0; c < gradeCategories.size(); c++) {
            List<GradableItem> items = categoryItems.get(gradeCategories.get(c));
            for (GradableItem gradableItem : items) {
                gradableItemIds[j] = gradableItem.getTkId();
                j++;
            }
        }
        attach(gradeDao.getItems(studentIds, gradableItemIds), new ShowGradesForClassAvg(students, categoryItems, gradeCategories));
    }

    public void getGrades(String studentId, Student student, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {
        // Queries with a single student id. The subscriber matches rows by student.getTkID(), not
        // by this string, and sends studentId to the view only as a tag.
        String[] studentIds = new String[1];
        studentIds[0] = "" + studentId;
        int size = 0;
        // Counts and fills item ids over the listed categories, as in the class version. Each
        // category must have a map entry.
        for (int k = 0; k < gradeCategories.size(); k++) {
            for (GradableItem gradableItem : categoryItems.get(gradeCategories.get(k))) {
                size++;
            }
        }
        String gradableItemIds[] = new String[size];
        int j = 0;
        for (int c = 0; c < gradeCategories.size(); c++) {
            List<GradableItem> items = categoryItems.get(gradeCategories.get(c));
            for (GradableItem gradableItem : items) {
                gradableItemIds[j] = "" + gradableItem.getTkId();
                j++;
            }
        }
        attach(gradeDao.getItems(studentIds, gradableItemIds), new ShowGradesForStudentInClass(studentId, student, categoryItems, gradeCategories));
    }

    public void getGrades(String gradableItemId, GradableItem gradableItem) {
        // Loads the grades of one item across all students. The id is handed to the subscriber so
        // the view can tell which item the grades belong to.
        String[] gradableItemIds = new String[1];
        gradableItemIds[0] = "" + gradableItemId;
        attach(gradeDao.getItems(gradableItemIds), new ShowGradesForGradableItemInClass(gradableItemId));
    }

    public void getGradesGradableItemAvg(List<String> gradableItem) {
        // Copies the ids into an array for a single query over several items. The subscriber is
        // given an empty id string instead of a specific item id.
        String[] gradableItemIds = new String[gradableItem.size()];
        for (int i = 0; i < gradableItem.size(); i++) {
            gradableItemIds[i] = gradableItem.get(i);
        }
        attach(gradeDao.getItems(gradableItemIds), new ShowGradesForGradableItemInClass(""));
    }

    public void saveSorterGradeCategory(List<GradeCategory> categoryList) {
        // The sort key follows list position starting at 1, so [A, B, C] gets keys 1, 2 and 3.
        // Each row is written synchronously by its tkId and object id.
        for (int i = 0; i < categoryList.size(); i++) {
            GradeCategory gradeCategory = categoryList.get(i);
            gradeCategory.setSortkey(i + 1);
            gradeCategoryDao.updateNormally(gradeCategory, gradeCategory.getTkId(), gradeCategory.getObjectId());
        }
    }

    public void saveSorterGradableItem(List<GradableItem> gradableItems) {
        // Same 1-based renumbering for gradable items, written one at a time.
        for (int i = 0; i < gradableItems.size(); i++) {
            GradableItem gradableItem = gradableItems.get(i);
            gradableItem.setSortKey(i + 1);
            gradableItemDao.updateNormally(gradableItem, gradableItem.getTkId(), gradableItem.getObjectId());
        }
    }

    @Override
    public IView getCurrentView() {
        return view;
    }


    public void addDemoCategory(String classId) {
        // Builds a demo category weighted at 100 percent for the class, with a freshly generated
        // object id.
        GradeCategory category = new GradeCategory();
        category.setTitle(CyteTecApplication.getContext().getString(R.string.demo_category_name));
        category.setPercent(100f);
        category.setClassid(classId);
        category.setObjectId(UIUtilities.getObjectId());
        // Passes another newly generated id, not classId, as add's second argument. On success
        // GradeBookSubscriber casts the emitted value to Long for gradeCategoryView.
        add(category, UIUtilities.getObjectId());
    }

    public void addDemoGradableItems(String gradeCategoryId){
        // The two demo items are saved in one list add, so gradableItemView is notified once
        // through GradableItemsSubscriber.
        List<GradableItem> demoGradableItems=getDemoGradableItems(gradeCategoryId);
        add(demoGradableItems, UIUtilities.getObjectId());
    }


    private List<GradableItem> getDemoGradableItems(String gradeCategoryId) {
        // Creates two items for the given category with weights of 50 each, which total 100. Their
        // maximum grades are 50 and 20, and each item gets its own object id.
        List<GradableItem> gradableItemList = new ArrayList<>();
        GradableItem firstGradableItem = new GradableItem();
        GradableItem secondGradableItem = new GradableItem();
        Context context = CyteTecApplication.getContext();
        firstGradableItem.setTitle(context.getString(R.string.demo_gradable_item_1_name));
        firstGradableItem.setWeight(50f);
        firstGradableItem.setMaximumGrade(50);
        firstGradableItem.setObjectId(UIUtilities.getObjectId());
        firstGradableItem.setGradeCategoryId(gradeCategoryId);

        secondGradableItem.setTitle(context.getString(R.string.demo_gradable_item_2_name));
        secondGradableItem.setWeight(50f);
        secondGradableItem.setMaximumGrade(20);
        secondGradableItem.setObjectId(UIUtilities.getObjectId());
        secondGradableItem.setGradeCategoryId(gradeCategoryId);

        gradableItemList.add(firstGradableItem);
        gradableItemList.add(secondGradableItem);

        return gradableItemList;
    }


    public void destroyGradableDemoView() {
        // Passes the GradableItemsSubscriber class name to unsubscribe, which relates to the
        // subscriber that the list add attaches.
        unsubscribe(GradableItemsSubscriber.class.getName());
    }

    /**
     * Echoes its operation code to view on success or failure. On success it also notifies
     * gradableItemView when that view is set.
     */
    private final class GradableItemsSubscriber extends Subscriber<Object> {
        private int operation;

        public GradableItemsSubscriber(int operation) {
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
            // The view receives a new, empty Exception with the operation code. The real error is
            // only printed and logged.
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object o) {
            Log.i(TAG, "onNext: " + o);
            view.returnSuccessResult(operation);
            if (gradableItemView != null)
                gradableItemView.onGradableItemsAdded();
        }
    }


    /**
     * Passes the loaded items straight to the view. Failures report code 0 with a new, empty
     * Exception.
     */
    private final class ShowItemsforCategory extends Subscriber<List<GradableItem>> {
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
        public void onNext(List<GradableItem> gradableItems) {
            Log.i(TAG, "onNext: " + gradableItems);
            view.showItemsForCategory(gradableItems);
        }
    }

    /**
     * Shared by the add, update and delete calls, which give it code 0, 2 or 3. It tells view on
     * success and failure.
     */
    private final class GradeBookSubscriber extends Subscriber<Object> {
        private int operation;

        public GradeBookSubscriber(int operation) {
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
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object o) {
            Log.i(TAG, "onNext: " + o);
            view.returnSuccessResult(operation);
            // With gradeCategoryView set, the emitted object is cast to Long. The observable in
            // use must therefore emit a Long, or null, or the cast throws.
            if (gradeCategoryView != null)
                gradeCategoryView.onGradeCategoryAdded((Long) o);

        }
    }

    /**
     * Delivers the grades of one student, as loaded by getGrades(String), to the grade-book view.
     */
    private final class ShowGradesForStudent extends Subscriber<List<Grade>> {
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
        public void onNext(List<Grade> grade) {
            Log.i(TAG, "onNext: " + grade);
            view.showGradesForStudent(grade);
        }

    }

    /**
     * Picks out two specific grade types from the full list for the grade-book view. Its error
     * path falls back to viewStudentCard when view is null.
     */
    private final class ShowAllGradeTypes extends Subscriber<List<GradeType>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (view == null)
                viewStudentCard.showFailureResult(new Exception(), 0);
            else
                view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<GradeType> gradeTypes) {
            Log.i(TAG, "onNext: " + gradeTypes);
            // Each type is compared, ignoring case, against two fixed tkIds. A match on the first
            // goes to showGradeType and a match on the second goes to showGradePointBase. All
            // other types are ignored.
            for (GradeType gradeType : gradeTypes) {
                if (gradeType.getTkId().equalsIgnoreCase("21C8438E-0A8C-4507-9931-DAFDF52D7539")) {
                    view.showGradeType(gradeType);
                }
                if (gradeType.getTkId().equalsIgnoreCase("CF991C81-00AC-46C1-AB6C-B105B04193D9")) {
                    view.showGradePointBase(gradeType);
                }
            }

        }

    }


    /**
     * Serves two callers. getGradeType gives it null classrooms for the grade-book view, and the
     * end of the student-card chain gives it the filled classrooms.
     */
    private final class ShowGradeType extends Subscriber<GradeType> {
        List<Classroom> classrooms;

        ShowGradeType(List<Classroom> classrooms) {
            this.classrooms = classrooms;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (view == null)
                viewStudentCard.showFailureResult(new Exception(), 0);
            else
                view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(GradeType gradeType) {
            Log.i(TAG, "onNext: " + gradeType);
            // The grade-book branch runs only when there are no classrooms and view is set. The
            // point-base tkId goes to showGradePointBase and any other type goes to showGradeType.
            // Every other case goes to the student card with the classrooms, even when they are
            // null.
            if (classrooms == null && view != null) {
                if (gradeType.getTkId().equalsIgnoreCase("CF991C81-00AC-46C1-AB6C-B105B04193D9")) {
                    view.showGradePointBase(gradeType);
                } else
                    view.showGradeType(gradeType);
            } else
                viewStudentCard.showGradesForClasses(classrooms, gradeType);
        }

    }

    /**
     * Shows every category loaded by getAllGradesCategory. It logs nothing on success, and on
     * failure it logs without telling the view.
     */
    private final class ShowListOfGradeCategory extends Subscriber<List<GradeCategory>> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
        }

        @Override
        public void onNext(List<GradeCategory> gradeCategories) {
            view.showCategoriesForClass(gradeCategories);
        }
    }

    /**
     * Builds a two-level map for the class grid: each student maps to a map from gradable item to
     * grade. It then hands over the map and the raw grade list.
     */
    private final class ShowGradesForClass extends Subscriber<List<Grade>> {
        List<Student> students;
        List<GradeCategory> gradeCategories;
        HashMap<GradeCategory, List<GradableItem>> categoryItems;

        ShowGradesForClass(List<Student> students, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {
            this.students = students;
            this.gradeCategories = gradeCategories;
            this.categoryItems = categoryItems;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (studentsGradeView == null)
                view.showFailureResult(new Exception(), 0);
            else
                studentsGradeView.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Grade> grades) {
            Log.i(TAG, "onNext: " + grades);
            // Every student gets an entry, and a student with no grades maps to an empty inner
            // map.
            HashMap<Student, HashMap<GradableItem, Grade>> classStudentsGrades = new HashMap<>();
            for (Student student : students) {
                List<Grade> studentGradeList = new ArrayList<Grade>();
                HashMap<GradableItem, Grade> studentItemGrade = new HashMap<GradableItem, Grade>();
                // Scans all grades for each student and links the matching ones to the Student
                // object. Grades of students outside the list never enter the map, but they remain
                // in the raw list passed on.
                for (Grade grade : grades) {
                    if (grade.getStudentId().equals(student.getTkID())) {
                        grade.setStudent(student);
                        studentGradeList.add(grade);
                    }
                }

                // Matches each grade to its item by tkId across the listed categories only. Grades
                // for other items get no map entry. A second grade for the same item replaces the
                // first.
                for (Grade grade : studentGradeList) {
                    for (int i = 0; i < gradeCategories.size(); i++) {
                        List<GradableItem> items = categoryItems.get(gradeCategories.get(i));
                        for (GradableItem item : items) {
                            if (grade.getGradableItemId().equals(item.getTkId())) {
                                grade.setGradableItem(item);
                                studentItemGrade.put(item, grade);
                            }
                        }

                    }
                }
                classStudentsGrades.put(student, studentItemGrade);
            }
            // Results go to studentsGradeView when it is set, and to view otherwise, matching the
            // onError routing.
            if (studentsGradeView == null)
                view.showGradesForClass(classStudentsGrades, grades);
            else
                studentsGradeView.showGradesForClass(classStudentsGrades, grades);
        }
    }


    /**
     * Same student-to-item-to-grade grouping as ShowGradesForClass. The result goes only to
     * iGradeBookViewAvg, while failures go to view.
     */
    private final class ShowGradesForClassAvg extends Subscriber<List<Grade>> {
        List<Student> students;
        List<GradeCategory> gradeCategories;
        HashMap<GradeCategory, List<GradableItem>> categoryItems;

        ShowGradesForClassAvg(List<Student> students, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {
            this.students = students;
            this.gradeCategories = gradeCategories;
            this.categoryItems = categoryItems;
        }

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
        public void onNext(List<Grade> grades) {
            Log.i(TAG, "onNext: " + grades);
            HashMap<Student, HashMap<GradableItem, Grade>> classStudentsGrades = new HashMap<>();
            for (Student student : students) {
                List<Grade> studentGradeList = new ArrayList<Grade>();
                HashMap<GradableItem, Grade> studentItemGrade = new HashMap<GradableItem, Grade>();
                for (Grade grade : grades) {
                    if (grade.getStudentId().equals(student.getTkID())) {
                        grade.setStudent(student);
                        studentGradeList.add(grade);
                    }
                }

                for (Grade grade : studentGradeList) {
                    for (int i = 0; i < gradeCategories.size(); i++) {
                        List<GradableItem> items = categoryItems.get(gradeCategories.get(i));
                        for (GradableItem item : items) {
                            if (grade.getGradableItemId().equals(item.getTkId())) {
                                grade.setGradableItem(item);
                                studentItemGrade.put(item, grade);
                            }
                        }

                    }
                }
                // Students without grades are still put in the map, each with an empty inner map.
                classStudentsGrades.put(student, studentItemGrade);
            }
            iGradeBookViewAvg.showGradesForClassAvg(classStudentsGrades, grades);
        }


    }

    /**
     * Links one student's grades to their items and categories for the per-student view.
     */
    private final class ShowGradesForStudentInClass extends Subscriber<List<Grade>> {
        String studentId;
        Student student;
        HashMap<GradeCategory, List<GradableItem>> categoryItems;
        List<GradeCategory> gradeCategories;

        ShowGradesForStudentInClass(String studentId, Student student, HashMap<GradeCategory, List<GradableItem>> categoryItems, List<GradeCategory> gradeCategories) {
            this.studentId = studentId;
            this.student = student;
            this.gradeCategories = gradeCategories;
            this.categoryItems = categoryItems;
        }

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
        public void onNext(List<Grade> grades) {
            Log.i(TAG, "onNext: " + grades);
            List<Grade> studentGradeList = new ArrayList<>();
            // Matches by student.getTkID(), so the Student object passed in must belong to the
            // queried id.
            for (Grade grade : grades) {
                if (grade.getStudentId().equals(student.getTkID())) {
                    grade.setStudent(student);
                    studentGradeList.add(grade);
                }
            }
            // Before each grade is linked to its item, the item is also given its category, so the
            // view can reach the category from a grade.
            for (Grade grade : studentGradeList) {
                for (int i = 0; i < gradeCategories.size(); i++) {
                    List<GradableItem> items = categoryItems.get(gradeCategories.get(i));
                    for (GradableItem item : items) {
                        if (grade.getGradableItemId().equals(item.getTkId())) {
                            item.setGradeCategory(gradeCategories.get(i));
                            grade.setGradableItem(item);
                        }
                    }

                }
            }
            // Passes the full grade list, not only the filtered studentGradeList, together with
            // the id tag.
            view.showGradesForStudent(grades, studentId);
        }

    }

    /**
     * Forwards the grades of one or more items, tagged with the id it was created with.
     */
    private final class ShowGradesForGradableItemInClass extends Subscriber<List<Grade>> {
        String gradableItemId;

        ShowGradesForGradableItemInClass(String gradableItemId) {
            this.gradableItemId = gradableItemId;
        }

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
        public void onNext(List<Grade> grades) {
            Log.i(TAG, "onNext: " + grades);
            view.showGradesForGradableItem(grades, gradableItemId);
        }

    }


    /**
     * Used by getCategoriesByClassId. It passes the categories to the view and reports failures
     * with code 0.
     */
    private final class ShowCategoriesForClass extends Subscriber<List<GradeCategory>> {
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
        public void onNext(List<GradeCategory> gradeCategories) {
            Log.i(TAG, "onNext: " + gradeCategories);
            view.showCategoriesForClass(gradeCategories);
        }

    }

    /**
     * Second step of the student-card chain. It attaches to each classroom the categories whose
     * classid equals the classroom's tkID, then loads the items of all categories together.
     */
    private final class ShowCategoriesToGetItemsForClasses extends Subscriber<List<GradeCategory>> {
        List<Classroom> classrooms;
        Student student;
        String gradeType;

        ShowCategoriesToGetItemsForClasses(List<Classroom> classrooms, Student student, String gradeType) {
            this.classrooms = classrooms;
            this.student = student;
            this.gradeType = gradeType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            viewStudentCard.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<GradeCategory> gradeCategories) {
            Log.i(TAG, "onNext: " + gradeCategories);
            for (Classroom classroom : classrooms) {
                // Each classroom gets its own list, possibly empty. A later step iterates
                // classroom.getGradeCategories() and needs it set.
                List<GradeCategory> categories = new ArrayList<>();
                for (GradeCategory category : gradeCategories) {
                    if (classroom.getTkID().equals(category.getClassid()))
                        categories.add(category);
                }
                classroom.setGradeCategories(categories);
            }

            // The ids cover every loaded category across all classrooms, so one item query serves
            // them all.
            String[] categoryIds = new String[gradeCategories.size()];
            int j = 0;
            for (GradeCategory category : gradeCategories) {
                categoryIds[j] = category.getTkId();
                j++;
            }
            attach(gradableItemDao.getItems(categoryIds)
                    , new ShowItemsCategoriesForClasses(classrooms, student, gradeType));
        }

    }

    /**
     * First step after getCategoriesAndItems(String). It collects category tkIds in the loaded
     * sortkey order and then requests their items.
     */
    private final class ShowCategoriesToGetItemsForClass extends Subscriber<List<GradeCategory>> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (studentsGradeView == null)
                view.showFailureResult(new Exception(), 0);
            else
                studentsGradeView.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<GradeCategory> gradeCategories) {
            Log.i(TAG, "onNext: " + gradeCategories);

            String[] categoryIds = new String[gradeCategories.size()];
            int j = 0;
            for (GradeCategory category : gradeCategories) {
                categoryIds[j] = category.getTkId();
                j++;
            }
            // The original category list is carried along so the next step can key items by
            // category and keep the order.
            attach(gradableItemDao.getItems(categoryIds), new ShowItemsCategoriesForClass(gradeCategories));
        }

    }

    /**
     * Third step of the student-card chain. It places each item under its category in every
     * classroom, then loads this student's grades for all those items.
     */
    private final class ShowItemsCategoriesForClasses extends Subscriber<List<GradableItem>> {
        List<Classroom> classrooms;
        Student student;
        String gradeType;

        ShowItemsCategoriesForClasses(List<Classroom> classrooms, Student student, String gradeType) {
            this.classrooms = classrooms;
            this.student = student;
            this.gradeType = gradeType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            viewStudentCard.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<GradableItem> gradableItems) {
            Log.i(TAG, "onNext: " + gradableItems);
            for (Classroom classroom : classrooms) {
                // Every category receives a fresh item list, empty when nothing matches, which the
                // grades step iterates directly.
                for (GradeCategory category : classroom.getGradeCategories()) {
                    List<GradableItem> items = new ArrayList<GradableItem>();
                    for (GradableItem item : gradableItems) {
                        if (item.getGradeCategoryId().equals(category.getTkId())) {
                            item.setGradeCategory(category);
                            items.add(item);
                        }
                    }
                    category.setGradableItems(items);
                }
            }

            // Collects the ids of every loaded item, including items whose category was not
            // matched to a classroom.
            String[] gradableItemIds = new String[gradableItems.size()];
            int j = 0;
            for (GradableItem gradableItem : gradableItems) {
                gradableItemIds[j] = gradableItem.getTkId();
                j++;
            }
            // Only one student is queried on this path, the student the chain was started for.
            String[] studentIds = new String[1];
            studentIds[0] = student.getTkID();
            attach(gradeDao.getItems(studentIds, gradableItemIds)
                    , new ShowGradesForClasses(classrooms, gradeType));
        }


    }

    /**
     * Links the student's grades to their items, then loads the grade type and hands the filled
     * classrooms to the student card.
     */
    private final class ShowGradesForClasses extends Subscriber<List<Grade>> {
        List<Classroom> classrooms;
        String gradeType;

        ShowGradesForClasses(List<Classroom> classrooms, String gradeType) {
            this.classrooms = classrooms;
            this.gradeType = gradeType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            viewStudentCard.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(List<Grade> grades) {
            Log.i(TAG, "onNext: " + grades);
            // Each item in every classroom's categories gets its own grade list, empty when no
            // grade matches. Grades are linked to their item by tkId.
            for (Classroom classroom : classrooms) {
                for (GradeCategory category : classroom.getGradeCategories()) {
                    for (GradableItem item : category.getGradableItems()) {
                        List<Grade> itemGrades = new ArrayList<Grade>();
                        for (Grade grade : grades) {
                            if (grade.getGradableItemId().equals(item.getTkId())) {
                                grade.setGradableItem(item);
                                itemGrades.add(grade);
                            }
                        }
                        item.setGrades(itemGrades);
                    }
                }
            }
            // The chain's last step. A non-null classrooms list sends ShowGradeType down its
            // student-card branch, which delivers the filled classrooms with the loaded grade
            // type.
            attach(gradeTypeDao.getGradeType(gradeType), new ShowGradeType(classrooms));
        }
    }

    /**
     * Groups the loaded items by category into a map keyed by the category objects. The getGrades
     * overloads later read this map with the same objects.
     */
    private final class ShowItemsCategoriesForClass extends Subscriber<List<GradableItem>> {
        List<GradeCategory> gradeCategories;

        ShowItemsCategoriesForClass(List<GradeCategory> gradeCategories) {
            this.gradeCategories = gradeCategories;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (studentsGradeView != null)
                studentsGradeView.showFailureResult(new Exception(), 0);
            else
                view.showFailureResult(new Exception(), 0);

        }

        @Override
        public void onNext(List<GradableItem> gradableItems) {
            Log.i(TAG, "onNext: " + gradableItems);
            // Every category gets an entry, even an empty list, so later categoryItems.get calls
            // on these categories never return null.
            HashMap<GradeCategory, List<GradableItem>> categoryItems = new HashMap<GradeCategory, List<GradableItem>>();
            for (GradeCategory category : gradeCategories) {
                List<GradableItem> items = new ArrayList<GradableItem>();
                for (GradableItem item : gradableItems) {
                    // Matches items to categories by tkId and sets each item's category reference
                    // along the way.
                    if (item.getGradeCategoryId().equals(category.getTkId())) {
                        item.setGradeCategory(category);
                        items.add(item);
                    }
                }
                categoryItems.put(category, items);
            }
            // When studentsGradeView is set it receives the ordered categories and the map, and
            // view receives them otherwise.
            if (studentsGradeView == null)
                view.showItemsForCategoriesForClass(gradeCategories, categoryItems);
            else
                studentsGradeView.showItemsForCategoriesForClass(gradeCategories, categoryItems);
        }

    }

    /**
     * Handles the single-classroom case of getCategoriesAndItems(long, Student, String, String).
     * Its onError checks studentsGradeView, then view, then falls back to viewStudentCard.
     */
    private final class ShowClassroomSubscriber extends Subscriber<Classroom> {
        Student student;
        String gradeType;

        ShowClassroomSubscriber(Student student, String gradeType) {
            this.student = student;
            this.gradeType = gradeType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            if (studentsGradeView != null)
                studentsGradeView.showFailureResult(new Exception(), 0);
            else if (view != null)
                view.showFailureResult(new Exception(), 0);
            else
                viewStudentCard.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(Classroom classroom) {
            Log.i(TAG, "onNext: " + classroom);
            // Wraps the classroom in a one-element list so the same multi-class chain can run for
            // it.
            List<Classroom> classrooms = new ArrayList<>();
            classrooms.add(classroom);
            getCategoriesAndItems(classrooms, student, gradeType);
        }

    }

    /**
     * Handles the case of every classroom assigned to the student. Unlike the other subscribers,
     * its failure hands the actual error to viewStudentCard.showError.
     */
    private final class ShowAssignedToClassesSubscriber extends Subscriber<List<Classroom>> {
        Student student;
        String gradeType;

        ShowAssignedToClassesSubscriber(Student student, String gradeType) {
            this.student = student;
            this.gradeType = gradeType;
        }

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            viewStudentCard.showError(e);
        }

        @Override
        public void onNext(List<Classroom> classrooms) {
            Log.i(TAG, "onNext: " + classrooms);
            // Continues with all assigned classrooms in one chain. An empty list produces an empty
            // id array for the category query.
            getCategoriesAndItems(classrooms, student, gradeType);
        }

    }


}
