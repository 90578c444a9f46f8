/*
 * Hosts one content fragment at a time in main_content_frame. selectedScreen records which drawer
 * item that fragment belongs to; it is saved across recreation, and its position in SCREENS is
 * stored through Utils so the next fresh start opens the same screen. The teacher field feeds the
 * drawer header and the sync line. The sync callbacks and the refresh broadcast replace it and
 * redraw both. Onboarding fragments use the same frame with the drawer locked, and their progress
 * lives in OnBoardingManager's static state. runStartChecks is the only place the network
 * presenters are created, and onDestroy releases them and unregisters the broadcast receiver.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.backup.DatabaseBackupManager;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.controllers.communicator.ISuccessCallBack;
import com.cytetec.app.domain.controllers.communicator.OnBoardingOptionsCallback;
import com.cytetec.app.domain.controllers.communicator.OnLastSyncDateChanged;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.configuration.InAppMessage;
import com.cytetec.app.domain.model.network.configuration.MinVersionResponse;
import com.cytetec.app.domain.model.network.in_app_message.InAppMessageRequest;
import com.cytetec.app.domain.model.network.referral.ReferralSignUpRequest;
import com.cytetec.app.domain.model.network.referral.ReferralSignUpResponse;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.presenter.configuration.GetMinAppVersionPresenterImpl;
import com.cytetec.app.domain.presenter.configuration.InAppMessagePresenter;
import com.cytetec.app.domain.presenter.network.GetReferralCodePresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.PassCodeUtilities;
import com.cytetec.app.domain.utill.PdfUtils;
import com.cytetec.app.domain.utill.TimeMeasurement;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.domain.utill.onboarding.TooltipManager;
import com.cytetec.app.ui.fragment.AddAnnouncementFragment;
import com.cytetec.app.ui.fragment.ChatFragment;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.ClassReportFragment;
import com.cytetec.app.ui.fragment.OnBoardingConfirmationFragment;
import com.cytetec.app.ui.fragment.OnBoardingOptionsFragment;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.SupportFragment;
import com.cytetec.app.ui.fragment.TimeTableFragment;
import com.cytetec.app.ui.fragment.dialog.DataSyncDialogFragment;
import com.cytetec.app.ui.fragment.dialog.GDPRDialog;
import com.cytetec.app.ui.fragment.dialog.InterruptionDialog;
import com.cytetec.app.ui.fragment.dialog.InvitationMainDialog;
import com.cytetec.app.ui.fragment.dialog.ProfileDialogFragment;
import com.cytetec.app.ui.listener.ConfigurationListener;
import com.cytetec.app.ui.listener.IInterruptionSync;
import com.cytetec.app.ui.listener.IPdfCreated;
import com.cytetec.app.ui.listener.IReferralCode;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The signed-in teacher's main screen: a navigation drawer over the classes, students, timetable,
 * reports, settings, support, messages and announcement screens (the last one opened is kept until
 * logout), sync and logout, the teacher's profile in the drawer header, the last sync time under
 * the toolbar and the invitation row. It runs the onboarding (goal options, then confirmation, then
 * tips) and, once per start, the checks that need the signed-in teacher: an interrupted sync, the
 * minimum app version, the privacy policy consent, in-app messages and a referral code entered at
 * registration. BaseActivity's session, purchase and subscription checks run as for every screen.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        IGetterUserTypeModelListener, OnLastSyncDateChanged, IInterruptionSync, IPdfCreated,
        ConfigurationListener, IReferralCode, OnBoardingOptionsCallback {

    /**
     * Drawer screens in the order of Utils' last opened index; 0, the classes, is the start
     * screen.
     */
    private static final int[] SCREENS = {R.id.nav_classes, R.id.nav_students, R.id.nav_timetable,
            R.id.nav_reports, R.id.nav_settings, R.id.nav_support, R.id.nav_messages, R.id.nav_announcement};
    /**
     * Bundle key for selectedScreen, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_SELECTED_SCREEN = "STATE_SELECTED_SCREEN";
    /**
     * Privacy policy answers: none yet, accepted (GDPRDialog), account deletion asked
     * (GDPRAlertDialog).
     */
    private static final int PRIVACY_STATUS_NONE = 0;
    /**
     * The status that makes onGDPRStatusChanged sign the teacher out after the answer is saved.
     */
    private static final int PRIVACY_STATUS_REJECTED = 2;
    /**
     * Sent as the user type of the referral sign-up request.
     */
    private static final int USER_TYPE_TEACHER = 1;

    /**
     * ButterKnife.bind in onCreate fills these views and the units array. They are null before
     * that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lastSyncDate)
    TextView lastSyncDate;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.activity_main_ll_invite_parent)
    LinearLayout llInvite;
    @BindView(R.id.activity_txt_view_invite)
    TextView txtViewInvite;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_main_navigation_icon_dummy_view)
    View onboardingMenuDummyView;
    /**
     * The unit words passed to TimeMeasurement for the relative sync text.
     */
    @BindArray(R.array.last_sync_date_units)
    String[] units;

    @Inject
    protected SharedPreferences preferences;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    GradeDao gradeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;

    /**
     * This changes only in selectScreen and when restored from the saved state. It starts at the
     * classes screen.
     */
    private int selectedScreen = R.id.nav_classes;
    /**
     * Inflated once in onCreate. fillNavigationHeader writes the photo, name and email into it.
     */
    private View navigationHeader;
    /**
     * These stay null unless runStartChecks got past its teacher and network check, which is why
     * onDestroy null-checks each one.
     */
    private GetMinAppVersionPresenterImpl minAppVersionPresenter;
    private InAppMessagePresenter inAppMessagePresenter;
    private GetReferralCodePresenterImpl referralCodePresenter;

    /**
     * The teacher changed elsewhere (subscription, profile, email): the header and the sync line
     * are drawn again from the cached teacher.
     */
    private final BroadcastReceiver refreshTeacherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadTeacher();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound before injection and before anything below uses the toolbar, drawer or
        // navigation view.
        ButterKnife.bind(this);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.nav_drawer_open, R.string.nav_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toolbar's drawer indicator to match the drawer's current open or
        // closed state.
        drawerToggle.syncState();

        // The menu is inflated in code, and this must happen before updateTitle and setCheckedItem
        // look its items up.
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        navigationView.setNavigationItemSelectedListener(this);
        navigationHeader = navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                ProfileDialogFragment.newInstance().show(getSupportFragmentManager(),
                        ProfileDialogFragment.class.getSimpleName());
            }
        });
        // Draws the header and the sync line from the current teacher. With no teacher, the header
        // keeps its layout defaults and the sync line shows the never-synced text.
        fillNavigationHeader();
        showLastSyncDate();

        // Registered on the application context and unregistered in onDestroy with the same
        // instance.
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).registerReceiver(refreshTeacherReceiver,
                new IntentFilter("BROADCAST_KEY_REFRESH_TEACHER"));

        if (savedInstanceState != null) {
            // The fragment manager restores the shown screen itself. The onboarding state is
            // static and lost with the process, so an onboarding step starts again from the goals.
            selectedScreen = savedInstanceState.getInt(STATE_SELECTED_SCREEN, R.id.nav_classes);
            updateTitle(selectedScreen);
            // If the restored fragment is an onboarding step, onboarding restarts, so the drawer
            // is locked again and the goal options are shown.
            if (isOnboardingScreenShown()) {
                startOnboarding();
            }
            // A recreated screen skips the passcode lock, the first screen choice and the start
            // checks. Rotating the device therefore does not show those dialogs or send those
            // requests again.
            return;
        }

        // A passcode required at launch locks the program until it is given.
        if (PassCodeUtilities.getInstance().tryLock()) {
            startActivity(new Intent(this, PassCodeActivity.class).putExtra(PassCodeUtilities.PASS_CODE_TO_UNLOCK_KEY, true));
        }
        // Onboarding needs both flags. Otherwise the screen last opened before is shown; for
        // example, a stored index of 2 opens the timetable.
        if (OnBoardingManager.getIsOnboardingEnabled() && OnBoardingManager.shouldShowOnboarding()) {
            startOnboarding();
        } else {
            selectScreen(SCREENS[Utils.getINDEX_LAST_OPENDED_FRAGMENT()]);
        }
        // The start checks run whether onboarding or a normal screen was shown.
        runStartChecks();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_SCREEN, selectedScreen);
    }

    @Override
    protected void onResume() {
        // The text is relative to now ("an hour ago"), so it is refreshed whenever the screen
        // returns.
        super.onResume();
        // The text is relative to now ("an hour ago"), so it is refreshed whenever the screen
        // returns.
        showLastSyncDate();
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed and every presenter created is released before the activity is
        // torn down.
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).unregisterReceiver(refreshTeacherReceiver);
        if (minAppVersionPresenter != null) {
            minAppVersionPresenter.destroyed();
        }
        if (inAppMessagePresenter != null) {
            inAppMessagePresenter.destroyed();
        }
        if (referralCodePresenter != null) {
            referralCodePresenter.destroyed();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: an open drawer is closed first; an onboarding step is skipped;
        // a visible onboarding tip asks whether to cancel; only then does the screen close.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isOnboardingScreenShown()) {
            onSkipClicked();
        } else if (OnBoardingManager.goalsCount() > 0 && OnBoardingManager.hasVisibleTooltip()) {
            showCancelOnboardingWarning();
        } else {
            super.onBackPressed();
        }
    }

    // region navigation

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item. Sync and logout return false, so they never become the
        // checked item and the shown screen stays as it was.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_sync:
                startSync();
                return false;
            case R.id.nav_logout:
                showLogoutDialog();
                return false;
            default:
                selectScreen(item.getItemId());
                return true;
        }
    }

    /**
     * Shows one drawer screen. The fragment's tag is its class name, which is how BaseActivity
     * finds the settings screen to update its premium text after a purchase.
     */
    private void selectScreen(int itemId) {
        Fragment fragment;
        switch (itemId) {
            case R.id.nav_students:
                fragment = StudentFragment.newInstance((ClassroomDTO) null, Constants.KEY_DISPLAY_ALL_STUDENTS);
                break;
            case R.id.nav_timetable:
                fragment = TimeTableFragment.newInstance();
                break;
            case R.id.nav_reports:
                fragment = ClassReportFragment.newInstance(this);
                break;
            case R.id.nav_settings:
                // The settings screen receives userTypeModel as it is at the moment the screen is
                // opened.
                fragment = SettingsFragment.newInstance(userTypeModel);
                break;
            case R.id.nav_support:
                fragment = SupportFragment.newInstance();
                break;
            case R.id.nav_messages:
                fragment = ChatFragment.newInstance();
                break;
            case R.id.nav_announcement:
                fragment = AddAnnouncementFragment.newInstance();
                break;
            // Catches nav_classes and any unknown id. itemId is rewritten, so the title, the
            // checked item and the stored index all name the classes screen.
            default:
                itemId = R.id.nav_classes;
                fragment = new ClassFragment();
                break;
        }
        selectedScreen = itemId;
        // Every id that reaches this loop is in SCREENS, so the index stored through Utils always
        // follows the screen shown.
        for (int i = 0; i < SCREENS.length; i++) {
            if (SCREENS[i] == itemId) {
                Utils.setINDEX_LAST_OPENDED_FRAGMENT(i);
            }
        }
        showFragment(fragment);
        navigationView.setCheckedItem(itemId);
        updateTitle(itemId);
    }

    private void showFragment(Fragment fragment) {
        // Replaces whatever is in the frame, onboarding steps included. commit runs the
        // transaction later, not immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content_frame, fragment, fragment.getClass().getName())
                .commit();
    }

    private void updateTitle(int itemId) {
        MenuItem item = navigationView.getMenu().findItem(itemId);
        // An id missing from the menu gets the app name as the title.
        title.setText(item != null ? item.getTitle() : getString(R.string.app_name));
    }

    private void fillNavigationHeader() {
        // With no teacher, the header is left as it is.
        if (teacher == null) {
            return;
        }
        ((ImageView) navigationHeader.findViewById(R.id.nav_header_img_photo)).setImageBitmap(teacher.getPhoto());
        ((TextView) navigationHeader.findViewById(R.id.nav_header_tv_name)).setText(teacher.getFullName());
        ((TextView) navigationHeader.findViewById(R.id.nav_header_tv_email)).setText(teacher.getEmail());
    }

    private void reloadTeacher() {
        // Reads the teacher cached in preferences for the current object id. If no teacher is
        // cached, the current teacher is kept and redrawn.
        Teacher cachedTeacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        if (cachedTeacher != null) {
            teacher = cachedTeacher;
        }
        fillNavigationHeader();
        showLastSyncDate();
    }

    /**
     * TimeMeasurement works in seconds; a teacher who never synced gets the "never" text.
     */
    private void showLastSyncDate() {
        Date date = teacher != null ? teacher.getLastSyncSuccessDate() : null;
        // Milliseconds are divided down to seconds. For example, 90000 ms gives 90, and a missing
        // teacher or date gives 0.
        long seconds = date != null ? date.getTime() / 1000 : 0;
        lastSyncDate.setText(new TimeMeasurement(this, seconds, units).getFullDateFormatted());
    }

    @OnClick(R.id.activity_main_ll_invite_parent)
    public void onInviteClicked() {
        InvitationMainDialog.Companion.newInstance().show(getSupportFragmentManager(),
                InvitationMainDialog.class.getSimpleName());
    }

    /**
     * Runs the onboarding again from the goal options.
     */
    @OnClick(R.id.classes_fab_help)
    public void onHelpClicked() {
        // Sets the flag first, so OnBoardingManager treats the onboarding as due again.
        OnBoardingManager.setShouldShowOnboarding(true);
        startOnboarding();
    }

    // endregion

    // region sync

    private void startSync() {
        // When offline, only an error toast is shown and no sync dialog opens.
        if (!Utils.isNetworkOnline(this)) {
            Toaster.error(this, getString(R.string.check_internet_connection));
            return;
        }
        DataSyncDialogFragment.newInstance(null).show(getSupportFragmentManager(),
                DataSyncDialogFragment.class.getSimpleName());
    }

    @Override
    public void onSyncAgain() {
        // A retry goes through the same network check as the drawer's sync item.
        startSync();
    }

    @Override
    public void onLastSyncSuccessDate(Teacher teacher) {
        // Both the success and the error callbacks replace the teacher with the one passed in and
        // redraw the sync line from it.
        this.teacher = teacher;
        showLastSyncDate();
    }

    @Override
    public void onLastSyncErrorDate(Teacher teacher) {
        this.teacher = teacher;
        showLastSyncDate();
    }

    // endregion

    // region start checks

    /**
     * Checks made once when the screen is first created: a sync that stopped half way (the sync
     * dialog sets the flag when it starts and clears it when it finishes), then, online only, the
     * server-side checks.
     */
    private void runStartChecks() {
        // The sync dialog sets this preference flag, and it is read here once per fresh start.
        if (preferences.getBoolean("KEY_SHOW_SYNC_INTERRUPTION_DIALOG", false)) {
            InterruptionDialog.newInstance().show(getSupportFragmentManager(), InterruptionDialog.class.getSimpleName());
        }
        // The automatic backup at the frequency the teacher chose.
        DatabaseBackupManager.getManager().init();
        // Without a teacher or a network connection, only the interruption dialog and the backup
        // run. Nothing below is sent, and the presenter fields stay null.
        if (teacher == null || !Utils.isNetworkOnline(this)) {
            return;
        }

        registerPushNotifications();
        minAppVersionPresenter = new GetMinAppVersionPresenterImpl(retrofit, this);
        minAppVersionPresenter.getMinVersion();

        // Only a teacher with no answer yet is asked. Any other status shows no dialog.
        if (teacher.getPrivacyStatus() == PRIVACY_STATUS_NONE) {
            GDPRDialog.Companion.newInstance().show(getSupportFragmentManager(), GDPRDialog.class.getSimpleName());
        }

        inAppMessagePresenter = new InAppMessagePresenter(retrofit, this);
        inAppMessagePresenter.getInAPPMessage(new InAppMessageRequest(teacher.getEmail(), teacher.getCountry()));

        // Stored by RegistrationActivity; it is removed once the server has answered.
        String referralCode = preferences.getString("TK_REFERRAL_CODE", "");
        // An empty default means no code was stored, so no request is made.
        if (!referralCode.isEmpty()) {
            ReferralSignUpRequest request = new ReferralSignUpRequest();
            request.setReferralCode(referralCode);
            request.setEmail(teacher.getEmail());
            request.setParseId(UIUtilities.getObjectId());
            request.setUserType(USER_TYPE_TEACHER);
            // The presenter is kept in its field so that onDestroy can release it.
            referralCodePresenter = new GetReferralCodePresenterImpl(this);
            referralCodePresenter.referralSignUp(request, retrofit);
        }
    }

    /**
     * The app's version is the one it reports to the sync configuration check.
     */
    @Override
    public void onGetMinVersionResponse(@NonNull MinVersionResponse minVersionResponse) {
        // A null Android minimum shows no alert. For example, if the app's version is "3.1" and
        // the minimum is "3.1.2", the third parts compare as 0 against 2, the result is negative,
        // and the update alert is shown.
        String minVersion = minVersionResponse.getAndroid();
        if (minVersion != null && compareVersions(DataSyncDialogFragment.SUPPORTED_VERSION, minVersion) < 0) {
            Utils.shouldUpdateAlert(this);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "2.9" is lower than "2.10"; a missing
     * or non-numeric part counts as 0.
     */
    static int compareVersions(String version, String other) {
        // split takes a regular expression, so the dot is escaped to split on a literal dot.
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        // The loop runs to the longer version, so "3.1" and "3.1.0" compare equal. The first
        // differing part decides, and its difference is returned; callers use only its sign.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int difference = versionPart(parts, i) - versionPart(otherParts, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed. A part that is not a number, such as "x", or one too
            // large for an int, makes parseInt throw, so it counts as 0.
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A message is shown once; confirming it reports it as seen, and the server's answer, now
     * seen, is not shown again.
     */
    @Override
    public void onNewInAPPMessage(@NonNull final InAppMessage inAppMessage) {
        // Already seen messages, messages without text, and any message arriving while the
        // activity is finishing are all ignored.
        if (inAppMessage.isSeen() || inAppMessage.getMessage() == null || isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(inAppMessage.getTitle())
                .setMessage(inAppMessage.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.zxing_button_ok, (dialog, which) -> {
                    // With no teacher, the message is not reported as seen, so it can be returned
                    // again on a later start.
                    if (teacher != null) {
                        inAppMessagePresenter.setInAPPMessage(teacher.getEmail(), inAppMessage.getId(), true);
                    }
                    if (inAppMessage.getLink() != null && !inAppMessage.getLink().isEmpty()) {
                        // A link that no installed app can open is logged, and the dialog still
                        // closes.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(inAppMessage.getLink())));
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "in-app message link: " + e.getMessage());
                        }
                    }
                })
                .show();
    }

    /**
     * Stores the teacher's privacy policy answer; asking for the account to be deleted signs the
     * teacher out once the answer is saved.
     */
    @Override
    public void onGDPRStatusChanged(final int status) {
        // Only a successful save of the rejected status signs the teacher out. Other statuses do
        // nothing after the save, and a failed save shows an error toast.
        new UserParse().changePrivacyPolicyStatus(status, new ISuccessCallBack() {
            @Override
            public void success() {
                if (status == PRIVACY_STATUS_REJECTED) {
                    logout();
                }
            }

            @Override
            public void failed() {
                Toaster.error(CyteTecApplication.getContext(), getString(R.string.str_error_general));
            }
        });
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Configuration request errors are only logged, and the screen carries on without the
        // check.
        Log.e(TAG, "configuration: " + e.getMessage());
    }

    @Override
    public void onSignUpReferredSuccess(ReferralSignUpResponse response) {
        // The stored code is removed before the result is read, so whatever the server answered,
        // it is not sent again.
        preferences.edit().remove("TK_REFERRAL_CODE").apply();
        // The result is compared as the literal "Success" with the literal first, so a null result
        // counts as a failure.
        if ("Success".equals(response.getResult())) {
            Toaster.success(this, getString(R.string.referral_sign_up_success));
        } else {
            Toaster.error(this, getString(R.string.referral_sign_up_failed));
        }
    }

    /**
     * Only the referral sign-up is run from here; the teacher's own code is not asked for.
     */
    @Override
    public void onUserReferralCodeReturned(String referralCode) {
    }

    /**
     * The code stays stored and is sent again on the next start.
     */
    @Override
    public void onReferralError(Throwable e) {
        Log.e(TAG, "referral sign-up: " + e.getMessage());
    }

    // endregion

    // region hosted screens

    @Override
    public UserTypeModel getUserTypeModel() {
        return userTypeModel;
    }

    /**
     * Printed invitations: one PDF page per chosen student with the class and the student's
     * access code, shared through the app's file provider.
     */
    @Override
    public void onInvitedStudentSelected(List<StudentClassList> students) {
        // A null or empty selection builds no PDF.
        if (students == null || students.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> pages = new ArrayList<>();
        for (StudentClassList student : students) {
            View page = inflater.inflate(R.layout.item_student_invitation, null, false);
            ((TextView) page.findViewById(R.id.invitation_tv_student_name)).setText(
                    student.getClassStudentStudentFirstName() + " " + student.getClassStudentStudentLastName());
            ((TextView) page.findViewById(R.id.invitation_tv_class)).setText(student.getClassStudentClassTitle());
            ((TextView) page.findViewById(R.id.invitation_tv_code)).setText(
                    getString(R.string.invitation_pdf_code, student.getClassStudentAccessCode()));
            pages.add(page);
        }
        PdfUtils pdf = new PdfUtils.PdfBuilder(this, pages).build();
        // The shared file is the output directory, then PdfUtils.PDF_DIRECTORY, then the PDF's
        // file name.
        File file = new File(new File(GalleryUtils.getOutputDataDirectory(), PdfUtils.PDF_DIRECTORY), pdf.getFileName());
        try {
            // The authority is the package name plus GalleryUtils.FILE_PROVIDER_SUFFIX.
            // getUriForFile throws IllegalArgumentException for a path the provider does not
            // cover, and that case is caught below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + GalleryUtils.FILE_PROVIDER_SUFFIX, file);
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.invitation_pdf_share_title)));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "share invitations: " + e.getMessage());
            Toaster.error(this, getString(R.string.str_error_general));
        }
    }

    // endregion

    // region onboarding

    /**
     * The drawer stays closed while the goal options and the confirmation are shown.
     */
    private void startOnboarding() {
        OnBoardingManager.logOnboardingStartEvent();
        // Locking the drawer closed keeps the teacher from opening drawer screens while the
        // onboarding fragments fill the frame.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        showFragment(OnBoardingOptionsFragment.newInstance());
    }

    private boolean isOnboardingScreenShown() {
        // Looks only at the fragment currently in the content frame.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        return fragment instanceof OnBoardingOptionsFragment || fragment instanceof OnBoardingConfirmationFragment;
    }

    private void finishOnboardingScreens() {
        // Unlocks the drawer before opening the classes screen, which also stores index 0 as the
        // last opened screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        selectScreen(R.id.nav_classes);
    }

    @Override
    public void onBoardingOptionsNextClicked() {
        showFragment(OnBoardingConfirmationFragment.newInstance());
    }

    /**
     * The no-tips variant ends here, with the demo data in place; otherwise the tips start on the
     * classes screen with the common goal's tip on the menu button.
     */
    @Override
    public void onBoardingConfirmationNextClicked() {
        finishOnboardingScreens();
        if (OnBoardingManager.getIsOnboardingNoTipsVariant()) {
            OnBoardingManager.markOnboardingWithNoTipsVariantAsCompleted(true);
        } else {
            // The menu tip is added 200 ms later, after the classes fragment committed by
            // finishOnboardingScreens has had time to be shown.
            onboardingMenuDummyView.postDelayed(this::addMenuTooltip, 200);
        }
    }

    @Override
    public void onSkipClicked() {
        OnBoardingManager.skipOnboarding();
        finishOnboardingScreens();
    }

    private void addMenuTooltip() {
        // Only the common goal gets the menu tip. Any other goal adds nothing here.
        if (OnBoardingManager.getCurrentGoal() != OnBoardingManager.OnBoardingGoal.COMMON) {
            return;
        }
        // The tag marks the empty view beside the navigation icon as the tip's anchor.
        onboardingMenuDummyView.setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View");
        OnBoardingManager.addToolTipToCurrentGoal(this, onboardingMenuDummyView,
                getString(R.string.onboarding_tip_menu), TooltipManager.TOOLTIP_POSITION.BOTTOM,
                TooltipManager.OVERLAY_SHAPE.CIRCLE, view -> {
                    // Moves on to the first chosen goal, whose tips the classes screen adds.
                    OnBoardingManager.popGoal();
                    OnBoardingManager.showNexTooltip();
                });
        // Shows the tip just added to the current goal.
        OnBoardingManager.showNexTooltip();
    }

    // endregion
}
