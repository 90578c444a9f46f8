/*
 * Sets up a toolbar with an up arrow and fills one text view with the version name read from the
 * package manager. If the lookup fails, the error is logged and the version shows as empty instead
 * of ending the screen.
 */
package com.cytetec.app.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytetec.app.R;

/**
 * Shows the app's version and the open-source libraries it is built with, as the about row of
 * the settings list describes.
 */
public class AboutActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView txtViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtViewVersion = (TextView) findViewById(R.id.aboutTxtViewVersion);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_about_title);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The version goes into the about_version string as its format argument, so the wording
        // around it lives in resources.
        txtViewVersion.setText(getString(R.string.about_version, getVersionName()));
    }

    /**
     * The versionName of the installed package, or an empty string when it cannot be read.
     */
    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A package without a versionName gives an empty string, so the text never receives
            // null.
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly and reports the item as handled.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
