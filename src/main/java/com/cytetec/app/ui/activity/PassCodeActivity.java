/*
 * Runs a small state machine over one code field: the mode field picks the prompt in showMode and
 * what onPassCodeEntered does once a full code is typed. A new code goes through the new and then
 * the confirm step before PassCodeUtilities stores it. A change first checks the current code and
 * then reuses the same two steps with changing set. Insert checks the stored code, then unlocks or
 * disables and finishes with RESULT_OK. The mode, the first entry and the changing flag are saved
 * across recreation, while the unlock and disable flags are read again from the intent each time.
 */
package com.cytetec.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.PassCodeUtilities;
import com.cytetec.app.domain.utill.Toaster;

/**
 * Sets, changes, requires and clears the app passcode kept by PassCodeUtilities, and asks for it
 * when the app is locked.
 *
 * <p>Opened from settings without extras it shows the passcode options when a passcode exists, or
 * asks for a new one otherwise. The extras of PassCodeUtilities choose the other uses:
 * PASS_CODE_TO_UNLOCK_KEY asks for the passcode to unlock the app, PASS_CODE_TO_DISABLED_KEY asks
 * for it before the passcode is removed, and PASS_CODE_MODE_KEY starts in one of the modes (new or
 * change). A wrong passcode is refused and the field is cleared for another try.
 */
