/*
 * Shows a browsable list of folders and files, starting in the app's external files directory, and
 * returns the chosen ZIP or CSV file to the caller. getDir rebuilds two parallel lists, item for
 * the labels shown and path for the matching full paths, so a clicked position indexes both.
 * Clicking a readable folder lists its contents. Clicking a .zip or .csv file sets RESULT_OK with
 * its path, an isZip flag and its name without the extension, then finishes.
 */
package com.cytetec.app.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity which is responsible for selecting
 * a ZIP or CSV file to import
 */
public class FileExplorerActivity extends ListActivity {

    /**
     * Labels shown in the list, at the same index as their entries in path.
     */
    private List<String> item = null;
    /**
     * Full path for each label in item.
     */
    private List<String> path = null;
    private TextView myPath;
    private String root = "/";
    /**
     * Read from the application context when the activity object is created, before onCreate runs.
     */
    private String sdcardPath = CyteTecApplication.getContext().getExternalFilesDir(null).toString();
    /**
     * Absolute path of the last clicked entry, whether folder or file.
     */
    String filePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folders_list);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(R.string.title_activity_file_explorer);

        myPath = findViewById(R.id.path);
        getDir(sdcardPath);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getDir(String dirPath) {
        myPath.setText("Location: " + dirPath);
        item = new ArrayList<>();
        path = new ArrayList<>();

        File f = new File(dirPath);
        File[] files = f.listFiles();

        // Except at the file system root, the first two rows are '/' and '../', which map to the
        // root and to the parent folder.
        if (!dirPath.equals(root)) {
            item.add(root); path.add(root);
            item.add("../"); path.add(f.getParent());
        }

        // listFiles returns null for a path it cannot list, which leaves only the two navigation
        // rows.
        if (files != null) {
            for (File file : files) {
                path.add(file.getPath());
                if (file.isDirectory()) {
                    item.add(file.getName() + "/");
                } else {
                    item.add(file.getName());
                }
            }
        }
        ArrayAdapter<String> fileList = new ArrayAdapter<>(this, R.layout.social_row, item);
        setListAdapter(fileList);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File file = new File(path.get(position));
        filePath = file.getAbsolutePath();

        // The extension checks are case-sensitive and match only '.zip', '.ZIP', '.csv' or '.CSV',
        // so 'data.Zip' gets the invalid-extension toast.
        if (file.isDirectory()) {
            if (file.canRead()) {
                getDir(path.get(position));
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "]" + getResources().getString(R.string.str_file_cannot_read))
                        .setPositiveButton(R.string.str_confirm, null)
                        .show();
            }
        } else if (filePath.endsWith(".ZIP") || filePath.endsWith(".zip")) {
            Intent intent = new Intent();
            intent.putExtra("filePath", filePath);
            intent.putExtra("isZip", true);
            String fileName = file.getName();
            // Drops the four-character extension, e.g. 'grades.zip' becomes 'grades'.
            intent.putExtra("fileName", fileName.substring(0, fileName.length() - 4));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (filePath.endsWith(".CSV") || filePath.endsWith(".csv")) {
            Intent intent = new Intent();
            intent.putExtra("filePath", filePath);
            intent.putExtra("isZip", false);
            String fileName = file.getName();
            intent.putExtra("fileName", fileName.substring(0, fileName.length() - 4));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, R.string.str_imported_invalid_extension, Toast.LENGTH_SHORT).show();
        }
    }
}
