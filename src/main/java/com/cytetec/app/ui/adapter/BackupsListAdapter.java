/*
 * Extends the file list adapter so that tapping a row asks the callback to restore that backup.
 * The backup is a local File or a Dropbox Metadata entry, depending on which constructor built the
 * adapter.
 */
package com.cytetec.app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.domain.controllers.communicator.OnRestoreDataCliecked;

import java.io.File;
import java.util.List;

public class BackupsListAdapter extends ListFilesAdapter {
    private OnRestoreDataCliecked clicked;

    public BackupsListAdapter(List<File> files, List<String> filesPaths, OnRestoreDataCliecked clicked) {
        super(files, filesPaths);
        this.clicked = clicked;
    }

    public BackupsListAdapter(List<Metadata> fileMetadata, OnRestoreDataCliecked clicked) {
        super(fileMetadata);
        this.clicked = clicked;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder)holder;
        try {
            // Local files take precedence: the metadata list is used only when files is null or
            // empty. Any exception while setting the listener is printed, and the row gets no new
            // listener.
            if(files != null && files.size() > 0) {
                final File file = files.get(position);
                viewHolder.layout.setOnClickListener(view-> clicked.restore(file));
            }
            else if(fileMetadataList != null && fileMetadataList.size() > 0) {
                final Metadata metadata = fileMetadataList.get(position);
                viewHolder.layout.setOnClickListener(view-> clicked.restore(metadata));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
