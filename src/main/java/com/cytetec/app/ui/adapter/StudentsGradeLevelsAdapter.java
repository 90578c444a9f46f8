/*
 * Lists grade levels in a RecyclerView, inflating one cell_grade_level cell per GradeLevelsDTO.
 * Each cell shows the DTO's level in its class color, next to the level's count.
 */
package com.cytetec.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.model.dto.GradeLevelsDTO;

import java.util.ArrayList;
import java.util.List;

public class StudentsGradeLevelsAdapter extends RecyclerView.Adapter<StudentsGradeLevelsAdapter.GradesViewHolder> {

    /**
     * Held by reference and not copied, so changes to the caller's list show up once the adapter
     * is notified.
     */
    private final List<GradeLevelsDTO> items;

    public StudentsGradeLevelsAdapter(ArrayList<GradeLevelsDTO> items) {
        this.items = items;
    }

    @Override
    public GradesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_grade_level, parent, false);
        GradesViewHolder holder = new GradesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GradesViewHolder holder, final int position) {
        // Prepending "" turns the value into a String, so setText receives text rather than an int
        // that TextView would treat as a string resource id.
        holder.cellTxtViewLevel.setText("" + items.get(holder.getAdapterPosition()).getLevel());
        // getClassColor is passed straight to setTextColor as a packed color int.
        holder.cellTxtViewLevel.setTextColor(items.get(holder.getAdapterPosition()).getClassColor());
        holder.cellTxtViewLevelCount.setText("" + items.get(holder.getAdapterPosition()).getLevelCount());
    }

    @Override
    public int getItemCount() { return items.size(); }

    public static class GradesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell_grade_level_txt_view_level)          TextView    cellTxtViewLevel;
        @BindView(R.id.cell_grade_level_txt_view_count)          TextView    cellTxtViewLevelCount;

        public GradesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
