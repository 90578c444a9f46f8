/*
 * Shows one student's attendance records in an expandable list grouped by classroom, and lets the
 * user delete a record after confirming in a dialog. onCreateView reads the student, classroom id
 * and display mode from the arguments and builds an AttendancePresenter over the injected DAOs. It
 * then asks the presenter for the attendance types and for either the student's records in one
 * classroom or all of the student's records. The presenter answers through showAttendancesTypes
 * and showAttendances, and each of these redraws the list through fillAttendanceList.
 * fillAttendanceList draws nothing until the types are known, so whichever callback arrives last
 * produces the visible list. returnSuccessResult calls unsubscribe on the presenter and then
 * repeats the whole load.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.popuphandlers.IAttendancePopUpHandler;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ClassAttendanceRecordsAdapter;
import com.cytetec.app.ui.listener.IAttendanceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Display students attendance records
 */
public class StudentAttendanceFragment extends BaseFragment implements IAttendanceView, AdapterView.OnItemClickListener, IAttendancePopUpHandler {

	/**
	 * Bound by ButterKnife in onCreateView; the list holds one expandable group per classroom.
	 */
	@BindView(R.id.expandablelist) ExpandableListView elvStudentAttendanceRecords;
	/**
	 * Shown instead of the list and the footer when a load returns no records.
	 */
	@BindView(R.id.tv_no_thing_to_show) TextView tvNoAttendances;
	@BindView(R.id.tv_footer)
	TextView footer;

	/**
	 * Both DAOs must be injected before onCreateView builds the presenter from them.
	 */
	@Inject AttendanceDao attendanceDao;
	@Inject AttendanceTypeDao attendanceTypeDao;

	/**
	 * Records keyed by classroom, rebuilt by categorizeAttendanceByClassroom each time
	 * showAttendances receives a non-empty list.
	 */
	Map<Classroom, List<Attendance>> classesAttendances;
	/**
	 * Group order for the adapter. categorizeAttendanceByClassroom appends to it and nothing here
	 * removes entries, so classrooms from earlier loads in the same view stay as groups.
	 */
	List<Classroom> classrooms;
	/**
	 * Order used to cycle a record's type in getNextAttendanceTypePositionForId; while it is
	 * empty, fillAttendanceList draws nothing.
	 */
	List<AttendanceType> attendanceTypes;

	/**
	 * Last non-empty record list passed to showAttendances; onItemClick indexes it by the clicked
	 * position.
	 */
	List<Attendance> attendances;
	static String TAG = StudentAttendanceFragment.class.getName();

	/**
	 * Class mode is chosen only when this equals KEY_DISPLAY_STUDENTS_IN_CLASS, ignoring case;
	 * null or any other value loads all of the student's records.
	 */
	String displayMode;
	/**
	 * Read with getLong, so it is 0 when newInstance was given a null classroom id.
	 */
	long classroomId;
	Student selectedStudent;
	private boolean isShowInClass;

