/*
 * Base RecyclerView adapter for rows that describe files, backed either by local File objects or
 * by Dropbox Metadata entries, depending on the constructor used. Counting and binding both prefer
 * a non-empty local list and fall back to the metadata list, and subclasses that attach click
 * handlers use the same test to stay in step. Local rows show the name plus the last-modified date
 * and size. Dropbox rows show only the name.
 */
package com.cytetec.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.R;
import com.cytetec.app.domain.utill.FileUtilities;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public abstract class ListFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<File> files;
    protected List<Metadata> fileMetadataList;
    protected DateFormat format;
    protected List<String> units;

    /**
     * The public constructors set exactly one of files and fileMetadataList. units comes only with
     * local files and is passed to FileUtilities to format sizes.
     */
    private ListFilesAdapter(List<File> files, List<Metadata> fileMetadataList, List<String> units) {
        this.files = files;
        this.fileMetadataList = fileMetadataList;
        this.units = units;
        format = DateFormat.getDateTimeInstance();
    }

    public ListFilesAdapter(List<File> files, List<String> units) {
        this(files, null, units);
    }

    public ListFilesAdapter(List<Metadata> fileMetadataList) {
        this(null, fileMetadataList, null);
    }

    @Override
    public int getItemCount() {
        // An empty local list falls through to the metadata list. That list is null under the file
        // constructor, so the count is then 0.
        if (files != null && files.size() > 0) {
            return files.size();
        } else if (fileMetadataList != null) {
            return fileMetadataList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // If anything below throws, the name stays empty and the row shows a blank title.
        String fileName = "";
        ViewHolder vh = (ViewHolder) holder;
        try {
            if (files != null && files.size() > 0) {
                File file = files.get(position);
                FileUtilities.FileSize fileSize = FileUtilities.getFileSize(file.length(), units);
                String size = fileSize.getSizeFormatted();
                // The prefix is removed only from the displayed name; the file on disk is not
                // renamed.
                fileName = file.getName().replace("TK_ANDROID_", "");
                long lastEdit = file.lastModified();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(lastEdit);
                vh.details.setVisibility(View.VISIBLE);
                // Details read as "<date time> - <size>", with the date in the default-locale
                // date-time format created in the constructor.
                vh.details.setText(String.format("%1$s - %2$s", format.format(cal.getTime()), size));

            } else if (fileMetadataList != null && fileMetadataList.size() > 0) {
                Metadata metadata = fileMetadataList.get(position);
                fileName = metadata.getName();
                // Dropbox rows show no size or date here, so the details line is hidden. The
                // VISIBLE call in the other branch undoes this for recycled rows.
                vh.details.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // strip the extension, if there is one
        int extensionIndex = fileName.lastIndexOf(".");
        // The name is cut at its last dot, so "notes.v2.zip" shows as "notes.v2" and ".hidden"
        // shows as empty. A name without a dot is shown whole.
        vh.fileName.setText(extensionIndex >= 0 ? fileName.substring(0, extensionIndex) : fileName);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_file)
        LinearLayout layout;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.details)
        TextView details;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
