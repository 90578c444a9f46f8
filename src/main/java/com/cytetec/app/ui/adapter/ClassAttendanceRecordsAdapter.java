/*
 * Feeds an expandable list with one group per classroom and, under each group, that classroom's
 * attendance records, which it finds by looking up the Classroom at a group position in the map.
 * Group rows show the classroom title, which is hidden when the adapter is built with
 * isShowInClass. Child rows show a line colored by the record's attendance type, the type label,
 * and the lesson title joined to the start date. The type is found by a linear search of
 * attendanceTypes by id. An overflow frame's click opens a popup whose item clicks go to the
 * handler passed to the constructor, together with the record.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.popuphandlers.IAttendancePopUpHandler;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.AttendanceClassCell;
import com.cytetec.app.ui.cell.AttendenceRecordCell;

import java.util.List;
import java.util.Map;

public class ClassAttendanceRecordsAdapter extends BaseExpandableListAdapter {

    /**
     * Log tag for the debug output in getChildView.
     */
    static String TAG = ClassAttendanceRecordsAdapter.class.getName();
    /**
     * Keys are matched with Classroom equals/hashCode, and every classroom in classrooms needs an
     * entry. A missing key makes get return null, so getChild and getChildrenCount throw.
     */
    Map<Classroom, List<Attendance>> classesAttendances;
    /**
     * The order of this list defines the group positions; index 0 is the first group.
     */
    List<Classroom> classrooms;
    /**
     * Searched by id in getAttendanceType for each child row that is bound.
     */
    List<AttendanceType> attendanceTypes;
    Context context;

    /**
     * When true, group headers hide the class name. It is read only when a header view is first
     * inflated, which works because the field is final.
     */
    private final boolean isShowInClass;

    private IAttendancePopUpHandler attendancePopUpHandler;

    /**
     * Keeps the collections as they were passed, so later calls read any changes the caller makes
     * to those same objects.
     */
    public ClassAttendanceRecordsAdapter(Context context, Map<Classroom, List<Attendance>> classesAttendances, List<Classroom> classrooms, List<AttendanceType> attendanceTypes, boolean isShowInClass,IAttendancePopUpHandler attendancePopUpHandler) {
        this.context = context;
        this.classesAttendances = classesAttendances;
        this.classrooms = classrooms;
        this.attendancePopUpHandler = attendancePopUpHandler;
        this.attendanceTypes = attendanceTypes;
        this.isShowInClass = isShowInClass;
    }

    @Override
    public Attendance getChild(int groupPosition, int childPosition) {
        // Two lookups: the classroom at groupPosition, then its record list from the map, then the
        // element at childPosition.
        return classesAttendances.get(classrooms.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is just the index inside the group, so it is not tied to any particular record.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Any exception during binding is caught and ignored, and the view is returned as it
        // stands at that point.
        try {
            AttendenceRecordCell dashboardCell = null;
            FrameLayout frame_layout_img_overflow = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so layout params from the list are not applied at
                // inflation.
                convertView = inflater.inflate(R.layout.row_line_icon_title, null);
                dashboardCell = new AttendenceRecordCell();

                frame_layout_img_overflow = convertView.findViewById(R.id.row_frame_layout_img_overflow);
                TextView tvAttendenceLine = convertView.findViewById(R.id.row_line);
                tvAttendenceLine.setVisibility(View.VISIBLE);
                TextView tvAttendenceType = convertView.findViewById(R.id.row_tv_title);
                TextView tvAttendenceInfo = convertView.findViewById(R.id.row_tv_Description);
                tvAttendenceInfo.setVisibility(View.VISIBLE);
                ImageView icon = convertView.findViewById(R.id.row_icon);
                icon.setVisibility(View.GONE);

                dashboardCell.setTvAttendenceLine(tvAttendenceLine);
                dashboardCell.setTvAttendenceType(tvAttendenceType);
                dashboardCell.setTvAttendenceInfo(tvAttendenceInfo);

                // Stores the holder in the tag so a recycled row can skip the findViewById calls.
                convertView.setTag(dashboardCell);
            } else {
                dashboardCell = (AttendenceRecordCell) convertView.getTag();
            }

            final Attendance attendenceRecord = getChild(groupPosition, childPosition);
            // getAttendanceType gives null when no type has this id; the calls below then throw,
            // and the catch ends the binding.
            final AttendanceType attendanceType = getAttendanceType(attendenceRecord.getAttendanceTypeId());

            Log.d(TAG, "attendenceRecord.getAttendanceTypeId: " + attendenceRecord.getAttendanceTypeId());
            Log.d(TAG, "attendenceRecord: " + attendenceRecord.toString());
            Log.d(TAG, "attendanceType: " + attendanceType);
            Log.d(TAG, "attendanceType: " + attendanceType.toString());

            // Paints the row's line view with the type's color so each type is told apart by
            // color.
            dashboardCell.getTvAttendenceLine().setBackgroundColor(attendanceType.getColor());
            dashboardCell.getTvAttendenceType().setText(Utils.getType(context, attendanceType));

            String lessonName = Utils.getLessonTitle(attendenceRecord.getLessonName(), context);
            String startTime = DateUtil.getDateStringfromDateMMM_D_YYYY_(attendenceRecord.getLessonStartTime());

            // For example, a lesson title "Algebra" and a formatted start time S give the text
            // "Algebra, S".
            dashboardCell.getTvAttendenceInfo().setText(lessonName + ", " + startTime);

            // The overflow frame is hidden, but the listener below is still attached to it.
            frame_layout_img_overflow.setVisibility(View.GONE);
            frame_layout_img_overflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record captured when this row was bound, not a position looked up
                    // again at click time.
                    createPopupMenu(attendenceRecord, v);
                }
            });

        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Linear scan: the first type whose id equals the argument is returned, otherwise null. The
     * cost is proportional to the number of types for every child row bound.
     */
    private AttendanceType getAttendanceType(long attendentTypeId) {
        for (AttendanceType item : attendanceTypes) {
            if (item.getId() == attendentTypeId) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same map lookup as getChild, so it also throws when the classroom has no entry.
        return classesAttendances.get(classrooms.get(groupPosition)).size();
    }

    @Override
    public Classroom getGroup(int groupPosition) {
        return classrooms.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return classrooms.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        // A new holder is made on every call; it is replaced by the tag's holder when a view is
        // recycled.
        AttendanceClassCell classCell = new AttendanceClassCell();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_class, null);
            TextView tvClassName = convertView.findViewById(R.id.tv_class_name);
            if (isShowInClass) {
                tvClassName.setVisibility(View.GONE);
            } else {
                tvClassName.setVisibility(View.VISIBLE);
            }
            classCell.setTvClassName(tvClassName);
            convertView.setTag(classCell);
        } else {
            classCell = (AttendanceClassCell) convertView.getTag();
        }
        // Set on every call so that a recycled header shows the title of its current group.
        classCell.getTvClassName().setText(classrooms.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Claims stable ids even though the ids are positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Anchors a popup on the clicked view and fills it from the delete menu resource. Each item
     * click goes to the handler with the record and returns true to mark it consumed.
     */
    private void createPopupMenu(final Attendance attendance, View view) {
        PopupMenu menu = new PopupMenu(context, view);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_delete_floating_popup, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                attendancePopUpHandler.handleMenuItemClick(item, attendance);
                return true;
            }
        });
        menu.show();
    }
}