	/**
	 * Stores the student, the optional classroom id and the display mode in the bundle that
	 * onCreateView reads; class_id is put only when classroomId is not null.
	 */
	public static StudentAttendanceFragment newInstance(String displayMode, Long classroomId, Student student) {
		StudentAttendanceFragment fragment = new StudentAttendanceFragment();
		Bundle args = new Bundle();
		args.putParcelable("student", student);
		if (classroomId != null) {
			args.putLong("class_id", classroomId);
		}
		args.putString(Constants.KEY_DISPLAY_MODE, displayMode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
		// Must exist before fillAttendaces runs at the end of this method.
		attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);
		View fragmentView = inflater.inflate(R.layout.fragment_expandablelist_nothing, container, false);
		ButterKnife.bind(this, fragmentView);
		((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

		// New containers for each created view; classrooms then grows as records arrive.
		classesAttendances = new HashMap<>();
		classrooms = new ArrayList<>();
		elvStudentAttendanceRecords = (ExpandableListView) fragmentView.findViewById(R.id.expandablelist);

		tvNoAttendances.setText(R.string.str_no_attendances);
		UIUtilities.setTitleBar(activity, R.string.title_class_attendence);
		footer.setText(getString(R.string.footer_goto_attendance_view));

		attendanceTypes = new ArrayList<>();
		attendances = new ArrayList<>();

		// Arguments override the fields only when a display mode was stored; otherwise values set
		// earlier through setStudent, setClassroomId and setDisplayMode are kept.
		if (getArguments() != null && getArguments().containsKey(Constants.KEY_DISPLAY_MODE)) {
			selectedStudent = (Student) getArguments().getParcelable("student");
			classroomId = getArguments().getLong("class_id");
			displayMode = getArguments().getString(Constants.KEY_DISPLAY_MODE);
		}

		//check if we should show attendances register in the class using this fragment
		if (displayMode != null && displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS)) {
			isShowInClass = true;
		}

		// Runs after isShowInClass is settled, because fillAttendaces picks the query from it.
		fillAttendaces();

		return fragmentView;
	}

	/**
	 * fill attendance records from database into local objects
	 */
	private void fillAttendaces() {
		// selectedStudent must already be set, from the arguments or setStudent, since getId is
		// called on it.
		attendancePresenter.fillTypes();
		if (isShowInClass) {
			attendancePresenter.fillAttendances(selectedStudent.getId(), classroomId);
		} else {
			attendancePresenter.getByStudent(selectedStudent.getId());
		}
	}

	/**
	 * Has an effect on loading only if called before onCreateView and no display mode was stored
	 * in the arguments.
	 */
	public void setClassroomId(Long classroomId) {
		this.classroomId = classroomId;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes the fragment take part in the options menu, so onCreateOptionsMenu is called for
		// it.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Replace the parent's menu items with an empty menu
		menu.clear();
		activity.getMenuInflater().inflate(R.menu.empty_menu, menu);
	}

	public void setStudent(Student student) {
		this.selectedStudent = student;
	}

	/**
	 * Returns the activity field, which Toaster and the adapter then use as their context.
	 */
	@Override
	public Context getContext() {
		return activity;
	}

	/**
	 * Shows the success message for the request code, calls unsubscribe on the presenter, then
	 * reloads the types and records so the list shows the change.
	 */
	@Override
	public void returnSuccessResult(int requestCode) {
		Toaster.success(getContext(), Utils.getSuccessMSGForCode(requestCode, getContext()));
		attendancePresenter.unsubscribe();
		fillAttendaces();
	}

	@Override
	public void showAttendancesTypesCount(int count){
	}

	@Override
	public void showAttendancesTypes(List<AttendanceType> attendanceTypes){
		// Stores the types and redraws with whatever classrooms and grouping are already held;
		// fillAttendanceList reads the fields rather than its argument.
		Log.d(TAG, "showAttendancesTypes" + attendanceTypes);
		this.attendanceTypes = attendanceTypes;
		fillAttendanceList(null);
	}

	/**
	 * Works in two passes. The first adds a Classroom, with id and title copied from the record,
	 * for each classroom id not yet in classrooms. The second maps every classroom in the list to
	 * its records, kept in input order. Example: records r1, r2 and r3 in classes 3, 5 and 3, with
	 * classrooms empty, give classrooms [3, 5] and the map {3: [r1, r3], 5: [r2]}. Classrooms kept
	 * from an earlier call map to empty lists.
	 */
	private Map<Classroom, List<Attendance>> categorizeAttendanceByClassroom(List<Attendance> records) {
		Map<Classroom, List<Attendance>> categoriesMap = new HashMap<>();

		for (Attendance attendance : records) {
			//check if the classroom of the attendance record is registered in the list of classrooms
			boolean classroomFound = false;
			for (Classroom classroom : classrooms) {
				if (classroom.getId() == attendance.getClassroomId()) {
					classroomFound = true;
					break;
				}
			}

			if (!classroomFound) {
				Classroom classroom = new Classroom();
				classroom.setId(attendance.getClassroomId());
				classroom.setTitle(attendance.getClassroomName());

				classrooms.add(classroom);
			}
		}

		//filter attendance records for each class and place it in the mapping structure
		for (Classroom classroom : classrooms) {
			long classId = classroom.getId();
			List<Attendance> attendances = new ArrayList<>();

			for (Attendance attendance : records) {
				if (attendance.getClassroomId() == classId) {
					attendances.add(attendance);
				}
			}

			categoriesMap.put(classroom, attendances);
		}

		return categoriesMap;
	}

	@Override
	public void showAttendances(List<Attendance> records) {
		// An empty result only changes which views are visible; the previous attendances, grouping
		// and adapter stay in place.
		if (records.size() == 0) {
			elvStudentAttendanceRecords.setVisibility(View.GONE);
			tvNoAttendances.setVisibility(View.VISIBLE);
			footer.setVisibility(View.GONE);
		} else {
			elvStudentAttendanceRecords.setVisibility(View.VISIBLE);
			tvNoAttendances.setVisibility(View.GONE);
			footer.setVisibility(View.VISIBLE);

			//register the attendances objects
			this.attendances = records;
			this.classesAttendances = categorizeAttendanceByClassroom(attendances);

			fillAttendanceList(attendances);
		}
	}

	/**
	 * fill records in the list of students attendances records
	 */
	private void fillAttendanceList(List<Attendance> records) {
		Log.d(TAG, "showAttendancesTypes fillAttendanceList" + attendanceTypes);
		// Nothing is drawn until the types have loaded. Records that arrive first are drawn when
		// showAttendancesTypes calls back.
		if (attendanceTypes == null || attendanceTypes.size() == 0) return;

		// A new adapter on every call, built from the current fields; it receives this fragment as
		// its last argument.
		ClassAttendanceRecordsAdapter adapter = new ClassAttendanceRecordsAdapter(getContext(), classesAttendances, classrooms, attendanceTypes, isShowInClass, this);

		//fix the indicator width in the list view
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Places the group indicator between 50dp and 10dp from the screen's right edge. Example:
		// on a 1080px-wide screen with density 3, the bounds are 930 to 1050.
		int width = dm.widthPixels;
		// setIndicatorBoundsRelative exists from API 18; older releases use the absolute variant.
		if (Build.VERSION.SDK_INT >= 18) {
			elvStudentAttendanceRecords.setIndicatorBoundsRelative(width - GetPixelFromDips(50), width - GetPixelFromDips(10));
		} else {
			elvStudentAttendanceRecords.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));
		}

