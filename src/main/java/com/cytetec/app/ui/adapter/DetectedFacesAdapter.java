/*
 * Shows each detected face as a row with its bitmap and editable first and last names, and writes
 * edits straight back into the shared model list. Each holder gets its own pair of text watchers
 * when it is created, and binding tells both watchers which position the holder now shows. On each
 * text change a watcher stores the new name in the model at that position. It then reports the
 * position, the text and whether it was the first name to OnEditTextChanged.
 */
package com.cytetec.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnEditTextChanged;
import com.cytetec.app.domain.model.DetectedStudentFacesModel;

import java.util.List;

public class DetectedFacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DetectedStudentFacesModel> detectedStudentFacesModelList;
    OnEditTextChanged onEditTextChanged;

    public DetectedFacesAdapter(List<DetectedStudentFacesModel> detectedStudentFacesModelList, OnEditTextChanged onEditTextChanged) {
        this.detectedStudentFacesModelList = detectedStudentFacesModelList;
        this.onEditTextChanged = onEditTextChanged;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.detectedFaceImageView.setImageBitmap(detectedStudentFacesModelList.get(viewHolder.getAdapterPosition()).getStudentBitmap());
        // Positions are updated before the setText calls below, because setText fires the
        // watchers. In the other order, this row's names would be written into the model of the
        // row the holder showed before. Each bind therefore also reports both names through
        // OnEditTextChanged and rewrites the model with the values it already holds.
        viewHolder.firstNameEditTextListener.updatePosition(viewHolder.getAdapterPosition());
        viewHolder.lastNameEditTextListener.updatePosition(viewHolder.getAdapterPosition());

        viewHolder.detectedFaceEditTextFirstName.setText(detectedStudentFacesModelList.get(viewHolder.getAdapterPosition()).getStudentFirstName());
        viewHolder.detectedFaceEditTextLastName.setText(detectedStudentFacesModelList.get(viewHolder.getAdapterPosition()).getStudentLastName());
    }

    @Override
    public int getItemCount() {
        return detectedStudentFacesModelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dected_face, parent, false);

        // Fresh watcher objects for each holder keep each holder's position separate from the
        // others.
        return new ViewHolder(view, new FirstNameEditTextListener(), new LastNameEditTextListener());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_face_image_view_student_image)
        ImageView detectedFaceImageView;
        @BindView(R.id.row_face_edit_text_first_name)
        EditText detectedFaceEditTextFirstName;
        @BindView(R.id.row_face_edit_text_last_name)
        EditText detectedFaceEditTextLastName;
        /**
         * The watchers are kept on the holder so onBindViewHolder can point them at the new
         * position when the holder is reused.
         */
        FirstNameEditTextListener firstNameEditTextListener;
        LastNameEditTextListener lastNameEditTextListener;

        public ViewHolder(View itemView, final FirstNameEditTextListener firstNameEditTextListener, final LastNameEditTextListener lastNameEditTextListener) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            this.firstNameEditTextListener=firstNameEditTextListener;
            this.lastNameEditTextListener=lastNameEditTextListener;
            detectedFaceEditTextFirstName.addTextChangedListener(firstNameEditTextListener);
            detectedFaceEditTextLastName.addTextChangedListener(lastNameEditTextListener);
        }
    }

    /**
     * The class is not static, so it can reach the adapter's list and callback. position is the
     * adapter index set by updatePosition and is 0 until the first bind.
     */
    private class FirstNameEditTextListener implements TextWatcher{
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            detectedStudentFacesModelList.get(position).setStudentFirstName(sequence.toString());
            // true marks this as a first-name change, while LastNameEditTextListener passes false.
            onEditTextChanged.onTextChanged(position,sequence.toString(),true);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    private class LastNameEditTextListener implements TextWatcher{

        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Mirrors the first-name watcher but stores and reports the last name.
            detectedStudentFacesModelList.get(position).setStudentLastName(sequence.toString());
            onEditTextChanged.onTextChanged(position,sequence.toString(),false);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
