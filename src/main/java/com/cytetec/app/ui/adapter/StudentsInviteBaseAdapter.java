/*
 * Provides the shared row handling for invite lists. onCreateViewHolder inflates row_invite_parent
 * and wraps it in a ViewHolder whose five views ButterKnife binds. onBindViewHolder attaches a
 * click listener that passes the clicked item and its position to OnItemAdapterClicked. The items
 * and context come from the constructor, and subclasses fill in the row content themselves.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;

import java.util.List;

public abstract class StudentsInviteBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = StudentsInviteBaseAdapter.class.getSimpleName();
    protected Context context;
    protected List<T> items;
    protected OnItemAdapterClicked<T> onItemClicked;

    public StudentsInviteBaseAdapter(List<T> items, OnItemAdapterClicked<T> onItemClicked, Context context) {
        this.items = items;
        this.context = context;
        this.onItemClicked = onItemClicked;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_invite_parent, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        // No click listener is attached when the callback is null, so rows are then not clickable
        // through this method.
        if (onItemClicked != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound. If items shift without a
                    // rebind, a click reports whichever item is now at that index.
                    onItemClicked.onItemAdapterClicked(items.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_student_image)
        ImageView ivStudentImage;
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;
        @BindView(R.id.tv_student_classes)
        TextView tvStudentClasses;
        @BindView(R.id.row_invite_img_view_student_should_sync)
        ImageView imgViewErrorShouldSyncFirst;
        @BindView(R.id.checkbox_cell_assignstudent)
        CheckBox cbSelectStudent;
        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the @BindView fields, and this holder keeps them for as long
            // as it lives.
            ButterKnife.bind(this, v);
        }
    }


}