		int classroomsCount = classrooms.size();

		elvStudentAttendanceRecords.setAdapter(adapter);

		//expand groups
		for (int i = 0; i < classroomsCount ; i++){
			elvStudentAttendanceRecords.expandGroup(i);
		}
	}

	/**
	 * Converts dp to pixels and rounds to the nearest pixel. Example: 50dp at density 2.625 gives
	 * 131.25 + 0.5 = 131.75, which truncates to 131.
	 */
	public int GetPixelFromDips(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Moves the clicked record to the next type in attendanceTypes order, redraws, then
		// scrolls back to the clicked position; the position is used directly as an index into
		// attendances.
		long typeId = attendances.get(position).getAttendanceTypeId();
		typeId = getNextAttendanceTypePositionForId(typeId);

		//rebuild the attendance record
		if (typeId == 0) {
			typeId++;
		}
		attendances.get(position).setAttendanceTypeId(typeId);

		//update views
		fillAttendanceList(attendances);
		elvStudentAttendanceRecords.setSelection(position);
	}

	/**
	 * Calculate the next value in the order to set its type
	 */
	private Long getNextAttendanceTypePositionForId(long previousId){
		for (int i = 0; i < attendanceTypes.size(); i++) {
			if (previousId == attendanceTypes.get(i).getId()) {
				return attendanceTypes.get((++i) % attendanceTypes.size()).getId();
			}
		}
		return attendanceTypes.get(0).getId();
	}

	/**
	 * This and the following presenter callbacks have empty bodies, so counts, failures, errors
	 * and loading state bring no visible change here.
	 */
	@Override
	public void showAttendanceCount(List<AttendanceList> attendanceLists) {

	}

	@Override
	public void showAbsentCount(int absentCount) {

	}

	@Override
	public void showPresentCount(int presentCount) {

	}

	@Override
	public void showAbsentByClassroomCount(int absentCount) {

	}

	@Override
	public void showPresentByClassroomCount(int presentCount) {

	}

	@Override
	public void showFailureResult(Exception exception, int requestCode) {

	}

	@Override
	public void showError(Throwable exception) {

	}

	@Override
	public void showLoadingIndicator() {

	}

	@Override
	public void hideLoadingIndicator() {

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Receives menu clicks for a single record and acts only on the delete action.
	 */
	@Override
	public void handleMenuItemClick(MenuItem item, Attendance attendance) {
		if (item.getItemId() == R.id.action_delete) {
			showDeleteDialog(attendance);
		}
	}

	/**
	 * The record is deleted only when the user confirms. The cancel button has no listener and the
	 * dialog can be dismissed, and both leave the record as it was.
	 */
	protected void showDeleteDialog(final Attendance attendance) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.str_delete_attendance_title);
		builder.setMessage(getResources().getString(R.string.str_are_you_sure));
		builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						attendancePresenter.deleteRecord(attendance);
					}
				});
		builder.setNegativeButton(R.string.str_cancel, null);
		builder.setCancelable(true);

		builder.create().show();
	}
}
