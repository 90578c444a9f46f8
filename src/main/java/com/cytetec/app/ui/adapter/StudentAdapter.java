/*
 * Supplies list rows that show a student's photo, full name and a checkbox. getView reuses a
 * recycled row through the AssignStudentCell stored in its tag, then binds the student at that
 * position. Each checkbox carries its Student as a tag and shares the single listener passed in.
 * Its checked state is rebuilt on every bind from the selected list.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.cell.AssignStudentCell;

import java.util.List;

public class StudentAdapter extends ArrayAdapter<Student> {

    private List<Student> students;
    private Context context;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Kept by reference; getView only reads it through contains, which relies on Student equality.
     */
    private List<Student> selectedStudents;
    /**
     * Applied as the border color of every row's photo.
     */
    private int currentColor;

    public StudentAdapter(Context context, List<Student> students, List<Student> selectedStudents, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, int currentColor) {
        super(context, R.layout.cell_assign_student, students);
        this.context = context;
        this.students = students;
        this.selectedStudents = selectedStudents;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.currentColor = currentColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try{
            AssignStudentCell holder;

            // First let's verify the convertView is not null
            if (convertView == null) {
                // Inflated once per new row; the holder keeps the three child views so recycled
                // rows skip the lookups.
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.cell_assign_student, null);
                holder = new AssignStudentCell();
                CircularImageView studentImage = (CircularImageView)convertView.findViewById(R.id.iv_student_image);
                TextView studentName = (TextView) convertView.findViewById(R.id.tv_student_name);
                CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_cell_assignstudent);

                holder.setTvStudentName(studentName);
                holder.setCheckBoxAssign(checkBox);
                holder.setIvStudentImage(studentImage);
                convertView.setTag(holder);
            }
            else
                holder = (AssignStudentCell) convertView.getTag();

            final Student student = students.get(position);

            holder.getTvStudentName().setText(student.getFirstName() + " " + student.getLastName());

            holder.getIvStudentImage().setImageBitmap(student.getImage());

            Bitmap image = student.getImage();
            // A stored bitmap is shown unless it is null or the student's photo is matched by
            // isOldDefaultStudentImage. In either of those cases the row falls back to the
            // student_default drawable.
            if (image != null && !UIUtilities.isOldDefaultStudentImage(context, student.getPhoto()))
                holder.getIvStudentImage().setImageBitmap(image);
            else
                holder.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));

            holder.getIvStudentImage().setBorderColor(currentColor);
            // The tag lets the shared listener tell which student a checkbox belongs to.
            holder.getCheckBoxAssign().setTag(student);
            holder.getCheckBoxAssign().setOnCheckedChangeListener(onCheckedChangeListener);
            convertView.setBackgroundColor(Color.WHITE);

            // The listener is attached before this, so setChecked fires it whenever a recycled
            // checkbox changes state, with this row's student as the tag.
            if(selectedStudents.contains(student))
                holder.getCheckBoxAssign().setChecked(true);
            else
                holder.getCheckBoxAssign().setChecked(false);
        }catch (Exception e){

        }

        return convertView;
    }

    public List<Student> getStudents() {
        return students;
    }

    /**
     * getCount, getItem, getItemId and getView read this field, so a new list changes what those
     * methods return.
     */
    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public List<Student> getSelectedStudents() {
        return selectedStudents;
    }

    public void setSelectedStudents(List<Student> selectedStudents) {
        this.selectedStudents = selectedStudents;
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
        // Row ids are the students' own ids rather than positions.
        return students.get(position).getId();
    }
}
