/*
 * Lists local files or Dropbox entries that can be imported as a whole classroom and forwards the
 * file or metadata of a tapped row to the callback. ListFilesAdapter fills in the row text first;
 * this subclass only attaches the click listener.
 */
package com.cytetec.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.domain.controllers.communicator.OnClassroomImportClicked;

import java.io.File;
import java.util.List;

public class ImportClassroomAdapter extends ListFilesAdapter {

    private OnClassroomImportClicked clicked;

    public ImportClassroomAdapter(List<File> files, List<String> units, OnClassroomImportClicked clicked) {
        super(files, units);
        this.clicked = clicked;
    }

    public ImportClassroomAdapter(List<Metadata> fileMetadataList, OnClassroomImportClicked clicked) {
        super(fileMetadataList);
        this.clicked = clicked;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder vh = (ViewHolder) holder;
        try {
            // The source is chosen as in the superclass: a non-empty local list is used before the
            // metadata list. Any exception, such as an index outside the list, is only printed,
            // and no listener is set for that bind.
            if (files != null && files.size() > 0) {
                File file = files.get(position);
                vh.layout.setOnClickListener(view -> clicked.onClassroomImport(file));
            } else if (fileMetadataList != null && fileMetadataList.size() > 0) {
                Metadata file = fileMetadataList.get(position);
                vh.layout.setOnClickListener(view -> clicked.onClassroomImport(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
