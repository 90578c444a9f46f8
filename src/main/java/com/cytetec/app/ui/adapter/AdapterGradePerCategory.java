/*
 * Binds each StudentsGradePerCategory entry to a row showing the student's photo, full name and
 * grade text. The adapter keeps the caller's list itself rather than a copy, so getItemCount and
 * onBindViewHolder always read that list's current contents.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.StudentsGradePerCategory;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.List;

/**
 * One row per student with the student's grade in the category chosen in
 * GradeCategoryPerStudentDialogFragment. The grade text comes ready from
 * Calculation.getTotalGradForStudentPerCategory ("87.5%", "15 / 30" or "87.5" by calculation
 * mode, "-" when the student has no grade there). The list is the dialog's own list, which it
 * refills before calling notifyDataSetChanged.
 */
public class AdapterGradePerCategory extends RecyclerView.Adapter<AdapterGradePerCategory.ViewHolder> {

    private final Context context;
    private final List<StudentsGradePerCategory> items;

    public AdapterGradePerCategory(Context context, List<StudentsGradePerCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_student_grade_per_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentsGradePerCategory item = items.get(position);
        Student student = item.getStudent();

        // A row without a student still resets both views, since a recycled holder may still carry
        // the previous row's name and photo.
        if (student != null) {
            holder.name.setText(student.getFirstName() + " " + student.getLastName());
            // The student's own photo, unless it is missing or the old default picture, as in the
            // gradebook table's student cells.
            Bitmap photo = student.getImage();
            if (photo != null && !UIUtilities.isOldDefaultStudentImage(context, student.getPhoto())) {
                holder.image.setImageBitmap(photo);
            } else {
                holder.image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));
            }
        } else {
            holder.name.setText("");
            holder.image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));
        }

        // A null grade is shown as a dash rather than left blank, so every row has something in
        // the grade column.
        holder.grade.setText(item.getGrade() == null ? "-" : item.getGrade());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The three views are looked up once per inflated row, so binding does not search the
     * hierarchy again each time the row is reused while scrolling.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircularImageView image;
        TextView name;
        TextView grade;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cell_student_grade_per_category_image);
            name = itemView.findViewById(R.id.cell_student_grade_per_category_name);
            grade = itemView.findViewById(R.id.cell_student_grade_per_category_grade);
        }
    }
}
