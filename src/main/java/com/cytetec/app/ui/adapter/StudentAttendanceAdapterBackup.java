/*
 * Shows one RecyclerView row per student, with the student's name, photo and an attendance badge.
 * Attendance records and attendance types are supplied apart from the student list, and
 * onBindViewHolder joins them. It finds the student's first record by student id, then that
 * record's type by type id, and colours the badge from the type or marks it unrecorded.
 * setSortMode and setAttendanceRecords must be called before the first bind because every bind
 * reads both. setAttendanceTypes is needed once any student has a record. The holders bound at
 * positions 0 and 1 are kept so callers can reach their image views.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

import java.util.List;

public class StudentAttendanceAdapterBackup extends RecyclerView.Adapter<StudentAttendanceAdapterBackup.ViewHolder> {

    private Context context;
    private List<Student> students;
    private List<Attendance> attendances;
    private List<AttendanceType> types;
    private int currentColor;
    private String sortMode;
    /**
     * Set whenever a holder is bound at position 0 or 1. They are not cleared when that holder is
     * later rebound to another position, so each one points at whichever holder last showed that
     * row.
     */
    private ViewHolder firstStudentOnboardingViewHolder, secondStudentOnboardingViewHolder;
    OnItemAdapterClicked<Student> onItemAdapterClicked;

    /**
     * Only the reference is stored, and no notify call is made. The list is scanned at bind time,
     * and only the first record per student id is used.
     */
    public void setAttendanceRecords(List<Attendance> attendances) {
        this.attendances = attendances;
    }

    public void setAttendanceTypes(List<AttendanceType> types) {
        this.types = types;
    }

    public StudentAttendanceAdapterBackup(Context context, List<Student> students, int currentColor, OnItemAdapterClicked<Student> onItemAdapterClicked) {
        this.context = context;
        this.students = students;
        this.currentColor = currentColor;
        this.onItemAdapterClicked = onItemAdapterClicked;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public List<Student> getStudents() {
        return students;
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller must trigger a refresh
     * for the change to show.
     */
    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public Student getItem(int position) {
        return students.get(position);
    }

    public ViewHolder getFirstStudentOnboardingViewHolder() {
        return firstStudentOnboardingViewHolder;
    }

    public ViewHolder getSecondStudentOnboardingViewHolder() {
        return secondStudentOnboardingViewHolder;
    }

    /**
     * Returns null until some holder has been bound at position 0. After that it returns the image
     * view inside that holder's item view.
     */
    public View getFirstStudentOnboardingImageView() {
        if (firstStudentOnboardingViewHolder == null)
            return null;
        return firstStudentOnboardingViewHolder.itemView.findViewById(R.id.iv_student_image);
    }

    public View getSecondStudentOnboardingImageView() {
        if (secondStudentOnboardingViewHolder == null)
            return null;
        return secondStudentOnboardingViewHolder.itemView.findViewById(R.id.iv_student_image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_student_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Student student = students.get(position);

        holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));

        // The comparison ignores case, so "SORT_LAST" also puts the last name first. Any other
        // value, including an empty string, gives first name then last name.
        if (sortMode.equalsIgnoreCase("sort_last"))
            holder.tvFirstName.setText(student.getLastName() + " " + student.getFirstName());
        else
            holder.tvFirstName.setText(student.getFirstName() + " " + student.getLastName());

        Bitmap studentImage = student.getImage();

        // The stored bitmap is shown only when it exists and the photo is not the old default
        // image. In every other case the bundled default drawable is set, so a recycled row never
        // keeps a previous student's picture.
        if (studentImage != null && !UIUtilities.isOldDefaultStudentImage(context, student.getPhoto()))
            holder.ivStudentImage.setImageBitmap(studentImage);
        else
            holder.ivStudentImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));

        holder.ivStudentImage.setBorderColor(currentColor);

        // The type is looked up only when a record exists. A record whose type id matches none of
        // the loaded types falls to the unrecorded branch, the same as having no record.
        Attendance record = getStudentAttendanceRecord(student.getId());
        AttendanceType type = null;
        if (record != null)
            type = getAttendanceType(record.getAttendanceTypeId());

        if (record != null && type != null) {
            holder.tvAttendanceBadge.setText(Utils.getType(context, type));
            int alphaColor = UIUtilities.adjustAlpha(type.getColor(), 0.55f);
            holder.tvAttendanceBadge.setBackgroundColor(alphaColor);
        } else {
            holder.tvAttendanceBadge.setText(context.getString(R.string.str_un_recorded));
            holder.tvAttendanceBadge.setBackgroundColor(context.getResources().getColor(R.color.unrecorded_attendance_color));
        }

        // A new listener is made on each bind, capturing this row's student. The position is read
        // at tap time through getAdapterPosition, so it reflects later list changes and can be
        // NO_POSITION for a row being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemAdapterClicked.onItemAdapterClicked(student, holder.getAdapterPosition());
            }

        });

        if (position == 0)
            firstStudentOnboardingViewHolder = holder;
        if (position == 1)
            secondStudentOnboardingViewHolder = holder;
    }

    /**
     * Linear scan that returns the first type whose id equals the argument, or null when none
     * matches or the list is empty.
     */
    private AttendanceType getAttendanceType(long attendanceTypeId) {
        AttendanceType type = null;
        for (AttendanceType t : types) {
            if (t.getId() == attendanceTypeId) {
                type = t;
                break;
            }
        }

        return type;
    }

    /**
     * Linear scan that returns the first record for this student id, or null when none is found.
     * Duplicate records for one student after the first are never shown.
     */
    private Attendance getStudentAttendanceRecord(long studentId) {
        Attendance record = null;
        for (Attendance r : attendances) {
            if (r.getStudentId() == studentId) {
                record = r;
                break;
            }
        }

        return record;
    }

    public void setSortMode(String sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the item view, and onBindViewHolder
     * relies on them being set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_student_image)
        CircularImageView ivStudentImage;
        @BindView(R.id.tv_student_name)
        TextView tvFirstName;
        @BindView(R.id.tv_attendance_badge)
        TextView tvAttendanceBadge;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
