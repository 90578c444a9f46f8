/*
 * Builds a per-classroom report out of a chain of asynchronous presenter callbacks. Loading the
 * classroom list fills the spinner, and each chosen classroom starts two branches: an attendance
 * branch and a gradebook branch. The attendance branch fetches attendance types and then the
 * class's attendances, which are drawn as a colored pie chart; behavior totals are summed from a
 * student list delivered through IStudentView.IAttendance. The gradebook branch reads the
 * gradebook configuration, picks one of two grade type kinds and sorts its levels by lower bound.
 * It then fetches categories and items, then students, then grades, and counts students per level
 * into a two-column grid. Callbacks share state through fields such as the selected classroom,
 * attendance types, levels, categories and students, so each one relies on earlier callbacks
 * having filled them.
 */
package com.cytetec.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.configuration.GradeTypeModel;
import com.cytetec.app.domain.model.dto.AttendanceDTO;
import com.cytetec.app.domain.model.dto.GradeLevelsDTO;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.TableUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.StudentsGradeLevelsAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.IStudentView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment showing the report of the classroom selected in the spinner:
 * attendance chart, behavior totals and the number of students per grade level.
 */

public class ClassReportFragment extends BaseFragment implements View.OnClickListener, IAttendanceView, IGradeBookView, IStudentView, IClassroomView, IStudentView.IAttendance, IConfigurationItemView {

    private static final String TAG = ClassReportFragment.class.getName();
    @BindView(R.id.fragment_report_spinner_classroom) Spinner reportSpinnerClassroom;
    @BindView(R.id.fragment_report_txtview_grade_count) TextView reportTxtViewGradeCountTxt;
    @BindView(R.id.fragment_report_txtview_behavior) TextView reportTxtViewBehaviorTxt;
    @BindView(R.id.tv_class_code) TextView reportTxtViewClassCode;
    @BindView(R.id.tv_class_code_centered) TextView reportTxtViewCenteredClassCode;
    @BindView(R.id.iv_class_image) ImageView reportImViewClass;
    @BindView(R.id.report_txt_view_no_data) TextView reportTxtViewNoData;
    @BindView(R.id.cardview_webaccess) CardView cardViewWebAccess;
    @BindView(R.id.fragment_report_pie_chart_attendance) PieChart reportPieChartAttendance;
    @BindView(R.id.fragment_report_txtview_positive_behavior) TextView reportTxtViewPositiveBehavior;
    @BindView(R.id.fragment_report_txtview_negative_behavior) TextView reportTxtViewNegativeBehavior;
    @BindView(R.id.fragment_report_txtview_attendance) TextView reportTxtViewAttendanceTitle;
    @BindView(R.id.report_ll_main_container) LinearLayout reportLLContainer;
    @BindView(R.id.text_view_webaccess_link) TextView reportTxtViewInroductionToWebaccess;
    private StudentsGradeLevelsAdapter adapterLevelsAdapter;
    /**
     * Position of the chosen classroom, used both in the spinner and in classrooms; saved under
     * "selected" and restored in onCreateView, then used by showClasses to pick which classroom to
     * report on.
     */
    private int selectedSpinnerItem;
    /**
     * Kept in the same order as classesNamesList, so a spinner position indexes directly into this
     * list; stays null until showClasses runs.
     */
    private List<Classroom> classrooms;
    private List<String> classesNamesList;
    private ArrayAdapter<String> spinnerDataAdapter;
    @BindView(R.id.fragment_report_recyclerview_grades) RecyclerView reportRecyclerViewGrades;
    boolean mIsPremium;
    UserTypeModel purchaseModel;
    IGetterUserTypeModelListener userTypeModelListener;
    private ArrayList<GradeLevelsDTO> gradeLevelsDTOArrayList;
    List<GradeLevelsDTO> gradeLevelsDTOs;
    private List<GradeCategory> gradeCategories;
    /**
     * Assigned only when a non-empty map arrives in showItemsForCategoriesForClass; while it is
     * null, getGrades sends no grade request.
     */
    private HashMap<GradeCategory, List<GradableItem>> categoryItems;
    private HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades;
    /**
     * Grade levels sorted by ascending lower bound; set by showGradeType or showGradePointBase and
     * read by showGradesForClass when counting students per level.
     */
    private List<GradeTypeRunTime> typesRunTime;
    private List<Student> students;
    /**
     * Filled by showAttendancesTypes before attendances are requested, because showAttendances
     * needs these types to color each attendance.
     */
    private List<AttendanceType> attendanceTypes;
    private float maxGrade;
    private boolean isPointBase;
    /**
     * Classroom being reported on; the attendance, gradebook and student requests below read its
     * ID or TkID from here.
     */
    Classroom classroom;

