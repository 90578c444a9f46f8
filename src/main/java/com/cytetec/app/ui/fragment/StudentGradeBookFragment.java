/*
 * Shows one student's grades for a classroom as an expandable list of grade categories, with a
 * spinner for choosing the classroom. onCreateView reads the student and optional classroom id
 * from the arguments, binds the views, injects the DAOs, builds an empty spinner, creates both
 * presenters and asks for the "GradebookConfiguration" item. showConfigurationItem parses that
 * item, sets the point-base mode here and in Calculation and TableUtil, then asks the grade book
 * presenter for the grade type and the categories. showGradesForClasses stores the grade bands and
 * classrooms and fills the spinner, and a spinner selection calls fillList to build the adapter
 * from that shared state.
 */
package com.cytetec.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.configuration.GradeTypeModel;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.TableUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.adapter.StudentGradesAdapterBody;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IGradeBookViewStudentCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements both view interfaces because the two presenters are built with this fragment as their
 * view and report back through these callbacks.
 */
public class StudentGradeBookFragment extends BaseFragment implements IGradeBookViewStudentCard, IConfigurationItemView {

    private static String TAG = "GradeBookFragment";
    @BindView(R.id.tv_no_thing_to_show)
    TextView tvNoAttendances;
    @BindView(R.id.tv_footer)
    TextView footer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.expandablelist)
    ExpandableListView expandableListView;
    /**
     * Grade bands handed to the adapter in fillList; in point-based mode they are sorted by
     * ascending lower bound.
     */
    List<GradeTypeRunTime> typesRunTime;
    /**
     * Zero means no fixed classroom and the spinner stays visible; any other value hides the
     * spinner and preselects spinner position 1.
     */
    long classroomId;
    /**
     * Spinner position p maps to classrooms.get(p - 1), because position 0 holds the prompt
     * string.
     */
    List<Classroom> classrooms;
    Classroom classroom;
    @BindView(R.id.fragment_report_spinner_classroom)
    Spinner spinnerClassrooms;
    @BindView(R.id.relativeLayout_spinner)
    RelativeLayout relativeLayoutSpinner;
    private List<String> classesNamesList;
    private ArrayAdapter<String> spinnerDataAdapter;
    /**
     * Zero is the prompt entry; the value survives recreation through onSaveInstanceState.
     */
    private int selectedSpinnerItem;

    Student student;
    /**
     * Set only in the point-based branch of showGradesForClasses; otherwise it keeps its earlier
     * value, 0 on a fresh fragment.
     */
    private float maxGrade;
    /**
     * Written by both showConfigurationItem and showGradesForClasses; fillList passes the current
     * value to the adapter.
     */
    private boolean isPointBase;



    @Inject
    GradeDao gradeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    @Inject
    ClassroomDao classroomDao;



    /**
     * The student is stored as a Parcelable, so onCreateView receives it under the same "student"
     * key.
     */
    public static StudentGradeBookFragment newInstance(Student student , Long classroomId) {
        StudentGradeBookFragment fragment = new StudentGradeBookFragment();
        Bundle args = new Bundle();

        //a null classroom id is stored as 0
        args.putLong("CLASS_ROOM",classroomId==null?0:classroomId);

        args.putParcelable("student",student);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_gradebook, container, false);
        ButterKnife.bind(this, view);
        // Injection must run before the presenters are built at the end of this method, since the
        // DAOs are passed to them.
        CyteTecApplication.getInstance().getAppComponent().inject(this);


        //get classroom id and student from the params
        if (getArguments() != null && getArguments().get("CLASS_ROOM") != null) {
            classroomId = getArguments().getLong("CLASS_ROOM");
        }

        if (getArguments() != null && getArguments().get("student") != null) {
            student = getArguments().getParcelable("student");
        }



        if (savedInstanceState != null) {

            selectedSpinnerItem = savedInstanceState.getInt("selected");
            // Only the index is really needed here: showGradesForClasses passes
            // selectedSpinnerItem to setSelection again once the spinner has entries.
            spinnerClassrooms.setSelection(selectedSpinnerItem);
        }

        UIUtilities.setTitleBar(activity, R.string.title_class_grade_book);
        // Must run before any presenter callback, since showGradesForClasses clears
        // classesNamesList and notifies spinnerDataAdapter, which are created here.
        fillSpinnner();

        gradeBookPresenter = new GradeBookPresenter(this, gradeDao , gradeCategoryDao , gradeTypeDao , gradableItemDao , classroomDao);

        configurationItemPresenter =
                new ConfigurationItemPresenter(this, configurationItemDao);

        // The result comes back through showConfigurationItem, which starts loading the grade type
        // and the categories.
        configurationItemPresenter.fillOneTimeOnlyConfigurationByKey("GradebookConfiguration");



        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("selected", selectedSpinnerItem);

    }

    /**
     * Takes the classrooms and grade type from the grade book presenter, rebuilds typesRunTime and
     * the spinner entries, then reapplies the saved selection so the listener can show the list.
     */
    @Override
    public void showGradesForClasses(List<Classroom> classRoomList , GradeType type) {


        //point based types keep their grades in a map, turn it into a list of run time grade types
        if(type.getTkId().equalsIgnoreCase("CF991C81-00AC-46C1-AB6C-B105B04193D9")){

            isPointBase = true;

            String typeRunTimeObj =type.getValues();

            // The type's values string is parsed as JSON into a GradeTypePointBase with Gson.
            GradeTypePointBase gradeTypePointBase = new Gson().fromJson(typeRunTimeObj, GradeTypePointBase.class);

            List<GradeTypeRunTime> gradeTypeRunTimes = new ArrayList<>();

            for (Map.Entry<String, Float> stringStringEntry : gradeTypePointBase.getMap().entrySet()) {


                // Each map entry becomes one GradeTypeRunTime, built from its key and its Float
                // value.
                gradeTypeRunTimes.add(new GradeTypeRunTime(stringStringEntry.getKey()  , stringStringEntry.getValue()));


            }

            // The same list object is also assigned to typesRunTime below, so the in-place sort
            // changes what the GradeTypePointBase holds too.
            gradeTypePointBase.setGradeTypeRunTimes(gradeTypeRunTimes);



            maxGrade = gradeTypePointBase.getMaxGrade();

            typesRunTime = gradeTypeRunTimes;

            //sort by lower bound

            Collections.sort(typesRunTime, new Comparator<GradeTypeRunTime>() {
                @Override
                public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {

                    // Orders by lower bound in ascending order; lower bounds 90, 0 and 60 come out
                    // as 0, 60, 90, and equal bounds keep their order because Collections.sort is
                    // stable.
                    if(o1.getLowerBound() > o2.getLowerBound())
                        return 1;

                    if(o1.getLowerBound() < o2.getLowerBound())
                        return  -1;

                    return 0;
                }
            });


        }else {

            isPointBase = false;

            // The type's own run-time list is used as given, unsorted, and maxGrade is left
            // untouched.
            typesRunTime = type.getTypeRunTimes();
        }

        this.classrooms = classRoomList;

        // The list becomes the prompt followed by the titles in classRoomList order; with
        // classrooms A and B it is [prompt, A, B], so position 2 selects B.
        classesNamesList.clear();

        classesNamesList.add(getString(R.string.str_selected_class));
        for (Classroom c : classRoomList) {
            classesNamesList.add(c.getTitle());
        }
        // The adapter wraps this same list instance, so it must be notified after the list is
        // changed.
        spinnerDataAdapter.notifyDataSetChanged();


        if (classroomId != 0) {
            // Position 1 is the first classroom in classRoomList; the classroomId value itself is
            // not compared with the list.
            selectedSpinnerItem = 1;
        }
        spinnerClassrooms.setSelection(selectedSpinnerItem);

    }

    /**
     * Builds a new adapter on each call from the classroom's categories and the current
     * typesRunTime, isPointBase and maxGrade, so showGradesForClasses must have set these first.
     */
    private void fillList(Classroom classroom) {

        StudentGradesAdapterBody adapterHeader = new StudentGradesAdapterBody(getContext(), classroom.getGradeCategories(), typesRunTime);
        adapterHeader.setPointBase(isPointBase);
        adapterHeader.setMaximumGrade(maxGrade);
        expandableListView.setAdapter(adapterHeader);

        expandableListView.setGroupIndicator(null);

        expandableListView.setDivider(null);
        expandableListView.setChildDivider(null);


        // Keeps at most one group open: expanding group 2 while group 0 is open collapses group 0;
        // a new listener is made on each fillList call, so previousGroup starts again at -1.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup)
                    expandableListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });
    }


    /**
     * The adapter holds classesNamesList itself, which lets showGradesForClasses refill the list
     * without making a new adapter.
     */
    void fillSpinnner() {
        classesNamesList = new ArrayList<>();

        spinnerDataAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, classesNamesList);
        spinnerDataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        spinnerClassrooms.setAdapter(spinnerDataAdapter);
        spinnerClassrooms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Selections are ignored until showGradesForClasses has supplied a non-empty
                // classroom list.
                if (classrooms != null && classrooms.size() > 0) {
                    selectedSpinnerItem = position;

                    if (selectedSpinnerItem == 0) {
                        expandableListView.setVisibility(View.GONE);

                    } else {
                        expandableListView.setVisibility(View.VISIBLE);
                        classroom = classrooms.get(selectedSpinnerItem - 1);
                        fillList(classroom);
                    }

                    // With a fixed classroom id the whole spinner row is hidden after the first
                    // handled selection.
                    if (classroomId != 0)
                        relativeLayoutSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Parses the configuration value as a GradeTypeModel and uses its grade type id to choose the
     * mode before the grades are loaded.
     */
    @Override
    public void showConfigurationItem(ConfigurationItem item) {
        GradeTypeModel gradeTypeModel = new Gson().fromJson(item.getValue(), GradeTypeModel.class);

        // A string switch throws NullPointerException on a null id; an id matching neither case
        // leaves every flag unchanged but still requests the categories below.
        switch (gradeTypeModel.getGradeTypeID()) {
            case "CF991C81-00AC-46C1-AB6C-B105B04193D9": {


                isPointBase = true;

                // Calculation and TableUtil take the same mode, so their results match this
                // fragment's display.
                Calculation.setIsPointBase(true);
                TableUtil.setIsPointBase(true);

                gradeBookPresenter.getGradeType("CF991C81-00AC-46C1-AB6C-B105B04193D9");

                break;
            }
            case "21C8438E-0A8C-4507-9931-DAFDF52D7539": {
                gradeBookPresenter.getGradeType("21C8438E-0A8C-4507-9931-DAFDF52D7539");

                    isPointBase = false;
                Calculation.setIsPointBase(false);
                TableUtil.setIsPointBase(false);



                break;
            }
        }

        // Runs for every configuration item, passing classroomId (0 when none was given), the
        // student, the string "first_name" and the configured grade type id.
        gradeBookPresenter.getCategoriesAndItems(classroomId , student, "first_name", gradeTypeModel.getGradeTypeID());
    }









    /**
     * This and the callbacks below do nothing, so results, failures, loading states and errors
     * from the presenters produce no change on screen.
     */
    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {

    }

    @Override
    public void returnSuccessResult(int resultCode) {

    }

    @Override
    public void showFailureResult(Exception exception, int resultCode) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable exception) {

    }
}
