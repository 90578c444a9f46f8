/*
 * Supplies list rows for an attendance screen, each with the student's photo, a name ordered by
 * the sort mode, and a badge naming that student's attendance type in its color. getView finds the
 * student's record in the attendance list, then that record's type in the type list, and fills the
 * badge only when both are found. setSortMode and setAttendanceRecords must be called before rows
 * are drawn, and setAttendanceTypes before any row whose student has a record. A null list or sort
 * mode throws inside getView's try, the stack trace is printed, and the row is returned only
 * partly bound.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.StudentAttendanceCell;

import java.util.List;

public class StudentAttendanceAdapter extends ArrayAdapter<Student> {

    private List<Student> students;
    private Context context;
    private int currentColor;
    private String sortMode;
    /**
     * Searched linearly for every row, so each bind costs one pass over the records and, when one
     * matches, one pass over types.
     */
    private List<Attendance> attendances;
    private List<AttendanceType> types;

    public void setAttendanceRecords(List<Attendance> attendanceRecords){
        attendances = attendanceRecords;
    }

    public void setAttendanceTypes(List<AttendanceType> attendanceTypes){
        types = attendanceTypes;
    }

    public StudentAttendanceAdapter(Context context, List<Student> students, int currentColor) {
        super(context, R.layout.cell_student, students);
        this.context = context;
        this.students = students;
        this.currentColor = currentColor;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Student getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Guards the empty list by returning 0; with at least one student it returns the id at the
        // given position.
        return  students.size() > 0 ? students.get(position).getId() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            StudentAttendanceCell holder;

            // First let's verify the convertView is not null
            if (convertView == null) {
                convertView = ((LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.cell_student_attendance, null);
                holder = new StudentAttendanceCell();

                TextView firstName = (TextView) convertView.findViewById(R.id.tv_student_name);
                TextView attendancePadge = (TextView) convertView.findViewById(R.id.tv_attendance_badge);
                // Made visible once at inflation; recycled rows keep it visible and only change
                // its text and color.
                attendancePadge.setVisibility(View.VISIBLE);
                CircularImageView studentImage =(CircularImageView) convertView.findViewById(R.id.iv_student_image);

                holder.setTvFirstName(firstName);
                holder.setTvAttendancePadge(attendancePadge);
                holder.setIvStudentImage(studentImage);
                convertView.setTag(holder);
            }
            else
                holder = (StudentAttendanceCell) convertView.getTag();

            final Student student = students.get(position);

            // Reset on every bind so recycled rows start from the light background.
            convertView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
            // Example: with sort mode sort_last, in any letter case, a student with first name A
            // and last name B shows as B A; any other value shows A B.
            if (sortMode.equalsIgnoreCase("sort_last"))
                holder.getTvFirstName().setText(student.getLastName() + " " + student.getFirstName());
            else
                holder.getTvFirstName().setText(student.getFirstName() + " " + student.getLastName());

            Bitmap image = student.getImage();
            if (image != null && !UIUtilities.isOldDefaultStudentImage(context, student.getPhoto()))
                holder.getIvStudentImage().setImageBitmap(image);
            else
                holder.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));

            holder.getIvStudentImage().setBorderColor(currentColor);

            // Only the first record for this student is used if the list holds several.
            Attendance attendance = getStudentAttendanceRecord(student.getId());
            AttendanceType attendanceType = null;
            if(attendance != null)
                attendanceType = getAttendanceType(attendance.getAttendanceTypeId());

            // The badge is filled only when a record and its type are both found; otherwise it is
            // cleared.
            if(attendance != null && attendanceType != null) {
                holder.getTvAttendancePadge().setText(Utils.getType(context, attendanceType));
                // The badge background is the type's color passed through adjustAlpha with factor
                // 0.55.
                holder.getTvAttendancePadge().setBackgroundColor(UIUtilities.adjustAlpha(attendanceType.getColor(), 0.55f));
            } else {
                // Clearing both text and color keeps a recycled row from showing the previous
                // student's badge.
                holder.getTvAttendancePadge().setText("");
                holder.getTvAttendancePadge().setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Returns the first type whose id equals typeId, or null when none matches or the list is
     * empty.
     */
    private AttendanceType getAttendanceType(long typeId){
        for (AttendanceType attendanceType : types) {
            if(attendanceType.getId() == typeId)
                return attendanceType;
        }
        return null;
    }

    /**
     * Returns the first record for studentId, or null so that the row's badge is cleared.
     */
    private Attendance getStudentAttendanceRecord(long studentId) {
        for (Attendance attendanceRecord : attendances) {
            if(attendanceRecord.getStudentId() == studentId)
                return attendanceRecord;
        }
        return null;
    }

    public void setStudentPopUpHandler(IStudentPopUpHandler studentPopUpHandler){
    }

    /**
     * Read on each getView call, so rows follow a new mode the next time they are drawn.
     */
    public void setSortMode(String sortMode){
        this.sortMode = sortMode;
    }

}
