/*
 * Lists backup frequency choices as radio rows, checks the row whose model equals the current
 * selection, and reports a tap on any other row to the click callback. Tapping the choice already
 * selected shows an info toast instead. selectedModel is never changed by the adapter, so the
 * checked row on every bind follows that model and not the last tap.
 */
package com.cytetec.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.backup.model.DatabaseBackupModel;
import com.cytetec.app.domain.controllers.communicator.OnAutoBackupFrequencyClicked;
import com.cytetec.app.domain.utill.Toaster;

import java.util.List;

public class AutoBackupFrequencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DatabaseBackupModel> models;
    private DatabaseBackupModel selectedModel;
    /**
     * Index last marked selected by a bind or a tap; -1 until either happens.
     */
    private int selected;
    private OnAutoBackupFrequencyClicked clicked;

    public AutoBackupFrequencyAdapter(List<DatabaseBackupModel> models, DatabaseBackupModel selectedModel, OnAutoBackupFrequencyClicked clicked) {
        this.models = models;
        selected = -1;
        this.selectedModel = selectedModel;
        this.clicked = clicked;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        RelativeLayout layout;

        @BindView(R.id.checked)
        RadioButton checked;

        @BindView(R.id.type)
        TextView type;

        @BindView(R.id.dividerBottom)
        View bottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the adapter position at tap time, so
            // it targets the right model after the holder is recycled to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatabaseBackupModel model = models.get(getAdapterPosition());
                    // The comparison uses the model's equals; tapping the row equal to
                    // selectedModel shows the selection-invalid toast and does not call the
                    // callback.
                    if (!model.equals(selectedModel)) {
                        selected = getLayoutPosition();
                        notifyItemChanged(selected);
                        clicked.onClicked(model);
                    } else {
                        Toaster.info(layout.getContext(), layout.getContext().getString(R.string.auto_backup_frequency_message_selection_invalid));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto_backup_frequency, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        DatabaseBackupModel model = models.get(position);
        viewHolder.type.setText(model.getBackupTypeTitle(viewHolder.type.getContext()));
        // Checked is set in both branches on every bind because rows are recycled and a reused
        // radio button would otherwise keep its old state.
        if (model.equals(selectedModel)) {
            selected = position;
            viewHolder.checked.setChecked(true);
        } else
            viewHolder.checked.setChecked(false);


        // Only the last row hides its bottom divider; with 4 models, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == getItemCount() - 1)
            viewHolder.bottomDivider.setVisibility(View.GONE);
        else
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
    }

}
