/*
 * Lists classrooms in a RecyclerView, one cell per classroom, each showing its title above an
 * expandable list of its grade categories. On each bind, onBindViewHolder builds a
 * StudentGradesAdapterBody for that classroom's categories and attaches it to the cell's
 * ExpandableListView. The same grade type list is passed to every row's adapter.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.GradeTypeRunTime;

import java.util.List;

public class StudentGradeHeaderAdapter extends RecyclerView.Adapter<StudentGradeHeaderAdapter.ViewHolder> {
    private static final String TAG = StudentGradeHeaderAdapter.class.getSimpleName();
    protected Context context;
    private List<Classroom> classrooms;
    private List<GradeTypeRunTime> typesRunTime;

    public StudentGradeHeaderAdapter(Context context, List<Classroom> classrooms, List<GradeTypeRunTime> typesRunTime) {
        this.context = context;
        this.classrooms = classrooms;
        this.typesRunTime = typesRunTime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class_expandable_grade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Classroom classroom = classrooms.get(position);
        holder.tvTitle.setText(classroom.getTitle());
        // A new body adapter is made on every bind, so a recycled cell never keeps the previous
        // classroom's groups. Its point-based flag and maximum grade are not set here, so they
        // stay false and 0 and group totals are shown as percents.
        StudentGradesAdapterBody adapter = new StudentGradesAdapterBody(holder.tvTitle.getContext(), classroom.getGradeCategories(), typesRunTime);
        holder.expandableListView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count follows the classroom list, so an empty list shows no cells.
        return classrooms.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.expandablelist)
        ExpandableListView expandableListView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
