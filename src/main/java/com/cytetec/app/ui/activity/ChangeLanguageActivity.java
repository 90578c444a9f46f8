/*
 * Shows the stored language checked on one of three radio buttons, then reacts to a new check by
 * mapping the button to a language code. changeLanguage compares that code with the stored
 * language by prefix, and unless it is already in use, saves it and starts MainActivity in a new,
 * cleared task.
 */
package com.cytetec.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.LocaleHelper;

import java.util.Locale;

/**
 * Lets the user pick the app language among English, Arabic and Spanish. The choice is saved by
 * LocaleHelper and the app restarts from MainActivity, so every screen is built again in the new
 * language and layout direction.
 */
public class ChangeLanguageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Compared as prefixes of the lower-cased stored language, so a value such as "es-MX" counts
     * as Spanish.
     */
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_ARABIC = "ar";
    public static final String LANGUAGE_SPANISH = "es";

    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.rbArabic)
    RadioButton rbArabic;
    @BindView(R.id.rbSpain)
    RadioButton rbSpain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_language);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The current language is checked before the listeners are set, so showing it does not
        // count as a change.
        String language = LocaleHelper.getLanguage(this).toLowerCase(Locale.US);
        // Any language other than Arabic or Spanish shows English as checked.
        if (language.startsWith(LANGUAGE_ARABIC)) {
            rbArabic.setChecked(true);
        } else if (language.startsWith(LANGUAGE_SPANISH)) {
            rbSpain.setChecked(true);
        } else {
            rbEnglish.setChecked(true);
        }

        rbEnglish.setOnCheckedChangeListener(this);
        rbArabic.setOnCheckedChangeListener(this);
        rbSpain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change fires twice, for the button turned off and the one turned on; only the
        // second one counts.
        if (!isChecked) {
            return;
        }
        // An id that matches no button falls back to English.
        switch (buttonView.getId()) {
            case R.id.rbArabic:
                changeLanguage(LANGUAGE_ARABIC);
                break;
            case R.id.rbSpain:
                changeLanguage(LANGUAGE_SPANISH);
                break;
            case R.id.rbEnglish:
            default:
                changeLanguage(LANGUAGE_ENGLISH);
                break;
        }
    }

    /**
     * Saves the language and restarts the app at MainActivity; picking the language already in
     * use changes nothing.
     */
    private void changeLanguage(String language) {
        // The same prefix check as in onCreate, so picking the language already in use does not
        // restart the app.
        if (LocaleHelper.getLanguage(this).toLowerCase(Locale.US).startsWith(language)) {
            return;
        }
        LocaleHelper.setLocale(this, language);

        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves no screen built in the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
