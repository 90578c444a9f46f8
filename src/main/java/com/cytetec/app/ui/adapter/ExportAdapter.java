/*
 * Lists export options as switches and keeps the list of options the user has switched on. Binding
 * restores each switch from selectedModels. A toggle adds or removes the row's model, then tells
 * ButtonChangeStatus whether anything is selected. getSelectedModels returns this live list, not a
 * copy.
 */
package com.cytetec.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.ButtonChangeStatus;
import com.cytetec.app.domain.model.ExportModel;

import java.util.ArrayList;
import java.util.List;

public class ExportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //MARK: members
    private List<ExportModel> models;
    /**
     * This list starts empty, so every switch shows off until the user turns one on. contains and
     * remove rely on ExportModel equality.
     */
    private List<ExportModel> selectedModels;
    private ButtonChangeStatus buttonChangeStatus;

    //MARK: constructor
    public ExportAdapter(List<ExportModel> models,
                         ButtonChangeStatus buttonChangeStatus) {
        this.models = models;
        this.selectedModels = new ArrayList<>();
        this.buttonChangeStatus = buttonChangeStatus;
    }

    //MARK: getters
    public List<ExportModel> getSelectedModels() {
        return selectedModels;
    }

    //MARK: adapter related functions
    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_classroom_export, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ExportModel model = models.get(position);
        viewHolder.switchButton.setText(model.getTitle());
        // The listener is cleared and the checked state restored from the selection before the
        // listener is set, so recycled switches show this row's state.
        viewHolder.switchButton.setOnCheckedChangeListener(null);
        viewHolder.switchButton.setChecked(selectedModels.contains(model));
        viewHolder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean statsChanged) {
                // Switching on adds the model, and switching off removes one matching entry.
                if (statsChanged) {
                    selectedModels.add(model);
                } else {
                    selectedModels.remove(model);
                }
                // The flag sent is true while at least one option is on. Switching two on and one
                // off keeps it true, and switching the second off sends false.
                if (selectedModels.isEmpty()) {
                    buttonChangeStatus.buttonChangeStatus(false);
                } else {
                    buttonChangeStatus.buttonChangeStatus(true);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.switchButton)
        SwitchCompat switchButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