    private String mCurrentUserObjectId;
    private String sortMode;

    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    ConfigurationItemDao configurationItemDao;
    @Inject
    GradeDao gradeDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    StudentDao studentDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    LessonDao lessonDao;


    /**
     * The listener goes into a field, not into the arguments bundle, which stays empty;
     * onCLickWebAccessCard reads premium status through this field.
     */
    public static ClassReportFragment newInstance(IGetterUserTypeModelListener userTypeModelListener) {
        ClassReportFragment fragment = new ClassReportFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.userTypeModelListener = userTypeModelListener;
        return fragment;
    }

    public ClassReportFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView under the same "selected" key.
        outState.putInt("selected", selectedSpinnerItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        View mainView = inflater.inflate(R.layout.fragment_class_report, container, false);
        // Binding has to happen before any bound view below is touched, or those fields are still
        // null.
        ButterKnife.bind(this, mainView);
        if (getActivity()!=null){
            // The host activity is cast to IGetterUserTypeModelListener, so it must implement that
            // interface or a ClassCastException is thrown; purchaseModel is later handed to the
            // purchase dialog.
            mIsPremium= ((IGetterUserTypeModelListener)getActivity()).getUserTypeModel().isPremium();
            purchaseModel= ((IGetterUserTypeModelListener)getActivity()).getUserTypeModel();
        }
        if (savedInstanceState != null){
            // The spinner has no adapter yet at this point, so this selection does not pick a
            // classroom; showClasses reads selectedSpinnerItem again once the list arrives.
            selectedSpinnerItem = savedInstanceState.getInt("selected");
            reportSpinnerClassroom.setSelection(selectedSpinnerItem);
        }
        // Each presenter takes this fragment as its view and reports back through the show*
        // callbacks below; the DAOs come from the injection done above.
        classroomPresenter=new ClassroomPresenter(this, classroomDao, classStudentDao, getClass().getSimpleName());
        mCurrentUserObjectId = UIUtilities.getCurrentUser().getObjectId();
        // The per-user classroom sort preference, handed to fillClasses so the spinner order
        // follows it.
        sortMode= Preferences.getClassroomsSortPrefForUser(getContext(), mCurrentUserObjectId);
        attendancePresenter=new AttendancePresenter(this, attendanceDao, attendanceTypeDao);
        gradeBookPresenter=new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);
        // The fragment is passed twice, once as IStudentView and once as IStudentView.IAttendance,
        // so both student list callbacks land here.
        studentPresenter=new StudentPresenter(this, this, studentDao, behaviorDao, attendanceDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);
        gradeLevelsDTOArrayList = new ArrayList<>();
        gradeLevelsDTOs = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        reportRecyclerViewGrades.setLayoutManager(gridLayoutManager);
        // The adapter holds the same gradeLevelsDTOArrayList that showGradesForClass and
        // showStudents edit in place, so notifyDataSetChanged is enough to refresh the grid.
        adapterLevelsAdapter=new StudentsGradeLevelsAdapter(gradeLevelsDTOArrayList);
        reportRecyclerViewGrades.setAdapter(adapterLevelsAdapter);
        classesNamesList = new ArrayList<>();
        // classesNamesList is shared with the adapter in the same way; showClasses refills it and
        // then notifies.
        spinnerDataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, classesNamesList);
        spinnerDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportSpinnerClassroom.setAdapter(spinnerDataAdapter);
        reportSpinnerClassroom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections are ignored until showClasses has stored a non-empty list; after
                // that, a new position reloads colors, attendance, grades and the class image.
                if (classrooms != null && classrooms.size() > 0){
                    selectedSpinnerItem = position;
                    classroom = classrooms.get(selectedSpinnerItem);
                    getClassDetails();
                    changeClassImage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Builds a three-part sentence in which only the middle part, the link name, is tinted
        // with the primary color.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // then add your first string
        SpannableString s1 = new SpannableString(getString(R.string.introduece_webaccess_link_visit));
        stringBuilder.append(s1);
        // then add your second string
        SpannableString s2 = new SpannableString(getString(R.string.web_access_link_name));
        s2.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)), 0, s2.length(), 0);
        stringBuilder.append(s2);

        // then add your third string
        SpannableString s3 = new SpannableString(getString(R.string.introduece_webaccess_link_on_computer));
        stringBuilder.append(s3);
        reportTxtViewInroductionToWebaccess.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // Starts the callback chain; every other report section is loaded from showClasses onward.
        loadClasses();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadClasses() {
        showLoadingIndicator();
        // The result comes back in showClasses.
        classroomPresenter.fillClasses(sortMode);
    }

    private void loadAttendanceTypes() {
        attendancePresenter.fillTypes();
    }

    private void changeViewsColors() {
        // Titles take the color set from the selected classroom in getClassDetails.
        reportTxtViewBehaviorTxt.setTextColor(currentColor);
        reportTxtViewGradeCountTxt.setTextColor(currentColor);
        reportTxtViewNegativeBehavior.setTextColor(currentColor);
        reportTxtViewPositiveBehavior.setTextColor(currentColor);
        reportTxtViewAttendanceTitle.setTextColor(currentColor);
        Resources resources = getResources();
        LayerDrawable ld = (LayerDrawable) resources.getDrawable(R.drawable.spinner_border);
        // mutate() gives this layer its own state, so the 2 px stroke in the class color does not
        // change the shared state that other copies of spinner_border are built from.
        GradientDrawable gradientDrawable = (GradientDrawable) ld.findDrawableByLayerId(R.id.gredientDrawable).mutate();
        gradientDrawable.setStroke(2, currentColor);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing here and in onPrepareOptionsMenu removes every item, including ones added by
        // the activity, while this fragment builds or prepares the menu.
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    @OnClick(R.id.cardview_webaccess)
    protected void onCLickWebAccessCard(){
        // Premium users open the web access link in whatever app handles ACTION_VIEW for that URI;
        // everyone else gets the purchase dialog.
        if (userTypeModelListener.getUserTypeModel() != null && userTypeModelListener.getUserTypeModel().isPremium()) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.webaccess_link))));
        }else{
            PurchaseDialog.newInstance(purchaseModel).show(getFragmentManager(), "");
        }

    }

    @Override
    public Context getContext() {
        // Returns the activity field rather than the fragment's own host lookup, so the spinner
        // adapter, Preferences and the chart locale check all use that activity.
        return activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void showAttendanceCount(List<AttendanceList> attendanceLists) {

    }

    @Override
    public void showAttendances(List<Attendance> attendances) {
        Log.d(TAG, attendances.toString());
        // Each attendance is matched against the types stored by showAttendancesTypes; that order
        // is guaranteed because this request is only made from that callback.
        List<AttendanceDTO> attendanceDTOs = new AttendanceDTO().getColoredList(attendances, attendanceTypes);
        drawAttendancePieChart(attendanceDTOs);
    }

    @Override
    public void showAttendancesTypes(List<AttendanceType> attendanceTypes) {
        this.attendanceTypes = attendanceTypes;
        // Types have to be stored before attendances are requested; showAttendances depends on
        // them.
        attendancePresenter.getAllAttendanceForClass(classroom.getId());
    }

    @Override
    public void showAttendancesTypesCount(int count) {

    }

    @Override
    public void showGradeType(GradeType gradeType) {
        // The category and student requests are sent before typesRunTime is assigned and sorted
        // below.
        gradeBookPresenter.getCategoriesAndItems(classroom.getTkID());
        studentPresenter.fillExtraStudents(classroom.getId(), "last_name");
        typesRunTime = gradeType.getTypeRunTimes();
        // Orders levels by ascending lower bound; for example, lower bounds 90, 0 and 70 end up in
        // the order 0, 70, 90.
        Collections.sort(typesRunTime, new Comparator<GradeTypeRunTime>() {
            @Override
            public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {
                if (o1.getLowerBound() > o2.getLowerBound()){
                    return 1;
                }else if (o1.getLowerBound() < o2.getLowerBound()){
                    return -1;
                }else {
                    return 0;
                }
            }
        });
    }

    @Override
    public void showGradePointBase(GradeType gradeType) {
        String value = gradeType.getValues();
        // The grade type's values field is JSON that Gson maps onto GradeTypePointBase; each entry
        // of its map becomes one GradeTypeRunTime built from the key and the float value.
        GradeTypePointBase gradeTypePointBase = new Gson().fromJson(value, GradeTypePointBase.class);
        List<GradeTypeRunTime> typeRunTimes = new ArrayList<>();
        for (Map.Entry<String,Float> gradeTypes: gradeTypePointBase.getMap().entrySet()){
            typeRunTimes.add(new GradeTypeRunTime(gradeTypes.getKey(), gradeTypes.getValue()));
        }
        gradeTypePointBase.setGradeTypeRunTimes(typeRunTimes);
        // Kept from the point-based type; the other grade type kind does not set it.
        maxGrade = gradeTypePointBase.getMaxGrade();
        typesRunTime = typeRunTimes;
        // Same ascending lower-bound order as in showGradeType, but here the data requests are
        // sent only after sorting.
        Collections.sort(typesRunTime, new Comparator<GradeTypeRunTime>() {
            @Override
            public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {
                if (o1.getLowerBound() > o2.getLowerBound()){
                    return 1;
                }else if (o1.getLowerBound() < o2.getLowerBound()){
                    return -1;
                }else {
                    return 0;
                }
            }
        });
        gradeBookPresenter.getCategoriesAndItems(classroom.getTkID());
        studentPresenter.fillExtraStudents(classroom.getId(), "last_name");
    }

    @Override
    public void showGradesForStudent(List<Grade> grades) {
        Log.d(TAG, grades.toString());
    }

    @Override
    public void showGradesForStudent(List<Grade> grades, String studentId) {
    }

    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {
        Log.d(TAG + "HIII", grades.toString());
    }

    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {

    }

    @Override
    public void showItemsForCategory(List<GradableItem> category) {

    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems) {
        // With no categories, nothing is stored and no students are requested, so the grade-level
        // grid is left as it was.
        if (gradeCategories != null && gradeCategories.size() != 0){
            this.gradeCategories = gradeCategories;
            if (categoryItems != null && categoryItems.size() != 0){
                // A null or empty item map leaves the previous categoryItems in place.
                this.categoryItems = categoryItems;
            }
            // The student list comes back in showStudents, which then asks for grades.
            studentPresenter.fillStudents(classroom.getId(), "first_name");
        }
    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> studentsGrades) {
        // The grid list is cleared and rebuilt on each call, so rows from a previously selected
        // class do not pile up.
        this.studentItemsGrades = studentItemsGrades;
        gradeLevelsDTOArrayList.clear();
        GradeLevelsDTO gradeLevelsDTO = new GradeLevelsDTO();
        ArrayMap<String, Integer> levelCountHashMap = new ArrayMap<>();
        // Every known level is seeded with 0, so levels that no student reaches still get a row in
        // the grid.
        for (GradeTypeRunTime typeRunTime: typesRunTime){
            if (levelCountHashMap.get(typeRunTime.getGradeLevel()) == null){
                levelCountHashMap.put(typeRunTime.getGradeLevel(), 0);
            }
        }

        // Each value is one student's item-to-grade map. Calculation works out that student's
        // level, and the count for that level goes up by one; for example, three students graded
        // A, A and C with levels A, B and C give A=2, B=0, C=1.
        for (HashMap<GradableItem, Grade> students: studentItemsGrades.values()){
            StudentGradeDetailsViewModel studentGradeDetailsViewModel = Calculation.GetStudentGrade(students, gradeCategories, typesRunTime);
            int previousValue = levelCountHashMap.get(studentGradeDetailsViewModel.getStudentGradeLevel());
            levelCountHashMap.put(studentGradeDetailsViewModel.getStudentGradeLevel(), previousValue + 1);
        }

        // One row per level, tinted with the current class color.
        for(Map.Entry<String, Integer> levelCount : levelCountHashMap.entrySet()){
            GradeLevelsDTO gradeLevelsDTO1 = new GradeLevelsDTO();
            gradeLevelsDTO1.setLevel(levelCount.getKey());
            gradeLevelsDTO1.setLevelCount(levelCount.getValue());
            gradeLevelsDTO1.setClassColor(currentColor);
            gradeLevelsDTOArrayList.add(gradeLevelsDTO1);
        }
        adapterLevelsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudents(List<Student> students) {
        // An empty class keeps the existing rows but sets each count to 0, instead of asking for
        // grades.
        if (students.size() == 0){
            for (GradeLevelsDTO levelsDTO: gradeLevelsDTOArrayList){
                levelsDTO.setLevelCount(0);
                levelsDTO.setClassColor(currentColor);
            }
            adapterLevelsAdapter.notifyDataSetChanged();
            Log.d(TAG, "EMPTY VIEW HERE");
        }else {
            // A non-empty list ends up stored in this.students on each path, followed by a call to
            // getGrades.
            if (this.students == null){
                this.students = students;
                getGrades();
            }else {
                // compareLists sorts both lists in place by TkID, so the list just received is
                // reordered before it is stored.
                if (!compareLists(this.students, students)){
                    this.students = students;
                    getGrades();
                }else if (students.size() != 0){
                    this.students = students;
                    getGrades();
                }
            }
        }
    }

    boolean compareLists(List<Student> list1, List<Student> list2){
        // Both lists are sorted by TkID so that entries at the same index can be compared; a null
        // TkID would throw inside compareTo.
        Collections.sort(list1, new Comparator<Student>() {
            @Override
            public int compare(Student o1, Student o2) {
                return o1.getTkID().compareTo(o2.getTkID());
            }
        });

        Collections.sort(list2, new Comparator<Student>() {
            @Override
            public int compare(Student o1, Student o2) {
                return o1.getTkID().compareTo(o2.getTkID());
            }
        });

        // Lists of different sizes count as different without comparing any names.
        if(list1.size() != list2.size()){
            return false;
        }

        for(int i = 0; i < list1.size(); i++){
            if (list1.get(i) == list2.get(i)){
                return false;
            }
            // After sorting, a differing last name or first name at the same index makes the lists
            // count as different.
            if (list1.get(i).getLastName().compareTo(list2.get(i).getLastName()) != 0){
                return false;
            }
            if (list1.get(i).getFirstName().compareTo(list2.get(i).getFirstName()) != 0){
                return false;
            }
        }

        return true;
    }

    private void getGrades(){
        // Grades need both the students and the per-category items; if either is still missing,
        // the request waits for the other callback to fill it.
        if (students != null && categoryItems != null){
            gradeBookPresenter.getGrades(students, categoryItems, gradeCategories);
        }
    }

    @Override
    public void showStudentsAttendance(List<Student> studentList) {
        // Adds up every student's behavior counts; for example, students with 3 and 1 positive
        // behaviors show "4".
        int negativeBehaviorSum = 0;
        int positiveBehaviorSum = 0;

        for(Student student: studentList){
            negativeBehaviorSum += student.getNegativeBehaviorsCount();
            positiveBehaviorSum += student.getPositiveBehaviorsCount();
        }

        reportTxtViewPositiveBehavior.setText(positiveBehaviorSum+"");
        reportTxtViewNegativeBehavior.setText(negativeBehaviorSum+"");
    }

    @Override
    public void showAbsentCount(int count) {

    }

    @Override
    public void showPresentCount(int count) {

    }

    @Override
    public void showAbsentByClassroomCount(int count) {

    }

    @Override
    public void showPresentByClassroomCount(int count) {

    }

    private void drawAttendancePieChart(List<AttendanceDTO> dtos){
        // The no-data text and its color are set before the empty check, so clear() on an empty
        // list shows that text in the class color.
        reportPieChartAttendance.setUsePercentValues(false);
        reportPieChartAttendance.getDescription().setEnabled(false);
        reportPieChartAttendance.setNoDataText(getString(R.string.str_no_attendances));
        reportPieChartAttendance.setNoDataTextColor(currentColor);

        if (dtos.isEmpty()){
            reportPieChartAttendance.clear();
            return;
        }

        reportPieChartAttendance.setTransparentCircleColor(Color.WHITE);
        reportPieChartAttendance.setTransparentCircleAlpha(110);
        // Touch is turned off, so the tap highlighting enabled below cannot be triggered by the
        // user.
        reportPieChartAttendance.setTouchEnabled(false);
        reportPieChartAttendance.setDrawCenterText(true);
        reportPieChartAttendance.setRotationAngle(0);
        reportPieChartAttendance.setRotationEnabled(false);
        reportPieChartAttendance.setHighlightPerTapEnabled(true);
        setAttendanceData(dtos);
        reportPieChartAttendance.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = reportPieChartAttendance.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // When the locale language is "ar", the legend sits at the top left; otherwise at the top
        // right.
        if(LocaleHelper.getLanguage(getActivity()).equals("ar")){
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        }
        else{ l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        }
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(12f);
        // The dimension resource is in pixels and dividing by density turns it back into dp for
        // the chart legend; for example, 32 px at density 2.0 gives 16.
        l.setTextSize(getResources().getDimension(R.dimen.default_text_size) / getResources().getDisplayMetrics().density);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        reportPieChartAttendance.setEntryLabelColor(Color.WHITE);
        reportPieChartAttendance.setEntryLabelTextSize(12f);
        reportPieChartAttendance.invalidate();
        reportPieChartAttendance.notifyDataSetChanged();
    }

    private void setAttendanceData(List<AttendanceDTO> dtos){
        // Entries and colors are built in the same loop, so the color at index i belongs to slice
        // i.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        for (AttendanceDTO dto : dtos) {
            entries.add(new PieEntry((float) dto.getTypeCount(), dto.getTypeName()));
            colors.add(dto.getTypeColor());
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Slice values are floats, such as 5.0; their string form is passed through
        // Utils.removeFraction before drawing.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return Utils.removeFraction(String.valueOf(value));
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        reportPieChartAttendance.setData(data);
        // Clears any highlight left over from the previously drawn class.
        reportPieChartAttendance.highlightValues(null);
        // Slice names are not drawn on the slices; they appear only in the legend.
        reportPieChartAttendance.setDrawEntryLabels(false);
        reportPieChartAttendance.invalidate();
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {
        this.classrooms = classrooms;

        // With no classrooms, the class code, the report body and the web access card are hidden
        // and only the no-data text is shown.
        if (classrooms.isEmpty()){
            reportTxtViewClassCode.setVisibility(View.GONE);
            reportLLContainer.setVisibility(View.GONE);
            reportTxtViewNoData.setVisibility(View.VISIBLE);
            cardViewWebAccess.setVisibility(View.GONE);
        }else {
            // With more than three classrooms, the dropdown is capped at 200 dp by reading
            // Spinner's private mPopup through reflection; if the field is missing or has a
            // different type, the exception is printed and the dropdown keeps its default height.
            if (classrooms.size() > 3){
                try {
                    Field popup = Spinner.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);

                    // Get private mPopup member variable and try cast to ListPopupWindow
                    ListPopupWindow popupWindow = (ListPopupWindow) popup.get(reportSpinnerClassroom);

                    // Limit the dropdown height to 200dp
                    popupWindow.setHeight((int)Utils.convertDpToPixel(200, getContext()));
                }
                catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Spinner names are rebuilt from the titles in list order, keeping spinner positions
            // aligned with classrooms.
            classesNamesList.clear();
            for (Classroom classroom: classrooms){
                classesNamesList.add(classroom.getTitle());
            }
            spinnerDataAdapter.notifyDataSetChanged();

            // Picks the classroom at the saved or current position and loads its report straight
            // away, without waiting for a selection event.
            classroom = classrooms.get(selectedSpinnerItem);
            reportSpinnerClassroom.setSelection(selectedSpinnerItem);
            getClassDetails();
            changeClassImage();
        }
    }

    private void changeClassImage(){
        // The class color comes from the classroom's color index and tints both the code badge and
        // the template image.
        int classColor = UIUtilities.getClassroomColor(getActivity(), classroom.getColorIndex());
        String classCode = Utils.getEmptyStringInsteadOfNull(classroom.getCode());
        // A code that is null, empty or only spaces hides the corner badge.
        if (classCode.trim().length() == 0){
            reportTxtViewClassCode.setVisibility(View.GONE);
        }else{
            reportTxtViewClassCode.setVisibility(View.VISIBLE);
            reportTxtViewClassCode.setBackgroundResource(R.drawable.tags_rounded_corners);
            GradientDrawable drawable =  (GradientDrawable) reportTxtViewClassCode.getBackground();
            drawable.mutate();
            // Alpha 100 out of 255 gives a translucent badge; mutate() comes first so other views
            // using tags_rounded_corners keep their own color.
            drawable.setColor(ColorUtils.setAlphaComponent(classColor, 100));
        }

        reportTxtViewClassCode.setText(classCode);
        reportTxtViewCenteredClassCode.setText(classCode);

        Bitmap classroomImage = classroom.getImage();
        // The previous class's bitmap and background are cleared first, so switching classes
        // cannot leave the old image behind.
        reportImViewClass.setImageBitmap(null);
        reportImViewClass.setBackground(null);
        //Check if image is null show template instead
        if (classroomImage != null && !UIUtilities.isDefaultClassroomImage(getActivity(), classroom.getPhoto())) {
            // A real photo is shown with rounded corners, with the code in the corner badge
            // instead of centered.
            reportImViewClass.setImageBitmap(UIUtilities.getRoundedCornerBitmap(classroomImage, 5));
            reportTxtViewCenteredClassCode.setVisibility(View.GONE);
            reportTxtViewClassCode.setVisibility(View.VISIBLE);

        } else {
            // Without a custom photo, a rounded rectangle filled with the class color is shown,
            // with the code centered on it.
            GradientDrawable gradientDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.shape_templete_rounded_rectangle, null);
            gradientDrawable.setColor(classColor);
            reportImViewClass.setBackground(gradientDrawable);
            reportTxtViewCenteredClassCode.setVisibility(View.VISIBLE);
            reportTxtViewClassCode.setVisibility(View.GONE);
        }
    }

    private void getClassDetails() {
        if (classroom!=null) {
            // Sets the fragment's current color from the classroom, which changeViewsColors, the
            // chart and the grade-level rows then reuse.
            setCurrentColor(classroom.getColorIndex());
        }
        changeViewsColors();
        // Starts the attendance branch.
        loadAttendanceTypes();
        // Starts the gradebook branch; the configuration comes back in showConfigurationItem.
        configurationItemPresenter.fillOneTimeOnlyConfigurationByKey("GradebookConfiguration");
    }

    @Override
    public void returnSuccessResult(int resultCode) {
    }

    @Override
    public void setClassroom(Classroom classroom) {
    }

    @Override
    public void setClassroomsCount(int count) {
    }

    @Override
    public void setStudentsCount(int count) {
    }

    @Override
    public void showError(Throwable cause) {
    }

    @Override
    public void showFailureResult(Exception ex, int operationResultCode) {
    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {

    }

    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {
        // The configuration value is JSON that Gson maps onto GradeTypeModel; only its grade type
        // ID is used.
        GradeTypeModel currentGradeType = new Gson().fromJson(configurationItem.getValue(), GradeTypeModel.class);
        // Only the two listed IDs are handled; any other ID does nothing, so no grade type,
        // categories or grade-level counts are requested.
        switch (currentGradeType.getGradeTypeID()) {
            case "21C8438E-0A8C-4507-9931-DAFDF52D7539":
                gradeBookPresenter.getGradeType(currentGradeType.getGradeTypeID());
                isPointBase = false;
                // Besides the fragment's own flag, the choice is pushed into Calculation and
                // TableUtil through class-wide setters, so other users of those classes see it
                // too.
                Calculation.setIsPointBase(false);
                TableUtil.setIsPointBase(false);
                break;
            case "CF991C81-00AC-46C1-AB6C-B105B04193D9":
                isPointBase = true;
                Calculation.setIsPointBase(true);
                TableUtil.setIsPointBase(true);
                gradeBookPresenter.getGradeType(currentGradeType.getGradeTypeID());
                break;
        }
    }
}
