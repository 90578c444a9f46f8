/*
 * Supplies list rows, using the cell_class layout, that show only a student's full name. The
 * background is light grey for selected students and white otherwise. Rows are recycled through
 * the ClassCell kept in each view's tag, and selection is decided by matching ids against the
 * selected list.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.ui.cell.ClassCell;

import java.util.List;

public class StudentAdapterForDialog extends ArrayAdapter<Student> {

    private Context context;
    private List<Student> students;
    /**
     * Compared by id only, so a different Student object with the same id still counts as
     * selected.
     */
    private List<Student> selectedStudents;

    public StudentAdapterForDialog(Context context, List<Student> students, List<Student> selectedStudents) {
        super(context, R.layout.cell_class, students);
        this.context = context;
        this.students = students;
        this.selectedStudents = selectedStudents;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try{
            ClassCell holder;

            // First let's verify the convertView is not null
            if (convertView == null) {
                convertView = ((LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_class, null);
                holder = new ClassCell();
                TextView className = (TextView) convertView.findViewById(R.id.tv_class_name);

                holder.setTvClassName(className);
                convertView.setTag(holder);
            }
            else
                holder = (ClassCell) convertView.getTag();

            Student student = students.get(position);
            holder.getTvClassName().setText(student.getFirstName() + " " + student.getLastName());

            // Both branches set the color, so a recycled row never keeps the previous student's
            // highlight.
            if(isSelectedStudent(student))
                convertView.setBackgroundColor(Color.LTGRAY);
            else
                convertView.setBackgroundColor(Color.WHITE);
        }catch (Exception e){}
        return convertView;
    }

    /**
     * Linear scan that returns on the first id match; an empty selected list gives false.
     */
    private boolean isSelectedStudent(Student student){
        for (Student selectedStudent : selectedStudents) {
            if(student.getId() == selectedStudent.getId())
                return true;
        }
        return false;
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
        // Uses the student's id as the row id.
        return students.get(position).getId();
    }
}