public class PassCodeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Keys for the state saved in onSaveInstanceState; when STATE_MODE is present in onCreate, it
     * outranks every intent extra.
     */
    private static final String STATE_MODE = "STATE_MODE";
    private static final String STATE_FIRST_ENTRY = "STATE_FIRST_ENTRY";
    private static final String STATE_CHANGING = "STATE_CHANGING";

    /**
     * No code is being entered: the options are shown.
     */
    private static final int MODE_SETTINGS = 0;

    /**
     * Bound once in onCreate; showMode keeps exactly one of layoutSettings and layoutEntry
     * visible.
     */
    private Toolbar toolbar;
    private View layoutSettings;
    private View layoutEntry;
    private Switch switchEnable;
    private Switch switchLockOnLaunch;
    private TextView txtViewChange;
    private TextView txtViewTitle;
    private TextView txtViewError;
    private EditText editTextPassCode;

    private PassCodeUtilities passCodeUtilities;
    /**
     * Holds either MODE_SETTINGS or one of the PassCodeUtilities mode values, so these must all
     * differ; onPassCodeEntered has no case for MODE_SETTINGS and ignores a code typed in it.
     */
    private int mode = MODE_SETTINGS;
    /**
     * The code typed in the new mode, compared with the one typed in the confirm mode.
     */
    private String firstEntry = "";
    /**
     * Set while the current code has been checked on the way to a new one.
     */
    private boolean changing = false;
    /**
     * Both come from the intent and are not part of the saved state, since the intent is read
     * again on recreation. When both are set, onCurrentPassCodeGiven disables rather than unlocks.
     */
    private boolean toUnlock;
    private boolean toDisable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        layoutSettings = findViewById(R.id.passCodeLayoutSettings);
        layoutEntry = findViewById(R.id.passCodeLayoutEntry);
        switchEnable = (Switch) findViewById(R.id.passCodeSwitchEnable);
        switchLockOnLaunch = (Switch) findViewById(R.id.passCodeSwitchLockOnLaunch);
        txtViewChange = (TextView) findViewById(R.id.passCodeTxtViewChange);
        txtViewTitle = (TextView) findViewById(R.id.passCodeTxtViewTitle);
        txtViewError = (TextView) findViewById(R.id.passCodeTxtViewError);
        editTextPassCode = (EditText) findViewById(R.id.passCodeEditText);

        passCodeUtilities = PassCodeUtilities.getInstance();

        Intent intent = getIntent();
        toUnlock = intent.getBooleanExtra(PassCodeUtilities.PASS_CODE_TO_UNLOCK_KEY, false);
        toDisable = intent.getBooleanExtra(PassCodeUtilities.PASS_CODE_TO_DISABLED_KEY, false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_passcode);
        // The lock screen has no way back: the app stays locked until the passcode is given.
        getSupportActionBar().setHomeButtonEnabled(!toUnlock);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!toUnlock);

        editTextPassCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code is taken as soon as it has all its digits.
                if (s.length() == PassCodeUtilities.PASS_CODE_SIZE) {
                    // Only a length equal to the size counts, so a digit typed after a full code
                    // is not taken. The handlers that move on clear the field through showMode or
                    // refuse, which calls this watcher again with an empty text.
                    onPassCodeEntered(s.toString());
                }
            }
        });

        txtViewChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only while the options are shown; refreshSettings disables this text
                // when no passcode is enabled.
                showMode(PassCodeUtilities.PASS_CODE_MODE_CHANGE);
            }
        });

        // The screen is chosen in this order: saved state, then the lock or disable request, then
        // an explicit mode, then the stored state. For example, opened from settings with no
        // extras, an enabled passcode shows the options and a disabled one asks for a new code.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_MODE)) {
            firstEntry = savedInstanceState.getString(STATE_FIRST_ENTRY, "");
            changing = savedInstanceState.getBoolean(STATE_CHANGING, false);
            // showMode empties the field, so a half-typed code is dropped on rotation, while the
            // restored firstEntry keeps the confirm step comparable.
            showMode(savedInstanceState.getInt(STATE_MODE));
        } else if (toUnlock || toDisable) {
            showMode(PassCodeUtilities.PASS_CODE_MODE_INSERT);
        } else if (intent.hasExtra(PassCodeUtilities.PASS_CODE_MODE_KEY)) {
            // The default NEW applies only if the extra is not an int, since its presence was just
            // checked.
            showMode(intent.getIntExtra(PassCodeUtilities.PASS_CODE_MODE_KEY, PassCodeUtilities.PASS_CODE_MODE_NEW));
        } else if (passCodeUtilities.isEnable()) {
            showMode(MODE_SETTINGS);
        } else {
            showMode(PassCodeUtilities.PASS_CODE_MODE_NEW);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MODE, mode);
        outState.putString(STATE_FIRST_ENTRY, firstEntry);
        outState.putBoolean(STATE_CHANGING, changing);
    }

    /**
     * Shows the options or the code field with the prompt of the given mode.
     */
    private void showMode(int newMode) {
        mode = newMode;
        // Every mode switch hides the error and empties the field, so a caller that wants an error
        // shown must call showError after showMode, as the mismatch branch does.
        txtViewError.setVisibility(View.GONE);
        editTextPassCode.setText("");

        if (mode == MODE_SETTINGS) {
            layoutSettings.setVisibility(View.VISIBLE);
            layoutEntry.setVisibility(View.GONE);
            refreshSettings();
            return;
        }

        layoutSettings.setVisibility(View.GONE);
        layoutEntry.setVisibility(View.VISIBLE);
        switch (mode) {
            case PassCodeUtilities.PASS_CODE_MODE_NEW:
                txtViewTitle.setText(R.string.passcode_enter_new);
                break;
            case PassCodeUtilities.PASS_CODE_MODE_CONFIRM:
                txtViewTitle.setText(R.string.passcode_confirm_new);
                break;
            case PassCodeUtilities.PASS_CODE_MODE_CHANGE:
            case PassCodeUtilities.PASS_CODE_MODE_INSERT:
            default:
                txtViewTitle.setText(R.string.passcode_enter_current);
                break;
        }
        editTextPassCode.requestFocus();
    }

    /**
     * The switches show the stored state; their listeners are detached meanwhile so that showing
     * it does not act on it.
     */
    private void refreshSettings() {
        boolean enabled = passCodeUtilities.isEnable();
        switchEnable.setOnCheckedChangeListener(null);
        switchLockOnLaunch.setOnCheckedChangeListener(null);
        switchEnable.setChecked(enabled);
        // With the passcode off, lock on launch is shown off and cannot be toggled, whatever its
        // stored value.
        switchLockOnLaunch.setChecked(enabled && passCodeUtilities.isLockOnLaunch());
        switchLockOnLaunch.setEnabled(enabled);
        txtViewChange.setEnabled(enabled);
        // Reattached last, so only a user's toggle reaches onCheckedChanged.
        switchEnable.setOnCheckedChangeListener(this);
        switchLockOnLaunch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.passCodeSwitchEnable) {
            if (isChecked) {
                // Turning the switch on stores nothing yet; the passcode is enabled only when the
                // confirm step matches in saveNewPassCode.
                showMode(PassCodeUtilities.PASS_CODE_MODE_NEW);
            } else {
                // Removing the passcode needs the passcode; the switch stays on until it is given.
                switchEnable.setOnCheckedChangeListener(null);
                switchEnable.setChecked(true);
                switchEnable.setOnCheckedChangeListener(this);
                // A second instance of this screen, started with the disable flag, asks for the
                // current code in insert mode and returns RESULT_OK once it has disabled the
                // passcode.
                Intent intent = new Intent(this, PassCodeActivity.class);
                intent.putExtra(PassCodeUtilities.PASS_CODE_TO_DISABLED_KEY, true);
                startActivityForResult(intent, PassCodeUtilities.PASS_CODE_DISABLED_REQUEST_CODE);
            }
        } else if (buttonView.getId() == R.id.passCodeSwitchLockOnLaunch) {
            try {
                if (isChecked) {
                    passCodeUtilities.lockOnLaunch();
                } else {
                    passCodeUtilities.unLockOnLaunch();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                Toaster.error(this, getString(R.string.passcode_error_save));
            }
            // Called whether the save worked or threw, so after a failure the switch goes back to
            // the stored value.
            refreshSettings();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PassCodeUtilities.PASS_CODE_DISABLED_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Toaster.success(this, getString(R.string.passcode_removed));
            }
            // Refreshed for any result: a cancelled request leaves the passcode on, and the switch
            // with it.
            showMode(MODE_SETTINGS);
        }
    }

    private void onPassCodeEntered(String passCode) {
        switch (mode) {
            case PassCodeUtilities.PASS_CODE_MODE_NEW:
                // Kept only in memory and in the saved state until the confirm entry matches it.
                firstEntry = passCode;
                showMode(PassCodeUtilities.PASS_CODE_MODE_CONFIRM);
                break;

            case PassCodeUtilities.PASS_CODE_MODE_CONFIRM:
                if (passCode.equals(firstEntry)) {
                    saveNewPassCode(passCode);
                } else {
                    // Both entries start over, since either of them may hold the slip.
                    firstEntry = "";
                    showMode(PassCodeUtilities.PASS_CODE_MODE_NEW);
                    showError(R.string.passcode_not_match);
                }
                break;

            case PassCodeUtilities.PASS_CODE_MODE_CHANGE:
                if (isCurrentPassCode(passCode)) {
                    // Marks the flow as a change, which picks the changed message in
                    // saveNewPassCode; the current code stays stored until the new one is saved.
                    changing = true;
                    showMode(PassCodeUtilities.PASS_CODE_MODE_NEW);
                } else {
                    refuse();
                }
                break;

            case PassCodeUtilities.PASS_CODE_MODE_INSERT:
                if (isCurrentPassCode(passCode)) {
                    onCurrentPassCodeGiven();
                } else {
                    refuse();
                }
                break;
        }
    }

    private boolean isCurrentPassCode(String passCode) {
        String current = passCodeUtilities.getPassCode();
        // A missing or empty stored code never matches, so insert and change fail for every entry
        // when no passcode is kept.
        return current != null && !current.isEmpty() && current.equals(passCode);
    }

    private void refuse() {
        // The mode stays the same, so the next full entry is checked the same way again.
        editTextPassCode.setText("");
        showError(R.string.passcode_wrong);
    }

    private void showError(int message) {
        txtViewError.setText(message);
        txtViewError.setVisibility(View.VISIBLE);
    }

    /**
     * The right passcode was given to unlock the app or to remove the passcode.
     */
    private void onCurrentPassCodeGiven() {
        try {
            if (toDisable) {
                passCodeUtilities.disable();
            } else {
                passCodeUtilities.unlock();
            }
            // This is the result that the disable request in onActivityResult waits for.
            setResult(Activity.RESULT_OK);
            finish();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            Toaster.error(this, getString(R.string.passcode_error_save));
        }
    }

    private void saveNewPassCode(String passCode) {
        try {
            // A false return and a thrown exception both fall through to the error below, which
            // starts again at new. The changing flag is kept, so a later success still reports a
            // change.
            if (passCodeUtilities.enable(passCode)) {
                Toaster.success(this, getString(changing ? R.string.passcode_changed : R.string.passcode_saved));
                firstEntry = "";
                changing = false;
                // Started for one mode only, the screen is done; from settings the options come
                // back.
                if (getIntent().hasExtra(PassCodeUtilities.PASS_CODE_MODE_KEY)) {
                    // A screen opened for one mode hands RESULT_OK to its caller and closes
                    // instead of showing the options.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showMode(MODE_SETTINGS);
                }
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        Toaster.error(this, getString(R.string.passcode_error_save));
        showMode(PassCodeUtilities.PASS_CODE_MODE_NEW);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow follows the same rules as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (toUnlock) {
            // Leaving the lock screen leaves the app, still locked.
            moveTaskToBack(true);
            return;
        }
        // Backing out of entering a code goes back to the options when there is a passcode.
        if (mode != MODE_SETTINGS && !toDisable
                && !getIntent().hasExtra(PassCodeUtilities.PASS_CODE_MODE_KEY)
                && passCodeUtilities.isEnable()) {
            // Half-entered codes are discarded so that a later new or change flow starts clean.
            firstEntry = "";
            changing = false;
            showMode(MODE_SETTINGS);
            return;
        }
        // Here the screen closes. For the disable request no result was set, so the caller gets
        // RESULT_CANCELED and keeps the passcode.
        super.onBackPressed();
    }
}
