/*
 * Lists restoration-point files and hands a tapped file to the OnRestorationPointCliecked
 * callback. Each row shows the file's last-modified time as its title and its size as the detail.
 * The superclass binds the row first, and this class then overwrites both text fields.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.domain.controllers.communicator.OnRestorationPointCliecked;
import com.cytetec.app.domain.utill.FileUtilities;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RestorationPointsAdapter extends ListFilesAdapter {

    private OnRestorationPointCliecked cliecked;

    public RestorationPointsAdapter(List<File> files, List<String> units, OnRestorationPointCliecked cliecked) {
        super(files, units);
        this.cliecked = cliecked;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ViewHolder vh = (ViewHolder) holder;

        try {
            // This class has only the file constructor, so it always reads the local list. Any
            // error is printed, which leaves the superclass's row text and no new listener for
            // this bind.
            File file = files.get(position);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(file.lastModified());
            // The title pattern gives day/month/year followed by a 12-hour time with AM or PM.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, hh:mm a");
            FileUtilities.FileSize fileSize = FileUtilities.getFileSize(file.length(), units);
            String fileName = sdf.format(cal.getTime());

            vh.fileName.setText(fileName);
            vh.details.setText(fileSize.getSizeFormatted());

            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cliecked.restoration(file);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
