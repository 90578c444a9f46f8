/*
 * Shows a list of import candidates, either local files or Dropbox metadata entries, and turns a
 * tap on a row into an import request for one fixed classroom. ListFilesAdapter fills in the row
 * text first. This subclass only adds the click listener, which passes the classroom id, its
 * string id and the tapped entry to the callback.
 */
package com.cytetec.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.domain.controllers.communicator.OnPartClassroomImportClicked;

import java.io.File;
import java.util.List;

public class ImportAdapter extends ListFilesAdapter {

    /**
     * Classroom that receives every import from this list; it is set once at construction and
     * shared by all rows.
     */
    private long classroomId;
    private String classroomTkId;

    private OnPartClassroomImportClicked clicked;

    public ImportAdapter(List<File> files, List<String> units, long classroomId, String classroomTkId, OnPartClassroomImportClicked clicked) {
        super(files, units);
        this.classroomId = classroomId;
        this.classroomTkId = classroomTkId;
        this.clicked = clicked;
    }

    public ImportAdapter(List<Metadata> fileMetadataList, long classroomId, String classroomTkId, OnPartClassroomImportClicked clicked) {
        super(fileMetadataList);
        this.classroomId = classroomId;
        this.classroomTkId = classroomTkId;
        this.clicked = clicked;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ViewHolder vh = (ViewHolder) holder;
        try {
            // A non-empty local list is chosen before the metadata list, the same test the
            // superclass uses for counting and binding, so the listener and the row text refer to
            // the same entry.
            if (files != null && files.size() > 0) {
                File file = files.get(position);
                vh.layout.setOnClickListener(view -> clicked.onImport(classroomId, classroomTkId, file));
            } else if (fileMetadataList != null && fileMetadataList.size() > 0) {
                Metadata file = fileMetadataList.get(position);
                vh.layout.setOnClickListener(view -> clicked.onImport(classroomId, classroomTkId, file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
